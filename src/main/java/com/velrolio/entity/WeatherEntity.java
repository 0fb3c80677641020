/*
 * Read-only home weather card with city, condition, low and high temperatures, wind direction and
 * wind force. The temperatures stay as received text, so no unit or number conversion happens
 * here. A screen showing a range joins low_t and high_t itself.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 首页天气
 */
public class WeatherEntity implements Serializable {

    @Expose private String city;//城市
    @Expose private String type;//天气
    @Expose private String low_t;//最低温度
    @Expose private String high_t;//最高温度
    @Expose private String wind;//风向
    @Expose private String wind_leve;//风力

    public String getCity() {
        return city;
    }

    public String getType() {
        return type;
    }

    public String getLow_t() {
        return low_t;
    }

    public String getHigh_t() {
        return high_t;
    }

    public String getWind() {
        return wind;
    }

    public String getWind_leve() {
        return wind_leve;
    }
}
