/*
 * Issues account, income, withdrawal, message and turnover requests for the signed-in club. Each
 * method builds form Params or a Gson JSON body, appends a path to AppConfig.IP, and hands the
 * callback and request code to OkHttpUtil's get, post, postJson or putJson. No state is kept. The
 * club id and cash-user id are read from UserUtil on every call, so they must be set before these
 * methods run.
 */
package com.ny.android.business.business.impl;

import com.ny.android.business.account.entity.WithdrawalAccountEntity;
import com.ny.android.business.account.entity.WithdrawalParamEntity;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.service.AccountService;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class AccountServiceImpl implements AccountService {

    /**
     * Shared by the income shortcuts below and by ClubServiceImpl. value is sent only when
     * NullUtil reports it non-null, and pageNo and pageSize only when not null, so passing null
     * omits them from the query.
     */
    @Override
    public void getClubIncome(RequestCallback2 callback, int requestCode, String type, String param, Integer pageNo, Integer pageSize) {
        // clubId is sent even when null; unlike the optional fields below, it has no null check.
        Params params = new Params("clubId", UserUtil.getClubId());
        params.put("type", type);
        if (NullUtil.isNotNull(param)) {
            params.put("value", param);
        }
        if (pageNo != null) {
            params.put("pageNo", pageNo);
        }
        if (pageSize != null) {
            params.put("pageSize", pageSize);
        }
        OkHttpUtil.get(AppConfig.IP + "account/club/income", params, callback, requestCode);
    }

    @Override
    public void getClubCurrentMonthIncome(RequestCallback2 callback, int requestCode) {
        // Current-month income: type AppointMonth with no value and no paging fields.
        getClubIncome(callback, requestCode, "AppointMonth", null, null, null);
    }

    @Override
    public void getClubLastWeekIncome(RequestCallback2 callback, int requestCode) {
        // Type Weeks with value "2" from String.valueOf(2), and no paging fields.
        getClubIncome(callback, requestCode, "Weeks", String.valueOf(2), null, null);
    }

    @Override
    public void withdrawal(RequestCallback2 callback, int requestCode, WithdrawalParamEntity withdrawalParamEntity) {
        Params params = new Params();
        // Reads amount and pwd directly, so a null entity throws NullPointerException before any
        // request is sent.
        params.put("amount", withdrawalParamEntity.amount);
        params.put("pwd", withdrawalParamEntity.pwd);
        OkHttpUtil.post(AppConfig.IP + "account/club/withdraw", params, callback, requestCode);
    }

    @Override
    public void getWithdrawalRecords(RequestCallback2 callback, int requestCode, int pageNo) {
        // The params come from the page number alone through the Params constructor; no club id is
        // added here.
        Params params = new Params(pageNo);
        OkHttpUtil.get(AppConfig.IP + "account/club/withdraw/list", params, callback, requestCode);
    }

    @Override
    public void getWithdrawalstate(RequestCallback2 callback, int requestCode) {
        // Uses the overload without params, so only the URL, callback and code are passed.
        OkHttpUtil.get(AppConfig.IP + "account/club/withdraw/collect", callback, requestCode);
    }

    @Override
    public void addWithdrawalAccount(RequestCallback2 callback, int requestCode, WithdrawalAccountEntity withdrawalAccountEntity) {
        // Only the account type and the four card fields are copied into a fresh entity, so other
        // fields of the caller's object never reach the JSON body.
        WithdrawalAccountEntity params = new WithdrawalAccountEntity();
        params.type = withdrawalAccountEntity.type;
        params.cardNo = withdrawalAccountEntity.cardNo;
        params.cardHolder = withdrawalAccountEntity.cardHolder;
        params.bankName = withdrawalAccountEntity.bankName;
        params.bankBranchName = withdrawalAccountEntity.bankBranchName;
        OkHttpUtil.postJson(AppConfig.IP + "account/club/staff/bankcard", GsonUtil.to(params), callback, requestCode);
    }

    @Override
    public void getWithdrawalAccountInfo(RequestCallback2 callback, int requestCode) {
        // Uses UserUtil's cash-user id as staffId, as do the operate-record and unread-clear
        // requests.
        Params params = new Params("staffId", UserUtil.getCashUserId());
        OkHttpUtil.get(AppConfig.IP + "clubaccount/commissions/withdrawal/account", params, callback, requestCode);
    }

    @Override
    public void getPaymentWithdrawalRecord(RequestCallback2 callback, int requestCode, int pageIndex) {
        Params params = new Params();
        params.put("staffId", UserUtil.getCashUserId());
        params.put("pageNo", pageIndex);
        // Page size comes from AppConfig, while the page number is the caller's pageIndex.
        params.put("pageSize", AppConfig.pageSize);
        OkHttpUtil.get(AppConfig.IP + "clubaccount/commissions/account/operate/record", params, callback, requestCode);
    }

    @Override
    public void commitWithdrawalAccountInfo(RequestCallback2 callback, int requestCode, WithdrawalAccountEntity withdrawalAccountEntity) {
        // Unlike addWithdrawalAccount, the whole entity is serialized, so every field Gson writes
        // goes into the body.
        OkHttpUtil.postJson(AppConfig.IP + "clubaccount/commissions/withdrawal/account", GsonUtil.to(withdrawalAccountEntity), callback, requestCode);
    }

    @Override
    public void updateWithdrawalAccountInfo(RequestCallback2 callback, int requestCode, WithdrawalAccountEntity withdrawalAccountEntity) {
        // Same path and body as commitWithdrawalAccountInfo; only the PUT method differs.
        OkHttpUtil.putJson(AppConfig.IP + "clubaccount/commissions/withdrawal/account", GsonUtil.to(withdrawalAccountEntity), callback, requestCode);
    }

    @Override
    public void getFunctionDisplayStatus(RequestCallback2 callback, int requestCode) {
        Params params = new Params();
        // clubId is optional here, so this request still goes out with empty params when no club
        // id is stored.
        if (NullUtil.isNotNull(UserUtil.getClubId())) {
            params.put("clubId", UserUtil.getClubId());
        }
        OkHttpUtil.get(AppConfig.IP + "appconfig/dynamicload/merchant/function/display/status", params, callback, requestCode);
    }

    @Override
    public void getAccountMsg(RequestCallback2 callback, int requestCode, int pageNo) {
        // Page-only params, built the same way as in getWithdrawalRecords.
        Params params = new Params(pageNo);
        OkHttpUtil.get(AppConfig.IP + "message/clubmessage/staff", params, callback, requestCode);
    }

    @Override
    public void getClubProductRecordDay(RequestCallback2 callback, int requestCode, int pageNo, int pageSize) {
        Params params = new Params();
        params.put("clubId", UserUtil.getClubId());
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        OkHttpUtil.get(AppConfig.IP + "club/product/flow/day", params, callback, requestCode);
    }

    @Override
    public void getAccountUnreadMsgCount(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "message/clubmessage/count/unread", callback, requestCode);
    }

    @Override
    public void clearAllAccountMsgCount(RequestCallback2 callback) {
        Params params = new Params();
        params.put("staffId", UserUtil.getCashUserId());
        // This post overload takes no request code, so the reply cannot be told apart by code in a
        // shared callback.
        OkHttpUtil.post(AppConfig.IP + "message/clubmessage/count/unread/clear", params, callback);
    }

    @Override
    public void getCurrentMonthTurnover(RequestCallback2 callback, int requestCode) {
        // The current-month and all-months turnover requests differ only in path; both send just
        // clubId.
        Params params = new Params("clubId", UserUtil.getClubId());
        OkHttpUtil.get(AppConfig.IP + "order/club/statement/amount/month/current", params, callback, requestCode);
    }

    @Override
    public void getAllMonthTurnover(RequestCallback2 callback, int requestCode) {
        Params params = new Params("clubId", UserUtil.getClubId());
        OkHttpUtil.get(AppConfig.IP + "order/club/statement/amount/month", params, callback, requestCode);
    }
}
