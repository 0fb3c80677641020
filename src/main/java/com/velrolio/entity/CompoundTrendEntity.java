/*
 * Monitored object for the compound trend view, pairing a short object code with a readable name.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 合成趋势的监测对象
 */
public class CompoundTrendEntity implements Serializable {

    @Expose private String object_name;//对象代码，如 TH、TG
    @Expose private String object_desc;//对象名称

    public String getObject_name() {
        return object_name;
    }

    public String getObject_desc() {
        return object_desc;
    }
}
