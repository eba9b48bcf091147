package com.ixradex.module.base;

import com.ixradex.net.base.Constraint;

import java.io.Serializable;

/**
 * What every request body carries besides its own fields: the token the login handed out, which
 * tells the server who is asking.
 */
public class BaseRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String token = Constraint.getToken();
}
