/*
 * Request parameters held as string-to-string pairs in an ArrayMap. Helpers store integers as
 * decimal strings and add the pageNo and pageSize pair for paged requests.
 */
package com.zalneto.android.core.util.http;

import android.support.v4.util.ArrayMap;

import com.zalneto.android.core.base.config.AppConfig;

public class Params extends ArrayMap<String, String> {


    public Params(){
        super();
    }

    public Params(int page_num){
        super();
        putPagination(page_num);
    }

    public Params(String key, String value){
        super();
        put(key, value);
    }

    public void put(String key, Integer value){
        // A null value adds no entry; for example, put("pageNo", 3) stores "3".
        if(value != null){
            put(key, String.valueOf(value));
        }
    }

    public void putPagination(int pageNo) {
        put("pageNo", pageNo);
        put("pageSize", AppConfig.pageSize);
    }

    public void putPagination(int pageNo, int pageSize) {
        put("pageNo", pageNo);
        put("pageSize", pageSize);
    }
}
