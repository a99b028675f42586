/*
 * Page wrapper whose public list field holds one page of items.
 */
package com.zalneto.android.core.base.resultjson;

import java.util.ArrayList;

/**
 * 分页数据。
 */
public class Pagination<T> {
    public ArrayList<T> list;
}
