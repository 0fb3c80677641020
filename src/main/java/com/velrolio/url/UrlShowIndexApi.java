/*
 * Holds a single constant, the server path segment for home statistics requests.
 */
package com.velrolio.url;

/**
 * 首页统计（ConfigUtils.Server 下的路径）
 */
public class UrlShowIndexApi {
    public static final String BASE = "ShowIndex";
}
