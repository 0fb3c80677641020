/*
 * Dashboard overview parsed from one JSON object with five nested groups: balance accounts and
 * deposit, consumption by main and gift account, recharge and gift totals, refund total, and
 * member count. Each group is a static nested class, so Gson can build it without an outer
 * instance. A group absent from the JSON stays null, so readers must check each getter before
 * reaching inside.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 数据概览：余额、消费、充值与赠送、退款、会员
 */
public class DataOverviewTab1Entity implements Serializable {

    @Expose private BalanceAccountInfo balanceAccountInfo;//余额
    @Expose private ConsumeAccountInfo consumeAccountInfo;//消费
    @Expose private Back back;//充值与赠送
    @Expose private Refund refund;//退款
    @Expose private RegisterVipInfo registerVipInfo;//会员

    public BalanceAccountInfo getBalanceAccountInfo() {
        return balanceAccountInfo;
    }

    public ConsumeAccountInfo getConsumeAccountInfo() {
        return consumeAccountInfo;
    }

    public Back getBack() {
        return back;
    }

    public Refund getRefund() {
        return refund;
    }

    public RegisterVipInfo getRegisterVipInfo() {
        return registerVipInfo;
    }

    /**
     * Main account, gift account and deposit amounts, each kept as a string.
     */
    public static class BalanceAccountInfo implements Serializable {
        @Expose private String account;//主账户
        @Expose private String sub_account;//赠送账户
        @Expose private String deposit;//押金

        public String getAccount() {
            return account;
        }

        public String getSub_account() {
            return sub_account;
        }

        public String getDeposit() {
            return deposit;
        }
    }

    /**
     * Consumption split the same way as the balance into main and gift account, without a deposit.
     */
    public static class ConsumeAccountInfo implements Serializable {
        @Expose private String account;
        @Expose private String sub_account;

        public String getAccount() {
            return account;
        }

        public String getSub_account() {
            return sub_account;
        }
    }

    public static class Back implements Serializable {
        @Expose private String recharge;//充值
        @Expose private String give;//赠送

        public String getRecharge() {
            return recharge;
        }

        public String getGive() {
            return give;
        }
    }

    /**
     * Wraps the single refund amount. The outer field is also named refund, so the JSON nests
     * refund inside refund.
     */
    public static class Refund implements Serializable {
        @Expose private String refund;

        public String getRefund() {
            return refund;
        }
    }

    public static class RegisterVipInfo implements Serializable {
        @Expose private String vipnum;//会员数

        public String getVipnum() {
            return vipnum;
        }
    }
}
