/*
 * Holds the withdrawable balance as a string, exactly as parsed.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 可提现余额
 */
public class CapitalCashInfoEntity implements Serializable {

    @Expose private String balance;//余额

    public String getBalance() {
        return balance;
    }
}
