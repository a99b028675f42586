/*
 * Builds GET requests either from a raw URL or from a URL with Params appended as encoded query
 * parameters.
 */
package com.zalneto.android.core.util.http.builder;

import com.zalneto.android.core.util.http.Params;

import okhttp3.HttpUrl;

public class GetBuilder extends OkBuilder {

    public static GetBuilder getBuilder() {
        return new GetBuilder();
    }

    public GetBuilder buildGet(String url) {
        url(url).get();
        return this;
    }

    /**
     * 参数拼到查询串中（URL编码）；值为 null 的项跳过
     */
    public GetBuilder buildGet(String url, Params params) {
        // HttpUrl.get throws IllegalArgumentException for a URL that is not http or https; query
        // parameters already in the URL stay in place, and new ones are appended after them.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                if (params.valueAt(i) != null) {
                    urlBuilder.addQueryParameter(params.keyAt(i), params.valueAt(i));
                }
            }
        }
        url(urlBuilder.build()).get();
        return this;
    }

}
