/*
 * Turns a numeric role code into its role name. Codes 1 through 8 and -1 each have a fixed name,
 * so 6 gives "RoleStaffBoss", and any other code falls through the switch and returns the empty
 * string that r starts with.
 */
package com.ny.android.business.login.constant;

/**
 * Abstract, with only a static method, so it is used without instances.
 */
public abstract class UserIdentity {
    public static String valueOf(int role) {
        String r = "";
        switch (role) {
            case 1:
                r = "RoleUser";
                break;
            case 2:
                r = "RoleStaffCashier";
                break;
            case 3:
                r = "RoleSystem";
                break;
            case 4:
                r = "RoleStaffSystem";
                break;
            case 5:
                r = "RoleStaffNegoziante";
                break;
            case 6:
                r = "RoleStaffBoss";
                break;
            case 7:
                r = "RoleStaffWaiter";
                break;
            case 8:
                r = "RoleAdmin";
                break;
            case -1:
                r = "Unknow";
                break;
        }
        return r;
    }
}
