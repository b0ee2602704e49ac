/*
 * Builds the xUtils DaoConfig for the local database and can delete that database. getDbConfig
 * sets name, location, version 4 and an upgrade hook. dropDb builds a config with the same name,
 * location and version but no hook, opens it with x.getDb and drops the whole database. Those
 * three values must stay in sync for both methods to target the same file.
 */
package com.evlevia.staff.util;

import android.content.Context;

import com.evlevia.staff.model.Dest;
import com.evlevia.staff.model.Dict;
import com.evlevia.staff.model.Transport;

import java.io.File;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * DBUtils本地数据库工具类
 */
public class DBUtil {
    public static DbManager.DaoConfig getDbConfig(Context context) {
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("hlystaffnew.db")
                .setDbDir(new File(context.getDatabasePath("hlystaffnew.db").getAbsolutePath()))
                .setDbVersion(4)// DB版本号
                // 升级时删除旧表
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        // On a version bump, for example from 3 to 4, the three tables are dropped
                        // with no data migration.
                        if (oldVersion < newVersion) {
                            try {
                                // All three drops share one try, so a DbException on Dict skips
                                // Dest and Transport; the exception is only printed and the
                                // upgrade continues.
                                db.dropTable(Dict.class);
                                db.dropTable(Dest.class);
                                db.dropTable(Transport.class);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        return daoConfig;
    }

    public static void dropDb(Context context) {
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("hlystaffnew.db")
                .setDbDir(new File(context.getDatabasePath("hlystaffnew.db").getAbsolutePath()))
                .setDbVersion(4);// DB版本号
        DbManager db = null;
        try {
            db = x.getDb(daoConfig);
        } catch (DbException e) {
            e.printStackTrace();
        }
        try {
            db.dropDb();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
