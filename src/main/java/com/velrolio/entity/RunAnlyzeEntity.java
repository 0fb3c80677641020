/*
 * Describes one device: its name, id, a status code with its display name, and a list of parameter
 * readings. Gson fills the object from JSON, using field names as keys, and builds one
 * EquipmentParamsBean for each element of the equipment_params array. The parameter list starts
 * empty, so iterating over it never needs a null check until a setter stores null. The getter
 * returns the live list, so changes made through it alter this entity.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RunAnlyzeEntity implements Serializable{

	@Expose private String equipment_name;//设备名称
	@Expose private String equipment_id;//设备id
	@Expose private String equipment_status;//设备状态
	@Expose private String equipment_status_name;//设备状态名
	/**
	 * Initialised here so that a device whose JSON lacks equipment_params yields an empty list.
	 */
	@Expose private List<EquipmentParamsBean> equipment_params = new ArrayList<>();//设备参数

	public String getEquipment_name() {
		return equipment_name;
	}

	public void setEquipment_name(String equipment_name) {
		this.equipment_name = equipment_name;
	}

	public String getEquipment_id() {
		return equipment_id;
	}

	public void setEquipment_id(String equipment_id) {
		this.equipment_id = equipment_id;
	}

	public String getEquipment_status() {
		return equipment_status;
	}

	public void setEquipment_status(String equipment_status) {
		this.equipment_status = equipment_status;
	}

	public String getEquipment_status_name() {
		return equipment_status_name;
	}

	public void setEquipment_status_name(String equipment_status_name) {
		this.equipment_status_name = equipment_status_name;
	}

	public List<EquipmentParamsBean> getEquipment_params() {
		return equipment_params;
	}

	public void setEquipment_params(List<EquipmentParamsBean> equipment_params) {
		this.equipment_params = equipment_params;
	}

	/**
	 * This class must be Serializable so that serializing the enclosing entity can also write out
	 * every element of the list.
	 */
	public static class EquipmentParamsBean implements Serializable {

		@Expose private String object_name;
		@Expose private String object_val;
		@Expose private String object_desc;
		@Expose private String station_id;
		/**
		 * The unit is stored apart from object_val, so the display must join the two; the value
		 * itself stays unparsed text.
		 */
		@Expose private String object_unit;

		public String getObject_name() {
			return object_name;
		}

		public void setObject_name(String object_name) {
			this.object_name = object_name;
		}

		public String getObject_val() {
			return object_val;
		}

		public void setObject_val(String object_val) {
			this.object_val = object_val;
		}

		public String getObject_desc() {
			return object_desc;
		}

		public void setObject_desc(String object_desc) {
			this.object_desc = object_desc;
		}

		public String getStation_id() {
			return station_id;
		}

		public void setStation_id(String station_id) {
			this.station_id = station_id;
		}

		public String getObject_unit() {
			return object_unit;
		}

		public void setObject_unit(String object_unit) {
			this.object_unit = object_unit;
		}
	}
}
