/*
 * Read-only activity record filled by Gson, holding title, content, start and end time and a
 * status label, all as strings. There are no setters, and the @Expose marks matter when Gson is
 * set to use only annotated fields.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 活动
 */
public class ActivityListEntity implements Serializable {

    @Expose private String title;//名称
    @Expose private String content;//内容
    @Expose private String start_time;//开始
    @Expose private String end_time;//结束
    @Expose private String status_name;//状态

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStatus_name() {
        return status_name;
    }
}
