/*
 * Holds one data point as strings: a value, its name and two time labels, all mapped from JSON by
 * Gson with field names as keys.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OverviewStatisticsItemEntity implements Serializable{
	
	@Expose private String object_val;//数值
	
	@Expose private String object_name;//名称
	
	/**
	 * The time is kept as unparsed text, so ordering by it depends on the format the JSON sends.
	 */
	@Expose private String add_time;//上报时间
	
	@Expose private String group_date;

	public String getObject_val() {
		return object_val;
	}

	public void setObject_val(String object_val) {
		this.object_val = object_val;
	}

	public String getObject_name() {
		return object_name;
	}

	public void setObject_name(String object_name) {
		this.object_name = object_name;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getGroup_date() {
		return group_date;
	}

	public void setGroup_date(String group_date) {
		this.group_date = group_date;
	}
	
	
}
