/*
 * Holds paired today and all-time totals, all stored as strings that Gson maps from JSON keys
 * matching the field names. Nothing here computes or checks the figures; each getter returns what
 * was set or parsed, and null for any key absent from the JSON. Implementing Serializable lets the
 * object be passed as a whole, since every field is a String.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HomeEntity implements Serializable{
	/**
	 * The counts are text, so "12" and "012" compare unequal as strings; parse them to integers
	 * before comparing or adding.
	 */
	@Expose private String today_reg_num;

	@Expose private String all_reg_num;

	@Expose private String today_order_num;

	@Expose private String all_order_num;

	/**
	 * The amounts are also text, so they need decimal parsing, and BigDecimal avoids the rounding
	 * that double would introduce.
	 */
	@Expose private String today_consume_account;

	@Expose private String all_consume_account;

	@Expose private String today_deposit_account;

	@Expose private String all_deposit_account;

	public String getToday_reg_num() {
		return today_reg_num;
	}

	public void setToday_reg_num(String today_reg_num) {
		this.today_reg_num = today_reg_num;
	}

	public String getAll_reg_num() {
		return all_reg_num;
	}

	public void setAll_reg_num(String all_reg_num) {
		this.all_reg_num = all_reg_num;
	}

	public String getToday_order_num() {
		return today_order_num;
	}

	public void setToday_order_num(String today_order_num) {
		this.today_order_num = today_order_num;
	}

	public String getAll_order_num() {
		return all_order_num;
	}

	public void setAll_order_num(String all_order_num) {
		this.all_order_num = all_order_num;
	}

	public String getToday_consume_account() {
		return today_consume_account;
	}

	public void setToday_consume_account(String today_consume_account) {
		this.today_consume_account = today_consume_account;
	}

	public String getAll_consume_account() {
		return all_consume_account;
	}

	public void setAll_consume_account(String all_consume_account) {
		this.all_consume_account = all_consume_account;
	}

	public String getToday_deposit_account() {
		return today_deposit_account;
	}

	public void setToday_deposit_account(String today_deposit_account) {
		this.today_deposit_account = today_deposit_account;
	}

	public String getAll_deposit_account() {
		return all_deposit_account;
	}

	public void setAll_deposit_account(String all_deposit_account) {
		this.all_deposit_account = all_deposit_account;
	}
}
