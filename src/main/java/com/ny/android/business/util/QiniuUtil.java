/*
 * Uploads local files to Qiniu storage, with one lazily created UploadManager shared by both
 * upload methods. Each upload parses msg, a server response holding a Qiniu token and prefix, and
 * starts an asynchronous put. On success the callback gets the stored file's URL, built from
 * AppConfig.IP_STATIC and the key in Qiniu's reply. The methods differ only on failure: the image
 * upload also calls back with null, while the media upload does not call back.
 */
package com.ny.android.business.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.publics.entity.QiniuTokenEntity;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;

public class QiniuUtil extends com.zalneto.android.core.util.QiniuUtil {

	private static UploadManager uploadManager;

	public static UploadManager getUploadManager() {
		if (uploadManager == null) {
			// Files above the 512 KiB threshold are sent in 256 KiB chunks, so a 1 MiB file goes
			// up as 4 chunks. The timeouts are in seconds, and the zone is fixed to zone0.
			Configuration config = new Configuration.Builder()
					.chunkSize(256 * 1024)  //分片上传时，每片的大小
					.putThreshhold(512 * 1024)  // 启用分片上传阀值
					.connectTimeout(10) // 链接超时
					.responseTimeout(60) // 服务器响应超时
					.zone(Zone.zone0) // 设置区域
					.build();
			uploadManager = new UploadManager(config);
		}
		return uploadManager;
	}

	/**
	 * 上传图片文件到七牛空间
	 */
	public static void uploadImgToQiNiu(Context context, String msg, String imagePath, final SCallBack<String> callback) {
		// msg must be JSON shaped as a SingleResult whose value is a QiniuTokenEntity. Its token
		// authorises the put, and its prefix goes into the upload options.
		QiniuTokenEntity qiniuTokenDto = GsonUtil.from(msg, new TypeToken<SingleResult<QiniuTokenEntity>>() {
		}).value;
		UploadOptions uploadOptions = new UploadOptions(qiniuTokenDto.prefix, null, false, null, null);
		// A null key leaves the stored file name to the server, which is why the name is read back
		// from the response's key field. The completion handler runs later, after this method has
		// returned.
		getUploadManager().put(imagePath, null, qiniuTokenDto.token, (key, info, res) -> {

			if (null != res) {
				//七牛返回的文件名
				callback.onCallBack(com.zalneto.android.core.base.config.AppConfig.IP_STATIC + GsonUtil.getString(res.toString(), "key"));
			} else {
				// On failure the core SToast shows a message and the callback still gets null, so
				// callers must handle a null URL.
				com.zalneto.android.core.util.SToast.showShort(context, "上传失败");
				callback.onCallBack(null);
			}

		}, uploadOptions);
	}

	/**
	 * 上传媒体文件到七牛空间
	 */
	public static void uploadMediaToQiNiu(Context context, String msg, String imagePath, final SCallBack<String> callback){
		QiniuTokenEntity qiniuTokenDto = GsonUtil.from(msg, new TypeToken<SingleResult<QiniuTokenEntity>>() {
		}).value;
		UploadOptions uploadOptions = new UploadOptions(qiniuTokenDto.prefix, null, false, null, null);
		getUploadManager().put(imagePath, null, qiniuTokenDto.token, (key, info, res) -> {
			if (null != res) {
				//七牛返回的文件名
				callback.onCallBack(com.zalneto.android.core.base.config.AppConfig.IP_STATIC + GsonUtil.getString(res.toString(), "key"));
			} else {
				// Here there is only a toast: callback is not invoked on failure, so a caller
				// waiting on it gets no signal.
				com.zalneto.android.core.util.SToast.showShort(context, "上传失败");
			}
		}, uploadOptions);
	}
}
