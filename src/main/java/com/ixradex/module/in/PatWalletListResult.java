/*
 * Carries one PatWalletResult under the JSON key "patWallet", not a list, along with the inherited
 * BaseResult fields. It is null when the key is absent.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;

public class PatWalletListResult extends BaseResult implements Serializable{
	private static final long serialVersionUID = 1L;
	@Expose
	@SerializedName("patWallet")
	private PatWalletResult patWallet;
	public PatWalletResult getPatWallet() {
		return patWallet;
	}

	public void setPatWallet(PatWalletResult patWallet) {
		this.patWallet = patWallet;
	}
}
