/*
 * Static entry point that returns a fresh HproseHttpBuilder for each request chain.
 */
package com.velrolio.hprose;

public class HproseHttpUtils {

    public static HproseHttpBuilder post() {
        return new HproseHttpBuilder();
    }
}
