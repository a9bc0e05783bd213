/*
 * Wraps greenDAO's generated GoodsInfoDao for GoodsInfo rows and matches rows by barcode. The
 * batch save reads existing rows in chunks through queryGoodsInfoByBarCodeList, copies their ids
 * onto the incoming items, then updates or inserts each one, all inside one transaction. The other
 * methods are thin single-call wrappers: insert, insert-or-replace, update, delete, load by id,
 * load all, barcode lookups and a raw where query. Most writes catch exceptions and return false.
 */
package com.telnotix.amdphone.greendao.dao;

import com.telnotix.amdphone.bean.GoodsInfo;
import com.telnotix.amdphone.greendao.GoodsInfoDao;
import com.telnotix.amdphone.greendao.GreenDaoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.Query;

public class GoodsDao {

    private static GoodsDao goodsDao;
    private final GreenDaoManager daoManager;

    public static GoodsDao getInstance() {
        if (goodsDao == null) {
            goodsDao = new GoodsDao();
        }
        return goodsDao;
    }

    public GoodsDao() {
        daoManager = GreenDaoManager.getInstance();
    }

    /**
     * 插入GoodsInfo数据
     *
     * @param userInfo
     * @return
     */
    public boolean insertUserData(GoodsInfo userInfo) {
        // Only a returned row id of -1 counts as failure; exceptions from the insert propagate.
        return getGoodsInfoDao().insert(userInfo) == -1 ? false : true;
    }

    /**
     * 插入或替换GoodsInfo数据
     *
     * @param userInfo
     * @return
     */
    public boolean insertOrReplaceData(GoodsInfo userInfo) {
        boolean flag = false;
        try {
            flag = getGoodsInfoDao().insertOrReplace(userInfo) == -1 ? false : true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 插入多条GoodsInfo数据
     *
     * @param list
     * @return
     */
    public boolean insertOrReplaceMultiData(final List<GoodsInfo> list) {
        boolean flag = false;
        // A null or empty list is reported as success without opening a transaction.
        if (list == null || list.isEmpty()) {
            return true;
        }
        try {
            getGoodsInfoDao().getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    long l = System.currentTimeMillis();
                    List<String> barCodeList = new ArrayList<>();
                    for (GoodsInfo userInfo : list) {
                        barCodeList.add(userInfo.getGoodsBarcode());
                    }
                    // 分批按条码查询已存在的商品
                    List<GoodsInfo> goodsInfoList = new ArrayList<>();
                    int remain = barCodeList.size();
                    int batch = 0;
                    // Barcodes go to the IN query at most 500 at a time, keeping each query's
                    // bound arguments at 500 or fewer; with 1200 barcodes the sub-lists cover
                    // 0–500, 500–1000 and 1000–1200.
                    int batchCnt = 500;
                    while (remain > 0) {
                        int fromIndex = batch * batchCnt;
                        int step = batchCnt > remain ? remain : batchCnt;
                        goodsInfoList.addAll(queryGoodsInfoByBarCodeList(barCodeList.subList(fromIndex, fromIndex + step)));
                        // remain can go negative on the last pass, which just ends the loop; step
                        // already trimmed that pass to the real remainder.
                        remain = remain - batchCnt;
                        batch++;
                    }
                    // If the table holds several rows with one barcode, the last one returned by
                    // the queries wins the map entry.
                    Map<String, GoodsInfo> paramMap = new HashMap<>();
                    for (GoodsInfo gi : goodsInfoList) {
                        paramMap.put(gi.getGoodsBarcode(), gi);
                    }
                    // The map is built before any writes, so two incoming items that share a
                    // barcode not yet stored are both inserted as separate rows.
                    int i = 0, ui = 0;
                    for (GoodsInfo userInfo : list) {
                        if (paramMap.get(userInfo.getGoodsBarcode()) != null) {
                            // Copying the stored id makes update target the existing row; items
                            // without a match keep the id they carry and are inserted.
                            userInfo.setId(paramMap.get(userInfo.getGoodsBarcode()).getId());
                            daoManager.getDaoSession().update(userInfo);
                            ui++;
                        } else {
                            daoManager.getDaoSession().insert(userInfo);
                            i++;
                        }
                    }
                    long l1 = System.currentTimeMillis();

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

    public boolean updateUserData(GoodsInfo userInfo) {
        boolean flag = false;
        try {
            getGoodsInfoDao().update(userInfo);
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

    public boolean deleteUserData(GoodsInfo userInfo) {
        boolean flag = false;
        try {
            getGoodsInfoDao().delete(userInfo);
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
            getGoodsInfoDao().deleteAll();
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
    public GoodsInfo queryUserDataById(long key) {
        return getGoodsInfoDao().load(key);
    }

    /**
     * 查询所有数据
     *
     * @return
     */
    public List<GoodsInfo> queryAllData() {
        return getGoodsInfoDao().loadAll();
    }

    /**
     * 根据产品条码查询产品详情
     *
     * @param barCode
     * @return
     */
    public List<GoodsInfo> queryGoodsInfoByBarCode(String barCode) {
        Query<GoodsInfo> build = null;
        try {
            build = getGoodsInfoDao().queryBuilder().where(GoodsInfoDao.Properties.GoodsBarcode.eq(barCode)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns every row with an exactly equal barcode, possibly an empty list.
        return build.list();
    }

    /**
     * 根据产品条码查询产品详情
     *
     * @param barCodeList
     * @return
     */
    public List<GoodsInfo> queryGoodsInfoByBarCodeList(List<String> barCodeList) {
        Query<GoodsInfo> build = null;
        try {
            // in() binds each barcode of the list as its own argument; the batch save passes at
            // most 500 here.
            build = getGoodsInfoDao().queryBuilder().where(GoodsInfoDao.Properties.GoodsBarcode.in(barCodeList.toArray())).build();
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
    public List<GoodsInfo> queryUserByParams(String where, String... param) {
        // greenDAO appends the where text to its select-all statement for the table and binds
        // param to the ? placeholders in order.
        return getGoodsInfoDao().queryRaw(where, param);
    }

    /**
     * 获取GoodsInfoDao
     *
     * @return
     */
    public GoodsInfoDao getGoodsInfoDao() {
        // Fetched from the manager's session on every call, never stored.
        return daoManager.getDaoSession().getGoodsInfoDao();
    }

}
