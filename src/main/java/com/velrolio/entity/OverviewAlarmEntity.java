/*
 * Read-only station alarm with its text, level and time. The level stays a raw String, so any
 * mapping to a severity happens in the caller.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 站点报警
 */
public class OverviewAlarmEntity implements Serializable {

    @Expose private String alert_name;//报警内容
    @Expose private String alert_level;//报警级别
    @Expose private String add_time;//报警时间

    public String getAlert_name() {
        return alert_name;
    }

    public String getAlert_level() {
        return alert_level;
    }

    public String getAdd_time() {
        return add_time;
    }
}
