/*
 * Scrolling home notice with a title and a detail address. Setters let callers build entries
 * locally, as well as parse them from JSON.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 首页滚动公告
 */
public class HomeNoticeListEntity implements Serializable {

    @Expose private String title;//标题
    @Expose private String url;//详情地址

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
