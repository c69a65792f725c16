/*
 * Wires this database's entity DAOs to one shared connection, one DAO per entity class (VipDb,
 * RecentPaymentDb, CrossDb, CrossVersionDb, OpenTimesDb, AchievementsDb, GameserviceDb). The
 * constructor copies each DAO's config from a shared map, gives each copy its own identity scope,
 * builds the DAO around that copy, then registers the DAO under its entity class. Registration is
 * what lets the inherited generic methods of AbstractDaoSession route an entity to its DAO. The
 * config fields keep a reference to those scopes so clear() can empty every cache at once.
 */
package com.tornera.android.db.dao;

import com.tornera.android.db.bean.AchievementsDb;
import com.tornera.android.db.bean.CrossDb;
import com.tornera.android.db.bean.CrossVersionDb;
import com.tornera.android.db.bean.GameserviceDb;
import com.tornera.android.db.bean.OpenTimesDb;
import com.tornera.android.db.bean.RecentPaymentDb;
import com.tornera.android.db.bean.VipDb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies, each carrying the identity scope its DAO caches entities in.
     */
    private final DaoConfig vipDbDaoConfig;
    private final DaoConfig recentPaymentDbDaoConfig;
    private final DaoConfig crossDbDaoConfig;
    private final DaoConfig crossVersionDbDaoConfig;
    private final DaoConfig openTimesDbDaoConfig;
    private final DaoConfig achievementsDbDaoConfig;
    private final DaoConfig gameserviceDbDaoConfig;

    private final VipDbDao vipDbDao;
    private final RecentPaymentDbDao recentPaymentDbDao;
    private final CrossDbDao crossDbDao;
    private final CrossVersionDbDao crossVersionDbDao;
    private final OpenTimesDbDao openTimesDbDao;
    private final AchievementsDbDao achievementsDbDao;
    private final GameserviceDbDao gameserviceDbDao;

    /**
     * The map must hold an entry for every one of the seven DAO classes used below; a missing one
     * makes get return null and the clone call throw.
     */
    public DaoSession(Database db,
                      IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning first means initIdentityScope acts on this session's copy, not on the map entry
        // that every other session also clones.
        vipDbDaoConfig = daoConfigMap.get(VipDbDao.class).clone();
        // The type decides caching: IdentityScopeType.None leaves no cache, while Session keeps
        // one instance per id for as long as this scope lives.
        vipDbDaoConfig.initIdentityScope(type);

        recentPaymentDbDaoConfig = daoConfigMap.get(RecentPaymentDbDao.class).clone();
        recentPaymentDbDaoConfig.initIdentityScope(type);

        crossDbDaoConfig = daoConfigMap.get(CrossDbDao.class).clone();
        crossDbDaoConfig.initIdentityScope(type);

        crossVersionDbDaoConfig = daoConfigMap.get(CrossVersionDbDao.class).clone();
        crossVersionDbDaoConfig.initIdentityScope(type);

        openTimesDbDaoConfig = daoConfigMap.get(OpenTimesDbDao.class).clone();
        openTimesDbDaoConfig.initIdentityScope(type);

        achievementsDbDaoConfig = daoConfigMap.get(AchievementsDbDao.class).clone();
        achievementsDbDaoConfig.initIdentityScope(type);

        gameserviceDbDaoConfig = daoConfigMap.get(GameserviceDbDao.class).clone();
        gameserviceDbDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is set up, so each one starts with its scope
        // ready; passing this links the DAO back to its session.
        vipDbDao = new VipDbDao(vipDbDaoConfig, this);
        recentPaymentDbDao = new RecentPaymentDbDao(recentPaymentDbDaoConfig, this);
        crossDbDao = new CrossDbDao(crossDbDaoConfig, this);
        crossVersionDbDao = new CrossVersionDbDao(crossVersionDbDaoConfig, this);
        openTimesDbDao = new OpenTimesDbDao(openTimesDbDaoConfig, this);
        achievementsDbDao = new AchievementsDbDao(achievementsDbDaoConfig, this);
        gameserviceDbDao = new GameserviceDbDao(gameserviceDbDaoConfig, this);

        // Without registration, calls such as insert(entity) on the session could not find a DAO
        // for that entity's class.
        registerDao(VipDb.class, vipDbDao);
        registerDao(RecentPaymentDb.class, recentPaymentDbDao);
        registerDao(CrossDb.class, crossDbDao);
        registerDao(CrossVersionDb.class, crossVersionDbDao);
        registerDao(OpenTimesDb.class, openTimesDbDao);
        registerDao(AchievementsDb.class, achievementsDbDao);
        registerDao(GameserviceDb.class, gameserviceDbDao);
    }
    
    /**
     * Entities already handed out stay as they are, but later loads build fresh instances from the
     * database instead of returning cached ones.
     */
    public void clear() {
        vipDbDaoConfig.clearIdentityScope();
        recentPaymentDbDaoConfig.clearIdentityScope();
        crossDbDaoConfig.clearIdentityScope();
        crossVersionDbDaoConfig.clearIdentityScope();
        openTimesDbDaoConfig.clearIdentityScope();
        achievementsDbDaoConfig.clearIdentityScope();
        gameserviceDbDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so repeated calls share one
     * instance and its cache.
     */
    public VipDbDao getVipDbDao() {
        return vipDbDao;
    }

    public RecentPaymentDbDao getRecentPaymentDbDao() {
        return recentPaymentDbDao;
    }

    public CrossDbDao getCrossDbDao() {
        return crossDbDao;
    }

    public CrossVersionDbDao getCrossVersionDbDao() {
        return crossVersionDbDao;
    }

    public OpenTimesDbDao getOpenTimesDbDao() {
        return openTimesDbDao;
    }

    public AchievementsDbDao getAchievementsDbDao() {
        return achievementsDbDao;
    }

    public GameserviceDbDao getGameserviceDbDao() {
        return gameserviceDbDao;
    }

}
