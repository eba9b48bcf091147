/*
 * Listens for connectivity broadcasts and reads the current Wi-Fi and mobile states. Only when
 * either differs from the last pair seen does it restart location lookup and refresh the client's
 * network type. The last states are static, so they outlive each receiver instance and start as
 * UNKNOWN.
 */
package com.ixradex.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.constants.ClientInfo;
import com.ixradex.utile.LocationUtile;

public class NetStateReceiver extends BroadcastReceiver {

    private static NetworkInfo.State currentWifi = NetworkInfo.State.UNKNOWN;
    private static NetworkInfo.State currentMobile = NetworkInfo.State.UNKNOWN;

	@Override
	public void onReceive(final Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A missing NetworkInfo for a type counts as DISCONNECTED, so that type compares the same
        // way on every broadcast.
        NetworkInfo.State wifi = info != null
                ? info.getState()
                : NetworkInfo.State.DISCONNECTED;
        info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobile = info != null
                ? info.getState()
                : NetworkInfo.State.DISCONNECTED;
        // 网络状态变化时重新定位并刷新网络类型
        if (currentWifi != wifi || currentMobile != mobile) {
			currentWifi = wifi;
            currentMobile = mobile;
            // Passing null replaces any callback LocationUtile holds. initLocation also returns
            // early once a fix has been cached, so after that this call starts no new lookup.
            LocationUtile.getInstance().initLocation(context, null);
            ClientInfo.getInstance().resetNetWorkType(context);
		}
	}

}
