package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the location SDK's (Baidu) client. There is no positioning here: the place is the
 * setting PLACE_PROPERTY (a Java system property, "province,city,district,latitude,longitude",
 * read at each fix), by default Haishu, Ningbo, Zhejiang. start() reports it on the main thread, and again every scan span
 * (when the option asks for 1000 ms or more) until stop().
 */
public class LocationClient {
    public static final String PLACE_PROPERTY = "ixradex.location";
    public static final String DEFAULT_PLACE = "浙江省,宁波市,海曙区,29.86,121.55";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String[] names = System.getProperty(PLACE_PROPERTY, DEFAULT_PLACE).split(",");
            BDLocation location = new BDLocation(name(names, 0), name(names, 1), name(names, 2),
                    Double.parseDouble(name(names, 3)), Double.parseDouble(name(names, 4)));
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private static String name(String[] names, int index) {
        return index < names.length ? names[index].trim() : null;
    }
}
