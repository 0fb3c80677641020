/*
 * Read-only record of one feedback item, covering the submitter and contact details, the content
 * and type, and the handling result, handler and times. Every field is a String filled by
 * reflection-based JSON parsing because the class has no setters. Gson leaves any field missing
 * from the JSON as null, so each getter can return null. Both time fields are kept exactly as
 * received and are not parsed or formatted here.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 用户反馈
 */
public class FeedbackListEntity implements Serializable {

    @Expose private String id;//反馈id
    @Expose private String school;//学校
    @Expose private String bid;//位置
    @Expose private String people;//反馈人
    @Expose private String phone;//电话
    @Expose private String content;//内容
    @Expose private String type;//类型
    @Expose private String result;//处理结果
    @Expose private String people_do;//处理人
    @Expose private String do_time;//处理时间
    @Expose private String feedback_time;//反馈时间

    public String getId() {
        return id;
    }

    public String getSchool() {
        return school;
    }

    public String getBid() {
        return bid;
    }

    public String getPeople() {
        return people;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    public String getPeople_do() {
        return people_do;
    }

    public String getDo_time() {
        return do_time;
    }

    public String getFeedback_time() {
        return feedback_time;
    }
}
