// Written by hand in the form greenDAO 3.2.2's generator gives its DaoSession.
package com.braralor.at.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.braralor.at.model.ClassesInfo;
import com.braralor.at.model.LoginAccount;
import com.braralor.at.model.NumberInfo;

import com.braralor.at.greendao.ClassesInfoDao;
import com.braralor.at.greendao.LoginAccountDao;
import com.braralor.at.greendao.NumberInfoDao;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configs, so this session's identity scopes are its own.
     */
    private final DaoConfig classesInfoDaoConfig;
    private final DaoConfig loginAccountDaoConfig;
    private final DaoConfig numberInfoDaoConfig;

    private final ClassesInfoDao classesInfoDao;
    private final LoginAccountDao loginAccountDao;
    private final NumberInfoDao numberInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned before initIdentityScope so the map shared through DaoMaster gets no cache from
        // this session; the chained calls throw NullPointerException for a DAO class missing from
        // the map.
        classesInfoDaoConfig = daoConfigMap.get(ClassesInfoDao.class).clone();
        classesInfoDaoConfig.initIdentityScope(type);

        loginAccountDaoConfig = daoConfigMap.get(LoginAccountDao.class).clone();
        loginAccountDaoConfig.initIdentityScope(type);

        numberInfoDaoConfig = daoConfigMap.get(NumberInfoDao.class).clone();
        numberInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs have scopes, and each one gets this session.
        classesInfoDao = new ClassesInfoDao(classesInfoDaoConfig, this);
        loginAccountDao = new LoginAccountDao(loginAccountDaoConfig, this);
        numberInfoDao = new NumberInfoDao(numberInfoDaoConfig, this);

        // Maps each entity class to its DAO so session-level calls that take an entity object find
        // the right table.
        registerDao(ClassesInfo.class, classesInfoDao);
        registerDao(LoginAccount.class, loginAccountDao);
        registerDao(NumberInfo.class, numberInfoDao);
    }
    
    public void clear() {
        // Empties only the cached entities; no rows in the database change, and entities loaded
        // afterwards are new objects.
        classesInfoDaoConfig.clearIdentityScope();
        loginAccountDaoConfig.clearIdentityScope();
        numberInfoDaoConfig.clearIdentityScope();
    }

    /**
     * The same DAO instance is returned on every call for the life of the session.
     */
    public ClassesInfoDao getClassesInfoDao() {
        return classesInfoDao;
    }

    public LoginAccountDao getLoginAccountDao() {
        return loginAccountDao;
    }

    public NumberInfoDao getNumberInfoDao() {
        return numberInfoDao;
    }

}
