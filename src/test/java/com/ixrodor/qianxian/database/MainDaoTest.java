/*
 * Writes rows through the search history, location and user DAOs of MainDao's singleton and reads
 * them back. Each write goes through a private helper that calls createOrUpdate. The search and
 * user helpers key a row by the Base64 of its text, so a second write of the same query or phone
 * replaces the earlier row instead of adding one. The city test reads the current city through
 * CommonLogic.getLocationDB, not through the DAO.
 */
package com.ixrodor.qianxian.database;

import com.ixrodor.qianxian.database.dbmodel.DBLocationCityBean;
import com.ixrodor.qianxian.database.dbmodel.DBSearchHistory;
import com.ixrodor.qianxian.database.dbmodel.DBUserInfo;
import com.ixrodor.qianxian.features.app.CommonLogic;
import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.util.Base64Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The three tables of main.db as the app writes and reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDaoTest {

    @Test
    public void repeatedSearchKeepsOneRowNewestFirst() throws Exception {
        search("苹果", 1);
        search("牛奶", 2);
        // This write has the same Base64 id as the first 苹果 row, so createOrUpdate updates that
        // row to time 3. Two rows remain, and ordered by time descending 苹果 (3) comes before 牛奶
        // (2).
        search("苹果", 3);
        List<DBSearchHistory> rows = MainDao.getInstance().getSearchHistoryDao().queryBuilder()
                .orderBy("time", false).query();
        assertEquals(2, rows.size());
        assertEquals("苹果", rows.get(0).getQuery());
    }

    @Test
    public void currentCityIsTheNewestRow() {
        // With no city row written yet, getLocationDB is expected to give null.
        assertEquals(null, new CommonLogic(MainApp.getInstance()).getLocationDB());
        city("深圳", 755, 1);
        city("广州", 20, 2);
        DBLocationCityBean current = new CommonLogic(MainApp.getInstance()).getLocationDB();
        assertEquals("广州", current.getCityName());
        // The city with the later time, 广州 (2), wins over 深圳 (1).
        assertEquals(20, current.getCityNo());
    }

    @Test
    public void userInfoIsKeptByItsId() throws Exception {
        user("13800000000", 1);
        // The same phone gives the same id, so this write replaces type 1 with 2 and one row
        // remains.
        user("13800000000", 2);
        List<DBUserInfo> rows = MainDao.getInstance().getUserDao().queryForAll();
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getType());
    }

    private void search(String query, long time) {
        DBSearchHistory row = new DBSearchHistory();
        row.setId(Base64Utils.getStringToBase64(query));
        row.setQuery(query);
        row.setTime(time);
        MainDao.getInstance().getSearchHistoryDao().createOrUpdate(row);
    }

    private void city(String name, int no, long time) {
        DBLocationCityBean row = new DBLocationCityBean();
        row.setCityName(name);
        row.setCityNo(no);
        row.setTime(time);
        MainDao.getInstance().getLocationDao().createOrUpdate(row);
    }

    private void user(String phone, int type) {
        DBUserInfo row = new DBUserInfo();
        row.setId(Base64Utils.getStringToBase64(phone));
        row.setName(phone);
        row.setType(type);
        row.setTime(type);
        MainDao.getInstance().getUserDao().createOrUpdate(row);
    }
}
