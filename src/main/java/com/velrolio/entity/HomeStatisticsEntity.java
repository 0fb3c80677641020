/*
 * Holds one time point's readings as strings mapped by Gson from JSON keys named like the fields,
 * with plain accessors and no parsing.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HomeStatisticsEntity implements Serializable{
	
	@Expose private String time;//时间
	
	@Expose private String totalheat;//总生热量
	
	@Expose private String cop;//cop

	/**
	 * out_t and in_t are raw text, so any difference between them needs both values parsed first.
	 */
	@Expose private String out_t;

	@Expose private String in_t;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTotalheat() {
		return totalheat;
	}

	public void setTotalheat(String totalheat) {
		this.totalheat = totalheat;
	}

	public String getCop() {
		return cop;
	}

	public void setCop(String cop) {
		this.cop = cop;
	}

	public String getOut_t() {
		return out_t;
	}

	public void setOut_t(String out_t) {
		this.out_t = out_t;
	}

	public String getIn_t() {
		return in_t;
	}

	public void setIn_t(String in_t) {
		this.in_t = in_t;
	}
}
