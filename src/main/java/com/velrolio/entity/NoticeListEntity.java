/*
 * Read-only announcement whose body text is carried in content itself, together with the title and
 * publish time, rather than behind a detail address.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 公告
 */
public class NoticeListEntity implements Serializable {

    @Expose private String title;//标题
    @Expose private String content;//内容
    @Expose private String created;//发布时间

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }
}
