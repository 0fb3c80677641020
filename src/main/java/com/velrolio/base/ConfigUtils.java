package com.velrolio.base;

/**
 * 配置类
 */
public class ConfigUtils {
    /**
     * Server is ServerBase plus "App/". Both end in a slash, so paths are appended without a
     * leading one. The system property "velrolio.server" sets ServerBase.
     */
    public final static String ServerBase = System.getProperty("velrolio.server", "http://server.example/");
    public final static String Server = ServerBase + "App/";

}
