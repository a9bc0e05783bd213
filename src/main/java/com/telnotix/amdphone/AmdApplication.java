/*
 * Runs once when the process starts and gives the application context to GreenDaoManager before
 * any activity is created.
 */
package com.telnotix.amdphone;

import android.app.Application;

import com.telnotix.amdphone.greendao.GreenDaoManager;

/**
 * 应用入口：启动时把 Context 交给 GreenDaoManager，商品缓存等 Dao 才能打开数据库。
 */
public class AmdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GreenDaoManager.init(this);
    }
}
