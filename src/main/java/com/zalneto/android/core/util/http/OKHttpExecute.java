/*
 * Singleton that owns one OkHttpClient and a Handler on the main looper. enqueue copies the
 * callback's headers and tag onto a builder, sends the request asynchronously and reads the whole
 * body on OkHttp's thread; deliver then posts success or failure to the main thread and checks for
 * cancellation again at that point. cancelTag looks through the client's dispatcher for matching
 * calls, and excute runs a request synchronously on the calling thread.
 */
package com.zalneto.android.core.util.http;

import android.os.Handler;
import android.os.Looper;

import com.zalneto.android.core.util.http.builder.OkBuilder;
import com.zalneto.android.core.util.http.builder.PostBuilder;
import com.zalneto.android.core.util.http.callback.RequestCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 持有唯一的 OkHttpClient，执行 {@link OkHttpUtil} 构建的请求.<br/>
 * 回调在主线程执行：HTTP 2xx 走 success，其余状态码与网络异常走 failure；已取消的请求不回调。
 */
public class OKHttpExecute {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static OKHttpExecute instance;

    /**
     * A single client means one dispatcher, which is where cancelTag finds every call this class
     * started.
     */
    private final OkHttpClient client = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OKHttpExecute getInstance() {
        if (instance == null) {
            instance = new OKHttpExecute();
        }
        return instance;
    }

    /**
     * 异步请求：带上 callback.getHeaders() 的请求头，以 callback.getTag() 打tag
     */
    public void enqueue(final RequestCallback callback, final int reqCode, OkBuilder builder) {
        // header() replaces any same-named header already on the builder, so the callback's values
        // win.
        Params headers = callback.getHeaders();
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                // 值为 null 的请求头跳过
                if (headers.valueAt(i) != null) {
                    builder.header(headers.keyAt(i), headers.valueAt(i));
                }
            }
        }
        // The tag is set last, so it always comes from the callback and overrides any tag already
        // on the builder.
        builder.tag(callback.getTag());
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, () -> callback.failure(reqCode, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                // The body is read and closed here, on OkHttp's thread, because the success or
                // failure lambda runs later on the main thread, where network reads throw.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody.string();
                } catch (IOException e) {
                    // A body read error goes through onFailure, so the callback sees it the same
                    // way as a network failure.
                    onFailure(call, e);
                    return;
                }
                // isSuccessful covers status codes 200 to 299; a 404, for example, hands its body
                // text to failure.
                if (response.isSuccessful()) {
                    deliver(call, () -> callback.success(reqCode, body));
                } else {
                    deliver(call, () -> callback.failure(reqCode, body));
                }
            }
        });
    }

    /**
     * 切到主线程回调；执行前再查一次，取消后不再回调
     */
    private void deliver(Call call, Runnable runnable) {
        handler.post(() -> {
            // cancelTag can run between the post and its execution; this check drops callbacks for
            // calls cancelled in that gap.
            if (!call.isCanceled()) {
                runnable.run();
            }
        });
    }

    /**
     * 同步请求，返回响应体；网络异常时返回 null
     */
    public String excute(PostBuilder builder) {
        // Blocks the calling thread and skips the callback headers and tag; a non-2xx response
        // still returns its body, and try-with-resources closes the response.
        try (Response response = client.newCall(builder.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取消所有以 tag 标记的请求（排队中与执行中）
     */
    public void cancelTag(Object tag) {
        // tag must be non-null because equals is called on it; both lists are checked so calls
        // that have not started yet are cancelled too.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
