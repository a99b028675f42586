/*
 * Sends staff-management, withdrawal-password, feedback and version-check requests for the club.
 * Each void method gets or posts through OkHttpUtil and reports only through the RequestCallback2
 * it is given, tagged with the int passed as where or what. checkUpdate alone returns a value
 * directly instead of using a callback. The staff id for feedback comes from UserUtil, not from
 * the arguments.
 */
package com.ny.android.business.business.impl;

import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.service.SettingService;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class SettingServiceImpl implements SettingService {

    /**
     * The staff member is identified only by id, which is sent as staffId.
     */
    public void deleteCashier(RequestCallback2 callback, int where,String id) {
        Params p = new Params("staffId", id);
        OkHttpUtil.post(AppConfig.IP + "club/staff/delete", p, callback, where);
    }

    /**
     * number is sent as mobile and name as staffName. All four values are posted even when null.
     */
    public void updateCashier(RequestCallback2 callback, int where,String id,String number,String name,String role) {
        Params p = new Params();
        p.put("staffId", id);
        p.put("mobile", number);
        p.put("staffName", name);
        p.put("role", role);
        OkHttpUtil.post(AppConfig.IP + "club/staff/update", p, callback, where);
    }

    /**
     * Creation sends the name under the plain key name, not staffName, and sends no staff id.
     */
    public void addCashier(RequestCallback2 callback, int where, String mobile, String name, String role) {
        Params p = new Params();
        p.put("name",name);
        p.put("mobile",mobile);
        p.put("role",role);
        OkHttpUtil.post(AppConfig.IP + "club/staff/add", p, callback, where);
    }


    @Override
    public void getWithdrawVerification(RequestCallback2 callback, int what) {
        OkHttpUtil.get(AppConfig.IP + "account/club/setting/withdraw/sms",callback,what);
    }

    /**
     * The new password is sent as pwd, unchanged, next to the smsCode.
     */
    @Override
    public void updatewithdrawalPsw(RequestCallback2 callback, int what,String password,String smsCode) {
        Params p = new Params();
        p.put("pwd",password);
        p.put("smsCode",smsCode);
        OkHttpUtil.post(AppConfig.IP + "account/club/setting/withdraw/pwd", p, callback, what);
    }

    @Override
    public void feedback(RequestCallback2 callback, int what,String mobile, String content) {
        Params p = new Params("staffId", UserUtil.getCashUserId());
        p.put("content",content);
        OkHttpUtil.post(AppConfig.IP + "clubaccount/staff/feedback",p,callback,what);
    }

    /**
     * versionCode goes out as its decimal text (42 becomes "42"), with appType fixed to Android.
     * The method returns whatever String OkHttpUtil.postAsyn gives back.
     */
    @Override
    public String checkUpdate(int versionCode) {
        Params p = new Params("versionCode", String.valueOf(versionCode));
        p.put("appType", "Android");
        return OkHttpUtil.postAsyn(AppConfig.IP + "appconfig/version/merchant/check/update", p);
    }


}
