/*
 * Provides an ORMLite SQLite open helper whose database name, version and table classes are static
 * fields filled in by a subclass's static initializer. That initializer runs before the subclass's
 * first instance reaches this constructor, so the values are already set. On first creation, one
 * table is built per listed class, and upgrades do nothing here.
 */
package com.ixrodor.qianxian.database;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.util.Logger;

import java.sql.SQLException;

public class BaseDBHelper extends OrmLiteSqliteOpenHelper {

    /** 数据库名称 */
    protected static String sDBName;
    /** 数据库的版本号 */
    protected static int sDBVersion;
    /** 创建表的子类集合 */
    protected static Class<?>[] sInitTables;

    protected BaseDBHelper() {
        super(MainApp.getInstance(), sDBName, null, sDBVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        // 在这里创建表
        for (Class<?> clazz : sInitTables) {
            // createTable logs and swallows SQLException, so one failing class does not stop the
            // loop from creating the remaining tables.
            createTable(connectionSource, clazz);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // 子类在这里更新表，如果有加入新表需要在这里创建
    }

    protected void createTable(ConnectionSource connectionSource, Class<?> clazz) {
        try {
            TableUtils.createTable(connectionSource, clazz);
        } catch (SQLException e) {
            Logger.e("", e);
        }
    }

    protected void createTableIfNotExists(ConnectionSource connectionSource, Class<?> clazz) {
        try {
            // Unlike createTable, this skips a table that already exists, so it can run during an
            // upgrade without error.
            TableUtils.createTableIfNotExists(connectionSource, clazz);
        } catch (SQLException e) {
            Logger.e("", e);
        }
    }
}
