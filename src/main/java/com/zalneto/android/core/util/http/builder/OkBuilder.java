/*
 * Base for the request builders; it is OkHttp's Request.Builder plus one helper that wraps a
 * string as a RequestBody of a given media type.
 */
package com.zalneto.android.core.util.http.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Get/Post/PutBuilder 的基类，即 OkHttp 的 Request.Builder
 */
public class OkBuilder extends Request.Builder {

    protected RequestBody getRequestBody(String bodyStr, MediaType type) {
        return RequestBody.create(type, bodyStr);
    }

}
