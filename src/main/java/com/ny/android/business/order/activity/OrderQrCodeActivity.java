/*
 * Shows a bill's table fee, drink fee and total, together with a QR code built from a string
 * passed in the intent, for the current club. initIntentData stores the four string extras.
 * initView displays them, starts QR encoding on a background AsyncTask and resizes the image view.
 * The bitmap arrives later in onPostExecute on the main thread.
 */
package com.ny.android.business.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.ShowUtil;

/**
 * 账单二维码activtiy
 */
public class OrderQrCodeActivity extends BaseActivity {
    @BindView(R.id.order_code_tablefee)
    TextView orderCodeTablefee;
    @BindView(R.id.order_code_drinkfee)
    TextView orderCodeDrinkfee;
    @BindView(R.id.order_code_totle)
    TextView orderCodeTotle;
    @BindView(R.id.order_code_code)
    ImageView orderCodeCode;
    @BindView(R.id.order_code_name)
    TextView order_code_name;

    private String tableFee;
    private String drinkFee;
    private String totleFee;
    /**
     * The content encoded into the QR image, passed unchanged to generateQRCode.
     */
    private String qrCode;

    @Override
    protected void success(int requestCode, String result) {
        super.success(requestCode, result);
    }

    @Override
    protected void failure(int requestCode, String message) {
        super.failure(requestCode, message);
    }


    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        tableFee = intent.getStringExtra("tableFee");
        drinkFee = intent.getStringExtra("drinkFee");
        qrCode = intent.getStringExtra("qrCode");
        totleFee = intent.getStringExtra("totleFee");
    }


    /**
     * 生成二维码
     */
    @SuppressLint("StaticFieldLeak")
    private void generateQRCode(final String content) {
        // The anonymous task holds a reference to the activity, hence the suppressed lint warning.
        // Its result is applied in onPostExecute, which Android runs on the UI thread, so touching
        // orderCodeCode there is allowed.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // QRCodeEncoder.syncEncodeQRCode 只能在子线程中使用
                return QRCodeEncoder.syncEncodeQRCode(content, DipUtil.dip2px(context, 215), Color.parseColor("#000000"),
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap means encoding failed. The view then keeps whatever it showed
                // before, and only a log entry is written.
                if (bitmap != null) {
                    orderCodeCode.setImageBitmap(bitmap);
                } else {
                    SLog.e("生成订单二维码失败");
                }
            }
        }.execute();
    }

    @Override
    public void initView() {
        super.initView();
        // The fees are shown as received, after their labels, with no number formatting applied.
        orderCodeTablefee.setText(String.format("台费：%s", tableFee));
        orderCodeDrinkfee.setText(String.format("酒水：%s", drinkFee));
        ShowUtil.setTextAddRough(orderCodeTotle);
        orderCodeTotle.setText(totleFee);
        order_code_name.setText(UserUtil.getClubName());
        // Encoding starts before the view is resized. The sizing below only changes layout params,
        // so this order does not affect the bitmap.
        generateQRCode(qrCode);
        // The QR view is a square 61.3% of the screen width, with a top margin of 7% of the screen
        // height. For a 1080 × 1920 px screen that is (int) 662.04 = 662 px and (int) 134.4 = 134
        // px.
        int qrCodeSize = (int) (ScreenUtil.getScreenWidth(context) * 0.613);
        int topMargin = (int) (ScreenUtil.getScreenHeight(context) * 0.07);
        // New LinearLayout params replace the old ones, so the image's on-screen size comes from
        // here rather than from the 215 dp bitmap size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(qrCodeSize, qrCodeSize);
        layoutParams.setMargins(0, topMargin, 0, 0);
        orderCodeCode.setLayoutParams(layoutParams);

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getTitleRes() {
        return R.string.order_qr_code;
    }

    @Override
    public int getContentViewId() {
        return R.layout.orderqrcode_layout;
    }
}
