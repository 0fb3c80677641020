/*
 * Read-only order record with id, number, order and payment status labels, phone, prices, service
 * times and location. Service start and end are timestamp strings and durations are seconds in
 * strings, so display code must convert them.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 订单
 */
public class DataOrderListTab1TempEntity implements Serializable {

    @Expose private String order_id;//订单id
    @Expose private String order_number;//订单号
    @Expose private String status_name;//订单状态
    @Expose private String created;//下单时间
    @Expose private String pay_status_name;//支付状态
    @Expose private String phone;//手机号
    @Expose private String total_price;//总价
    @Expose private String payable;//实付
    @Expose private String start_service;//开始使用时间戳
    @Expose private String end_service;//结束使用时间戳
    /**
     * Seconds as text. For example, "3725" parses to 3725 and splits into 1 h 2 min 5 s.
     */
    @Expose private String total_time;//使用时长（秒）
    /**
     * A separate billed duration, also in seconds, kept apart from total_time so the two can
     * differ.
     */
    @Expose private String d_time;//计费时长（秒）
    @Expose private String bathroom_name;//位置
    @Expose private String school_name;//学校
    @Expose private String campus_name;//校区

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getCreated() {
        return created;
    }

    public String getPay_status_name() {
        return pay_status_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getPayable() {
        return payable;
    }

    public String getStart_service() {
        return start_service;
    }

    public String getEnd_service() {
        return end_service;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getD_time() {
        return d_time;
    }

    public String getBathroom_name() {
        return bathroom_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getCampus_name() {
        return campus_name;
    }
}
