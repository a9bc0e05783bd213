/*
 * Wraps greenDAO's generated WaitGoodsInfoDao for WaitGoodsInfo rows: single and batch
 * insert-or-replace, insert, update, delete, delete-all, load by id, load all, lookup by waitId
 * and a raw where query. The batch save runs every write in one transaction. Each method fetches
 * the DAO through GreenDaoManager's session, and most writes catch exceptions, print them and
 * return false rather than throwing.
 */
package com.telnotix.amdphone.greendao.dao;

import com.telnotix.amdphone.bean.WaitGoodsInfo;
import com.telnotix.amdphone.greendao.GreenDaoManager;
import com.telnotix.amdphone.greendao.WaitGoodsInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class WaitGoodsDao {

    /**
     * Shared instance, made lazily by getInstance without locking; the public constructor still
     * permits separate instances.
     */
    private static WaitGoodsDao waitGoodsDao;
    private final GreenDaoManager daoManager;

    public static WaitGoodsDao getInstance() {
        if (waitGoodsDao == null) {
            waitGoodsDao = new WaitGoodsDao();
        }
        return waitGoodsDao;
    }

    public WaitGoodsDao() {
        daoManager = GreenDaoManager.getInstance();
    }

    /**
     * 插入WaitGoodsInfo数据
     *
     * @param userInfo
     * @return
     */
    public boolean insertUserData(WaitGoodsInfo userInfo) {
        // Only a row id of -1 is reported as false; exceptions thrown by the insert reach the
        // caller.
        return getWaitGoodsInfoDao().insert(userInfo) == -1 ? false : true;
    }

    /**
     * 插入或替换WaitGoodsInfo数据
     *
     * @param userInfo
     * @return
     */
    public boolean insertOrReplaceData(WaitGoodsInfo userInfo) {
        boolean flag = false;
        try {
            flag = getWaitGoodsInfoDao().insertOrReplace(userInfo) == -1 ? false : true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 插入多条WaitGoodsInfo数据
     *
     * @param list
     * @return
     */
    public boolean insertOrReplaceMultiData(final List<WaitGoodsInfo> list) {
        boolean flag = false;
        try {
            // All items are written in one transaction, so an exception on any of them rolls back
            // the whole batch and the method returns false; an empty list writes nothing and
            // returns true.
            getWaitGoodsInfoDao().getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (WaitGoodsInfo userInfo : list) {
                        // The session's insertOrReplace chooses the DAO by entity class and
                        // replaces a row whose key conflicts.
                        daoManager.getDaoSession().insertOrReplace(userInfo);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 更新数据
     *
     * @param userInfo
     * @return
     */

    public boolean updateUserData(WaitGoodsInfo userInfo) {
        boolean flag = false;
        try {
            getWaitGoodsInfoDao().update(userInfo);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除数据
     *
     * @param userInfo
     * @return
     */

    public boolean deleteUserData(WaitGoodsInfo userInfo) {
        boolean flag = false;
        try {
            getWaitGoodsInfoDao().delete(userInfo);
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
            getWaitGoodsInfoDao().deleteAll();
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
    public WaitGoodsInfo queryUserDataById(long key) {
        // load returns null when no row has that primary key.
        return getWaitGoodsInfoDao().load(key);
    }

    /**
     * 查询所有数据
     *
     * @return
     */
    public List<WaitGoodsInfo> queryAllData() {
        return getWaitGoodsInfoDao().loadAll();
    }

    /**
     * 根据waitId查询数据
     *
     * @param waitId
     * @return
     */
    public List<WaitGoodsInfo> queryWaitGoodsInfoByWaitId(int waitId) {
        Query<WaitGoodsInfo> build = null;
        try {
            // waitId is compared by equality, so every row saved under that wait id comes back in
            // one list, or an empty list if there are none.
            build = getWaitGoodsInfoDao().queryBuilder().where(WaitGoodsInfoDao.Properties.WaitId.eq(waitId)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return build.list();
    }

    /**
     * 按条件查询数据
     *
     * @return
     */
    public List<WaitGoodsInfo> queryUserByParams(String where, String... param) {
        // The where text is appended to greenDAO's select-all statement for the table, with param
        // bound to its ? placeholders in order.
        return getWaitGoodsInfoDao().queryRaw(where, param);
    }

    /**
     * 获取WaitGoodsInfoDao
     *
     * @return
     */
    public WaitGoodsInfoDao getWaitGoodsInfoDao() {
        return daoManager.getDaoSession().getWaitGoodsInfoDao();
    }

}
