/*
 * A request that has only the service name "appquerybtoclist" and no parameters of its own.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class BtocBean extends BaseRequest{
    public String service = "appquerybtoclist";
}
