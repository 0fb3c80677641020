package com.velrolio.entity;

/**
 * 设备详情界面的设备（由列表中的 DeviceListEntity 复制而来，经 Intent 传递）
 */
public class DeviceDetailEntity extends DeviceListEntity {
}
