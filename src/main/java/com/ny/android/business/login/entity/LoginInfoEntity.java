/*
 * Holds one saved login record: DBFlow persists it through LoginInfoEntity_Table with index as the
 * primary key, and @Expose marks every field for Gson.
 */
package com.ny.android.business.login.entity;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class LoginInfoEntity extends BaseModel {
    @Expose
    public int index;
    @Expose
    public String id;
    @Expose
    public String clubId;
    @Expose
    public String staffName;
    @Expose
    public String mobile;
    @Expose
    public String role;
    @Expose
    public String clubName;

    @Expose
    public String token;
}
