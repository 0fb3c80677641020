/*
 * Holds a single constant, the server path segment for login, SMS and password recovery.
 */
package com.velrolio.url;

/**
 * 公共接口：登录、短信、找回密码（ConfigUtils.Server 下的路径）
 */
public class UrlCommon {
    public static final String BASE = "Common";
}
