package com.ixradex.module.in;

/**
 * Where a page of a list stands.
 */
public class PaginatorResult {
    private boolean firstPage;
    private boolean hasNextPage;

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
