/*
 * Sets up app-wide services when the process starts. DBFlow is initialized, and then each of five
 * databases is registered with the table class of its entity. The speech engine is created last,
 * once the databases are ready.
 */
package com.ny.android.business;

import android.app.Application;

import com.iflytek.cloud.SpeechUtility;
import com.ny.android.business.club.db.UserDatabase;
import com.ny.android.business.login.entity.LoginInfoEntity_Table;
import com.ny.android.business.main.db.MainTabDatabase;
import com.ny.android.business.main.db.MainTabEntity_Table;
import com.ny.android.business.manager.db.CityAreaDatabase;
import com.ny.android.business.manager.db.CityProvinceDatabase;
import com.ny.android.business.manager.db.CityTownDatabase;
import com.ny.android.business.manager.entity.CityAreaEntity_Table;
import com.ny.android.business.manager.entity.CityProvinceEntity_Table;
import com.ny.android.business.manager.entity.CityTownEntity_Table;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * 应用启动：本地数据库（DBFlow）与语音合成引擎的初始化
 */
public class BusinessApplication extends Application {

    @Override
    public void onCreate() {
        // The base Application setup runs before this instance is handed to FlowManager and
        // SpeechUtility as their context.
        super.onCreate();
        // 每个数据库登记它的表
        FlowManager.init(this);
        // These register calls come after FlowManager.init(this). Each call pairs one database
        // class with one generated table class, one call per entity.
        FlowManager.register(UserDatabase.class, LoginInfoEntity_Table.class);
        FlowManager.register(MainTabDatabase.class, MainTabEntity_Table.class);
        FlowManager.register(CityProvinceDatabase.class, CityProvinceEntity_Table.class);
        FlowManager.register(CityAreaDatabase.class, CityAreaEntity_Table.class);
        FlowManager.register(CityTownDatabase.class, CityTownEntity_Table.class);
        // 推送到账播报（SGeTuiIntentService）使用的语音合成，须在首次合成前初始化
        SpeechUtility.createUtility(this, "");
    }
}
