/*
 * Holds one device parameter as a name and text content pair; both fields have setters, so entries
 * can be built in code as well as filled from parsed JSON.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 设备的一项参数（名称、内容）
 */
public class DeviceSubListEntity implements Serializable {

    @Expose private String name;
    @Expose private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
