/*
 * Read-only withdrawal request with amount, request time, status code, and the applicant's login,
 * nickname, school and campus, all kept as the received strings.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 余额提现申请
 */
public class BalanceRefundListEntity implements Serializable {

    @Expose private String refund;//金额
    @Expose private String created;//申请时间
    /**
     * Stored as text, so comparisons must use the strings "1", "2", "3" or "-1", not numbers.
     */
    @Expose private String status;//1 待审核 2 已退款 3 已驳回 -1 已取消
    @Expose private String login;//账号
    @Expose private String nickname;//昵称
    @Expose private String school_name;//学校
    @Expose private String campus_name;//校区

    public String getRefund() {
        return refund;
    }

    public String getCreated() {
        return created;
    }

    public String getStatus() {
        return status;
    }

    public String getLogin() {
        return login;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getCampus_name() {
        return campus_name;
    }
}
