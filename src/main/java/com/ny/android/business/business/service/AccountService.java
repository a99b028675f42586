/*
 * Declares the account operations of the club app: withdrawal accounts and withdrawals, turnover
 * and income figures, product records and account messages. Every method takes a RequestCallback2
 * for its result. All of them except clearAllAccountMsgCount also take an int what.
 */
package com.ny.android.business.business.service;

import com.ny.android.business.account.entity.WithdrawalAccountEntity;
import com.ny.android.business.account.entity.WithdrawalParamEntity;
import com.ny.android.business.base.request.RequestCallback2;

public interface AccountService {

    void getWithdrawalAccountInfo(RequestCallback2 callback, int what);

    void getAllMonthTurnover(RequestCallback2 callback, int what);

    void getCurrentMonthTurnover(RequestCallback2 callback, int what);

    /**
     * One WithdrawalAccountEntity type feeds add, update and commit alike.
     */
    void addWithdrawalAccount(RequestCallback2 callback, int what, WithdrawalAccountEntity withdrawalAccountEntity);

    void updateWithdrawalAccountInfo(RequestCallback2 callback, int what, WithdrawalAccountEntity bankAccountInfoBeanNew);

    void commitWithdrawalAccountInfo(RequestCallback2 callback, int what, WithdrawalAccountEntity bankAccountInfoBeanNew);

    void getAccountMsg(RequestCallback2 callback, int what,int pageNo);

    /**
     * Takes both a page number and a page size, unlike getAccountMsg, which takes only the page.
     */
    void getClubProductRecordDay(RequestCallback2 callback, int what, int pageNo,int pageSize);

    void getAccountUnreadMsgCount(RequestCallback2 callback, int what);

    void getWithdrawalRecords(RequestCallback2 callback, int what, int page);

    /**
     * pageNo and pageSize are boxed Integer, so the signature allows null, unlike the int paging
     * parameters elsewhere.
     */
    void getClubIncome(RequestCallback2 callback, int what, String type, String param,Integer pageNo, Integer pageSize);

    void getClubCurrentMonthIncome(RequestCallback2 callback, int what);

    void getClubLastWeekIncome(RequestCallback2 callback, int what);

    /**
     * Takes only the callback, with no request code.
     */
    void clearAllAccountMsgCount(RequestCallback2 callback);

    void getFunctionDisplayStatus(RequestCallback2 callback, int what);

    void getWithdrawalstate(RequestCallback2 callback, int what);

    void withdrawal(RequestCallback2 callback, int what, WithdrawalParamEntity model);

    void getPaymentWithdrawalRecord(RequestCallback2 callback, int what,int pageNo);
}
