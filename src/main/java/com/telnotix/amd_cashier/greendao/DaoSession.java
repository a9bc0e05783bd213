/*
 * Builds the DAO for each of the four entity types from shared configuration templates. Each DAO
 * gets its own cloned config, scoped with the requested identity-scope type, and is registered
 * under its entity class so the session base class can send entity operations to it. The configs
 * must be cloned and scoped before the DAOs are built, because each DAO receives its config at
 * construction. clear() empties the entity caches but leaves the tables alone.
 */
package com.telnotix.amd_cashier.greendao;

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

/**
* Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the template configs; each holds the identity scope that clear()
     * empties.
     */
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

        // Cloning keeps this session's identity scope separate from the template in the map and
        // from other sessions; a map without this DAO class makes get return null and the clone
        // call throw NullPointerException.
        goodsAllDetailBeanDaoConfig = daoConfigMap.get(GoodsAllDetailBeanDao.class).clone();
        goodsAllDetailBeanDaoConfig.initIdentityScope(type);

        goodsInfoDaoConfig = daoConfigMap.get(GoodsInfoDao.class).clone();
        goodsInfoDaoConfig.initIdentityScope(type);

        simpleBeanDaoConfig = daoConfigMap.get(SimpleBeanDao.class).clone();
        simpleBeanDaoConfig.initIdentityScope(type);

        waitGoodsInfoDaoConfig = daoConfigMap.get(WaitGoodsInfoDao.class).clone();
        waitGoodsInfoDaoConfig.initIdentityScope(type);

        // Passing this gives each DAO a reference back to the session that owns it.
        goodsAllDetailBeanDao = new GoodsAllDetailBeanDao(goodsAllDetailBeanDaoConfig, this);
        goodsInfoDao = new GoodsInfoDao(goodsInfoDaoConfig, this);
        simpleBeanDao = new SimpleBeanDao(simpleBeanDaoConfig, this);
        waitGoodsInfoDao = new WaitGoodsInfoDao(waitGoodsInfoDaoConfig, this);

        // Maps each entity class to its DAO, so the base session's class-based operations find the
        // right DAO.
        registerDao(GoodsAllDetailBean.class, goodsAllDetailBeanDao);
        registerDao(GoodsInfo.class, goodsInfoDao);
        registerDao(SimpleBean.class, simpleBeanDao);
        registerDao(WaitGoodsInfo.class, waitGoodsInfoDao);
    }
    
    /**
     * Drops cached entity instances so later loads build fresh objects from the database; no rows
     * are changed.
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
