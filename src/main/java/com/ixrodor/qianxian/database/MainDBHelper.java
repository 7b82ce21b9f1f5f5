/*
 * Configures the main database helper with its file name, version 2 and the three table classes
 * created on first install.
 */
package com.ixrodor.qianxian.database;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.ixrodor.qianxian.database.dbmodel.DBLocationCityBean;
import com.ixrodor.qianxian.database.dbmodel.DBSearchHistory;
import com.ixrodor.qianxian.database.dbmodel.DBUserInfo;

public class MainDBHelper extends BaseDBHelper {

	static {
		sDBName = "main.db";
		sDBVersion = 2;
		sInitTables = new Class<?>[] { DBSearchHistory.class, // 搜索历史记录Table
				DBLocationCityBean.class, // 城市Table
				DBUserInfo.class // 用户详细信息Table
		};
	}

	/**
	 * Any upgrade only ensures the user-info table exists; the other tables and their columns are
	 * left as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// 如果有加入新表需要在这里创建
		createTableIfNotExists(connectionSource, DBUserInfo.class);
	}
}
