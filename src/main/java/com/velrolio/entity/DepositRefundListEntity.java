/*
 * Holds one row of string fields mapped one-to-one to JSON keys by Gson through the field names,
 * with a plain getter and setter for each. All fields are @Expose-annotated, so a Gson instance
 * that skips unannotated fields still reads and writes every one. Nothing is validated, so values
 * arrive exactly as sent, or null when a key is missing.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DepositRefundListEntity implements Serializable{
	@Expose private String id;

	@Expose private String investor_uid;
	
	@Expose private String campus;
	
	@Expose private String s_id;

	@Expose private String v_id;

	/**
	 * The value is kept as text; parse it before comparing or summing, and allow for null or
	 * non-numeric input.
	 */
	@Expose private String worth;

	@Expose private String created;
	
	/**
	 * The status is a raw string code, so checks must compare strings rather than numbers.
	 */
	@Expose private String status;
	
	@Expose private String login;
	
	@Expose private String nickname;
	
	@Expose private String school_name;
	
	@Expose private String campus_name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInvestor_uid() {
		return investor_uid;
	}

	public void setInvestor_uid(String investor_uid) {
		this.investor_uid = investor_uid;
	}

	public String getCampus() {
		return campus;
	}

	public void setCampus(String campus) {
		this.campus = campus;
	}

	public String getS_id() {
		return s_id;
	}

	public void setS_id(String s_id) {
		this.s_id = s_id;
	}

	public String getV_id() {
		return v_id;
	}

	public void setV_id(String v_id) {
		this.v_id = v_id;
	}

	public String getWorth() {
		return worth;
	}

	public void setWorth(String worth) {
		this.worth = worth;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSchool_name() {
		return school_name;
	}

	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}

	public String getCampus_name() {
		return campus_name;
	}

	public void setCampus_name(String campus_name) {
		this.campus_name = campus_name;
	}
	
	
}
