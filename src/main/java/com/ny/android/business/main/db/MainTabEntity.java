/*
 * One persisted row: an auto-increment id, the owning user id and the tabs list stored as JSON
 * text.
 */
package com.ny.android.business.main.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class MainTabEntity extends BaseModel {
    public int id;
    public String userId;
    public String tabs;

    public MainTabEntity() {
    }

    public MainTabEntity(String userId, String tabs) {
        this.userId = userId;
        this.tabs = tabs;
    }
}
