/*
 * One month of order flow for RecyclerAdapter: month label, order count and order amount, each a
 * string passed straight to a TextView.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 订单流水的一个月
 */
public class DataRunningTab1TempEntity implements Serializable {

    @Expose private String month;//月份
    @Expose private String order_num;//订单数
    @Expose private String order_amount;//订单金额

    public String getMonth() {
        return month;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getOrder_amount() {
        return order_amount;
    }
}
