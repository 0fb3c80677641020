/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), a device service
 * that can't be had here. The position comes from the system property "velrolio.location"
 * ("latitude,longitude"); each start or request hands it to every registered listener on the
 * main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        requestLocation();
    }

    /**
     * Returns 0 when a location is on its way, 6 when the client isn't started (as the SDK does).
     */
    public int requestLocation() {
        if (!mStarted) {
            return 6;
        }
        String[] position = System.getProperty("velrolio.location", "39.915,116.404").split(",");
        final BDLocation location = new BDLocation(Double.parseDouble(position[0].trim()),
                Double.parseDouble(position[1].trim()));
        for (final BDLocationListener listener : new ArrayList<>(mListeners)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveLocation(location);
                }
            });
        }
        return 0;
    }
}
