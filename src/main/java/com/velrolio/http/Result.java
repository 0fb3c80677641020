/*
 * Turns an upload reply into a ResultData with its data field read as a String. It throws when
 * parsing yields null, so a caller's error path runs instead.
 */
package com.velrolio.http;

import com.velrolio.hprose.ResultData;

/**
 * 解析上传接口返回的 json（与 hprose 接口相同的格式）
 */
public class Result {

    public static Object parse(String json) throws Exception {
        ResultData result = new ResultData<String>().parse(json, String.class, "data");
        if (result == null) {
            throw new Exception("empty reply");
        }
        return result;
    }
}
