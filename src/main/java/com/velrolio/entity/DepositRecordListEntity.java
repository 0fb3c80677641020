/*
 * Holds one record as plain string fields, with one getter and one setter per field and no other
 * logic. Gson fills it from JSON and writes it back, using each field name as the JSON key. Every
 * field carries @Expose, which only matters when the Gson instance excludes unannotated fields; in
 * that case all of them still take part. Because every field is a String, the whole object can go
 * through Java serialization.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DepositRecordListEntity implements Serializable{
	
	/**
	 * Field names double as JSON keys, so renaming any of them silently breaks the mapping.
	 */
	@Expose private String log_id;//记录ID

	@Expose private String investor_uid;//开通押金用户ID
	
	@Expose private String s_id;
	
	@Expose private String campus;
	
	@Expose private String v_id;
	
	@Expose private String pay_type;
	
	/**
	 * The amount is kept as the text received; any arithmetic must parse it first and handle null
	 * when the key was absent.
	 */
	@Expose private String recharge;
	
	@Expose private String created;
	
	@Expose private String pay_status;
	
	@Expose private String login;//手机号
	
	@Expose private String nickname;//	昵称
	
	@Expose private String school_name;//	所属项目
	
	@Expose private String campus_name;//	所属校区

	public String getLog_id() {
		return log_id;
	}

	public void setLog_id(String log_id) {
		this.log_id = log_id;
	}

	public String getInvestor_uid() {
		return investor_uid;
	}

	public void setInvestor_uid(String investor_uid) {
		this.investor_uid = investor_uid;
	}

	public String getS_id() {
		return s_id;
	}

	public void setS_id(String s_id) {
		this.s_id = s_id;
	}

	public String getCampus() {
		return campus;
	}

	public void setCampus(String campus) {
		this.campus = campus;
	}

	public String getV_id() {
		return v_id;
	}

	public void setV_id(String v_id) {
		this.v_id = v_id;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getRecharge() {
		return recharge;
	}

	public void setRecharge(String recharge) {
		this.recharge = recharge;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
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
