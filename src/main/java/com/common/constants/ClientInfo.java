/*
 * Keeps one process-wide record of the current network kind behind a lazily created singleton.
 * networkType stays NETWORK_UNKNOWN until resetNetWorkType first runs, and it changes only when
 * that method is called again.
 */
package com.common.constants;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * What the app knows of the device's network.
 */
public class ClientInfo {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    /** Not yet known (before the first network broadcast). */
    public static final int NETWORK_UNKNOWN = -1;

    private static ClientInfo instance;
    /** One of the NETWORK_ values. */
    public int networkType = NETWORK_UNKNOWN;

    private ClientInfo() {
    }

    public static synchronized ClientInfo getInstance() {
        if (instance == null) {
            instance = new ClientInfo();
        }
        return instance;
    }

    public void resetNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing connectivity service, no active network, and a network that is not connected
        // all count as NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            networkType = NETWORK_NONE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = NETWORK_WIFI;
        } else {
            // Every connected type other than Wi-Fi, not only cellular, is recorded as
            // NETWORK_MOBILE.
            networkType = NETWORK_MOBILE;
        }
    }
}
