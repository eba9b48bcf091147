package com.common.piicmgr.parser;

import java.io.InputStream;

/**
 * Turns a downloaded body into a value.
 */
public interface InputStreamParser<T> {

    T parser(InputStream inputStream);
}
