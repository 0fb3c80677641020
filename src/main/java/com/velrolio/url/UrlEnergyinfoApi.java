/*
 * Holds a single constant, the server path segment for station and energy requests.
 */
package com.velrolio.url;

/**
 * 电站、设备、能耗（ConfigUtils.Server 下的路径）
 */
public class UrlEnergyinfoApi {
    public static final String BASE = "Energyinfo";
}
