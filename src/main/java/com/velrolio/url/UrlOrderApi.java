/*
 * Holds a single constant, the server path segment for order requests.
 */
package com.velrolio.url;

/**
 * 订单（ConfigUtils.Server 下的路径）
 */
public class UrlOrderApi {
    public static final String BASE = "Order";
}
