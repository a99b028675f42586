/*
 * Builds PUT requests: buildPut sets the URL and a body made from the string and media type, then
 * returns the builder for chaining.
 */
package com.zalneto.android.core.util.http.builder;

import okhttp3.MediaType;

public class PutBuilder extends OkBuilder {

    public static PutBuilder getBuilder() {
        return new PutBuilder();
    }

    public PutBuilder buildPut(String url, String bodyStr, MediaType type) {
        url(url)
                .put(getRequestBody(bodyStr, type));
        return this;
    }

}
