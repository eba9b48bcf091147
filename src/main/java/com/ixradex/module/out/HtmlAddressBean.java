/*
 * A request that has only the service name "appH5Uri" and no parameters or accessors.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class HtmlAddressBean extends BaseRequest {

    public String service = "appH5Uri";
}
