package com.hyphenate.exceptions;

/**
 * Stand-in for the chat SDK's (Hyphenate) checked exception, thrown by EMClient.createAccount.
 */
public class HyphenateException extends Exception {
    public HyphenateException(String description) {
        super(description);
    }
}
