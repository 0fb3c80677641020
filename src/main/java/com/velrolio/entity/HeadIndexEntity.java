/*
 * Carries one point's name, coordinates and readings as received from JSON through Gson, with each
 * field name serving as its key. Most values, readings included, stay strings, so callers must
 * parse them before doing any math. The two coordinates are the only primitive fields, which
 * changes how a missing value shows up. Getters and setters only store and return the values.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HeadIndexEntity implements Serializable{
	
	@Expose private String id;//站点id
	
	@Expose private String station_name;//站点名称
	
	/**
	 * A primitive double starts at 0.0, so a key missing from the JSON reads as 0.0 and cannot be
	 * told apart from a real zero coordinate.
	 */
	@Expose private double lng;//经度
	
	@Expose private double lat;//纬度
	
	@Expose private String support_area;//配套面积
	
	/**
	 * This raw code travels alongside station_status_name, so display text can come from the name
	 * while logic branches on the code.
	 */
	@Expose private String station_status;//标记类型
	
	@Expose private String out_water_t;//出水温度
	
	@Expose private String in_water_t;//回水温度
	
	@Expose private String heat;//热量
	
	@Expose private String v_status;//阀门状态
	
	@Expose private String station_status_name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStation_name() {
		return station_name;
	}

	public void setStation_name(String station_name) {
		this.station_name = station_name;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public String getSupport_area() {
		return support_area;
	}

	public void setSupport_area(String support_area) {
		this.support_area = support_area;
	}

	public String getStation_status() {
		return station_status;
	}

	public void setStation_status(String station_status) {
		this.station_status = station_status;
	}

	public String getOut_water_t() {
		return out_water_t;
	}

	public void setOut_water_t(String out_water_t) {
		this.out_water_t = out_water_t;
	}

	public String getIn_water_t() {
		return in_water_t;
	}

	public void setIn_water_t(String in_water_t) {
		this.in_water_t = in_water_t;
	}

	public String getHeat() {
		return heat;
	}

	public void setHeat(String heat) {
		this.heat = heat;
	}

	public String getV_status() {
		return v_status;
	}

	public void setV_status(String v_status) {
		this.v_status = v_status;
	}

	public String getStation_status_name() {
		return station_status_name;
	}

	public void setStation_status_name(String station_status_name) {
		this.station_status_name = station_status_name;
	}
	
	
	
}
