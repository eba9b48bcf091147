/*
 * Adds to BaseResult a page of HosNewsResult items and its PaginatorResult, both as public fields
 * without mapping annotations.
 */
package com.ixradex.module.in;

import com.ixradex.module.base.BaseResult;

import java.util.List;

public class InforTypeListData extends BaseResult {
        public List<HosNewsResult> list;
        public PaginatorResult paginator;

        public PaginatorResult getPaginator() {
                return paginator;
        }
}
