/*
 * Keeps one lazily created holder of the DaoMaster and DaoSession for amdphone.db, with static
 * state guarded by the class lock in init and getInstance. init must run before the first
 * getInstance, or open throws IllegalStateException. When init receives a different application
 * context and an instance exists, open closes the old database and opens a new one.
 */
package com.telnotix.amdphone.greendao;

import android.content.Context;

/**
 * 全应用一个的数据库入口：打开数据库 amdphone.db，各 Dao 每次从 getDaoSession 取会话。
 * 由 AmdApplication.onCreate 调用 init；应用重新创建时（Context 变了）重新打开数据库，
 * 已经拿着本实例的 Dao 也随之用上新的会话。
 */
public class GreenDaoManager {

    private static final String DB_NAME = "amdphone.db";
    private static GreenDaoManager instance;
    private static Context appContext;

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private GreenDaoManager() {
        open();
    }

    private void open() {
        if (appContext == null) {
            throw new IllegalStateException("GreenDaoManager.init(Context) must be called first");
        }
        if (daoMaster != null) {
            daoMaster.getDatabase().close();
        }
        // DevOpenHelper drops all tables whenever SCHEMA_VERSION rises.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, DB_NAME);
        daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    /**
     * 记下应用的 Context；数据库在第一次 getInstance 时打开。
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        // The same application context as before leaves everything as it is.
        if (app == appContext) {
            return;
        }
        appContext = app;
        if (instance != null) {
            instance.open();
        }
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
