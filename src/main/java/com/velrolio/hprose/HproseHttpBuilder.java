/*
 * Collects a service path, remote method name and call arguments through chained setters, then
 * build hands them to a new HproseHttpPost. Each params overload replaces the argument array. The
 * map and list overloads also set that extra value, and values from earlier calls stay unless
 * overwritten.
 */
package com.velrolio.hprose;

import java.util.HashMap;
import java.util.List;

public class HproseHttpBuilder {
    protected String mUrl = null;
    protected String mMethod = null;
    protected Object[] mParams = null;
    protected HashMap mMap = null;
    protected List<byte[]> mList = null;

    public HproseHttpBuilder url(String url, String method) {
        mUrl = url;
        mMethod = method;
        return this;
    }

    public HproseHttpBuilder params(Object... params) {
        mParams = params;
        return this;
    }

    public HproseHttpBuilder params(HashMap map, Object... params) {
        mMap = map;
        mParams = params;
        return this;
    }

    public HproseHttpBuilder params(List<byte[]> list, Object... params) {
        mList = list;
        mParams = params;
        return this;
    }

    public HproseHttpPost build() {
        return new HproseHttpPost(mUrl, mMethod, mMap, mList, mParams);
    }
}
