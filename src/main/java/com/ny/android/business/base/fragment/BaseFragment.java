/*
 * Base for fragments that send HTTP requests. Every reply passes first through the subclass hooks
 * and then through a status check. A status of -102 on either path opens the re-login screen. On
 * failure, any other status shows a timeout toast. The lifecycle methods pair setup with teardown:
 * EventBus registration and view binding are undone in onDestroyView. onDestroy cancels the
 * requests tagged with this class's name and detaches the callback from the activity.
 */
package com.ny.android.business.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ny.android.business.base.request.PublicHeaderUtil;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.inter.IContentView;
import com.zalneto.android.core.base.inter.IHttpHeader;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseActivity 的 Fragment 版本：加载 getContentViewId() 布局，ButterKnife 绑定，
 * 然后依次 initArgumentsData(getArguments()) -> initView() -> initData()；
 * callback 的请求结果回到 success/failure(requestCode, data)，并带上公共请求头。
 */
public abstract class BaseFragment extends Fragment implements IContentView, IHttpHeader {

    /**
     * The simple class name is used both as the callback's request tag and as the key for
     * cancelTag in onDestroy.
     */
    protected final String TAG = getClass().getSimpleName();
    protected RequestCallback2 callback;
    protected FragmentActivity context;
    protected View rootView;
    private Unbinder unbinder;

    /**
     * Builds a callback that supplies the public headers and forwards each reply to this fragment.
     * It needs context to be set first, so it is called from onCreate and from onResume.
     */
    private void initCallBack() {
        callback = new RequestCallback2(context, TAG) {

            @Override
            public Params getHeaders() {
                return BaseFragment.this.getPublicHeaders();
            }

            @Override
            public void success(int id, String result) {
                // An exception from the subclass is printed and does not skip the re-login check.
                try {
                    BaseFragment.this.success(id, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The contains check skips the JSON parse for replies that have no status key.
                    // For example, a reply with status -102 opens re-login after the subclass has
                    // already handled it.
                    if (result != null && result.contains("status")) {
                        int status = GsonUtil.getInt(result, "status");
                        if (status == -102) {
                            ActivityUtil.startReLoginActivity(BaseFragment.this.context);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(int id, String result) {
                // Here the subclass hook and the status check share one try block, so an exception
                // in the hook skips the check. Any status other than -102 shows the timeout toast,
                // and a reply without a status shows nothing.
                try {
                    BaseFragment.this.failure(id, result);
                    if (result != null && result.contains("status")) {
                        int status = GsonUtil.getInt(result, "status");
                        switch (status) {
                            case -102:
                                ActivityUtil.startReLoginActivity(BaseFragment.this.context);
                                break;
                            default:
                                SToast.showShort(BaseFragment.this.context, "请求超时，请稍后再试");
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 数据返回成功
     */
    protected void success(int id, String result) {
    }

    /**
     * 数据返回失败
     */
    protected void failure(int id, String result) {
    }

    /**
     * 读取 setArguments 传入的参数；没有参数时传入空 Bundle
     */
    public void initArgumentsData(Bundle bundle) {
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * 是否需要注册 eventbus（视图创建后注册，视图销毁时注销）
     */
    public boolean isRegistEventBus() {
        // Returning true also makes onDestroyView unregister the fragment, provided a view was
        // created.
        return false;
    }

    @Override
    public Params getPublicHeaders() {
        // The headers are built from the current host activity, so they depend on context having
        // been set.
        return PublicHeaderUtil.getPublicHeaders(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is captured before initCallBack, because the callback is built with
        // it.
        context = getActivity();
        initCallBack();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass that returns 0 gets no view, and in that case onViewCreated does not run.
        if (getContentViewId() != 0) {
            rootView = inflater.inflate(getContentViewId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        initArgumentsData(arguments != null ? arguments : new Bundle());
        initView();
        initData();
        if (isRegistEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity is read again here, and the callback is rebuilt if it was dropped or given
        // the context again if it lost it.
        context = getActivity();
        if (callback == null) {
            initCallBack();
        }
        if (callback.getContext() == null) {
            callback.setContext(context);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistration is tied to rootView because registration only happens in onViewCreated,
        // which needs an inflated view.
        if (rootView != null && isRegistEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // With rootView null, BaseLazyFragment holds back any visibility changes until the next
        // view is created.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels the in-flight requests tagged with TAG before the callback is detached.
        OkHttpUtil.cancelTag(TAG);
        if (NullUtil.isNotNull(callback)) {
            // The context is cleared so that a callback still held elsewhere no longer points at
            // the activity.
            callback.setContext(null);
            callback = null;
        }
        super.onDestroy();
    }
}
