/*
 * An empty serializable type: it declares no fields or methods of its own.
 */
package com.ixradex.module.in;

import java.io.Serializable;

/**
 * 医院附属信息.
 */
public class YyghYyxxFsResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
