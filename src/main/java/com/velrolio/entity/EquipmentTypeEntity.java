/*
 * Read-only device type record with an id and display name; with no setters or constructor, values
 * only arrive through reflection-based JSON parsing.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 设备类型
 */
public class EquipmentTypeEntity implements Serializable {

    @Expose private String id;//类型id
    @Expose private String type_name;//类型名称

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }
}
