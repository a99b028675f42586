/*
 * Builds POST requests either as a URL-encoded form from Params or as a raw string body with a
 * given media type, returning itself so build() can be chained.
 */
package com.zalneto.android.core.util.http.builder;

import com.zalneto.android.core.util.http.Params;

import okhttp3.FormBody;
import okhttp3.MediaType;

public class PostBuilder extends OkBuilder {

    public static PostBuilder getBuilder() {
        return new PostBuilder();
    }

    /**
     * 表单提交；params 可为 null（空表单），值为 null 的项跳过
     */
    public PostBuilder buildPost(String url, Params params) {
        // Entries are added in index order and URL-encoded by FormBody.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                if (params.valueAt(i) != null) {
                    form.add(params.keyAt(i), params.valueAt(i));
                }
            }
        }
        url(url).post(form.build());
        return this;
    }

    /**
     * 以 type 提交字符串 body（如 JSON）
     */
    public PostBuilder buildPost(String url, String bodyStr, MediaType type) {
        url(url)
                .post(getRequestBody(bodyStr, type));
        return this;
    }

}
