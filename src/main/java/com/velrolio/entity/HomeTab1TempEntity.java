/*
 * Groups the same three figures for four time spans, each held in its own SubEntity. Gson fills
 * the outer object and each nested one from JSON, with field names as keys. A span missing from
 * the JSON leaves its field null, so callers must check for null before reading the figures inside
 * it.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HomeTab1TempEntity implements Serializable{
	
	@Expose private SubEntity today;
	
	@Expose private SubEntity yesterday;
	
	@Expose private SubEntity week;
	
	@Expose private SubEntity month;

	public SubEntity getToday() {
		return today;
	}

	public void setToday(SubEntity today) {
		this.today = today;
	}

	public SubEntity getYesterday() {
		return yesterday;
	}

	public void setYesterday(SubEntity yesterday) {
		this.yesterday = yesterday;
	}

	public SubEntity getWeek() {
		return week;
	}

	public void setWeek(SubEntity week) {
		this.week = week;
	}

	public SubEntity getMonth() {
		return month;
	}

	public void setMonth(SubEntity month) {
		this.month = month;
	}

	/**
	 * Being static, SubEntity can be created by Gson without an outer instance; its three figures
	 * stay strings for the caller to parse.
	 */
	public static class SubEntity {
		
		@Expose private String order_number;

		@Expose private String payable;

		@Expose private String average_order_price;

		public String getOrder_number() {
			return order_number;
		}

		public void setOrder_number(String order_number) {
			this.order_number = order_number;
		}

		public String getPayable() {
			return payable;
		}

		public void setPayable(String payable) {
			this.payable = payable;
		}

		public String getAverage_order_price() {
			return average_order_price;
		}

		public void setAverage_order_price(String average_order_price) {
			this.average_order_price = average_order_price;
		}
	}
	
	
}
