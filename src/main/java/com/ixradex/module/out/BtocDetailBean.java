/*
 * A request for the service "appquerybtocdesc" that carries one id string, set with setId.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class BtocDetailBean extends BaseRequest{
    public String service = "appquerybtocdesc";
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
