/*
 * Holds eight named series of points, each an ArrayList of OverviewStatisticsItemEntity that Gson
 * fills from the JSON array stored under the field's name. Because every list is created when the
 * object is constructed, a fresh instance returns empty lists rather than null. Gson builds the
 * object through its default constructor, so a series missing from the JSON stays empty. The
 * getters hand back the live list and the setters swap in the caller's list, so the entity and its
 * callers share those lists.
 */
package com.velrolio.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class OverviewStatisticsEntity implements Serializable{
	
	/**
	 * Upper-case field names are the JSON keys as written, so the case must match the JSON
	 * exactly.
	 */
	@Expose private ArrayList<OverviewStatisticsItemEntity> TG = new ArrayList<OverviewStatisticsItemEntity>() ;//室外温度
	
	@Expose private ArrayList<OverviewStatisticsItemEntity> TH = new ArrayList<OverviewStatisticsItemEntity>() ;
	
	@Expose private ArrayList<OverviewStatisticsItemEntity> EP = new ArrayList<OverviewStatisticsItemEntity>() ;
	
	@Expose private ArrayList<OverviewStatisticsItemEntity> KWH = new ArrayList<OverviewStatisticsItemEntity>() ;
	
	@Expose private ArrayList<OverviewStatisticsItemEntity> GJ = new ArrayList<OverviewStatisticsItemEntity>() ;
	
	@Expose private ArrayList<OverviewStatisticsItemEntity> XQ = new ArrayList<OverviewStatisticsItemEntity>() ;
	
	@Expose private ArrayList<OverviewStatisticsItemEntity> XS = new ArrayList<OverviewStatisticsItemEntity>() ;
	
	@Expose private ArrayList<OverviewStatisticsItemEntity> CT = new ArrayList<OverviewStatisticsItemEntity>() ;

	/**
	 * This returns the stored list itself, so adding to or clearing the result changes this
	 * entity's data.
	 */
	public ArrayList<OverviewStatisticsItemEntity> getTG() {
		return TG;
	}

	/**
	 * The given list replaces the field as-is, and passing null undoes the empty-list default.
	 */
	public void setTG(ArrayList<OverviewStatisticsItemEntity> TG) {
		this.TG = TG;
	}

	public ArrayList<OverviewStatisticsItemEntity> getTH() {
		return TH;
	}

	public void setTH(ArrayList<OverviewStatisticsItemEntity> TH) {
		this.TH = TH;
	}

	public ArrayList<OverviewStatisticsItemEntity> getEP() {
		return EP;
	}

	public void setEP(ArrayList<OverviewStatisticsItemEntity> EP) {
		this.EP = EP;
	}

	public ArrayList<OverviewStatisticsItemEntity> getKWH() {
		return KWH;
	}

	public void setKWH(ArrayList<OverviewStatisticsItemEntity> KWH) {
		this.KWH = KWH;
	}

	public ArrayList<OverviewStatisticsItemEntity> getGJ() {
		return GJ;
	}

	public void setGJ(ArrayList<OverviewStatisticsItemEntity> GJ) {
		this.GJ = GJ;
	}

	public ArrayList<OverviewStatisticsItemEntity> getXQ() {
		return XQ;
	}

	public void setXQ(ArrayList<OverviewStatisticsItemEntity> XQ) {
		this.XQ = XQ;
	}

	public ArrayList<OverviewStatisticsItemEntity> getXS() {
		return XS;
	}

	public void setXS(ArrayList<OverviewStatisticsItemEntity> XS) {
		this.XS = XS;
	}

	public ArrayList<OverviewStatisticsItemEntity> getCT() {
		return CT;
	}

	public void setCT(ArrayList<OverviewStatisticsItemEntity> CT) {
		this.CT = CT;
	}
}
