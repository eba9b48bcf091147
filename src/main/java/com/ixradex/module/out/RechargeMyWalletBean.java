/*
 * Request body for apprecharge: patId, count, type and way, all public text fields set directly,
 * with no setters.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 钱包充值.
 */
public class RechargeMyWalletBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "apprecharge";
    public String patId;
    public String count;
    public String type;
    public String way;
}
