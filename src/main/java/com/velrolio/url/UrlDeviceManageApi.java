/*
 * Holds a single constant, the server path segment for device management requests.
 */
package com.velrolio.url;

/**
 * 设备管理（ConfigUtils.Server 下的路径）
 */
public class UrlDeviceManageApi {
    public static final String BASE = "DeviceManage";
}
