/*
 * Gives one shared access point to the main database, building the MainDBHelper on the first DAO
 * request and keeping one cached DAO per table. Each getter writes the result of initOrFetchDao
 * back into its field, so each DAO is created and added to the shared list only once.
 */
package com.ixrodor.qianxian.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.ixrodor.qianxian.database.dbmodel.DBLocationCityBean;
import com.ixrodor.qianxian.database.dbmodel.DBSearchHistory;
import com.ixrodor.qianxian.database.dbmodel.DBUserInfo;

public class MainDao extends BaseDao {

	private static MainDao sInstance;
	private RuntimeExceptionDao<DBSearchHistory, Integer> mSearchHistoryDao;
	private RuntimeExceptionDao<DBLocationCityBean, Integer> mLocationDao;
	private RuntimeExceptionDao<DBUserInfo, Integer> mUserDao;

	private MainDao() {
	}

	/**
	 * Creates the instance on the first call; later calls return the same object.
	 */
	public static MainDao getInstance() {
		if (sInstance == null) {
			sInstance = new MainDao();
		}
		return sInstance;
	}

	@Override
	protected BaseDBHelper getDBHelper() {
		return new MainDBHelper();
	}

	public RuntimeExceptionDao<DBSearchHistory, Integer> getSearchHistoryDao() {
		return mSearchHistoryDao = initOrFetchDao(mSearchHistoryDao, DBSearchHistory.class);
	}

	public RuntimeExceptionDao<DBLocationCityBean, Integer> getLocationDao() {
		return mLocationDao = initOrFetchDao(mLocationDao, DBLocationCityBean.class);
	}

	public RuntimeExceptionDao<DBUserInfo, Integer> getUserDao() {
		return mUserDao = initOrFetchDao(mUserDao, DBUserInfo.class);
	}

}
