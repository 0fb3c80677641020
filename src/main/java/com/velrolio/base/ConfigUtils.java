package com.velrolio.base;

/**
 * 配置类
 */
public class ConfigUtils {
    /**
     * Server is ServerBase plus "App/". Both end in a slash, so paths are appended without a
     * leading one.
     */
    public final static String Server = "http://server.example/App/";
    public final static String ServerBase = "http://server.example/";

}
