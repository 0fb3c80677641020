/*
 * Read-only record of one service location: its ids, school, campus, building placement, opening
 * hours, sort key, and maintenance and enable states. Coded fields such as sex, stop and status
 * stay as the raw digit Strings received, so callers compare them with "1" or "2", not with ints.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 服务位置（浴位、热水点、洗衣机、饮水机）
 */
public class ManageBathSubListEntity implements Serializable {

    @Expose private String b_id;//位置id
    @Expose private String name;//位置
    @Expose private String uuid;//设备ID
    @Expose private String school_name;//学校
    @Expose private String campus_name;//校区
    @Expose private String sex;//1 男 2 女
    @Expose private String building;//楼栋
    @Expose private String floor;//楼层
    @Expose private String seat;//座位/格仓/台数
    /**
     * Kept as one text range, for example 07:00-22:30; it is neither split nor validated here.
     */
    @Expose private String office_hours;//营业时间 HH:mm-HH:mm
    /**
     * Held as text, so comparing it as a String would put "10" before "9".
     */
    @Expose private String sort;//排序
    @Expose private String stop;//维护状态 0 否 1 是
    @Expose private String stops;//维护情况
    @Expose private String status;//0 待启用 1 启用中 2 已停用

    public String getB_id() {
        return b_id;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getCampus_name() {
        return campus_name;
    }

    public String getSex() {
        return sex;
    }

    public String getBuilding() {
        return building;
    }

    public String getFloor() {
        return floor;
    }

    public String getSeat() {
        return seat;
    }

    public String getOffice_hours() {
        return office_hours;
    }

    public String getSort() {
        return sort;
    }

    public String getStop() {
        return stop;
    }

    public String getStops() {
        return stops;
    }

    public String getStatus() {
        return status;
    }
}
