/*
 * Adds to BaseResult a single OutOrderResult read from the "obj" key. getObj returns null when
 * that key is absent.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;

@SuppressWarnings("serial")
public class OutOrderObjResult extends BaseResult implements Serializable {

	@Expose
	@SerializedName("obj")
	private OutOrderResult obj;

	public OutOrderResult getObj() {
		return obj;
	}

	public void setObj(OutOrderResult obj) {
		this.obj = obj;
	}
	
	
}
