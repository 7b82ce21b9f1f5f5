/*
 * ORMLite entity for the user_info table: a string primary key, a name, a millisecond time and an
 * int type. Only name and type have getters here; id and time are written through setters but
 * never read back by this class.
 */
package com.ixrodor.qianxian.database.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用户详细信息Table：id为用户名（手机号）的Base64，time最新的一行即上次登录的用户
 */
@DatabaseTable(tableName = "user_info")
public class DBUserInfo {

    /**
     * Primary key; a second row with the same id cannot exist in the table.
     */
    @DatabaseField(id = true, columnName = "id")
    private String id;

    @DatabaseField(columnName = "name")
    private String name;

    /**
     * 最近一次登录或注册的时间（毫秒）
     */
    @DatabaseField(columnName = "time")
    private long time;

    /**
     * 登录方式：1 普通登录，2 自动登录（记住用户名）
     */
    @DatabaseField(columnName = "type")
    private int type;

    public DBUserInfo() {
        // ORMLite needs a no-arg constructor
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
