/*
 * ORMLite entity for the search_history table: a string primary key, the query text and a
 * millisecond time.
 */
package com.ixrodor.qianxian.database.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 搜索历史记录Table：id为搜索词的Base64，同一搜索词只保留一行
 */
@DatabaseTable(tableName = "search_history")
public class DBSearchHistory {

    /**
     * Primary key, so no two rows in the table can share an id.
     */
    @DatabaseField(id = true, columnName = "id")
    private String id;

    @DatabaseField(columnName = "query")
    private String query;

    /**
     * 最近一次搜索的时间（毫秒），列表按它倒序排列
     */
    @DatabaseField(columnName = "time")
    private long time;

    public DBSearchHistory() {
        // ORMLite needs a no-arg constructor
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
