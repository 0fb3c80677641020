/*
 * Holds a single constant, the server path segment for user requests.
 */
package com.velrolio.url;

/**
 * 用户（ConfigUtils.Server 下的路径）
 */
public class UrlUserApi {
    public static final String BASE = "User";
}
