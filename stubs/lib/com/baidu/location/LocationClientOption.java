/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location): keeps the
 * options the app sets.
 */
package com.baidu.location;

public class LocationClientOption {
    /**
     * Only Hight_Accuracy exists here, while the SDK's enum also has Battery_Saving and
     * Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode mLocationMode;
    private String mCoorType;
    private boolean mNeedAddress;
    private boolean mNeedDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        mNeedDeviceDirect = needDeviceDirect;
    }
}
