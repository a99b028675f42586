/*
 * Callback that OKHttpExecute.enqueue asks for headers and a tag before sending, then invokes with
 * the request code and the body or error text. Subclasses override getTag or getHeaders only when
 * they need cancellation or extra headers.
 */
package com.zalneto.android.core.util.http.callback;

import android.content.Context;

import com.zalneto.android.core.util.http.Params;

/**
 * 请求回调.<br/>
 * {@link com.zalneto.android.core.util.http.OKHttpExecute} 在主线程调用 success / failure，并带回请求码。
 */
public abstract class RequestCallback {
    /**
     * Held for subclasses through getContext and can be replaced with setContext.
     */
    private Context context;

    public RequestCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 请求的tag，用于 cancelTag；null 表示不打tag
     */
    public Object getTag() {
        // Returning the same non-null tag for related requests lets a single cancelTag call cancel
        // all of them.
        return null;
    }

    /**
     * 每个请求都带上的请求头；null 表示不加
     */
    public Params getHeaders() {
        return null;
    }

    /**
     * HTTP 2xx，json 为响应体
     */
    public abstract void success(int requestCode, String json);

    /**
     * 非2xx时为响应体，网络异常时为异常信息
     */
    public abstract void failure(int requestCode, String json);
}
