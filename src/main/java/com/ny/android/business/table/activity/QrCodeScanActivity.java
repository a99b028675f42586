package com.ny.android.business.table.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.activity.CommoditiesEditorActivity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Camera scanner for QR codes and barcodes. What a scan does depends on the "From" extra:
 * "AssociatedTableActivity" returns result code 1 with the table's "tableId"; "purchase" opens the
 * product editor with the scanned "barCode"; "MainActivity" sends the code as a cashier login
 * (club/staff/login/cashier/qrcode) and closes on success. qcsl_light switches the torch, the
 * radio group switches between QR code and barcode scanning.
 */
public class QrCodeScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private static final Pattern TABLE_ID = Pattern.compile("tableId=([^&]+)");

    @BindView(R.id.zxingview)
    ZBarView mQRCodeView;
    @BindView(R.id.qcsl_light)
    CheckBox qcsl_light;
    @BindView(R.id.qcsl_rg)
    RadioGroup qcsl_rg;
    @BindView(R.id.qcsl_qrcode)
    RadioButton qcsl_qrcode;
    @BindView(R.id.qcsl_barCode)
    RadioButton qcsl_barCode;

    private String from;

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        from = intent.getStringExtra("From");
    }

    @Override
    public void initView() {
        super.initView();
        mQRCodeView.setDelegate(this);
        qcsl_light.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mQRCodeView.openFlashlight();
            } else {
                mQRCodeView.closeFlashlight();
            }
        });
        qcsl_rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.qcsl_barCode) {
                mQRCodeView.changeToScanBarcodeStyle();
            } else {
                mQRCodeView.changeToScanQRCodeStyle();
            }
        });
        // Stock-in scans product barcodes, so it starts in barcode mode.
        if ("purchase".equals(from)) {
            qcsl_barCode.setChecked(true);
        } else {
            qcsl_qrcode.setChecked(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if ("AssociatedTableActivity".equals(from)) {
            // A table code carries its id as a tableId parameter; a bare code is the id itself.
            Matcher matcher = TABLE_ID.matcher(result);
            Intent intent = new Intent();
            intent.putExtra("tableId", matcher.find() ? matcher.group(1) : result);
            setResult(1, intent);
            finish();
        } else if ("purchase".equals(from)) {
            ActivityUtil.startActivity(context, CommoditiesEditorActivity.class, "barCode", result);
            finish();
        } else {
            showProgress();
            SMFactory.getManagerService().getStaffLoginCashierQrcode(callback, 1, result);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        SToast.showShort(context, "打开相机失败，请检查相机权限");
    }

    @Override
    protected void success(int id, String result) {
        super.success(id, result);
        switch (id) {
            case 1:
                SingleStringResult loginResult = GsonUtil.from(result, SingleStringResult.class);
                SToast.showShort(context, loginResult.message);
                if (loginResult.status == 0) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Another code may be scanned after a refused one.
                    mQRCodeView.startSpotAndShowRect();
                }
                break;
        }
    }

    @Override
    protected void failure(int id, String result) {
        super.failure(id, result);
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    public String getTitleStr() {
        return "扫一扫";
    }

    @Override
    public int getContentViewId() {
        return R.layout.qr_code_scan;
    }
}
