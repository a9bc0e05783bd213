/*
 * Wraps greenDAO's generated SimpleBeanDao for SimpleBean rows with single-call insert,
 * insert-or-replace, update, delete, delete-all, load by id, load all and a raw where query. The
 * DAO is fetched from GreenDaoManager's session on every call. Most write methods catch
 * exceptions, print them and return false, while insertData and the reads let exceptions through.
 */
package com.telnotix.amdphone.greendao.dao;

import com.telnotix.amdphone.bean.SimpleBean;
import com.telnotix.amdphone.greendao.GreenDaoManager;
import com.telnotix.amdphone.greendao.SimpleBeanDao;

import java.util.List;

public class SimpleDao  {

    /**
     * Created lazily on the first getInstance call without locking; the public constructor can
     * still make other instances.
     */
    private static SimpleDao updataFailDao;
    private final GreenDaoManager daoManager;

    public static SimpleDao getInstance() {
        if (updataFailDao == null) {
            updataFailDao = new SimpleDao();
        }
        return updataFailDao;
    }

    public SimpleDao() {
        daoManager = GreenDaoManager.getInstance();
    }

    /**
     * 插入数据
     *
     * @param userInfoFail
     * @return
     */
    public boolean insertData(SimpleBean userInfoFail) {
        // The row id from greenDAO is compared with -1, and only that value yields false.
        return getSimpleBeanDao().insert(userInfoFail) == -1 ? false : true;
    }

    /**
     * 插入或替换数据
     *
     * @param userInfoFail
     * @return
     */
    public boolean insertOrReplaceData(SimpleBean userInfoFail) {
        boolean flag = false;
        try {
            flag = getSimpleBeanDao().insertOrReplace(userInfoFail) == -1 ? false : true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 更新数据
     *
     * @param userInfoFail
     * @return
     */
    public boolean updateData(SimpleBean userInfoFail) {
        boolean flag = false;
        try {
            getSimpleBeanDao().update(userInfoFail);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除数据
     *
     * @param userInfoFail
     * @return
     */

    public boolean deleteData(SimpleBean userInfoFail) {
        boolean flag = false;
        try {
            getSimpleBeanDao().delete(userInfoFail);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有数据
     *
     * @return
     */

    public boolean deleteAllData() {
        boolean flag = false;
        try {
            getSimpleBeanDao().deleteAll();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询数据
     *
     * @param key
     * @return
     */
    public SimpleBean queryDataById(long key) {
        // Returns null when no row has this primary key.
        return getSimpleBeanDao().load(key);
    }

    /**
     * 查询所有数据
     *
     * @return
     */
    public List<SimpleBean> queryAllData() {
        return getSimpleBeanDao().loadAll();
    }

    /**
     * 按条件查询数据
     *
     * @param where
     * @param param
     * @return
     */
    public List<SimpleBean> queryByParams(String where, String... param) {
        // The where text is appended to greenDAO's select of all columns of the table, and each ?
        // placeholder takes the next value from param.
        return getSimpleBeanDao().queryRaw(where, param);
    }

    /**
     * 获取SimpleBeanDao
     *
     * @return
     */
    public SimpleBeanDao getSimpleBeanDao() {
        // Not cached, so each call reads the session GreenDaoManager currently holds.
        return daoManager.getDaoSession().getSimpleBeanDao();
    }
}
