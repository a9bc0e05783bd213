/*
 * Builds one data-access object for each of four entity tables on a shared database handle and
 * hands them out through getters. The constructor gives each DAO its own copy of its config, sets
 * up an identity scope of the requested type on that copy, then creates the DAO on the copy and
 * this session and registers it under its entity class. clear() empties only these per-session
 * identity scopes.
 */
package com.telnotix.amdphone.greendao;

import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.bean.GoodsInfo;
import com.telnotix.amdphone.bean.SimpleBean;
import com.telnotix.amdphone.bean.WaitGoodsInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig goodsAllDetailBeanDaoConfig;
    private final DaoConfig goodsInfoDaoConfig;
    private final DaoConfig simpleBeanDaoConfig;
    private final DaoConfig waitGoodsInfoDaoConfig;

    private final GoodsAllDetailBeanDao goodsAllDetailBeanDao;
    private final GoodsInfoDao goodsInfoDao;
    private final SimpleBeanDao simpleBeanDao;
    private final WaitGoodsInfoDao waitGoodsInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope and clearIdentityScope on this session's copy rather
        // than the shared map entry; if the map lacks an entry for this DAO class, get returns
        // null and the clone call throws NullPointerException.
        goodsAllDetailBeanDaoConfig = daoConfigMap.get(GoodsAllDetailBeanDao.class).clone();
        goodsAllDetailBeanDaoConfig.initIdentityScope(type);

        goodsInfoDaoConfig = daoConfigMap.get(GoodsInfoDao.class).clone();
        goodsInfoDaoConfig.initIdentityScope(type);

        simpleBeanDaoConfig = daoConfigMap.get(SimpleBeanDao.class).clone();
        simpleBeanDaoConfig.initIdentityScope(type);

        waitGoodsInfoDaoConfig = daoConfigMap.get(WaitGoodsInfoDao.class).clone();
        waitGoodsInfoDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope, since each DAO is built
        // on its config.
        goodsAllDetailBeanDao = new GoodsAllDetailBeanDao(goodsAllDetailBeanDaoConfig, this);
        goodsInfoDao = new GoodsInfoDao(goodsInfoDaoConfig, this);
        simpleBeanDao = new SimpleBeanDao(simpleBeanDaoConfig, this);
        waitGoodsInfoDao = new WaitGoodsInfoDao(waitGoodsInfoDaoConfig, this);

        // Registering by entity class lets the session's generic entity methods pick the right DAO
        // from the object's class.
        registerDao(GoodsAllDetailBean.class, goodsAllDetailBeanDao);
        registerDao(GoodsInfo.class, goodsInfoDao);
        registerDao(SimpleBean.class, simpleBeanDao);
        registerDao(WaitGoodsInfo.class, waitGoodsInfoDao);
    }

    /**
     * Drops entities cached in the four identity scopes, so later loads read rows from the
     * database instead of returning earlier instances.
     */
    public void clear() {
        goodsAllDetailBeanDaoConfig.clearIdentityScope();
        goodsInfoDaoConfig.clearIdentityScope();
        simpleBeanDaoConfig.clearIdentityScope();
        waitGoodsInfoDaoConfig.clearIdentityScope();
    }

    public GoodsAllDetailBeanDao getGoodsAllDetailBeanDao() {
        return goodsAllDetailBeanDao;
    }

    public GoodsInfoDao getGoodsInfoDao() {
        return goodsInfoDao;
    }

    public SimpleBeanDao getSimpleBeanDao() {
        return simpleBeanDao;
    }

    public WaitGoodsInfoDao getWaitGoodsInfoDao() {
        return waitGoodsInfoDao;
    }

}
