/*
 * Declares the staff, withdrawal-password, feedback and update-check operations implemented by
 * SettingServiceImpl.
 */
package com.ny.android.business.business.service;

import com.ny.android.business.base.request.RequestCallback2;

public interface SettingService {

    void deleteCashier(RequestCallback2 callback, int where, String id);

    void updateCashier(RequestCallback2 callback, int where, String id, String number, String name, String role);

    void addCashier(RequestCallback2 callback, int where, String mobile, String name, String role);

    void getWithdrawVerification(RequestCallback2 callback, int what);

    void updatewithdrawalPsw(RequestCallback2 callback, int what, String password, String smsCode);

    void feedback(RequestCallback2 callback, int what, String mobile, String content);

    /**
     * The only method here that returns a value instead of using a callback.
     */
    String checkUpdate(int versionCode);
}
