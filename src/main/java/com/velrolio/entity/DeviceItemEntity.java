/*
 * Plain mutable row for editing one device parameter, with an id, a label and a value. Unlike the
 * entities around it, it has no Gson annotations, is not Serializable, and its id has a setter but
 * no getter.
 */
package com.velrolio.entity;

/**
 * 设备详情中可编辑的一行参数
 */
public class DeviceItemEntity {
    private String id;
    private String name;
    private String content;

    public void setId(String id) {
        this.id = id;
    }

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
