package com.ixradex.module;

import com.ixradex.module.base.BaseResult;

/**
 * The body of a failed reply.
 */
public class APIError extends BaseResult {
    private static final long serialVersionUID = 1L;
}
