/*
 * Wraps greenDAO's generated GoodsAllDetailBeanDao for GoodsAllDetailBean rows: insert,
 * insert-or-replace, a batch save in one transaction, update, delete, load-all, and equality
 * lookups by goods code, goods sn or category name. Each call fetches the DAO fresh from the
 * session held by GreenDaoManager, so this class stores nothing but the manager. Most write
 * methods catch exceptions, print the stack trace and report failure as false, while
 * insertGoodsData and queryAllData let exceptions reach the caller.
 */
package com.telnotix.amdphone.greendao.dao;

import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.greendao.GoodsAllDetailBeanDao;
import com.telnotix.amdphone.greendao.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class GoodsAllDetailDao {

    /**
     * Shared instance, created lazily by getInstance with no locking; the public constructor still
     * allows separate instances.
     */
    private static GoodsAllDetailDao goodsDao;
    private final GreenDaoManager daoManager;

    public static GoodsAllDetailDao getInstance() {
        if (goodsDao == null) {
            goodsDao = new GoodsAllDetailDao();
        }
        return goodsDao;
    }

    public GoodsAllDetailDao() {
        daoManager = GreenDaoManager.getInstance();
    }

    /**
     * 插入Goods数据
     *
     * @param userInfo
     * @return
     */
    public boolean insertGoodsData(GoodsAllDetailBean userInfo) {
        // greenDAO returns the new row id, and only -1 is treated as failure; any exception thrown
        // by the insert is not caught here.
        return getGoodsAllDetailDao().insert(userInfo) == -1 ? false : true;
    }

    /**
     * 插入或替换Goods数据
     *
     * @param userInfo
     * @return
     */
    public boolean insertOrReplaceData(GoodsAllDetailBean userInfo) {
        boolean flag = false;
        try {
            flag = getGoodsAllDetailDao().insertOrReplace(userInfo) == -1 ? false : true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 插入多条Goods数据
     *
     * @param list
     * @return
     */
    public boolean insertOrReplaceMultiData(final List<GoodsAllDetailBean> list) {
        boolean flag = false;
        try {
            // runInTx opens one transaction for the whole list, so a failure on any element rolls
            // back the rows saved before it and the method returns false.
            getGoodsAllDetailDao().getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (GoodsAllDetailBean userInfo : list) {
                        // The session-level insertOrReplace picks the DAO from the entity's class,
                        // so this writes to the same table as getGoodsAllDetailDao.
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

    public boolean updateUserData(GoodsAllDetailBean userInfo) {
        boolean flag = false;
        try {
            getGoodsAllDetailDao().update(userInfo);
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

    public boolean deleteGoodsData(GoodsAllDetailBean userInfo) {
        boolean flag = false;
        try {
            getGoodsAllDetailDao().delete(userInfo);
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
            getGoodsAllDetailDao().deleteAll();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有数据
     *
     * @return
     */
    public List<GoodsAllDetailBean> queryAllData() {
        return getGoodsAllDetailDao().loadAll();
    }

    public List<GoodsAllDetailBean> queryGoodsByGoodsCode(String goodsCode) {
        Query<GoodsAllDetailBean> build = null;
        try {
            build = getGoodsAllDetailDao().queryBuilder().where(GoodsAllDetailBeanDao.Properties.GoodsCode.eq(goodsCode)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs the built query and returns every row whose goods code is exactly equal; an empty
        // list means there is no match.
        return build.list();
    }

    public List<GoodsAllDetailBean> queryGoodsByGoodsSn(String goodsSn) {
        Query<GoodsAllDetailBean> build = null;
        try {
            build = getGoodsAllDetailDao().queryBuilder().where(GoodsAllDetailBeanDao.Properties.GoodsSn.eq(goodsSn)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return build.list();
    }

    /**
     * Despite its name, this overload adds no condition and returns every row, the same set as
     * queryAllData.
     */
    public List<GoodsAllDetailBean> queryGoodsByCatName() {
        Query<GoodsAllDetailBean> build = null;
        try {
            build = getGoodsAllDetailDao().queryBuilder().build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return build.list();
    }

    public List<GoodsAllDetailBean> queryGoodsByCatName(String catName) {
        Query<GoodsAllDetailBean> build = null;
        try {
            build = getGoodsAllDetailDao().queryBuilder().where(GoodsAllDetailBeanDao.Properties.CatName.eq(catName)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return build.list();
    }

    /**
     * 获取GoodsAllDetailBeanDao
     *
     * @return
     */
    public GoodsAllDetailBeanDao getGoodsAllDetailDao() {
        // Looked up through the manager on each call rather than stored, so every operation uses
        // the session GreenDaoManager holds at that moment.
        return daoManager.getDaoSession().getGoodsAllDetailBeanDao();
    }

}
