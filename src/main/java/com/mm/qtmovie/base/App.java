/*
 * The application class: it opens the local database once at start and keeps shared state in
 * static fields.
 */
package com.mm.qtmovie.base;

import com.blankj.utilcode.util.Utils;
import com.dallevan.lib.data.model.DaoMaster;
import com.dallevan.lib.data.model.DaoSession;
import com.dallevan.lib.data.model.VersionModel;

/**
 * The application: holds the latest version info from the server and the local database session.
 */
public class App extends Hilt_App {
    /**
     * Starts as an empty object, so early readers see null fields rather than a null model.
     */
    public static VersionModel versionModel = new VersionModel();

    public static DaoSession mSession;

    public static VersionModel getVersionModel() {
        return versionModel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        mSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "qtmovie.db").getWritableDb()).newSession();
    }
}
