package com.ixradex.module.in;

/**
 * 资讯栏目.
 */
public class HosNewsForumResult {
}
