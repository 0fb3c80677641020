/*
 * Holds a single constant, the server path segment for money flow requests.
 */
package com.velrolio.url;

/**
 * 资金流向（ConfigUtils.Server 下的路径）
 */
public class UrlMoneyTravelApi {
    public static final String BASE = "MoneyTravel";
}
