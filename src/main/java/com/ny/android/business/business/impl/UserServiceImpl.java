/*
 * Performs the staff sign-in and session requests: login SMS, login, club lookup, push client
 * registration, token refresh, logout and login confirmation. Login and club lookup read the club
 * id and mobile from UserUtil, so they send whatever UserUtil holds at that moment. Responses
 * return through the supplied callback.
 */
package com.ny.android.business.business.impl;

import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.service.UserService;
import com.ny.android.business.util.SharedPreferenceUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class UserServiceImpl implements UserService {

    /**
     * The mobile, the SMS code under validCode, and the club id from UserUtil are posted together.
     */
    public void login(RequestCallback2 callback, int what, String number, String smsCode) {
        Params p = new Params();
        p.put("mobile", number);
        p.put("validCode", smsCode);
        p.put("clubId", UserUtil.getClubId());
        OkHttpUtil.post(AppConfig.IP + "club/staff/login", p, callback, what);
    }

    /**
     * isDebug is sent as 1 when AppConfig.isDebug is set and 0 otherwise.
     */
    public void sendclubStaffLoginSms(RequestCallback2 callback, int what, String userMobile) {
        Params p = new Params();
        p.put("mobile", userMobile);
        p.put("isDebug", AppConfig.isDebug ? 1 : 0);
        OkHttpUtil.post(AppConfig.IP + "club/staff/login/sms", p, callback, what);
    }

    /**
     * The mobile comes from UserUtil, not from an argument.
     */
    @Override
    public void getUserClubs(RequestCallback2 callback, int what) {
        String mobile = UserUtil.getUserMobile();
        Params p = new Params("mobile", mobile);
        OkHttpUtil.get(AppConfig.IP + "club/staff/merchant", p, callback, what);
    }

    /**
     * Reads the stored client id through the callback's context, passing an empty default, and
     * posts it with the staff id from UserUtil. No request code is passed.
     */
    @Override
    public void uploadGeTuiClientId(RequestCallback2 callback) {
        String cid = SharedPreferenceUtil.get(callback.getContext(), "getui_client_id", "");
        Params p = new Params();
        p.put("clientId", cid);
        p.put("staffId", UserUtil.getCashUserId());
        OkHttpUtil.post(AppConfig.IP + "club/staff/push/clientId", p, callback);
    }

    /**
     * Posts with no parameters and no request code.
     */
    @Override
    public void uploadTokenRefresh(RequestCallback2 callback) {
        OkHttpUtil.post(AppConfig.IP + "club/staff/token/refresh", callback);
    }

    /**
     * When UserUtil.isLogin() is false, no request is made and this method never calls the
     * callback.
     */
    public void getClubStaffLogout(RequestCallback2 callback) {
        if (UserUtil.isLogin()) {
            Params p = new Params();
            OkHttpUtil.post(AppConfig.IP + "club/staff/logout", p, callback);
        }
    }

    /**
     * merchantId is posted under the key staffId.
     */
    @Override
    public void getClubStaffConfirm(RequestCallback2 callback, int what, String merchantId) {
        Params p = new Params();
        p.put("staffId", merchantId);
        OkHttpUtil.post(AppConfig.IP + "club/staff/login/confirm", p, callback, what);
    }
}
