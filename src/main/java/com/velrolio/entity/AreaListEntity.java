/*
 * Read-only area record holding an id and a display name, both strings and filled through Gson.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 区域
 */
public class AreaListEntity implements Serializable {

    @Expose private String id;//区域id
    @Expose private String area_name;//区域名称

    public String getId() {
        return id;
    }

    public String getArea_name() {
        return area_name;
    }
}
