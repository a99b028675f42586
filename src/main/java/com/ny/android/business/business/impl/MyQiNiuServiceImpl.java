/*
 * Requests tokens from two appconfig endpoints, passing the callback and request code to
 * OkHttpUtil.
 */
package com.ny.android.business.business.impl;

import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.service.MyQiNiuService;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class MyQiNiuServiceImpl implements MyQiNiuService {
    @Override
    public void getQiniuToken(RequestCallback2 callback, int requestCode, int prefixId) {
        Params params = new Params();
        // prefixId is sent as an int query value chosen by the caller.
        params.put("prefixId", prefixId);
        OkHttpUtil.get(AppConfig.IP + "appconfig/qiniu/token", params, callback, requestCode);
    }

    @Override
    public void getQiniuRecordToken(RequestCallback2 callback, int requestCode) {
        // The video token request sends no params at all.
        OkHttpUtil.get(AppConfig.IP + "appconfig/qiniu/token/video", callback, requestCode);
    }
}
