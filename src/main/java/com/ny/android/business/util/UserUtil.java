/*
 * Static facade for the signed-in merchant session. Reads and writes of user, club, token and
 * cashier fields all go through the UserDbUtils singleton, while role checks map the stored role
 * through AuthorityType and parse it as an int. Logout clears the two preference files, the stored
 * user data and all notifications. getFunctions_new starts two independent requests: one records
 * the club type in preferences, the other turns the server's function list into Integer codes for
 * the callback. It falls back to the role-based defaults of getBaseFuncation when that list is
 * missing, unparsable or the request fails.
 */
package com.ny.android.business.util;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.club.db.UserDbUtils;
import com.ny.android.business.club.entity.clubEntity.ClubNewEntity;
import com.ny.android.business.login.entity.LoginInfoEntity;
import com.ny.android.business.login.util.AuthorityType;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * 用户管理
 */

public class UserUtil {



    /**
     * 判断用户是否登录
     */
    public static boolean isLogin() {
        // Logged in means both the stored mobile number and the stored club id are non-empty;
        // either being null or empty yields false.
        return !TextUtils.isEmpty(getUserMobile()) && !TextUtils.isEmpty(getClubId());
    }

    public static void saveUserInfo(LoginInfoEntity mUserInfo) {
        UserDbUtils.getInstance().saveUserInfo(mUserInfo);
    }

    /**
     * Clears preferences first, then the stored user data, then cancels every notification this
     * app posted through the system NotificationManager.
     */
    public static void logout(Context mActivity) {
        SharedPreferenceUtil.clearUserInfo(mActivity);
        UserDbUtils.getInstance().delectInfo();
        NotificationManager notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

    }


    public static boolean isBoss() {
        // The role goes through the AuthorityType mapping and is then parsed as an int, so a
        // non-numeric result throws NumberFormatException. Roles 6 and 8 count as boss, while
        // isAdmin accepts only 8.
        String userRole = AuthorityType.valueOf(UserDbUtils.getInstance().getUserRole());
        return Integer.parseInt(userRole) == 6 || Integer.parseInt(userRole) == 8;
    }
    public static boolean isAdmin() {
        String userRole = AuthorityType.valueOf(UserDbUtils.getInstance().getUserRole());
        // Only role value 8 after AuthorityType mapping counts as admin; like isBoss, a
        // non-numeric mapping throws NumberFormatException.
        return Integer.parseInt(userRole) == 8;
    }

    public static int getUserIdentity() {
        String identity = AuthorityType.valueOf(UserDbUtils.getInstance().getUserRole());
        // Also throws NumberFormatException when the mapped role is not numeric, which makes
        // getBaseFuncation throw too.
        return Integer.parseInt(identity);
    }
    /**
     * 获取俱乐部Id
     *
     */
    public static String getClubId() {
        return UserDbUtils.getInstance().getClubId();
    }


    public static void setClubId(String clubId){
        UserDbUtils.getInstance().setClubId(clubId);
    }

    public static void setStaffToken(String tokenId){
        UserDbUtils.getInstance().setStaffToken(tokenId);
    }


    public static String getStaffToken() {
        return UserDbUtils.getInstance().getStaffToken();
    }

    public static String getClubName() {
        return UserDbUtils.getInstance().getClubName();
    }

    public static void setClubName(String clubName){
        UserDbUtils.getInstance().setClubName(clubName);
    }

    public static String getUserMobile() {
        return UserDbUtils.getInstance().getUserMobile();
    }

    public static String getCashUserId() {
        return UserDbUtils.getInstance().getCashUserId();
    }

    public static void setCashUserId(String id){
        UserDbUtils.getInstance().setCashUserId(id);
    }
    public static void setUserName(String name){
        UserDbUtils.getInstance().setUserName(name);
    }
    public static String getUserName() {
       return UserDbUtils.getInstance().getUserName();
    }



    /**
     * 获取权限
     */

    public static void getFunctions_new(Context context , SCallBack<ArrayList<Integer>> smCallback) {







        // Club type is cached under "IsSupportRating", or "Common" when the response holds no
        // club. This request never calls smCallback, so the callback depends only on the second
        // request.
        SMFactory.getClubService().getClubDetail(new RequestCallback2(context) {
            @Override
            public void success(int code, String data) {

                ClubNewEntity clubEntity = GsonUtil.from(data, new TypeToken<SingleResult<ClubNewEntity>>() {
                }).value;

                if (NullUtil.isNotNull(clubEntity)) {
                    String statue = clubEntity.type;
                    SharedPreferenceUtil.set(context,"IsSupportRating",statue);
                } else {
                    SharedPreferenceUtil.set(context,"IsSupportRating", "Common");
                }
            }
        },1);

        SMFactory.getAccountService().getFunctionDisplayStatus(new RequestCallback2(context) {
            @Override
            public void success(int code, String data) {
                SingleStringResult result = GsonUtil.from(data, SingleStringResult.class);
                // Wrapping the value in brackets lets Gson read a comma-separated value such as
                // "0,1,11" as the JSON array [0,1,11].
                String listStr = "[" + result.value + "]";
                try {
                    if (NullUtil.isNotNull(result.value)) {
                        ArrayList rawCodes = GsonUtil.from(listStr, ArrayList.class);
                        ArrayList<Integer> integers = new ArrayList<>();
                        for (Object o : rawCodes) {
                            if (o != null) {
                                // An untyped Gson list holds numbers as Double, so each element
                                // goes through its string form and is truncated to int: 11.0
                                // becomes 11. Null elements are skipped.
                                int i =(int) Double.parseDouble(o.toString());
                                integers.add(i);
                            }
                        }
                        smCallback.onCallBack(integers);
                    } else {
                        smCallback.onCallBack(getBaseFuncation());
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a non-numeric element, falls back to the role
                    // defaults rather than reporting an error to the caller.
                    smCallback.onCallBack(getBaseFuncation());
                }
            }

            @Override
            public void failure(int code, String message) {
                // super.failure runs the base callback's failure handling before the defaults are
                // delivered, so the caller still gets a list on failure.
                super.failure(code, message);
                smCallback.onCallBack(getBaseFuncation());
            }
        },18);
    }

    /**
     * 权限
     */

    public static ArrayList<Integer> getBaseFuncation() {
        // Builds the fallback function codes for the current role. Roles 6 and 8 share one list,
        // roles 2, 5 and 7 each have their own, and any other role gets an empty list. Codes are
        // added in a fixed order, which is the order the caller receives. getUserIdentity is read
        // once per call, so a non-numeric role throws here.
        ArrayList<Integer> permissionList = new ArrayList<>();
        switch (getUserIdentity()){
            case 2: {
                permissionList.add(0);
                permissionList.add(1);
                permissionList.add(11);
                permissionList.add(10);
                permissionList.add(5);
                permissionList.add(4);
                permissionList.add(6);
                break;
            }
            case 5:{
                permissionList.add(0);
                permissionList.add(1);
                permissionList.add(11);
                permissionList.add(10);
                permissionList.add(5);
                permissionList.add(4);
                permissionList.add(9);
                permissionList.add(6);
                break;
            }
            case 6:
            case 8:{//老板
                permissionList.add(0);
                permissionList.add(1);
                permissionList.add(11);
                permissionList.add(10);
                permissionList.add(5);
                permissionList.add(4);
                permissionList.add(9);
                permissionList.add(2);
                permissionList.add(6);
                break;
            }
            case 7:{
                permissionList.add(0);
                permissionList.add(10);
                permissionList.add(11);
                permissionList.add(5);
                permissionList.add(4);
                permissionList.add(6);
                break;
            }
            default:
                break;
        }
        return permissionList;
    }

}
