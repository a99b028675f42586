/*
 * Shows the orders screen as a two-tab slider holding two OrdersOtherFragment pages, one built
 * with "Payed" and one with "Cancel". initIntentData stores the requested order status, and
 * initView uses it to choose the starting tab. On every resume the activity checks whether
 * notifications are on at system level and in the app's own setting, and shows or hides a banner
 * inside the slider. The banner's two buttons either hide it or open this app's system details
 * page.
 */
package com.ny.android.business.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.order.entity.OrderEntity;
import com.ny.android.business.order.fragment.OrdersOtherFragment;
import com.ny.android.business.util.SharedPreferenceUtil;
import com.zalneto.android.core.base.callback.SCallBack;
import com.view.relativelayout.SlideSelectView;

import java.util.ArrayList;

/**
 * 订单
 */
public class OrdersActivity extends BaseActivity implements SCallBack<OrderEntity> {

    /**
     * Holds the intent extra "orderStatus". Only 10 and 11 change the selected tab. Any other
     * value, including the default 4, leaves the tab that setSlideViews chose.
     */
    private int orderStatus;
    @BindView(R.id.slideSelectView)
    SlideSelectView slideSelectView;
    public View public_cover_view;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void success(int infoId, String info) {
        super.success(infoId, info);
    }

    @OnClick({R.id.oal_close_notification_tip, R.id.oal_open_notification})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.oal_close_notification_tip:
                // This hides the banner only until the next onResume, which shows it again if
                // notifications are still off.
                slideSelectView.hideNotificationView();
                break;
            case R.id.oal_open_notification:
                Intent broswerIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                broswerIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" URI points the details settings screen at this app's own entry.
                broswerIntent.setData(Uri.parse("package:" + context.getPackageName()));
                broswerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NO_HISTORY keeps the settings screen out of the back stack once the user leaves
                // it. Returning lands here and runs onResume, which re-checks notification state.
                broswerIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                broswerIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(broswerIntent);
                break;
        }
    }

    @Override
    public void onCallBack(OrderEntity entity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initView() {
        public_cover_view = findViewById(R.id.public_cover_view);

        OrdersOtherFragment payedFragment = null, cancelFragment = null;
        payedFragment = OrdersOtherFragment.newInstance("Payed");
        cancelFragment = OrdersOtherFragment.newInstance("Cancel");
        ArrayList<SlideSelectView.SlideView> slideLsitView = new ArrayList<>();
        SlideSelectView.SlideView slideView = slideSelectView.new SlideView(payedFragment, getString(R.string.consumed));
        slideLsitView.add(slideView);
        slideView = slideSelectView.new SlideView(cancelFragment, getString(R.string.other));
        slideLsitView.add(slideView);
        // Builds the tabs in list order, so index 0 is the consumed page and index 1 is the other
        // page.
        slideSelectView.setSlideViews(slideLsitView, 0);
        // Relies on initIntentData having stored orderStatus already. For example, an intent extra
        // of 11 selects index 1, the "other" tab, and an intent with no extra selects nothing
        // here.
        switch (orderStatus) {
            case 10:
                slideSelectView.setSledeIndex(0);
                break;
            case 11:
                slideSelectView.setSledeIndex(1);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // A missing preference counts as enabled. The banner then depends only on the system
        // notification setting.
        boolean isNoticeMsg = SharedPreferenceUtil.get(context, "shared_key_setting_notification", true);
        // The banner appears if either switch is off. For example, with system notifications on
        // but the app setting false, it is shown.
        if (!isEnabled || !isNoticeMsg) {
            slideSelectView.showNotificationView();
        } else {
            slideSelectView.hideNotificationView();
        }
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.order);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        orderStatus = intent.getIntExtra("orderStatus", 4);
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_activity_layout;
    }
}
