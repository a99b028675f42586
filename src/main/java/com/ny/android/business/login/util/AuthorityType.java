package com.ny.android.business.login.util;

/**
 * Maps a role name (as the server sends it) to its numeric role code, the reverse of
 * UserIdentity.valueOf(int). An unknown or empty name gives "-1".
 */
public interface AuthorityType {

    static String valueOf(String role) {
        String r = "-1";
        if (role == null) {
            return r;
        }
        switch (role) {
            case "RoleUser":
                r = "1";
                break;
            case "RoleStaffCashier":
                r = "2";
                break;
            case "RoleSystem":
                r = "3";
                break;
            case "RoleStaffSystem":
                r = "4";
                break;
            case "RoleStaffNegoziante":
                r = "5";
                break;
            case "RoleStaffBoss":
                r = "6";
                break;
            case "RoleStaffWaiter":
                r = "7";
                break;
            case "RoleAdmin":
                r = "8";
                break;
        }
        return r;
    }
}
