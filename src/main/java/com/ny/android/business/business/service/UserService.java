/*
 * Declares the staff login and session operations implemented by UserServiceImpl.
 */
package com.ny.android.business.business.service;

import com.ny.android.business.base.request.RequestCallback2;

public interface UserService {

    void login(RequestCallback2 callback, int what, String moblie, String smsCode);

    void sendclubStaffLoginSms(RequestCallback2 callback, int what, String userMobile);

    void getUserClubs(RequestCallback2 callback, int what);

    void uploadGeTuiClientId(RequestCallback2 callback);

    void uploadTokenRefresh(RequestCallback2 callback);

    /**
     * Takes no request code, and the implementation sends nothing unless UserUtil.isLogin() is
     * true.
     */
    void getClubStaffLogout(RequestCallback2 callback);

    void getClubStaffConfirm(RequestCallback2 callback, int what, String id);
}
