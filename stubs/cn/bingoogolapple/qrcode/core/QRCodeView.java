// Stand-in for BGA QRCode (cn.bingoogolapple.qrcode.core): QRCodeView, a scanner view with no camera behind it.
// The scan frame is drawn while spotting; a code "seen" by the camera is handed in through deliverScanResult(..)
// and reaches the Delegate as onScanQRCodeSuccess, once per startSpot / startSpotAndShowRect.
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean barcodeStyle;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.GREEN);
        framePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 打开相机；没有相机权限时回调 onScanQRCodeOpenCameraError
     */
    public void startCamera() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
    }

    public void stopCamera() {
        cameraOpen = false;
        spotting = false;
        invalidate();
    }

    /**
     * 开始识别并显示扫描框
     */
    public void startSpotAndShowRect() {
        spotting = true;
        invalidate();
    }

    public void changeToScanQRCodeStyle() {
        barcodeStyle = false;
        invalidate();
    }

    public void changeToScanBarcodeStyle() {
        barcodeStyle = true;
        invalidate();
    }

    /**
     * 本替身设备没有闪光灯
     */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * 相机识别到 text（本替身设备的扫描入口，测试也由此送入）。相机打开且正在识别时交给 Delegate，
     * 并停止识别；返回是否已交付
     */
    public boolean deliverScanResult(String text) {
        if (!cameraOpen || !spotting || delegate == null) {
            return false;
        }
        spotting = false;
        invalidate();
        delegate.onScanQRCodeSuccess(text);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!cameraOpen || !spotting) {
            return;
        }
        // 二维码为方框，条形码为扁长框
        float width = getWidth() * (barcodeStyle ? 0.8f : 0.6f);
        float height = barcodeStyle ? width / 3 : width;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        canvas.drawRect(left, top, left + width, top + height, framePaint);
    }
}
