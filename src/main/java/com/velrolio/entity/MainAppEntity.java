/*
 * Read-only article entry with a title, publish time and detail address, filled only by JSON
 * parsing since it has no setters.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 文章
 */
public class MainAppEntity implements Serializable {

    @Expose private String title;//标题
    @Expose private String add_time;//发布时间
    @Expose private String url;//详情地址

    public String getTitle() {
        return title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getUrl() {
        return url;
    }
}
