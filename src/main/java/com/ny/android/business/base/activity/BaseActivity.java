/*
 * Base for the app's screens. onCreate records the activity in a global stack and builds one
 * RequestCallback2 that forwards every network response to the overridable success and failure
 * hooks, then checks for a -102 status to start re-login. If a layout id is given, it also runs
 * the setup steps in a fixed order. onResume reattaches the callback to this activity, and
 * onDestroy cancels requests tagged with TAG and detaches the callback, so responses arriving
 * after destruction do not reach a dead screen.
 */
package com.ny.android.business.base.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.jaeger.library.StatusBarUtil;
import com.ny.android.business.R;
import com.ny.android.business.base.request.PublicHeaderUtil;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.publics.getui.SGeTuiIntentService;
import com.ny.android.business.publics.getui.SGeTuiService;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.activity.BaseInterActivity;
import com.zalneto.android.core.base.inter.IButterKnife;
import com.zalneto.android.core.base.inter.IHttpHeader;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.AppUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.SharedPreferenceUtil;
import com.zalneto.android.core.util.StatusBarFontUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the layout id and the setup hooks (initIntentData, initToolbar, initView,
 * initData, isRegistEventBus) that onCreate calls in sequence.
 */
public abstract class BaseActivity extends BaseInterActivity implements IButterKnife, IHttpHeader {

    /**
     * The simple class name serves as the HTTP request tag cancelled in onDestroy, as the tag
     * given to the callback, and as the analytics page name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected RequestCallback2 callback;
    /**
     * Holds this activity and is assigned at the start of onCreate; initCallBack reads it, so it
     * must be set before the callback is built.
     */
    protected BaseActivity context;

    private void initCallBack() {
        callback = new RequestCallback2(context, TAG) {

            @Override
            public Params getHeaders() {
                // Every request made through this callback carries the public headers computed for
                // this activity.
                return BaseActivity.this.getPublicHeaders();
            }

            @Override
            public void success(int id, String result) {
                // The subclass handler runs first; the -102 re-login check comes after it. An
                // exception from the subclass is printed and does not skip the re-login check.
                try {
                    BaseActivity.this.success(id, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The contains check is a cheap filter: only bodies with the text "status" are
                    // parsed. For example {"status":-102} opens re-login, while other status
                    // values do nothing here on success.
                    if (result != null && result.contains("status")) {
                        int status = GsonUtil.getInt(result, "status");
                        switch (status) {
                            case -102:
                                ActivityUtil.startReLoginActivity(BaseActivity.this.context);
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
            public void failure(int id, String result) {
                // Unlike success, the subclass handler and the status check share one try block,
                // so an exception thrown by failure skips both the re-login and the toast.
                try {
                    BaseActivity.this.failure(id, result);
                    // Bodies containing "status" with any value other than -102 get a generic
                    // timeout toast; bodies without the text show nothing beyond the subclass's
                    // own handling.
                    if (result != null && result.contains("status")) {
                        int status = GsonUtil.getInt(result, "status");
                        switch (status) {
                            case -102:
                                ActivityUtil.startReLoginActivity(BaseActivity.this.context);
                                break;
                            default:
                                SToast.showShort(BaseActivity.this.context, "请求超时，请稍后再试");
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    protected void setStatusBar() {
        // Called once per onCreate, right after setContentView; override it to change the colour.
        // The last argument, 0, is the alpha passed to StatusBarUtil.
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.colorPrimary), 0);
    }

    /**
     * 数据返回成功
     *
     * @param id
     * @param result
     */
    protected void success(int id, String result) {
        // The default only dismisses the loading dialog, so an override that does not call super
        // must dismiss it itself.
        try {
            dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据返回失败
     *
     * @param id
     * @param result
     */
    protected void failure(int id, String result) {
        try {
            dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showProgress() {
        DialogUtil.showLoadingDialog(context, false);
    }

    /**
     * 显示无法取消的加载框
     */
    protected void showProgressIrrevocable() {
        // success and failure call only dismissProgress, so a dialog shown here is paired with
        // dismissProgressIrrevocable and must be closed through that call.
        DialogUtil.showLoadingDialogManualDismiss(context);
    }

    protected void dismissProgressIrrevocable() {
        DialogUtil.dismissManualLoadingDialog();
    }

    protected void dismissProgress() {
        DialogUtil.dismissLoadingDialog();
    }

    /**
     * 是否隐藏输入框
     **/
    protected boolean isShouldHideInput() {
        // Returns false by default, which leaves touch dispatch untouched; override it to return
        // true to close the soft keyboard on taps that KeyBoardUtil says should hide it.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isShouldHideInput()) {
            // Only ACTION_DOWN is checked, so the test runs once per gesture; the event still goes
            // on to super, so the tap itself is not consumed.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (KeyBoardUtil.isShouldHideInput(v, ev)) {
                    KeyBoardUtil.hideSoftInput(context, v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void bind() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else and removed in onDestroy, so the stack holds this
        // activity for its whole lifetime.
        ActivityStackUtil.getInstanse().addActivity(this);
        context = this;
        initCallBack();
        // A layout id of 0 skips all view setup, event-bus registration and status-bar font
        // handling, but push initialisation below still runs.
        if (getContentViewId() != 0) {
            // Order matters: views must exist before binding, and intent data is read before
            // initView and initData, which may depend on it.
            setContentView(getContentViewId());
            setStatusBar();
            bind();
            initIntentData(getIntent());
            initToolbar();
            initView();
            initData();
            if (isRegistEventBus()) {
                EventBus.getDefault().register(this);
            }
            //缓存的状态栏字体模式，未缓存时检测并保存
            int type = SharedPreferenceUtil.get(context, "system_type", 0);
            // Stored values 1 to 3 reapply a known font mode and -1 does nothing. 0 (also the
            // default when nothing is stored) or any other value runs detection and saves its
            // result. So if detection returns 0, it runs again on every screen.
            switch (type) {
                case -1:
                    break;
                case 1:
                    StatusBarFontUtil.setLightMode(this, 1);
                    break;
                case 2:
                    StatusBarFontUtil.setLightMode(this, 2);
                    break;
                case 3:
                    StatusBarFontUtil.setLightMode(this, 3);
                    break;
                default:
                    int resultType = StatusBarFontUtil.setStatusBarMode(this, true);
                    SharedPreferenceUtil.set(context, "system_type", resultType);
                    break;
            }
        }
        //个推推送
        PushManager.getInstance().initialize(context.getApplicationContext(), SGeTuiService.class);
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), SGeTuiIntentService.class);
    }

    @Override
    public Params getPublicHeaders() {
        return PublicHeaderUtil.getPublicHeaders(context);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //初始化一个可用的Context。
        context = this;
        //每次回来继续设置内部的context。
        if (callback == null) {
            initCallBack();
        }
        // A callback detached earlier, with its context set to null, is pointed back at this
        // activity before any new response arrives.
        if (callback.getContext() == null) {
            callback.setContext(context);
        }
        // Page tracking starts here with TAG and ends with the matching onPageEnd in onPause.
        MobclickAgent.onPageStart(context.TAG);
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(context.TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // In-flight requests tagged with TAG are cancelled first. The callback is then detached
        // and dropped, so late responses are not delivered to this destroyed activity.
        OkHttpUtil.cancelTag(TAG);
        if (NullUtil.isNotNull(callback)) {
            callback.setContext(null);
            callback = null;
        }
        if (isRegistEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStackUtil.getInstanse().removeActivity(this);
        super.onDestroy();
        // Glide requests on the application context are paused only when AppUtil.isMain() returns
        // true.
        if (AppUtil.isMain()) {
            Glide.with(getApplicationContext()).pauseRequests();
        }
    }

}
