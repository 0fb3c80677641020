/*
 * Holds one row of string fields, two of them flags and the rest identifiers or names, all mapped
 * from JSON by Gson using the field names as keys. Getters and setters only store and return
 * values.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ManageBathListEntity implements Serializable{

	@Expose private String bathroom_num;//浴室编号

	/**
	 * The flags arrive as text, so checks must compare strings; a missing key leaves null, which
	 * matches neither value.
	 */
	@Expose private String auth;//控制权限0无，1有
	
	@Expose private String stop;//启停状态0启1停
	
	@Expose private String pid;//用户ID
	
	@Expose private String s_id;//项目ID
	
	@Expose private String school_name;//项目名称
	
	@Expose private String campus_name;//校区名称

	public String getS_id() {
		return s_id;
	}

	public void setS_id(String s_id) {
		this.s_id = s_id;
	}

	public String getCampus_name() {
		return campus_name;
	}

	public void setCampus_name(String campus_name) {
		this.campus_name = campus_name;
	}

	public String getStop() {
		return stop;
	}

	public void setStop(String stop) {
		this.stop = stop;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getSchool_name() {
		return school_name;
	}

	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}

	public String getBathroom_num() {
		return bathroom_num;
	}

	public void setBathroom_num(String bathroom_num) {
		this.bathroom_num = bathroom_num;
	}
	
	
}
