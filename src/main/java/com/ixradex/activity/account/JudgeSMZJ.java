/*
 * Holds one boolean flag shared across the program.
 */
package com.ixradex.activity.account;

public class JudgeSMZJ {

	/**
	 * Starts false; any code can read or overwrite it.
	 */
	public static boolean smzj = false;
}
