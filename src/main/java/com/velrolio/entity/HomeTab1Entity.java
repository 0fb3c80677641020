/*
 * One overview row holding a time slot, order count, amount paid and average order price, all as
 * Strings. The class is not Serializable and has no @Expose marks. It is plain mutable state
 * filled through its setters.
 */
package com.velrolio.entity;

/**
 * 概况页的一行：时段、订单数、实付金额、客单价
 */
public class HomeTab1Entity {
    private String time;
    private String order_number;
    private String payable;
    /**
     * Stored as given; nothing here derives it from payable and order_number or checks it against
     * them.
     */
    private String average_order_price;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public String getAverage_order_price() {
        return average_order_price;
    }

    public void setAverage_order_price(String average_order_price) {
        this.average_order_price = average_order_price;
    }
}
