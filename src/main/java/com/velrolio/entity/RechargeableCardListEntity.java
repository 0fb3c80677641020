/*
 * Read-only prepaid card record with card number, face value, bonus, status label and creation
 * time. money and give stay as text, so a total such as 100 plus 20 needs both parsed first.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 充值卡
 */
public class RechargeableCardListEntity implements Serializable {

    @Expose private String card_no;//卡号
    @Expose private String money;//面额
    @Expose private String give;//赠送
    @Expose private String status_name;//状态
    @Expose private String created;//生成时间

    public String getCard_no() {
        return card_no;
    }

    public String getMoney() {
        return money;
    }

    public String getGive() {
        return give;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getCreated() {
        return created;
    }
}
