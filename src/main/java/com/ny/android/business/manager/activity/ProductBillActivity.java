/*
 * Settles a bill in one of two modes: a table bill looked up by billId (type 0), or a list of
 * products passed in by the caller (type 1). The bill can be paid by a QR code or in cash, and the
 * cash form works out the change. Every service call shares one callback, and its replies arrive
 * in success keyed by request codes 1 to 6. Each reply handler fills fields such as billId,
 * orderNo, systemTime, token and the amounts, and later requests read them, so the calls chain:
 * bill or QR content, then QR analysis for the token, then order creation or table close, then
 * offline payment. One timer counts down the QR validity and offers a refresh. After a successful
 * payment a second timer counts down and closes the page, while EventBus notifications can close
 * it earlier.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.adapter.GoodsConsumptionListAdapter;
import com.ny.android.business.manager.adapter.TableConsumptionListAdapter;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.ny.android.business.manager.entity.newBill.CreateProductEntity;
import com.ny.android.business.manager.entity.newBill.TableBillEntity;
import com.ny.android.business.manager.events.TableEndEvent;
import com.ny.android.business.order.entity.OrderDetailEntity;
import com.ny.android.business.order.entity.newEntity.CloseTableEntity;
import com.ny.android.business.order.events.GetCodeBillNotify;
import com.ny.android.business.order.events.PayedOrderOverNotity;
import com.ny.android.business.table.entity.ClubTableEntity;
import com.ny.android.business.table.entity.QrCodeEntity;
import com.ny.android.business.util.HtmlUtil;
import com.ny.android.business.util.SToast;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.ExecutorUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.StringUtil;
import com.view.listview.SocListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品消费账单详情
 */
public class ProductBillActivity extends BaseActivity {
    @BindView(R.id.pb_table_bill_detail)
    SocListView pbTableBillDetail;
    @BindView(R.id.pb_product_bill_detail)
    SocListView pbProductBillDetail;
    @BindView(R.id.pb_rb_cash)
    RadioButton pbRbCash;
    @BindView(R.id.pb_rb_code)
    RadioButton pbRbCode;
    @BindView(R.id.pb_rg)
    RadioGroup pbRg;
    @BindView(R.id.pb_code)
    ImageView pbCode;
    @BindView(R.id.pb_code_accounts_receivable)
    TextView pbCodeAccountsReceivable;
    @BindView(R.id.pb_code_layout)
    LinearLayout pbCodeLayout;
    @BindView(R.id.pb_cash_collection)
    EditText pbCashCollection;
    @BindView(R.id.pb_cash_accounts_receivable)
    TextView pbCashAccountsReceivable;
    @BindView(R.id.pb_cash_change)
    TextView pbCashChange;
    @BindView(R.id.pb_cash_compelet)
    TextView pbCashCompelet;
    @BindView(R.id.pb_cash_layout)
    LinearLayout pbCashLayout;
    private int type;//1 商品信息  0 根据 billId 获取
    private TableConsumptionListAdapter tableConsumptionListAdapter;
    private String billId;
    private ArrayList<ClubProductEntity> data;
    private double receivablePrice;//应收金额
    private double tableIntegerAmount;// 球台消费取整数价格
    private String orderNo;
    @BindView(R.id.cuntdown_time_tips)
    TextView cuntdown_time_tips;
    @BindView(R.id.pb_code_cover)
    ImageView pb_code_cover;
    @BindView(R.id.pb_get_bill_success_layout)
    LinearLayout pbGetBillSuccessLayout;
    @BindView(R.id.pb_get_bill_success_back)
    TextView pbGetBillSuccessBack;
    @BindView(R.id.pb_get_bill_success_typename)
    TextView pbGetBillSuccessTypename;
    @BindView(R.id.pb_get_bill_success_money)
    TextView pbGetBillSuccessMoney;
    @BindView(R.id.pb_product_bill_detail_layout)
    LinearLayout pbProductBillDetailLayout;
    private Timer timer;
    private Timer closeTimer;// 支付成功倒计时关闭页面
    /**
     * Counted in seconds (300). The task decrements it once per second, and the refresh click
     * resets it.
     */
    private long validTime = 5 * 60;// 设置二维码5分钟有效
    Bitmap bitmap;
    private String playerId;
    /**
     * Filled from qrCodeTimeSec in the code 1 reply. A non-empty value is the gate for the QR
     * refresh, the table close and the payment after the close.
     */
    private String systemTime = "";// 扫码系统的时长,默认为空
    private String systemQrCode = "";// 账单二维码内容

    /**
     * Taken from the QR analysis reply (code 6). It is sent to create the product order (code 5)
     * and compared against PayedOrderOverNotity to recognise this bill's payment.
     */
    private String token;
    /**
     * Copied from the table bill reply; each timer tick reads it to decide whether the countdown
     * text is shown.
     */
    private boolean showQrCodeTime;
    /**
     * Runs on the Timer thread every second, so all view work is posted to the UI thread.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                long minute = validTime / 60;
                long second = validTime % 60;
                // Pads minutes and seconds to two digits, so validTime 125 gives 2 and 5, shown as
                // "02:05".
                cuntdown_time_tips.setText(HtmlUtil.getTextFromHtml("二维码<font color='#fb6c27'>" + MessageFormat.format("{0}:{1}", minute > 9 ? minute : "0" + minute, second > 9 ? second : "0" + second) + "</font>分钟后失效"));
                // Once expired, the branch no longer decrements and keeps showing the refresh
                // cover until the click resets validTime.
                if (validTime <= 0) {
                    cuntdown_time_tips.setVisibility(View.GONE);
                    pb_code_cover.setImageResource(R.drawable.btn_refresh_qrinvalid);
                    pb_code_cover.setVisibility(View.VISIBLE);
                    pb_code_cover.setOnClickListener(v -> {
                        if (NullUtil.isNotNull(systemTime)) {
                            validTime = 5 * 60;// 获取新的二维码后重置时间
                            // Re-requests the table bill (code 1); its reply brings new QR
                            // content, redraws the image and fetches a new token.
                            SMFactory.getManagerService().clubTableBill(callback, 1, billId, playerId);
                        }
                    });
                } else {
                    pb_code_cover.setVisibility(View.GONE);
                    if (showQrCodeTime) {
                        cuntdown_time_tips.setVisibility(View.VISIBLE);
                    } else {
                        cuntdown_time_tips.setVisibility(View.GONE);
                    }
                    // Decremented only after display, so the first tick, at delay 0, shows the
                    // full 05:00.
                    validTime--;
                }
            });
        }
    };
    /**
     * Starts at 4 and is decremented before each display, so the back label reads 3, 2, 1, 0
     * seconds and the page closes on the tick that reaches 0.
     */
    int timeDown = 4;
    private TimerTask closeCountdownTask = new TimerTask() {
        @Override
        public void run() {
            timeDown--;
            runOnUiThread(() -> {
                pbGetBillSuccessBack.setText(MessageFormat.format("返回({0}s)", timeDown));
                if (timeDown <= 0) {
                    // Product sales also remove the product list screen so the user lands further
                    // back.
                    if (type == 1) {
                        ActivityStackUtil.getInstanse().popActivity(ProductSaleOrReturnListActivity.class);
                    }
                    finish();
                }
            });
        }
    };

    @Subscribe
    public void GetCodeBillNotifyObserver(GetCodeBillNotify getCodeBillNotify) {
        // Only product sales react: this page, the retail page and the sale list are all removed.
        // Table bills ignore the event.
        if (type == 1) {
            ActivityStackUtil.getInstanse().popActivity(ProductBillActivity.class);
            ActivityStackUtil.getInstanse().popActivity(ProductRetailActivity.class);
            ActivityStackUtil.getInstanse().popActivity(ProductSaleOrReturnListActivity.class);
        }
    }

    @Subscribe
    public void PayedOrderOverNotityObserver(PayedOrderOverNotity payedOrderOverNotity) {
        // Reacts only to the payment of this bill, found by comparing the event token with the one
        // from the QR analysis, and then unwinds to MainActivity.
        if (context != null && NullUtil.isNotNull(payedOrderOverNotity.token) && payedOrderOverNotity.token.equals(token)) {
            ActivityStackUtil.getInstanse().popUntilActivity(MainActivity.class);
        }
    }

    @Override
    protected void success(int requestCode, String result) {
        super.success(requestCode, result);
        switch (requestCode) {
            // 球台账单信息
            case 1:
                TableBillEntity tableBillEntity = GsonUtil.from(result, new TypeToken<SingleResult<TableBillEntity>>() {
                }).value;
                if (NullUtil.isNotNull(tableBillEntity)) {
                    // The returned billId replaces the one from the intent; later refreshes and
                    // closeTable use it.
                    billId = tableBillEntity.billId;
                    if (NullUtil.isNotNull(tableBillEntity.qrCode)) {
                        systemQrCode = tableBillEntity.qrCode;
                        // The content is URL-encoded and sent for analysis, whose code 6 reply
                        // sets the token. The image is drawn from the raw content in parallel.
                        SMFactory.getManagerService().getQrcodeAnalysis(callback, 6, encodeQrCode(tableBillEntity.qrCode));// 二维码解析成功后支付验证
                        generateQRCode(systemQrCode);
                    }
                    orderNo = tableBillEntity.orderNo;
                    systemTime = tableBillEntity.qrCodeTimeSec;
                    receivablePrice = tableBillEntity.totalAmount;
                    // Cash for a table is due in whole units rounded up, so 23.4 becomes 24.0,
                    // while the scan pane keeps the exact amount.
                    tableIntegerAmount = Math.ceil(tableBillEntity.totalAmount);
                    showQrCodeTime = tableBillEntity.showQrCodeTime;
                    if (tableBillEntity.showQrCodeTime) {
                        cuntdown_time_tips.setVisibility(View.VISIBLE);
                    } else {
                        cuntdown_time_tips.setVisibility(View.GONE);
                    }
                    pbCodeAccountsReceivable.setText(StringUtil.formatPriceStr(receivablePrice));
                    pbCashAccountsReceivable.setText(StringUtil.formatPriceStr(tableIntegerAmount));
                    // The adapter is created only for type 0 in initView, so the check keeps this
                    // reply from touching a missing list.
                    if (tableConsumptionListAdapter != null) {
                        tableConsumptionListAdapter.clear();
                        tableConsumptionListAdapter.setList(tableBillEntity.details);
                        tableConsumptionListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // 关闭球台结果
            case 2:
                SingleResult<CloseTableEntity> closeTableResult = GsonUtil.from(result, new TypeToken<SingleResult<CloseTableEntity>>() {
                });
                if (NullUtil.isNotNull(closeTableResult)) {
                    // Status -1015 is accepted like 0, so settlement still goes on with the order
                    // number returned.
                    if (closeTableResult.status == 0 || closeTableResult.status == -1015) {// -1015 也可以进行消费结算
                        orderNo = closeTableResult.value.orderNo;
                        if (NullUtil.isNotNull(systemTime)) {// 只有系统订单请求订单支付信息
                            // Pays with the rounded cash amount, because only the cash flow leads
                            // here.
                            SMFactory.getManagerService().orderPayOffline(callback, 3, orderNo, tableIntegerAmount + "");
                        }
                        showProgress();
                        KeyBoardUtil.closeKeybord(context);
                    } else {
                        SToast.showShort(context, closeTableResult.message);
                        pbCashCompelet.setEnabled(true);
                    }
                }
                break;
            case 3:
                SingleResult singleResult = GsonUtil.from(result, new TypeToken<SingleResult>() {
                });
                // Code 3 is the offline payment reply, reached from the cash button, after the
                // table close or after the product order is created.
                if (singleResult.status == 0) {
                    pbGetBillSuccessLayout.setVisibility(View.VISIBLE);
                    if (type == 1) {
                        // For products both panes show the same exact total, so the scan label is
                        // used even for cash.
                        pbGetBillSuccessMoney.setText(MessageFormat.format("成功收款{0}元", pbCodeAccountsReceivable.getText().toString()));
                    } else {
                        if (pbRbCash.isChecked()) {// 现金支付（状态码只表示成功，付款方式看所选的现金页）
                            pbGetBillSuccessMoney.setText(MessageFormat.format("成功收款{0}元", tableIntegerAmount));
                        } else {
                            pbGetBillSuccessMoney.setText(MessageFormat.format("成功收款{0}元", pbCodeAccountsReceivable.getText().toString()));
                        }
                    }
                    // The payment method shown comes from the selected radio button, not from the
                    // reply.
                    pbGetBillSuccessTypename.setText(MessageFormat.format("收款方式：{0}", pbRbCash.isChecked() ? "现金" : "扫码付款"));
                    if (type != 1) {
                        // Table payments broadcast RefreshUNpaidOrders so the screens listening
                        // for unpaid orders reload.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("RefreshUNpaidOrders"));
                    }
                    dismissProgress();
                    // A new Timer first runs the close countdown after one second, then every
                    // second.
                    closeTimer = new Timer();
                    closeTimer.schedule(closeCountdownTask, 1000, 1000);
                } else if (singleResult.status == -1000) {// 需要重新获取账单生成二维码
                    pbCashCompelet.setEnabled(true);
                    SMFactory.getManagerService().clubTableBill(callback, 1, billId, playerId);
                } else if (singleResult.status == -1002) {// 球台已经被关闭需要返回上一级别的页面
                    SToast.showShort(context, singleResult.message);
                    // Posts a TableEndEvent carrying an empty table entity before leaving, so
                    // subscribers learn the table has ended.
                    EventBus.getDefault().post(new TableEndEvent(new ClubTableEntity()));
                    finish();
                } else {
                    SToast.showShort(context, singleResult.message);
                    pbCashCompelet.setEnabled(true);
                }
                break;
            case 4:
                // Code 4 carries the product QR content as a plain string; it goes through the
                // same analyse-and-draw path as the table QR.
                SingleStringResult codeContent = GsonUtil.from(result, SingleStringResult.class);
                if (NullUtil.isNotNull(codeContent.value)) {
                    SMFactory.getManagerService().getQrcodeAnalysis(callback, 6, encodeQrCode(codeContent.value));// 二维码解析成功后支付验证
                    generateQRCode(codeContent.value);
                }
                break;
            case 5:
                SingleResult<OrderDetailEntity> orderDetailEntitySingleResult = GsonUtil.from(result, new TypeToken<SingleResult<OrderDetailEntity>>() {
                });
                if (orderDetailEntitySingleResult.status == 0) {
                    // Code 5 is the order created from the token; its number feeds the payment
                    // request.
                    orderNo = orderDetailEntitySingleResult.value.orderNo;
                    // Product payments send the exact total, not a rounded one.
                    SMFactory.getManagerService().orderPayOffline(callback, 3, orderNo, receivablePrice + "");
                } else {
                    SToast.showShort(context, orderDetailEntitySingleResult.message);
                    pbCashCompelet.setEnabled(true);
                }
                break;
            case 6:
                QrCodeEntity qrCodeEntity = GsonUtil.from(result, new TypeToken<SingleResult<QrCodeEntity>>() {
                }).value;
                // The token is read from the "token" key of the param JSON in the analysis result.
                token = GsonUtil.getString(qrCodeEntity.param.toString(), "token");
                break;
        }
    }

    /**
     * URL-encodes the content as UTF-8 so it can travel as a request parameter, with spaces
     * becoming '+'. UTF-8 is always supported in Java, so the catch path, which would return null,
     * is not expected.
     */
    private String encodeQrCode(String content) {
        String qrCode = null;
        try {
            qrCode = URLEncoder.encode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return qrCode;
    }

    @Override
    protected void failure(int requestCode, String result) {
        super.failure(requestCode, result);
        // Codes 2, 3 and 5 are the requests started by the cash button, which disables itself, so
        // their failures re-enable it. Failures of codes 1, 4 and 6 leave it as it is.
        if (requestCode == 2 || requestCode == 3 || requestCode == 5) {
            pbCashCompelet.setEnabled(true);
        }
    }

    @OnClick({R.id.pb_cash_compelet, R.id.pb_get_bill_success_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pb_cash_compelet:
                String collection = pbCashCollection.getText().toString();
                try {
                    // Due amount: the exact product total, or the rounded-up table amount. With a
                    // table at 23.4 the amount due is 24, and entering 23.5 is rejected as not
                    // enough.
                    double proAmount = type == 1 ? receivablePrice : tableIntegerAmount;
                    // An empty or non-numeric entry throws NumberFormatException and is handled by
                    // the catch below.
                    double collectAmount = Double.parseDouble(collection);
                    if (proAmount <= collectAmount) {
                        // Disabled to block duplicate submits; the reply handlers or failure
                        // re-enable it.
                        pbCashCompelet.setEnabled(false);
                        if (type == 1) {// 商品请求订单信息,先生成订单才能支付
                            // Product orders must first be created from the token (code 5); the
                            // payment (code 3) is sent from that reply.
                            SMFactory.getManagerService().getCodeOrderCreate(callback, 5, token);
                        } else {// 球台
                            if (NullUtil.isNotNull(playerId)) {
                                // When a playerId exists, the orderNo from the bill reply is paid
                                // straight away.
                                SMFactory.getManagerService().orderPayOffline(callback, 3, orderNo, proAmount + "");
                            } else if (NullUtil.isNotNull(systemTime)) {// 系统二维码生成的时候，先关闭球台，获取支付信息。playerid 为空，系统时间不为空
                                // Without playerId but with systemTime, the table is closed first
                                // (code 2); that reply supplies the orderNo to pay.
                                SMFactory.getTableService().closeTable(callback, 2, billId);
                            }
                        }
                        showProgress();
                        KeyBoardUtil.closeKeybord(context);
                    } else {
                        SToast.showShort(context, "金额输入不足以支付订单");
                    }
                } catch (NumberFormatException e) {
                    SToast.showShort(context, "金额输入不正确");
                    e.printStackTrace();
                }
                break;
            case R.id.pb_get_bill_success_back:
                // Leaves at once instead of waiting for the close countdown.
                ActivityStackUtil.getInstanse().popActivity(ProductBillActivity.class);
                if (type == 1) {
                    ActivityStackUtil.getInstanse().popActivity(ProductSaleOrReturnListActivity.class);
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // In table mode the bill is requested, and the QR countdown runs only when no playerId was
        // passed. The null check keeps the task from being scheduled twice.
        if (type == 0) {
            pbTableBillDetail.setVisibility(View.VISIBLE);
            pbProductBillDetailLayout.setVisibility(View.GONE);
            SMFactory.getManagerService().clubTableBill(callback, 1, billId, playerId);
            if (timer == null && !NullUtil.isNotNull(playerId)) {
                timer = new Timer();
                timer.schedule(task, 0, 1000);
            }
        } else {
            pbTableBillDetail.setVisibility(View.GONE);
            pbProductBillDetailLayout.setVisibility(View.VISIBLE);
            receivablePrice = 0;
            // In product mode each item becomes an id and count pair for the QR request (code 4).
            // The total is summed locally, e.g. 5.5 × 2 plus 3 × 1 gives 14.0.
            ArrayList<CreateProductEntity> qrCodeParams = new ArrayList<>();
            for (ClubProductEntity clubProductEntity : data) {
                CreateProductEntity createProductEntity = new CreateProductEntity();
                createProductEntity.productId = clubProductEntity.id;
                createProductEntity.buyCount = clubProductEntity.clubProductCount;
                qrCodeParams.add(createProductEntity);
                receivablePrice += clubProductEntity.price * clubProductEntity.clubProductCount;
            }
            pbCodeAccountsReceivable.setText(StringUtil.formatPriceStr(receivablePrice));
            // Both panes show the same exact total, because product cash is not rounded.
            pbCashAccountsReceivable.setText(StringUtil.formatPriceStr(receivablePrice));
            SMFactory.getManagerService().createProductPetailScanQr(callback, 4, qrCodeParams);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Table mode gets an empty adapter filled later by the code 1 reply, while product mode
        // shows the passed list at once.
        if (type == 0) {
            tableConsumptionListAdapter = new TableConsumptionListAdapter(context, "gray");
            pbTableBillDetail.setAdapter(tableConsumptionListAdapter);
        } else {
            GoodsConsumptionListAdapter goodsConsumptionListAdapter = new GoodsConsumptionListAdapter(context, data);
            pbProductBillDetail.setAdapter(goodsConsumptionListAdapter);
        }
        pbRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.pb_rb_cash:
                    setCodeOrcash(1);
                    break;
                case R.id.pb_rb_code:
                    setCodeOrcash(0);
                    break;
            }
        });

        // Starts on the scan pane. This call changes only the styling and visibility, not the
        // radio group's checked state.
        setCodeOrcash(0);
        pbCashCollection.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the change on every edit against the same due amount the cash button
                // uses.
                String charSequence = s.toString();
                if (NullUtil.isNotNull(charSequence)) {
                    try {
                        double proAmount = type == 1 ? receivablePrice : tableIntegerAmount;
                        double collectAmount = Double.parseDouble(charSequence);
                        // Change is the amount entered minus the amount due, e.g. 30 entered
                        // against 24 due gives 6. It goes negative when the entry is short.
                        double change = collectAmount - proAmount;
                        pbCashChange.setText(MessageFormat.format("{0}元", StringUtil.keep2Decimal(change)));
                    } catch (NumberFormatException e) {
                        pbCashChange.setText("0元");
                        SToast.showShort(context, "请输入正确的金额格式");
                        e.printStackTrace();
                    }
                } else {
                    pbCashChange.setText("0元");
                }
            }
        });

    }

    /**
     * 生成二维码图片
     *
     * @param content 二维码内容
     */
    private void generateQRCode(String content) {
        // Encodes on a background executor so the UI thread is not blocked; the bitmap is kept in
        // a field so onDestroy can recycle it.
        ExecutorUtil.getInstance().execute(() -> {
            // The QR side is 135dp converted to pixels, with black modules and the app logo
            // drawable laid over the centre.
            bitmap = QRCodeEncoder.syncEncodeQRCode(content, DipUtil.dip2px(context, 135), Color.parseColor("#000000"),
                    BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
            // The ImageView is set back on the UI thread; a null bitmap is only logged.
            runOnUiThread(() -> {
                if (bitmap != null) {
                    pbCode.setImageBitmap(bitmap);
                } else {
                    SLog.e("生成订单二维码失败");
                }
            });
        });
    }


    /**
     * Switches between panes: tag 0 shows scan, any other value shows cash. The selected tab gets
     * bold text and the app_background colour.
     */
    public void setCodeOrcash(int tag) {
        TextPaint braodScanCodeTp = pbRbCode.getPaint();
        TextPaint cashTp = pbRbCash.getPaint();
        if (tag == 0) {// 扫码
            braodScanCodeTp.setFakeBoldText(true);
            cashTp.setFakeBoldText(false);
            pbRbCode.setBackgroundColor(ContextCompat.getColor(context, R.color.app_background));
            pbRbCash.setBackgroundColor(ContextCompat.getColor(context, R.color.public_item_bg));
            pbCodeLayout.setVisibility(View.VISIBLE);
            pbCashLayout.setVisibility(View.GONE);
        } else {// 现金
            braodScanCodeTp.setFakeBoldText(false);
            cashTp.setFakeBoldText(true);
            pbRbCode.setBackgroundColor(ContextCompat.getColor(context, R.color.public_item_bg));
            pbRbCash.setBackgroundColor(ContextCompat.getColor(context, R.color.app_background));
            pbCodeLayout.setVisibility(View.GONE);
            pbCashLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // type defaults to 0, so an intent without it opens a table bill.
        type = intent.getIntExtra("type", 0);
        if (type == 1) {
            data = intent.getParcelableArrayListExtra("data");
        } else {
            billId = intent.getStringExtra("billId");
        }
        // playerId is read for both modes; in table mode it decides between paying directly and
        // closing the table first.
        playerId = intent.getStringExtra("playerId");

    }

    @Override
    public String getTitleStr() {
        return type == 0 ? "球台消费" : "商品消费";
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.product_bill;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the QR bitmap and cancels both timers, so no task runs or touches views after
        // the page is gone.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        if (closeTimer != null) {
            closeTimer.cancel();
        }
    }

}
