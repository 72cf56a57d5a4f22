package com.braralor.at.util;

import com.braralor.at.application.App;
import com.braralor.at.greendao.DaoMaster;
import com.braralor.at.greendao.DaoSession;

/**
 * Opens the local database once and hands out its session.
 */
public class GreenDaoManager {

    private static GreenDaoManager instance;
    private final App app = App.getInstance();
    private DaoSession session;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getContext(), "teacher.db");
        session = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    /**
     * The database belongs to the running App: a new App (a new process) opens it anew.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null || instance.app != App.getInstance()) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
