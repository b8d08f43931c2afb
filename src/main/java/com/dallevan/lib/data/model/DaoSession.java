/*
 * Builds the session's DBModelDao from the master's registered config and registers it for
 * DBModel. Generic session calls therefore reach the same DAO that the getter returns.
 */
package com.dallevan.lib.data.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * A session on the app's database, holding its DAOs.
 */
public class DaoSession extends AbstractDaoSession {
    private final DBModelDao dBModelDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that this session's identity scope is its own; a map without
        // DBModelDao throws a NullPointerException here.
        DaoConfig config = daoConfigMap.get(DBModelDao.class).clone();
        config.initIdentityScope(type);
        dBModelDao = new DBModelDao(config, this);
        registerDao(DBModel.class, dBModelDao);
    }

    public DBModelDao getDBModelDao() {
        return dBModelDao;
    }
}
