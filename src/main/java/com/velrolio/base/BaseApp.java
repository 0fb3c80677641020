/*
 * Application subclass that sets up shared services when the process starts. It stores itself in a
 * static context, creates the HTTP loader and image loader, and builds a location client with
 * high-accuracy options that include address and direction, before initializing the map SDK. Other
 * code reaches the location client through this instance to start it or request a location, and
 * each of these calls registers the caller's listener first.
 */
package com.velrolio.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.utils.ImageLoaderConfig;

public class BaseApp extends Application {
    public static Context CONTEXT = null;
    public static Bitmap mCropBitmap;
    public static boolean DEBUG = false;
    public LocationClient mLocationClient;
    public static HttpLoader httpLoader;

    public static Context getContext() {
        return CONTEXT != null ? CONTEXT.getApplicationContext() : new BaseApp()
                .getApplicationContext();
    }

    @Override
    public void onCreate() {
        // CONTEXT must be set before HttpLoader.getInstance, which receives it.
        CONTEXT = this;
        httpLoader = HttpLoader.getInstance(CONTEXT);
        ImageLoaderConfig.initImageLoader(this);
        // The client must exist before setLocationOption configures it, and the location methods
        // below also depend on onCreate having run.
        mLocationClient = new LocationClient(this);
        setLocationOption();
        SDKInitializer.initialize(this);
        super.onCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public boolean isStartedLocationClient() {
        return mLocationClient.isStarted();
    }

    public void startLocationClient(BDLocationListener listener) {
        mLocationClient.registerLocationListener(listener);
        mLocationClient.start();
    }

    public void requestLocationClient(BDLocationListener listener) {
        mLocationClient.registerLocationListener(listener);
        mLocationClient.requestLocation();
    }

    // 设置相关参数
    public void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
        option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        option.setNeedDeviceDirect(true); // 返回的定位结果包含手机机头的方向

        mLocationClient.setLocOption(option);
    }


}
