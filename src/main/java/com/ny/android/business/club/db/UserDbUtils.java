/*
 * Stores the logged-in user's details as LoginInfoEntity rows through DBFlow, and reads or writes
 * single fields on the first row that a query returns. Every accessor starts from getInfo, which
 * selects all rows. Setters change the first row in place with update, or save a new row holding
 * only that field when the table is empty. saveUserInfo deletes every stored row before saving the
 * given entity, so that entity replaces whatever was stored. Callers reach all of this through one
 * lazily created shared instance.
 */
package com.ny.android.business.club.db;

import com.ny.android.business.login.entity.LoginInfoEntity;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.zalneto.android.core.util.NullUtil;

import java.util.List;

public class UserDbUtils {

    /**
     * Created on the first getInstance call, then reused for the life of the process and never
     * reset.
     */
    private static UserDbUtils instance;

    public static UserDbUtils getInstance() {
        if (instance == null) {
            instance = new UserDbUtils();
        }
        return instance;
    }

    /**
     * 查询数据库
     */
    public List<LoginInfoEntity> getInfo() {
        return new Select().from(LoginInfoEntity.class).queryList();
    }

    /**
     * 删除数据库中的全部登录信息
     */
    public void delectInfo() {
        // Runs one query, then deletes each returned row on its own.
        for (LoginInfoEntity infoEntity : getInfo()) {
            infoEntity.delete();
        }
    }

    public void saveUserInfo(final LoginInfoEntity info) {
        // Clearing first stops rows from piling up, since every getter here reads only index 0.
        delectInfo();
        info.save();
    }


    public String getClubId() {
        List<LoginInfoEntity> list = getInfo();
        // Returns the first row's clubId when NullUtil accepts the list, and the empty string
        // otherwise. The value is read from a second getInfo query.
        return NullUtil.isNotNull(list) ? getInfo().get(0).clubId : "";
    }

    public void setClubId(String clubId) {
        List<LoginInfoEntity> list = getInfo();
        // Only the first row is touched. On an empty table a new entity is saved with just clubId
        // set and every other field left at its default.
        LoginInfoEntity loginInfoEntity = list.isEmpty() ? null : list.get(0);
        if (loginInfoEntity != null) {
            loginInfoEntity.clubId = clubId;
            loginInfoEntity.update();
        } else {
            loginInfoEntity = new LoginInfoEntity();
            loginInfoEntity.clubId = clubId;
            loginInfoEntity.save();
        }
    }

    public void setStaffToken(String staffToken) {
        List<LoginInfoEntity> list = getInfo();
        LoginInfoEntity loginInfoEntity = list.isEmpty() ? null : list.get(0);
        if (loginInfoEntity != null) {
            loginInfoEntity.token = staffToken;
            loginInfoEntity.update();
        } else {
            loginInfoEntity = new LoginInfoEntity();
            loginInfoEntity.token = staffToken;
            loginInfoEntity.save();
        }
    }

    public String getStaffToken() {
        List<LoginInfoEntity> list = getInfo();
        return NullUtil.isNotNull(list) ? getInfo().get(0).token : "";
    }

    public String getClubName() {
        List<LoginInfoEntity> list = getInfo();
        return NullUtil.isNotNull(list) ? getInfo().get(0).clubName : "";
    }

    public void setClubName(String clubName) {
        List<LoginInfoEntity> list = getInfo();
        LoginInfoEntity loginInfoEntity = list.isEmpty() ? null : list.get(0);
        if (loginInfoEntity != null) {
            loginInfoEntity.clubName = clubName;
            loginInfoEntity.update();
        } else {
            loginInfoEntity = new LoginInfoEntity();
            loginInfoEntity.clubName = clubName;
            loginInfoEntity.save();
        }
    }

    public String getUserMobile() {
        List<LoginInfoEntity> list = getInfo();
        return NullUtil.isNotNull(list) ? getInfo().get(0).mobile : "";
    }

    public String getCashUserId() {
        List<LoginInfoEntity> list = getInfo();
        // Reads the id field, the same field setCashUserId writes.
        return NullUtil.isNotNull(list) ? getInfo().get(0).id : "";
    }

    public void setCashUserId(String id) {
        List<LoginInfoEntity> list = getInfo();
        LoginInfoEntity loginInfoEntity = list.isEmpty() ? null : list.get(0);
        if (loginInfoEntity != null) {
            loginInfoEntity.id = id;
            loginInfoEntity.update();
        } else {
            loginInfoEntity = new LoginInfoEntity();
            loginInfoEntity.id = id;
            loginInfoEntity.save();
        }
    }


    /**
     * Writes staffName, the field getUserName reads back.
     */
    public void setUserName(String staffName) {
        List<LoginInfoEntity> list = getInfo();
        LoginInfoEntity loginInfoEntity = list.isEmpty() ? null : list.get(0);
        if (loginInfoEntity != null) {
            loginInfoEntity.staffName = staffName;
            loginInfoEntity.update();
        } else {
            loginInfoEntity = new LoginInfoEntity();
            loginInfoEntity.staffName = staffName;
            loginInfoEntity.save();
        }
    }

    public String getUserName() {
        List<LoginInfoEntity> list = getInfo();
        return NullUtil.isNotNull(list) ? getInfo().get(0).staffName : "";
    }

    /**
     * This class has no setter for role or mobile, so they only hold values that came in through
     * an entity saved whole, for example by saveUserInfo.
     */
    public String getUserRole() {
        List<LoginInfoEntity> list = getInfo();
        return NullUtil.isNotNull(list) ? getInfo().get(0).role : "";
    }
}
