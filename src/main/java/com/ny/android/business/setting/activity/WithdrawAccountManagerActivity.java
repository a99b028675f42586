/*
 * Lets a user view, add or edit the bank card used for withdrawals, switching one form between
 * read-only and editable modes. initData either loads the saved account (request 1) or opens an
 * empty add form. success and failure turn the loaded audit status into a mode through
 * setViewStatus, which stores it in mCurrentAccountStatus. submit builds an entity with getEntity
 * and, when ID card photos are involved, chains two Qiniu token requests (4, then 5) to upload the
 * front and back images before the add or update request (2) runs. The isBoss and isWithdraw flags
 * together select the club account path, which hides the ID card section and skips the uploads.
 */
package com.ny.android.business.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.entity.WithdrawalAccountEntity;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.util.QiniuUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.ValuesUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.photopicker.utils.PhotoAlbumUtil;
import com.view.popupwindow.AccountManagerDropDownPop;

import java.util.ArrayList;

/**
 * 提现账号管理
 */
public class WithdrawAccountManagerActivity extends BaseActivity {

    @BindView(R.id.wam_type_layout)
    RelativeLayout wam_type_layout;
    @BindView(R.id.tv_wam_type)
    TextView tv_wam_type;
    @BindView(R.id.wam_arrow_down_type)
    ImageView wam_arrow_down_type;
    @BindView(R.id.wam_bank_name_layout)
    RelativeLayout wam_bank_name_layout;
    @BindView(R.id.tv_wam_bank_name)
    TextView tv_wam_bank_name;
    @BindView(R.id.wam_arrow_down_bank_name)
    ImageView wam_arrow_down_bank_name;
    @BindView(R.id.edit_open_account_bank)
    EditText edit_open_account_bank;
    @BindView(R.id.edit_bank_account_id)
    EditText edit_bank_account_id;
    @BindView(R.id.edit_bank_user_name)
    EditText edit_bank_user_name;
    @BindView(R.id.wam_id_card_layout)
    LinearLayout wam_id_card_layout;
    @BindView(R.id.wam_id_card_front)
    ImageView wam_id_card_front;
    @BindView(R.id.wam_id_card_back)
    ImageView wam_id_card_back;
    @BindView(R.id.wam_id_card_no_layout)
    LinearLayout wam_id_card_no_layout;
    @BindView(R.id.wam_id_card_no_line)
    LinearLayout wam_id_card_no_line;
    @BindView(R.id.wam_bank_user_name_tip_layout)
    LinearLayout wam_bank_user_name_tip_layout;
    @BindView(R.id.wam_submit)
    Button wam_submit;

    @BindView(R.id.wam_account_apply_result_tip)
    TextView wam_account_apply_result_tip;
    @BindView(R.id.wam_identity_card_no)
    TextView wam_identity_card_no;
    @BindView(R.id.wam_update_account_tips)
    TextView wam_update_account_tips;

    /**
     * Bank and account-type names loaded from string arrays in initData and shown in the drop-down
     * popups.
     */
    private ArrayList<String> banks, types;
    /**
     * The local paths are set by selectIDCardImg when a photo is picked; the net URLs are filled
     * in by the Qiniu upload callbacks and copied into accountEntity before the final request.
     */
    private String mLocalFrontImgUrl, mLocalBackImgUrl, mNetFrontImgUrl, mNetBackImgUrl;
    /**
     * isBoss and isWithdraw together select the club account flow; isFromWithdrawal makes initData
     * skip the fetch and open the add form directly.
     */
    private boolean isFromWithdrawal, isBoss, isWithdraw;
    /**
     * Entity built in submit and kept in a field so the upload callbacks in success cases 4 and 5
     * can add the image URLs and send it.
     */
    private WithdrawalAccountEntity accountEntity;

    /**
     * Written only by setViewStatus; submit, getEntity, success case 5 and onMenuItemClick branch
     * on it.
     */
    private int mCurrentAccountStatus;//当前的状态
    private final int ACCOUNT_STATUS_ADD = 0;//添加
    private final int ACCOUNT_STATUS_PASS = 1;//正常
    private final int ACCOUNT_STATUS_WAIT_APPLY = 2;//待处理/审核中
    private final int ACCOUNT_STATUS_APPLY_FAILED = 3;//审核失败
    private final int ACCOUNT_STATUS_UPDATE = 4;//更新


    @Override
    protected void success(int requestCode, String result) {
        super.success(requestCode, result);
        WithdrawalAccountEntity withdrawalAccountEntity;
        // Request codes: 1 loads the account, 2 is the add or update result, and 4 and 5 are the
        // token responses for the front and back ID images.
        switch (requestCode) {
            case 1://获取银行账号信息
                // The unwrapped value may be null, which is treated as no saved account and leads
                // to the add form.
                withdrawalAccountEntity = GsonUtil.from(result, new TypeToken<SingleResult<WithdrawalAccountEntity>>() {
                }).value;
                if (withdrawalAccountEntity != null) {
                    tv_wam_type.setText(R.string.bank_card);
                    edit_bank_user_name.setText(withdrawalAccountEntity.cardHolder);//持卡人姓名
                    tv_wam_bank_name.setText(withdrawalAccountEntity.bankName);//银行名称
                    edit_open_account_bank.setText(withdrawalAccountEntity.bankBranchName);//开户银行
                    edit_bank_account_id.setText(withdrawalAccountEntity.cardNo);//银行卡号
                    // The ID card images and number are shown only outside the club withdrawal
                    // flow, whose layout hides that section.
                    if (!isBoss || !isWithdraw) {
                        GlideUtil.displayOriginal(wam_id_card_front, withdrawalAccountEntity.frontImgUrl, R.drawable.icon_id_card_front);//身份证正面图片
                        GlideUtil.displayOriginal(wam_id_card_back, withdrawalAccountEntity.backImgUrl, R.drawable.icon_id_card_back);//反面
                        wam_identity_card_no.setText(withdrawalAccountEntity.identityCardNo);//身份证
                    }
                    // auditStatus sets the mode: 0 or 1 show as pending, 2 as passed, and 3 as
                    // failed with the server's auditRemark as the tip. Any other value calls no
                    // setViewStatus, so the mode stays as it was.
                    if (withdrawalAccountEntity.auditStatus == 0 || withdrawalAccountEntity.auditStatus == 1) {//无审核结果,审核中
                        wam_account_apply_result_tip.setText(R.string.account_apply_result_tip1);
                        setViewStatus(ACCOUNT_STATUS_WAIT_APPLY);
                    } else if (withdrawalAccountEntity.auditStatus == 2) {//审核通过
                        wam_account_apply_result_tip.setText(R.string.account_apply_result_tip2);
                        setViewStatus(ACCOUNT_STATUS_PASS);
                    } else if (withdrawalAccountEntity.auditStatus == 3) {//审核失败
                        wam_account_apply_result_tip.setText(withdrawalAccountEntity.auditRemark);
                        setViewStatus(ACCOUNT_STATUS_APPLY_FAILED);
                    }
                } else {//无银行账号信息,可添加
                    setViewStatus(ACCOUNT_STATUS_ADD);
                }
                break;
            case 2://提交结果 包括添加和修改
                SingleResult<WithdrawalAccountEntity> submitResult = GsonUtil.from(result, new TypeToken<SingleResult<WithdrawalAccountEntity>>() {
                });
                // Only status 0 shows the server message and closes the screen.
                if (submitResult.status == 0) {
                    SToast.showShort(context, submitResult.message);
                    finish();
                }
                break;
            case 4://上传身份证前面
                // Passes the token response together with the picked front image. Once its URL
                // comes back, request 5 fetches a token for the back image, so the two uploads
                // always run one after the other.
                QiniuUtil.uploadImgToQiNiu(context, result, mLocalFrontImgUrl, netFrontImgUrl -> {
                    mNetFrontImgUrl = netFrontImgUrl;
                    SMFactory.getQiniuService().getQiniuToken(callback, 5, 506);
                });
                break;
            case 5://上传身份证后面
                // After the back upload, both network URLs replace the local paths that getEntity
                // put in accountEntity. The stored mode then picks add or update, and both report
                // under request code 2.
                QiniuUtil.uploadImgToQiNiu(context, result, mLocalBackImgUrl, netBackImgUrl -> {
                    mNetBackImgUrl = netBackImgUrl;
                    accountEntity.frontImgUrl = mNetFrontImgUrl;
                    accountEntity.backImgUrl = mNetBackImgUrl;
                    if (mCurrentAccountStatus == ACCOUNT_STATUS_ADD) {//添加提现账号
                        SMFactory.getAccountService().commitWithdrawalAccountInfo(callback, 2, accountEntity);
                    } else if (mCurrentAccountStatus == ACCOUNT_STATUS_UPDATE) {//修改提现账号
                        SMFactory.getAccountService().updateWithdrawalAccountInfo(callback, 2, accountEntity);
                    }
                });
                break;
        }
    }

    @Override
    protected void failure(int requestCode, String msg) {
        super.failure(requestCode, msg);
        // Only a failed account load is handled; it falls back to an empty add form so the user
        // can still enter an account.
        switch (requestCode) {
            case 1://获取银行账号信息
                setViewStatus(ACCOUNT_STATUS_ADD);
                break;
        }
    }

    /**
     * Sets the visible controls, the menu and editability for one mode. The three read-only modes
     * share commentMethods and differ only in menu text or icon.
     */
    private void setViewStatus(int statusFlag) {
        mCurrentAccountStatus = statusFlag;
        switch (statusFlag) {
            case ACCOUNT_STATUS_ADD://添加
                // While adding, the right menu button is blocked, since there is nothing to edit
                // or call.
                blockedRightBtn();
                wam_arrow_down_type.setVisibility(View.VISIBLE);
                wam_arrow_down_bank_name.setVisibility(View.VISIBLE);
                wam_submit.setVisibility(View.VISIBLE);
                wam_account_apply_result_tip.setVisibility(View.GONE);
                if (isBoss && isWithdraw) {
                    wam_id_card_layout.setVisibility(View.GONE);
                    wam_id_card_no_layout.setVisibility(View.GONE);
                    wam_id_card_no_line.setVisibility(View.GONE);
                    wam_bank_user_name_tip_layout.setVisibility(View.GONE);
                    wam_update_account_tips.setVisibility(View.VISIBLE);
                } else {
                    wam_id_card_layout.setVisibility(View.VISIBLE);
                    wam_id_card_no_layout.setVisibility(View.VISIBLE);
                    wam_id_card_no_line.setVisibility(View.VISIBLE);
                    wam_bank_user_name_tip_layout.setVisibility(View.VISIBLE);
                    wam_update_account_tips.setVisibility(View.GONE);
                }
                // START gravity with enabled fields marks editable mode; the read-only modes use
                // END and disabled fields.
                setViewGravity(Gravity.START);
                setViewEnable(true);
                break;
            case ACCOUNT_STATUS_PASS://通过
                // Passed accounts show the phone icon with no text, and onMenuItemClick then dials
                // customer service.
                setMenuIconRes(R.drawable.icon_phone);
                setMenuTextRes(R.string.empty_string);
                commentMethods();
                break;
            case ACCOUNT_STATUS_WAIT_APPLY://等待审核
                // Pending and failed accounts show an edit action. onMenuItemClick switches to
                // update mode only when isWithdraw is false.
                setMenuTextRes(R.string.edit);
                commentMethods();
                break;
            case ACCOUNT_STATUS_APPLY_FAILED://审核失败
                setMenuTextRes(R.string.edit);
                commentMethods();
                break;
            case ACCOUNT_STATUS_UPDATE://修改
                // The right button is released here, and onMenuItemClick blocks it again right
                // after switching to this mode.
                releaseRightBtn();
                wam_arrow_down_type.setVisibility(View.VISIBLE);
                wam_arrow_down_bank_name.setVisibility(View.VISIBLE);
                wam_bank_user_name_tip_layout.setVisibility(View.GONE);
                wam_id_card_layout.setVisibility(View.VISIBLE);
                wam_id_card_no_layout.setVisibility(View.VISIBLE);
                wam_id_card_no_line.setVisibility(View.VISIBLE);
                wam_account_apply_result_tip.setVisibility(View.GONE);
                wam_submit.setVisibility(View.VISIBLE);
                setViewGravity(Gravity.START);
                setViewEnable(true);

                // Focus goes to the branch field with the cursor at the end of its text, so the
                // user can edit it at once.
                edit_open_account_bank.setFocusableInTouchMode(true);
                edit_open_account_bank.requestFocus();
                edit_open_account_bank.setSelection(edit_open_account_bank.getText().length());

                break;
        }
    }

    /**
     * Read-only layout shared by the passed, pending and failed modes: the drop-down arrows and
     * submit are hidden and the fields disabled. Either the ID card section or the update tip is
     * shown, depending on the club withdrawal flow.
     */
    private void commentMethods() {
        releaseRightBtn();
        wam_arrow_down_type.setVisibility(View.GONE);
        wam_arrow_down_bank_name.setVisibility(View.GONE);
        wam_bank_user_name_tip_layout.setVisibility(View.GONE);
        wam_submit.setVisibility(View.GONE);
        if (isBoss && isWithdraw) {
            wam_id_card_layout.setVisibility(View.GONE);
            wam_id_card_no_layout.setVisibility(View.GONE);
            wam_id_card_no_line.setVisibility(View.GONE);
            wam_update_account_tips.setVisibility(View.VISIBLE);
            wam_account_apply_result_tip.setVisibility(View.GONE);
        } else {
            wam_id_card_layout.setVisibility(View.VISIBLE);
            wam_id_card_no_layout.setVisibility(View.VISIBLE);
            wam_id_card_no_line.setVisibility(View.VISIBLE);
            wam_update_account_tips.setVisibility(View.GONE);
            wam_account_apply_result_tip.setVisibility(View.VISIBLE);
        }
        setViewGravity(Gravity.END);
        setViewEnable(false);
    }

    private void setViewGravity(int gravity) {
        tv_wam_type.setGravity(gravity);
        tv_wam_bank_name.setGravity(gravity);
        edit_open_account_bank.setGravity(gravity);
        edit_bank_account_id.setGravity(gravity);
        edit_bank_user_name.setGravity(gravity);
        wam_identity_card_no.setGravity(gravity);
    }

    /**
     * Disabling the two layouts and the image views stops their clicks from reaching onViewClick,
     * so no drop-down or photo picker opens in read-only modes.
     */
    private void setViewEnable(boolean enable) {
        wam_type_layout.setEnabled(enable);
        wam_bank_name_layout.setEnabled(enable);
        edit_open_account_bank.setEnabled(enable);
        edit_bank_account_id.setEnabled(enable);
        edit_bank_user_name.setEnabled(enable);
        wam_id_card_front.setEnabled(enable);
        wam_id_card_back.setEnabled(enable);
        wam_identity_card_no.setEnabled(enable);
    }

    @OnClick(R.id.wam_submit)
    void submit() {
        // Admin users cannot submit; the tap is ignored.
        if (UserUtil.isAdmin()) {
            return;
        }
        // getEntity returns null after showing a toast when validation fails, which ends the
        // submit.
        accountEntity = getEntity();
        if (accountEntity == null) return;
        switch (mCurrentAccountStatus) {
            case ACCOUNT_STATUS_ADD://添加
                // The club account has no ID card images, so it goes straight to the add request.
                // Other adds always upload both photos, starting with token request 4.
                if (isBoss && isWithdraw) {
                    SMFactory.getAccountService().addWithdrawalAccount(callback, 2, accountEntity);
                } else {
                    if (accountEntity == null) return;
                    showProgress();
                    SMFactory.getQiniuService().getQiniuToken(callback, 4, 506);
                }

                break;
            case ACCOUNT_STATUS_UPDATE://修改
                if (accountEntity == null) return;
                showProgress();
                // An update uploads new photos only when both were picked. Otherwise the entity is
                // sent as getEntity built it, without image URLs.
                if (NullUtil.isNotNull(mLocalFrontImgUrl) && NullUtil.isNotNull(mLocalBackImgUrl)) {
                    SMFactory.getQiniuService().getQiniuToken(callback, 4, 506);
                } else {
                    SMFactory.getAccountService().updateWithdrawalAccountInfo(callback, 2, accountEntity);
                }
                break;
        }
    }

    /**
     * Reads the form into a new entity. It checks bank name, branch, card number and holder in
     * that order and stops at the first empty one with a toast and a null result.
     */
    private WithdrawalAccountEntity getEntity() {
        WithdrawalAccountEntity withdrawalAccountEntity = new WithdrawalAccountEntity();
        String wamType = tv_wam_type.getText().toString();//账号类型
        String wamBankName = tv_wam_bank_name.getText().toString();//银行名称
        String wamOpenAccountBank = edit_open_account_bank.getText().toString();//开户行
        String wamAccountId = edit_bank_account_id.getText().toString();//银行卡号
        String wamAccountUserName = edit_bank_user_name.getText().toString();//银行户主
        // The checks run only when the type text equals the literal set in initView; for any other
        // text, an entity with none of these fields assigned is returned.
        if (wamType.equals("银行卡")) {
            if (!NullUtil.isNotNull(wamBankName)) {
                SToast.showString(context,R.string.please_choose_bank);
                withdrawalAccountEntity = null;
            } else if (!NullUtil.isNotNull(wamOpenAccountBank)) {
                SToast.showString(context,R.string.please_input_open_account_bank);
                withdrawalAccountEntity = null;
            } else if (!NullUtil.isNotNull(wamAccountId)) {
                SToast.showString(context,R.string.please_input_bank_card_id);
                withdrawalAccountEntity = null;
            } else if (!NullUtil.isNotNull(wamAccountUserName)) {
                SToast.showString(context,R.string.please_input_bank_user_name);
                withdrawalAccountEntity = null;
            } else {
                // The owner id is the club id in the club withdrawal flow and the cash user id
                // otherwise.
                if (isBoss && isWithdraw) {
                    withdrawalAccountEntity.clubId = UserUtil.getClubId();
                } else {
                    withdrawalAccountEntity.staffId = UserUtil.getCashUserId();
                }
                withdrawalAccountEntity.type = 1;
                withdrawalAccountEntity.cardHolder = wamAccountUserName;
                withdrawalAccountEntity.cardNo = wamAccountId;
                withdrawalAccountEntity.bankName = wamBankName;
                withdrawalAccountEntity.bankBranchName = wamOpenAccountBank;
                if (!isBoss || !isWithdraw) {
                    // Adding needs both picked photos and the ID number. The local paths stored
                    // here are replaced by the uploaded URLs in success case 5.
                    if (mCurrentAccountStatus == ACCOUNT_STATUS_ADD) {
                        String identityCardNo = wam_identity_card_no.getText().toString();
                        if (!NullUtil.isNotNull(mLocalFrontImgUrl) || !NullUtil.isNotNull(mLocalBackImgUrl)
                                || !NullUtil.isNotNull(identityCardNo)) {
                            SToast.showShort(context, "请上传您的身份证信息");
                            withdrawalAccountEntity = null;
                        } else {
                            withdrawalAccountEntity.frontImgUrl = mLocalFrontImgUrl;
                            withdrawalAccountEntity.backImgUrl = mLocalBackImgUrl;
                            withdrawalAccountEntity.identityCardNo = identityCardNo;
                        }
                    } else if (mCurrentAccountStatus == ACCOUNT_STATUS_UPDATE) {
                        // Updating copies the photo paths only when both were picked, matching
                        // submit's check, while the ID number is always sent.
                        String identityCardNo = wam_identity_card_no.getText().toString();
                        if (NullUtil.isNotNull(mLocalFrontImgUrl) && NullUtil.isNotNull(mLocalBackImgUrl)) {
                            withdrawalAccountEntity.frontImgUrl = mLocalFrontImgUrl;
                            withdrawalAccountEntity.backImgUrl = mLocalBackImgUrl;
                        }
                        withdrawalAccountEntity.identityCardNo = identityCardNo;
                    }
                }
            }
        }
        return withdrawalAccountEntity;
    }


    /**
     * The type and bank rows open drop-downs that write the chosen text back into their TextView;
     * the two card images open the photo picker.
     */
    @OnClick({R.id.wam_type_layout, R.id.wam_bank_name_layout, R.id.wam_id_card_front, R.id.wam_id_card_back})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.wam_type_layout://选择类型
                openDropDownPop(view, types, tv_wam_type);
                break;
            case R.id.wam_bank_name_layout://银行名称
                openDropDownPop(view, banks, tv_wam_bank_name);
                break;
            case R.id.wam_id_card_front://身份证正面
                selectIDCardImg(0, wam_id_card_front);
                break;
            case R.id.wam_id_card_back://身份证反面
                selectIDCardImg(1, wam_id_card_back);
                break;

        }
    }

    /**
     * 打开下拉pop
     *
     * @param parentView   代表从哪个View打开DropDownPop,主要用来获取它的坐标和宽度
     * @param data         List数据
     * @param callbackView 使用callbackView.setText()的方式,将用户选择的文字设置到callbackView中
     */
    private void openDropDownPop(View parentView, ArrayList<String> data, final TextView callbackView) {
        // Hides the soft keyboard before the popup opens over the form.
        KeyBoardUtil.closeKeybord(parentView, context);
        //打开pop
        new AccountManagerDropDownPop(context, parentView, data, callbackView::setText);
    }

    /**
     * 选择图片,并在指定的ImageView中预览
     *
     * @param position 0代表身份证正面,1身份证反面,其他值则均不使用
     * @param showImg  当选择完成后,显示所选图片,用于预览
     */
    private void selectIDCardImg(int position, ImageView showImg) {
        // Picks one photo into a temp path, previews it, and records the path as the front or back
        // image. Submit uploads new images only when both paths are recorded.
        PhotoAlbumUtil.selectSinglePhoto(context, FileUtil.getTempImgPath(), path -> {
            GlideUtil.displayOriginal(showImg, path);
            switch (position) {
                case 0:
                    mLocalFrontImgUrl = path;
                    break;
                case 1:
                    mLocalBackImgUrl = path;
                    break;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // This default type text is the literal that getEntity compares against before it
        // validates the bank fields.
        tv_wam_type.setText("银行卡");
        // Blocked until the loaded status decides whether the menu shows edit or the phone action.
        blockedRightBtn();
    }

    @Override
    public void initData() {
        super.initData();
        isBoss = UserUtil.isBoss();
        // When opened from withdrawal, the saved account is not fetched and the add form opens at
        // once.
        if (!isFromWithdrawal) {
            showProgress();
            // The club withdrawal flow loads the club's account and the others load the personal
            // one; both report under request code 1.
            if (isBoss && isWithdraw) {
                SMFactory.getClubService().getClubWithdrawAccount(callback, 1);
            } else {
                SMFactory.getAccountService().getWithdrawalAccountInfo(callback, 1);
            }

        } else {
            setViewStatus(ACCOUNT_STATUS_ADD);
        }
        banks = ValuesUtil.getStringArrayList(context, R.array.banks_name);
        types = ValuesUtil.getStringArrayList(context, R.array.types_name);
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        // In the withdraw flow, or for a passed account, the menu dials the service number.
        // Otherwise it switches the form to update mode and clears and blocks the menu.
        if (isWithdraw || mCurrentAccountStatus == ACCOUNT_STATUS_PASS) {
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + getString(R.string.service_tel)));
            startActivity(phoneIntent);
        } else {
            setViewStatus(ACCOUNT_STATUS_UPDATE);
            setMenuTextRes(R.string.empty_string);
            blockedRightBtn();
        }
    }


    @Override
    public int getMenuTextRes() {
        // The withdraw flow starts with a call-customer-service action; other flows start with
        // empty text and icon resource 0.
        return isWithdraw ? R.string.setting_call_customer_service : R.string.empty_string;
    }

    @Override
    public int getMenuIconRes() {
        return isWithdraw ? R.drawable.icon_phone : 0;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        isFromWithdrawal = intent.getBooleanExtra("isFromWithdrawal", false);//是否从提现点击过来
    }

    @Override
    public String getTitleStr() {
        // isWithdraw is assigned only here and defaults to true when the extra is absent.
        // initData, the menu getters and the mode branches all read it.
        isWithdraw = getIntent().getBooleanExtra("isWithdraw", true);
        return isWithdraw ? getString(R.string.setting_manager_withdraw_account) :
                getString(R.string.setting_manager_percentage_withdraw_account);
    }

    @Override
    public int getContentViewId() {
        return R.layout.withdrawal_account_manager;
    }
}
