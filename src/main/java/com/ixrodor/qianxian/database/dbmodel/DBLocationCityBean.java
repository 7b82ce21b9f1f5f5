/*
 * ORMLite entity for the location_city table, with the city number as the id column, a city name
 * and a millisecond time.
 */
package com.ixrodor.qianxian.database.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 城市Table：以城市编号为主键，time最新的一行即当前城市
 */
@DatabaseTable(tableName = "location_city")
public class DBLocationCityBean {

    /**
     * id = true makes cityNo the primary key, so two rows can never share a city number.
     */
    @DatabaseField(id = true, columnName = "cityNo")
    private int cityNo;

    @DatabaseField(columnName = "cityName")
    private String cityName;

    /**
     * 选择该城市的时间（毫秒）
     */
    @DatabaseField(columnName = "time")
    private long time;

    public DBLocationCityBean() {
        // ORMLite needs a no-arg constructor
    }

    public int getCityNo() {
        return cityNo;
    }

    public void setCityNo(int cityNo) {
        this.cityNo = cityNo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Only a setter exists for time; this class never reads the value back.
     */
    public void setTime(long time) {
        this.time = time;
    }
}
