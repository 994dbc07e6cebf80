package com.ld.dashcam.library.network.helper.okhttp;

import android.net.Network;

/** Steps of binding the process to the Wi-Fi or mobile network ({@link NetWorkBindUtils}). */
public interface NetworkCallback {
    void onNetworkStart();

    void onNetworkAvailable(Network network);

    void onNetworkUnavailable();
}
