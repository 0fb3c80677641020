/*
 * Read-only user profile for the login and personal info screens: id, account, display name,
 * mobile, avatar and department. The avatar is kept as received, and StringUtils.getImgUrl
 * prefixes the server base if it is a relative path.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 用户信息（登录、个人信息）
 */
public class UserEntity implements Serializable {

    @Expose private String id;//用户id
    @Expose private String user_login;//账号
    @Expose private String user_nicename;//姓名
    @Expose private String mobile;//手机号
    @Expose private String avatar;//头像
    @Expose private String depart_name;//部门

    public String getId() {
        return id;
    }

    public String getUser_login() {
        return user_login;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDepart_name() {
        return depart_name;
    }
}
