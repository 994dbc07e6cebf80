/*
 * Reports whether the device has working internet access. It asks the ConnectivityManager for the
 * active network and checks whether the system has validated that network.
 */
package com.garletro.cpdashcam.presentation.view.fragment.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkStatusManager {
    private ConnectivityManager connMgr;
    private Context context;

    private NetworkStatusManager() {}

    public NetworkStatusManager(Context applicationContext) {
        this.context = applicationContext;
        connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isOnline() {
        boolean isOnline = false;
        final Network activeNetwork = connMgr.getActiveNetwork();
        NetworkCapabilities capabilities = connMgr.getNetworkCapabilities(activeNetwork);
        connMgr.getLinkProperties(activeNetwork);
        // Validated means the system confirmed actual internet reachability, not just a link. No
        // active network, or no capabilities for it, gives false.
        isOnline = (capabilities!= null)? capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED):false;
        return isOnline;
    }
}
