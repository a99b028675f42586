/*
 * A base callback that keeps its own context and optional tag, supplies the shared public headers,
 * and inspects the JSON "status" field of responses. On success or failure, a status of -102 opens
 * the re-login screen. On failure, any other status shows a short timeout toast. Subclasses
 * inherit these checks.
 */
package com.ny.android.business.base.request;

import android.content.Context;

import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.http.Params;
import com.zalneto.android.core.util.http.callback.RequestCallback;

public class RequestCallback2 extends RequestCallback {
    /**
     * Held here because getContext and setContext are overridden to use this field; the re-login
     * and toast calls read it directly.
     */
    private Context context;
    /**
     * Null unless the two-argument constructor is used.
     */
    private Object tag;

    public RequestCallback2(Context context) {
        super(context);
        this.context = context;
    }

    public RequestCallback2(Context context, Object object) {
        super(context);
        this.context = context;
        this.tag = object;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public Params getHeaders() {
        return PublicHeaderUtil.getPublicHeaders(getContext());
    }

    @Override
    public void success(int requestCode, String json) {
        try {
            // The substring test skips parsing for null bodies or bodies without "status"; parse
            // errors from GsonUtil are caught and only printed.
            if (json != null && json.contains("status")) {
                int status = GsonUtil.getInt(json, "status");
                switch (status) {
                    case -102:
                        ActivityUtil.startReLoginActivity(context);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failure(int requestCode, String json) {
        try {
            if (json != null && json.contains("status")) {
                int status = GsonUtil.getInt(json, "status");
                switch (status) {
                    case -102:
                        ActivityUtil.startReLoginActivity(context);
                        break;
                    default:
                        // Shown only when a status is present; a failure body that is null or
                        // lacks "status" produces no message at all.
                        SToast.showShort(context, "请求超时，请稍后再试");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
