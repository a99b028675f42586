/*
 * Shows a list of actions for one table's match and starts the screen or request for the tapped
 * action. Table id, type, match name, number and bill id arrive in the launching intent. initData
 * then asks the table service for the table's current info. A code-2 response for a table marked
 * "Using" with a score record overwrites those fields and supplies gameId. Every action builds its
 * bundle from these fields, so what a later screen receives depends on whether that response has
 * arrived. Keeping score goes through the permissions dispatcher, which calls back into keepScore
 * and the dialog methods here.
 */
package com.ny.android.business.table.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.table.entity.ClubNewTableEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.DialogUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.Calendar;

import permissions.dispatcher.PermissionRequest;

public class SelectOperationActivity extends BaseActivity {
    @BindView(R.id.table_type)
    TextView tableType;
    @BindView(R.id.table_num)
    TextView tableNum;
    @BindView(R.id.challenge_type)
    TextView challengeType;
    @BindView(R.id.ending_challenge)
    TextView endingChallenge;
    private String tableId;
    private String billiardType;
    private String matchName;
    private String billId;
    private String tableNumber;
    private String gameId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提示用户后再次请求录音和存储权限
     */
    @SuppressLint("NoCorrespondingNeedsPermission")
    void startAgainScanQrCodeActivity(PermissionRequest request) {
        // The dispatcher calls this when a rationale should be shown. request.proceed asks for the
        // audio and storage permissions again, and it runs only from this dialog's confirm
        // callback.
        DialogUtil.showAlert(context, "需要再次访问吗？", () -> request.proceed());
    }

    /**
     * 当用户拒绝授权录音权限时处理
     */
    void onCameraDenied() {
        // Reached when the user refused but may still be asked later, so this only shows a notice
        // and nothing is retried.
        DialogUtil.showAlert(context, "请授权本应用的录音权限", "确认");
    }

    /**
     * 当用户设置不再提示录音权限时处理
     */
    void onCameraNeverAskAgain() {
        DialogUtil.showAlert(context, "请确认授权管理中，是否将本应用的录音权限打开", () -> {
            // With never-ask-again set, the system no longer shows the prompt. Confirming
            // therefore opens this app's system settings page, located by a package: URI built
            // from the package name, where the user can grant the permission by hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        SelectOperationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The dispatcher calls this once both permissions are held. It passes the table fields, except
     * tableNumber, on to KeepScoreActivity.
     */
    void keepScore() {
        Bundle bundle = new Bundle();
        bundle.putString("tableId", tableId);
        bundle.putString("billiardType", billiardType);
        bundle.putString("matchName", matchName);
        bundle.putString("billId", billId);
        bundle.putString("gameId", gameId);
        ActivityUtil.startActivity(context,KeepScoreActivity.class,bundle);
    }


    @OnClick({R.id.ending_challenge, R.id.keep_the_score, R.id.modify_the_score, R.id.report_abnormal, R.id.close_operation})
    public void onViewClicked(View view) {
        // The launching branches share this bundle. Until the table-info response arrives it
        // carries the intent values and a null gameId.
        Bundle bundle = new Bundle();
        bundle.putString("tableId", tableId);
        bundle.putString("billiardType", billiardType);
        bundle.putString("matchName", matchName);
        bundle.putString("billId", billId);
        bundle.putString("gameId", gameId);
        switch (view.getId()) {
            case R.id.ending_challenge:
                ActivityUtil.startActivity(context, TableDetailActivity.class, bundle);
                break;
            case R.id.keep_the_score:
                // KeepScoreActivity is not started directly. The dispatcher checks the audio and
                // storage permissions and calls keepScore itself once they are granted, possibly
                // after a system prompt.
                SelectOperationActivityPermissionsDispatcher.keepScoreWithPermissionCheck(SelectOperationActivity.this);
                break;
            case R.id.modify_the_score:
                ActivityUtil.startActivity(context, ChangeScoreActivity.class, bundle);
                break;
            case R.id.report_abnormal:
                // The 1 is the request code that success matches in order to show the report
                // confirmation.
                SMFactory.getTableService().clubMatchRatingError(callback, 1, gameId);
                break;
        }
    }

    @Override
    protected void success(int requestCode, String result) {
        super.success(requestCode, result);

        // Request codes tell the two service calls apart: 1 is the abnormal-match report and 2 is
        // the table-info lookup from initData.
        switch (requestCode) {
            case 1:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Calendar.MONTH counts from 0, hence the +1. No field is zero-padded, so a report
                // made at 9:05 on 4 March reads "3/4 9:5".
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                DialogUtil.showAlert(context, "你已成功上报该场比赛的异常，上报时间：" + month + "/" + day + " " + hours + ":" + minute + ",感谢反馈！", "知道了", () -> {
                });
                break;
            case 2:
                // The TypeToken keeps the generic SingleResult<ClubNewTableEntity> type for Gson,
                // and value unwraps the entity from that envelope.
                ClubNewTableEntity clubNewTableEntity = GsonUtil.from(result, new TypeToken<SingleResult<ClubNewTableEntity>>() {
                }).value;
                if (NullUtil.isNotNull(clubNewTableEntity)) {
                    if (NullUtil.isNotNull(clubNewTableEntity.totalScore)) {
                        // Fields are replaced only for a table in use that has a score record.
                        // Otherwise the intent values stay, and gameId stays null because nothing
                        // else here assigns it.
                        if ("Using".equals(clubNewTableEntity.tableStatus)) {
                            gameId = clubNewTableEntity.totalScore.gameId;
                            tableId = clubNewTableEntity.tableId;
                            billiardType = clubNewTableEntity.tableType;
                            billId = clubNewTableEntity.totalScore.billId;
                            matchName = clubNewTableEntity.totalScore.matchName;
                            tableNumber = clubNewTableEntity.number + "";
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void failure(int requestCode, String error) {
        super.failure(requestCode, error);
    }

    @Override
    public void initData() {
        super.initData();
        //获取次台的信息
        SMFactory.getTableService().getMatchRatingTableInfo(callback, 2, tableId);
    }

    @Override
    public void initView() {
        super.initView();
        // Reads fields filled by initIntentData, so that method must run first. A type other than
        // the three listed leaves the label as it is.
        switch (billiardType) {
            case "SNK":
                tableType.setText("斯诺克");
                break;
            case "American":
                tableType.setText("美式台");
                break;
            case "Chinese":
                tableType.setText("中式");
                break;
        }
        tableNum.setText(tableNumber);
        challengeType.setText(matchName);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // gameId is not read from the intent. It only comes from the table-info response.
        tableId = intent.getStringExtra("tableId");
        billiardType = intent.getStringExtra("billiardType");
        matchName = intent.getStringExtra("matchName");
        tableNumber = intent.getStringExtra("tableNumber");
        billId = intent.getStringExtra("billId");
    }

    @Override
    public String getTitleStr() {
        return "选择操作";
    }

    @Override
    public int getContentViewId() {
        return R.layout.select_operation;
    }
}
