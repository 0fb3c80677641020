/*
 * Holds a single constant, the server path segment for promotion management requests.
 */
package com.velrolio.url;

/**
 * 推广管理（ConfigUtils.Server 下的路径）
 */
public class UrlPromotionManagerApi {
    public static final String BASE = "PromotionManager";
}
