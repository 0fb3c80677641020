/*
 * Holds a single constant, the server path segment for funds and statistics requests.
 */
package com.velrolio.url;

/**
 * 资金与数据统计（ConfigUtils.Server 下的路径）
 */
public class UrlCapitalApi {
    public static final String BASE = "Capital";
}
