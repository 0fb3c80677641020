/*
 * Read-only share post with the author's display name, text, publish time and image paths, filled
 * by JSON parsing.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 站内分享
 */
public class ShareListEntity implements Serializable {

    @Expose private String user_nicename;//发布人
    @Expose private String content;//内容
    @Expose private String add_time;//发布时间
    /**
     * Starts as an empty list, so getImgs returns an empty list instead of null when the JSON has
     * no imgs key.
     */
    @Expose private List<String> imgs = new ArrayList<>();//图片（服务器路径）

    public String getUser_nicename() {
        return user_nicename;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
