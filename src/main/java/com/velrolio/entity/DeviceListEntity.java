/*
 * Mutable device record from a station's device list, with Gson-exposed fields and setters so it
 * can be copied or edited. else_params holds extra parameters as JSON object text, and
 * else_params_list holds their parsed form, which this class never fills itself. Both lists start
 * empty, not null, until a setter or parsed JSON replaces them.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 站点的设备
 */
public class DeviceListEntity implements Serializable {

    @Expose private String id;//设备id
    @Expose private String station_id;//站点id
    @Expose private String equipment_type_id;//设备类型id
    @Expose private String equipment_type_name;//设备类型
    @Expose private String equipment_name;//设备名称
    /**
     * Kept as raw text. Parsing it into else_params_list is up to the caller, and updating only
     * one of the two leaves them out of step.
     */
    @Expose private String else_params;//其他参数（json 对象文本）
    @Expose private String create_time;//创建时间
    @Expose private String upgrade_time;//更新时间
    @Expose private String status;//状态
    @Expose private List<String> imgs = new ArrayList<>();//图片（服务器路径）
    private List<DeviceSubListEntity> else_params_list = new ArrayList<>();//由 else_params 解析出的参数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getEquipment_type_id() {
        return equipment_type_id;
    }

    public void setEquipment_type_id(String equipment_type_id) {
        this.equipment_type_id = equipment_type_id;
    }

    public String getEquipment_type_name() {
        return equipment_type_name;
    }

    public void setEquipment_type_name(String equipment_type_name) {
        this.equipment_type_name = equipment_type_name;
    }

    public String getEquipment_name() {
        return equipment_name;
    }

    public void setEquipment_name(String equipment_name) {
        this.equipment_name = equipment_name;
    }

    public String getElse_params() {
        return else_params;
    }

    public void setElse_params(String else_params) {
        this.else_params = else_params;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpgrade_time() {
        return upgrade_time;
    }

    public void setUpgrade_time(String upgrade_time) {
        this.upgrade_time = upgrade_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<DeviceSubListEntity> getElse_params_list() {
        return else_params_list;
    }

    public void setElse_params_list(List<DeviceSubListEntity> else_params_list) {
        this.else_params_list = else_params_list;
    }
}
