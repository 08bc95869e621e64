/*
 * Lazily opens the dms.db database through greenDAO's DaoMaster and hands out one shared
 * DaoSession.
 */
package top.sydedor.dms.core;

import android.content.Context;

import top.sydedor.dms.model.dao.DaoMaster;
import top.sydedor.dms.model.dao.DaoSession;

/**
 * Opens the greenDAO database on first use.
 */
public class DbHelper {
    private final Context mContext;
    private DaoSession mDaoSession;

    DbHelper(Context context) {
        mContext = context;
    }

    /**
     * Synchronized so that two threads calling at once cannot open the database twice or get
     * different sessions.
     */
    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "dms.db");
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
