/*
 * Holds a single constant, the server path segment for withdrawal requests.
 */
package com.velrolio.url;

/**
 * 提现（ConfigUtils.Server 下的路径）
 */
public class UrlWithdrawalApi {
    public static final String BASE = "Withdrawal";
}
