/*
 * One withdrawal record with amount, a ready-made status label and request time, all strings for
 * direct display.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 一条提现记录
 */
public class CapitalCashEntity implements Serializable {

    @Expose private String money;//金额
    @Expose private String status_name;//状态
    @Expose private String created;//申请时间

    public String getMoney() {
        return money;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getCreated() {
        return created;
    }
}
