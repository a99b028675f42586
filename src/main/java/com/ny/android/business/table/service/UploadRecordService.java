/*
 * Uploads one recorded voice file per intent. onHandleIntent reads the tag and file path, and
 * upLoad requests a Qiniu record token with request id 1. The success branch for id 1 uploads the
 * file with that token response, then saves the resulting URL with the tag through
 * SaveRatingGameRecordVoice under request id 2. As an IntentService, it handles intents one at a
 * time on a worker thread.
 */
package com.ny.android.business.table.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.util.QiniuUtil;

/**
 * 上传记录数据服务
 */

public class UploadRecordService extends IntentService {
    private String tag; //记录的信息
    private String filePath;

    public UploadRecordService() {
        super("UploadRecordService");
    }

    /**
     * These lifecycle overrides only delegate to IntentService; dropping super.onStartCommand
     * would stop intents from reaching onHandleIntent.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The intent must carry the extras "tag" and "filePath". Both are handed to a callback of
        // their own, so each upload still reads its own values after the token request returns.
        Bundle bundle = intent.getExtras();
        tag = bundle.getString("tag");
        filePath = bundle.getString("filePath");
        upLoad();
    }

    private void upLoad() {
        // The second argument is the request id that comes back as id in success, which selects
        // case 1 below.
        SMFactory.getQiniuService().getQiniuRecordToken(newRequestCallback(tag, filePath), 1);
    }

    /**
     * Used only for the save request. Its success method has no branch for id 2, so the save
     * result is not acted on, and its null tag and path are never read.
     */
    private RequestCallback2 requestCallback = newRequestCallback(null, null);

    private RequestCallback2 newRequestCallback(final String tag, final String filePath) {
        return new RequestCallback2(this) {
        @Override
        public void success(int id, String msg) {
            switch (id) {
                case 1:
                    // msg is the raw token response, and the lambda receives the uploaded file's
                    // URL as key. If the upload fails, uploadMediaToQiNiu only shows a toast and
                    // this lambda never runs.
                    QiniuUtil.uploadMediaToQiNiu(getContext(), msg, filePath, (key) ->
                            SMFactory.getTableService().SaveRatingGameRecordVoice(requestCallback, 2 , key, tag));
                    break;
            }
        }

        // A failed token request is ignored, so no upload or save follows it; a failed save is
        // ignored too.
        @Override
        public void failure(int id, String msg) {

        }
    };
    }
}
