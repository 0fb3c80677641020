/*
 * Holds a single constant, the server path segment for data trend requests.
 */
package com.velrolio.url;

/**
 * 数据趋势（ConfigUtils.Server 下的路径）
 */
public class UrlDatatrendApi {
    public static final String BASE = "Datatrend";
}
