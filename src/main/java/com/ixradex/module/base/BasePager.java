package com.ixradex.module.base;

/**
 * The request body of a list.
 */
public class BasePager extends BaseRequest {
    private static final long serialVersionUID = 1L;
}
