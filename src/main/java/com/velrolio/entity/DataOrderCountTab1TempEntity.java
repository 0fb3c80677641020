/*
 * Order counts by state: waiting for payment, completed, canceled and total. All are strings, so
 * any arithmetic on them needs parsing first.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 各状态的订单数
 */
public class DataOrderCountTab1TempEntity implements Serializable {

    @Expose private String waitPay;//待支付
    @Expose private String completed;//已完成
    @Expose private String total;//全部
    @Expose private String canceled;//已取消

    public String getWaitPay() {
        return waitPay;
    }

    public String getCompleted() {
        return completed;
    }

    public String getTotal() {
        return total;
    }

    public String getCanceled() {
        return canceled;
    }
}
