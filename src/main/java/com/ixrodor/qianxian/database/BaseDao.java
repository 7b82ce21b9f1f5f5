/*
 * Lazily obtains one database helper through the subclass hook and hands out DAOs for it,
 * recording each new one in a list. The list stays null until the first DAO request calls prepare.
 */
package com.ixrodor.qianxian.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao {

	protected BaseDBHelper mDBHelper;
	protected List<RuntimeExceptionDao<?, ?>> mDaoList;

	protected abstract BaseDBHelper getDBHelper();

	protected void prepare() {
		if (mDBHelper == null) {
			mDBHelper = getDBHelper();
			mDaoList = new ArrayList<RuntimeExceptionDao<?, ?>>();
		}
	}

	protected <T, ID> RuntimeExceptionDao<T, ID> initOrFetchDao(RuntimeExceptionDao<T, ID> dao, Class<T> tableClazz) {
		prepare();
		// The caller must store the returned DAO back into its field, or each call builds and
		// lists another one.
		if (dao == null) {
			dao = mDBHelper.getRuntimeExceptionDao(tableClazz);
			mDaoList.add(dao);
		}
		return dao;
	}

	public List<RuntimeExceptionDao<?, ?>> getDaoList() {
		return mDaoList;
	}
}
