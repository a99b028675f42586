/*
 * Static entry points for HTTP calls. Each method builds a GetBuilder, PostBuilder or PutBuilder
 * from the URL and body and passes it to the shared OKHttpExecute instance. Most methods hand it
 * to enqueue together with a RequestCallback and a request code, while postAsyn returns the String
 * from excute instead.
 */
package com.zalneto.android.core.util.http;

import com.zalneto.android.core.util.http.builder.GetBuilder;
import com.zalneto.android.core.util.http.builder.PostBuilder;
import com.zalneto.android.core.util.http.builder.PutBuilder;
import com.zalneto.android.core.util.http.callback.RequestCallback;

import okhttp3.MediaType;

/**
 * 使用{@link OKHttpExecute}，发起请求.<br/>
 */
public class OkHttpUtil {

    public static void cancelTag(Object tag) {
        OKHttpExecute.getInstance().cancelTag(tag);
    }

    // Get // httpGet
    public static void get(String url, RequestCallback callback, int reqCode) {
        // Without params, buildGet(url) is used with the URL as given.
        getOk(url, callback, reqCode);
    }

    public static void get(String url, Params params, RequestCallback callback, int reqCode) {
        GetBuilder builder = GetBuilder.getBuilder().buildGet(url, params);
        OKHttpExecute.getInstance().enqueue(callback, reqCode, builder);
    }

    // Post
    public static void post(String url, RequestCallback callback) {
        // The overloads that take no reqCode pass -1 as the request code.
        postOk(url, null, callback, -1);
    }

    public static void post(String url, Params params, RequestCallback callback) {
        postOk(url, params, callback, -1);
    }

    public static void post(String url, Params params, RequestCallback callback, int reqCode) {
        postOk(url, params, callback, reqCode);
    }

    public static String postAsyn(String url, Params params) {
        PostBuilder builder = PostBuilder.getBuilder().buildPost(url, params);
        // No callback is involved here: the caller gets the String from excute directly, on the
        // calling thread.
        return OKHttpExecute.getInstance().excute(builder);
    }

    // Json // httpPost, httpPut
    public static void postJson(String url, String objStr, RequestCallback callback, int reqCode) {
        // The JSON string is sent as the raw body, and MediaType.parse turns the content-type
        // string into the body's media type.
        postOk(url, objStr, "application/json; charset=utf-8", callback, reqCode);
    }

    public static void putJson(String url, String objStr, RequestCallback callback, int reqCode) {
        putOK(url, objStr, "application/json; charset=utf-8", callback, reqCode);
    }

    // getOk
    private static void getOk(String url, RequestCallback callback, int reqCode) {
        GetBuilder builder = GetBuilder.getBuilder().buildGet(url);
        OKHttpExecute.getInstance().enqueue(callback, reqCode, builder);
    }

    // postOk
    private static void postOk(String url, Params params, RequestCallback callback, int reqCode) {
        PostBuilder builder = PostBuilder.getBuilder().buildPost(url, params);
        OKHttpExecute.getInstance().enqueue(callback, reqCode, builder);
    }

    private static void postOk(String url, String objStr, String type, RequestCallback callback, int reqCode) {
        // Chosen over the overload above by parameter types: this one takes a raw string body and
        // a media type, while the other takes form Params.
        PostBuilder builder = PostBuilder.getBuilder().buildPost(url, objStr, MediaType.parse(type));
        OKHttpExecute.getInstance().enqueue(callback, reqCode, builder);
    }

    private static void putOK(String url, String objStr, String type, RequestCallback callback, int reqCode) {
        PutBuilder builder = PutBuilder.getBuilder().buildPut(url, objStr, MediaType.parse(type));
        OKHttpExecute.getInstance().enqueue(callback, reqCode, builder);
    }
}
