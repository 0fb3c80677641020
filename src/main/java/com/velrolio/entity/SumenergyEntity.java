/*
 * Read-only station summary with its name, accumulated electricity, heat, gas and water, a typical
 * room temperature and a description. Every total arrives as a String with no unit attached here.
 * Any screen that shows or sums the totals must add its own units and parse the numbers itself.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 站点概况
 */
public class SumenergyEntity implements Serializable {

    @Expose private String station_name;//站点名称
    @Expose private String total_electricity;//累计用电量
    @Expose private String total_heat;//累计供热量
    @Expose private String total_gas;//累计燃气量
    @Expose private String total_water;//累计用水量
    @Expose private String classic_temper;//典型室温
    @Expose private String descrip;//站点简介

    public String getStation_name() {
        return station_name;
    }

    public String getTotal_electricity() {
        return total_electricity;
    }

    public String getTotal_heat() {
        return total_heat;
    }

    public String getTotal_gas() {
        return total_gas;
    }

    public String getTotal_water() {
        return total_water;
    }

    public String getClassic_temper() {
        return classic_temper;
    }

    public String getDescrip() {
        return descrip;
    }
}
