/*
 * A school or campus as an id and name pair, with setters so entries can be created locally as
 * well as parsed from JSON.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 学校或校区
 */
public class SchoolListEntity implements Serializable {

    @Expose private String s_id;//学校（校区）id
    @Expose private String name;//名称

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
