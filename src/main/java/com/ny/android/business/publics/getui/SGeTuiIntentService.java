/*
 * Handles Getui push callbacks for the merchant app. Each transparent payload is parsed into a
 * GetuiEntity and dispatched on its type field. Table, rating and chat types only post EventBus
 * events. Every other type either refreshes the screen already in front through a local broadcast
 * or picks a screen to open, then builds a notification that vibrates, speaks or plays a sound at
 * most once per 3-second window. Speech comes from an iFlytek synthesizer created on the first
 * spoken push and reused after that. New client ids are saved and uploaded, and analytics page
 * tracking runs from onStart to onDestroy.
 */
package com.ny.android.business.publics.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.sunflower.FlowerCollector;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ny.android.business.R;
import com.ny.android.business.account.activity.WithdrawalRecordActivity;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.main.dialog.NotificationDialogActivity;
import com.ny.android.business.main.events.HomePageCrashNotify;
import com.ny.android.business.manager.activity.UnpaidBillsActivity;
import com.ny.android.business.manager.entity.ChangeTableEntity;
import com.ny.android.business.manager.events.MatchRatingScoreEvent;
import com.ny.android.business.manager.events.OrderPaySuccessEvent;
import com.ny.android.business.manager.events.TableChangeEvent;
import com.ny.android.business.manager.events.TableEndEvent;
import com.ny.android.business.manager.events.TableOpenEvent;
import com.ny.android.business.order.activity.CodeBillActivity;
import com.ny.android.business.order.activity.OrderQrCodeActivity;
import com.ny.android.business.order.entity.OrderEntity;
import com.ny.android.business.order.events.GetCodeBillNotify;
import com.ny.android.business.order.events.PayedOrderOverNotity;
import com.ny.android.business.publics.activity.PublicWebViewActivity;
import com.ny.android.business.publics.entity.GetuiEntity;
import com.ny.android.business.publics.entity.NewHxMessageEvent;
import com.ny.android.business.setting.activity.WithdrawAccountManagerActivity;
import com.ny.android.business.table.entity.ClubTableEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.SharedPreferenceUtil;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;

import org.greenrobot.eventbus.EventBus;

public class SGeTuiIntentService extends GTIntentService {

    /**
     * Partial wake lock created on the first push handled by this instance and reused for later
     * pushes. It is acquired and released at the end of each push that builds a notification.
     */
    protected PowerManager.WakeLock mWakeLock;

    private NotificationManager mNotificationManager;
    /**
     * Static, so it is shared by every instance of this service in the process. It serves as both
     * the PendingIntent request code and the notification id, and it advances only when a
     * notification is actually posted, so each shown notification gets its own id.
     */
    private static int notifyId = 0;
    /**
     * Time in milliseconds of the last push that reached the notification step. It is static so
     * the 3-second window holds even if the service instance is recreated.
     */
    private static long perviousVibrateTime = 0;

    // 语音合成
    private String mEngineType = "cloud";
    /**
     * Voice name applied only in the cloud branch of initSpeechSynthesizer.
     */
    private String voicer = "xiaoyan";
    /**
     * Stays null until the first push that is read aloud, when initSpeakerString builds it through
     * initSpeechSynthesizer.
     */
    private SpeechSynthesizer speechSynthesizer;
    /**
     * Both listeners are created together in initSpeechSynthesizer, just before the synthesizer
     * itself.
     */
    private InitListener initListener;
    private SynthesizerListener synthesizerListener;

    /**
     * The service pid is not used, so this callback does nothing.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    /**
     * Runs once per transparent push. Types that only post an event stop after posting it. The
     * remaining types choose a tap target, apply the vibration and speech throttle, post payment
     * events, set the notification text and finally post the notification if allowed.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {

        // new String(byte[]) decodes the payload with the platform default charset before it is
        // parsed as JSON.
        final String msg = new String(gtTransmitMessage.getPayload());
        SLog.e(msg);

        // Created lazily from the incoming context and kept in fields, so later pushes to the same
        // instance reuse them.
        if (mWakeLock == null) {
            mWakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "k8_merchant");
        }
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);
        }

        //通知是否可用
        boolean isNotifySetting = SharedPreferenceUtil.get(context, "shared_key_setting_notification", true);
        {
            // The push is shown only while the in-app setting is on (default true). If the system
            // blocks notifications, a dialog activity opens and this push is not shown; events are
            // still posted either way.
            boolean isNoticable = isNotifySetting && NotificationManagerCompat.from(context).areNotificationsEnabled();
            if (isNotifySetting && !isNoticable) {  //如果通知不可用-在弹框
                ActivityUtil.startActivityNewTask(context, NotificationDialogActivity.class);
            }
            {
                GetuiEntity entity = GsonUtil.from(msg, GetuiEntity.class);
                Intent resultIntent = null;
                // Class name of the foreground activity. Later branches compare it to decide
                // between refreshing the visible screen and opening a new one.
                String topActivity = ActivityStackUtil.getInstanse().getTopActivityName();

                // The first six types post events built from newly constructed empty entities, not
                // from payload data. They skip the whole notification block, so they produce no
                // notification, vibration, speech or wake lock.
                if (entity.type.equals("RatingMatchRefreshNotify")) { //聊天消息
                    EventBus.getDefault().post(new NewHxMessageEvent(1));
                } else if (entity.type.equals("TableOpen")) {//开台
                    EventBus.getDefault().post(new TableOpenEvent(new ClubTableEntity()));
                } else if (entity.type.equals("TableClose")) {//关台
                    EventBus.getDefault().post(new TableEndEvent(new ClubTableEntity()));
                } else if (entity.type.equals("TableChange")) {//换台
                    EventBus.getDefault().post(new TableChangeEvent(new ChangeTableEntity()));
                } else if (entity.type.equals("MatchRatingScore")) { //评级实体
                    // Posted sticky, so a subscriber that registers after this push still receives
                    // the last MatchRatingScoreEvent. The RefreshClubTable branch posts the same
                    // event class without sticky.
                    EventBus.getDefault().postSticky(new MatchRatingScoreEvent(new ClubTableEntity()));
                } else if (entity.type.equals("RefreshClubTable")) { //台位实体
                    EventBus.getDefault().post(new MatchRatingScoreEvent(new ClubTableEntity()));
                } else {
                    switch (entity.type) {
                        // The three bill types share one rule. If the unpaid-bills screen is in
                        // front, it is told through the RefreshUNpaidOrders local broadcast and
                        // the notification gets an empty intent. Otherwise tapping the
                        // notification opens that screen.
                        case "MatchBill": //主动开单 未付款==
                            if (topActivity.equals(UnpaidBillsActivity.class.getName())) {
                                resultIntent = new Intent();
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("RefreshUNpaidOrders"));
                            } else {
                                resultIntent = new Intent(context, UnpaidBillsActivity.class);
                            }
                            break;
                        case "MatchBillSinglePay": //接人单条付款单 未付款==
                            if (topActivity.equals(UnpaidBillsActivity.class.getName())) {
                                resultIntent = new Intent();
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("RefreshUNpaidOrders"));
                            } else {
                                resultIntent = new Intent(context, UnpaidBillsActivity.class);
                            }
                            break;
                        case "MatchBillOver": //结算单
                            if (topActivity.equals(UnpaidBillsActivity.class.getName())) {
                                resultIntent = new Intent();
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("RefreshUNpaidOrders"));
                            } else {
                                resultIntent = new Intent(context, UnpaidBillsActivity.class);
                            }
                            break;
                        case "ConfirmPayOrder": // 开单付款成功，收单页面跳转
                            // Posted for every ConfirmPayOrder before the screen choice. The
                            // content field holds order JSON, which is parsed again below to fill
                            // the bundle.
                            EventBus.getDefault().post(new OrderPaySuccessEvent(GsonUtil.from(entity.content, OrderEntity.class)));
                            if (topActivity.equals(CodeBillActivity.class.getName())) {
                                resultIntent = new Intent();
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("RefreshWaitReceiveOrders"));
                            } else {
                                OrderEntity entityPayOrder = GsonUtil.from(entity.content, OrderEntity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("PayBill", entityPayOrder);
                                resultIntent = new Intent(context, CodeBillActivity.class);
                                resultIntent.putExtras(bundle);
                                // When the QR code screen is in front, the bill screen opens at
                                // once without waiting for a tap. The same intent also remains the
                                // notification's target.
                                if (topActivity.equals(OrderQrCodeActivity.class.getName())) {
                                    // FLAG_ACTIVITY_NEW_TASK is needed because a service, not an
                                    // activity, starts this screen.
                                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(resultIntent);
                                }
                            }
                            break;
                        case "WithdrwalSuccess"://提现成功
                            // If the withdrawal record screen is already in front, resultIntent
                            // stays null and the fallback below applies.
                            if (!topActivity.equals(WithdrawalRecordActivity.class.getName())) {
                                resultIntent = new Intent(context, WithdrawalRecordActivity.class);
                            }
                            break;
                        case "Web"://访问web
                            // A Web push without a url leaves resultIntent null, so it falls back
                            // to the main screen rule.
                            if (NullUtil.isNotNull(entity.url)) {
                                resultIntent = new Intent(context, PublicWebViewActivity.class);
                                resultIntent.putExtra("url", entity.url);
                                resultIntent.putExtra("title", entity.title);
                            }
                            break;
                        case "CommissionsAccountSubmit":// 分成账户
                            // The account manager screen is opened with isWithdraw set to false,
                            // unless it is already in front, in which case the fallback applies.
                            if (!topActivity.equals(WithdrawAccountManagerActivity.class.getName())) {
                                resultIntent = new Intent(context, WithdrawAccountManagerActivity.class);
                                resultIntent.putExtra("isWithdraw", false);
                            }
                            break;
                        default:
                            break;
                    }
                    // Covers unknown types and the branches above that set no intent. MainActivity
                    // is opened only if it is absent from the activity stack; otherwise the intent
                    // is empty and names no screen.
                    if (resultIntent == null) {
                        if (ActivityStackUtil.getInstanse().getActivityByClass(MainActivity.class) == null) {
                            resultIntent = new Intent(context, MainActivity.class);
                        } else {
                            resultIntent = new Intent();
                        }
                    }
                    // Applied to every intent, including the empty ones, because the PendingIntent
                    // starts it from outside any activity.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Using notifyId as the request code keeps each shown notification's
                    // PendingIntent apart. FLAG_ONE_SHOT lets it fire once, and
                    // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent.
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notifyId, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                    mBuilder.setSmallIcon(R.drawable.logo);
                    mBuilder.setColor(ContextCompat.getColor(context, R.color.transparent));

                    //3秒内只振动、播报一次
                    if (isNoticable && System.currentTimeMillis() - perviousVibrateTime > 3000) {
                        // Vibration pattern in milliseconds: a 0 ms delay, then 300 on, 300 off
                        // and 300 on.
                        mBuilder.setVibrate(new long[]{0, 300, 300, 300});
                        // Payment and bill types are read aloud instead of playing the default
                        // sound. ConfirmPayOrder speaks the remark field of its content JSON,
                        // while the three bill types speak the raw content string.
                        if (entity.type.equals("ConfirmPayOrder")) {
                            String remark = GsonUtil.getString(entity.content, "remark");
                            SGeTuiIntentService.this.initSpeakerString(context, remark);
                        } else if (entity.type.equals("MatchBill")) { //主动开单 未付款
                            String remark = entity.content;
                            SGeTuiIntentService.this.initSpeakerString(context, remark);
                        } else if (entity.type.equals("MatchBillSinglePay")) { //单条付款单 未付款
                            String remark = entity.content;
                            SGeTuiIntentService.this.initSpeakerString(context, remark);
                        } else if (entity.type.equals("MatchBillOver")) { //结算单
                            String remark = entity.content;
                            SGeTuiIntentService.this.initSpeakerString(context, remark);
                        } else if (entity.type.equals("OrderPayPay")) { //收单付款  线下
                            // The text-setting block below skips OrderPayPay, PayedOrder and
                            // orderClubProductPay. So
                            // this is the only content text they get, and a throttled push of
                            // these types shows the title alone.
                            mBuilder.setContentText("收款成功");
                        } else if (entity.type.equals("PayedOrder")) { //开台线下付款
                            mBuilder.setContentText("收款成功");
                        } else if (entity.type.equals("orderClubProductPay")) { //补台线下付款
                            mBuilder.setContentText("收款成功");
                        } else {
                            // Only types with neither a spoken branch nor an offline-payment
                            // branch get the default sound.
                            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
                        }
                    }

                    // Reset on every push that gets here, whether it vibrated or was throttled, so
                    // the window counts from the previous push. With pushes at 0, 2 and 4 s, only
                    // the first vibrates, because each later one arrives 2 s after the one before.
                    perviousVibrateTime = System.currentTimeMillis();
                    // 收款成功的事件不受上面 3 秒节流的限制：每一笔都要关闭对应的账单页
                    if (entity.type.equals("PayedOrder")) {
                        EventBus.getDefault().post(new PayedOrderOverNotity(entity.content));
                    } else if (entity.type.equals("orderClubProductPay")) {
                        EventBus.getDefault().post(new GetCodeBillNotify(entity.content));
                    } else if (entity.type.equals("ConfirmPayOrder")) {
                        EventBus.getDefault().post(new HomePageCrashNotify(GsonUtil.getString(entity.content, "remark"), entity.createDate));
                    }
                    // The title is always the app name, and the text below depends on the type.
                    mBuilder.setContentTitle(context.getString(R.string.app_name));
                    if (entity.type.equals("ConfirmPayOrder")) {
                        //key "remark"
                        mBuilder.setContentText(GsonUtil.getString(entity.content,"remark"));
                    }else if (entity.type.equals("MatchBill")) {
                        mBuilder.setContentText(entity.content);
                    }else if (entity.type.equals("MatchBillSinglePay")) {
                        mBuilder.setContentText(entity.content);
                    }else if (entity.type.equals("MatchBillOver")) {
                        mBuilder.setContentText(entity.content);
                    } else if (!entity.type.equals("OrderPayPay") && !entity.type.equals("PayedOrder") && !entity.type.equals("orderClubProductPay")) {
                        mBuilder.setContentText(entity.content);
                    }
                    mBuilder.setContentIntent(resultPendingIntent);
                    final Notification mNotification = mBuilder.build();
                    // Plain assignment replaces all flags with auto-cancel. setFlashLight then ORs
                    // in FLAG_SHOW_LIGHTS, so this line must come first.
                    mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                    setFlashLight(mNotification);

                    // Posted only when both the in-app setting and the system permission allow it.
                    // notifyId advances only here, so a suppressed push reuses the same id for the
                    // next one.
                    if (isNoticable) {
                        mNotificationManager.notify(notifyId, mNotification);
                        notifyId++;
                    }

                    mWakeLock.acquire();
                    mWakeLock.release();
                }
            }
        }
    }

    /**
     * 播放语音信息
     */
    private void initSpeakerString(final Context context,String needSpearkString) {

        // The synthesizer and its listeners are built on first use and reused by later pushes
        // handled by this service instance.
        if (speechSynthesizer == null) {
            this.initSpeechSynthesizer(context);
        }

        // Records a tts_play analytics event before each utterance starts.
        FlowerCollector.onEvent(SGeTuiIntentService.this, "tts_play");
        // A non-zero return code is only logged, and handling of the push continues normally.
        int code = speechSynthesizer.startSpeaking(needSpearkString, synthesizerListener);
        if (code != 0) {
            SLog.i("语音合成失败,错误码: " + code);
        }
    }

    /**
     * Adds LED blinking of 300 ms on and 1000 ms off with the given color. FLAG_SHOW_LIGHTS is
     * ORed in so the auto-cancel flag set earlier is kept.
     */
    private void setFlashLight(Notification mNotification) {
        mNotification.ledARGB = 0xffff00ff;
        mNotification.ledOnMS = 300;
        mNotification.ledOffMS = 1000;
        mNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
    }

    /**
     * Saves the client id under getui_client_id, then sends the upload request. Because the save
     * comes first, the id stays stored even if the request fails.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        //保存clientId

        SharedPreferenceUtil.set(context, "getui_client_id", clientid);
        SMFactory.getUserService().uploadGeTuiClientId(new RequestCallback2(context));
    }

    /**
     * Online state changes are ignored.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    /**
     * Command results are ignored.
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    /**
     * Opens analytics tracking for this service. onDestroy closes it in mirrored order, onPageEnd
     * then onPause.
     */
    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        FlowerCollector.onResume(this);
        FlowerCollector.onPageStart("GTIntentService");
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        FlowerCollector.onPageEnd("GTIntentService");
        FlowerCollector.onPause(this);
        super.onDestroy();
    }

    /**
     * Builds both listeners, creates the synthesizer with the init listener, then sets the engine,
     * voice, stream type, audio focus and output file parameters. initSpeakerString calls it once,
     * before the first startSpeaking.
     */
    private void initSpeechSynthesizer(Context context){
        /**初始化*/
        initListener = new InitListener() {
            @Override
            public void onInit(int code) {
                Log.d("GTIntentService", "InitListener init() code = " + code);
                // A non-zero init code is only logged, and nothing retries the setup.
                if (code != 0) {
                    SLog.i("初始化失败,错误码：" + code);
                }
            }
        };
        // Passed to every startSpeaking call. It only logs when playback begins, pauses, resumes
        // and completes.
        synthesizerListener = new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                SLog.i("开始播放");
            }

            @Override
            public void onSpeakPaused() {
                SLog.i("暂停播放");
            }

            @Override
            public void onSpeakResumed() {
                SLog.i("继续播放");
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos,String info) {
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
            }

            @Override
            public void onCompleted(SpeechError error) {
                // A null error means playback finished normally; otherwise the error description
                // is logged.
                if (error == null) {
                    SLog.i("播放完成");
                } else {
                    SLog.i(error.getPlainDescription(true));
                }
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        };

        speechSynthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
        speechSynthesizer.setParameter("params", null);
        // mEngineType is set to cloud in this class, so the cloud branch applies: voicer as the
        // voice, with speed, pitch and volume each set to 50.
        if(mEngineType.equals("cloud")){
            speechSynthesizer.setParameter("engine_type", "cloud");
            speechSynthesizer.setParameter("voice_name", voicer);
            speechSynthesizer.setParameter("speed", "50");
            speechSynthesizer.setParameter("pitch", "50");
            speechSynthesizer.setParameter("volume", "50");

        }else {
            speechSynthesizer.setParameter("engine_type", "local");
            speechSynthesizer.setParameter("voice_name", "");
        }
        //设置播放器音频流类型
        speechSynthesizer.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        speechSynthesizer.setParameter("request_audio_focus", "true");
        // 设置音频保存格式和路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        speechSynthesizer.setParameter("audio_format", "wav");
        // The synthesized audio is saved as tts.wav in the msc folder under external storage, so
        // this path depends on external storage being available.
        speechSynthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory()+"/msc/tts.wav");
    }

}
