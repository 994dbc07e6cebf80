package com.garletro.cpdashcam.data.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Connection checks on the networks the system reports. A dash cam's Wi-Fi has no internet, so
 * server calls are made over mobile data while the phone is joined to the camera.
 */
class CheckInternetConnection {

    companion object {

        private fun transports(context: Context): List<NetworkCapabilities> {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.allNetworks.mapNotNull { manager.getNetworkCapabilities(it) }
        }

        /** True when any network reaches the internet. */
        fun isInternetConnected(context: Context): Boolean =
            transports(context).any {
                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }

        /** True when the phone is joined to a Wi-Fi network (a camera's or any other). */
        fun isConnectedToWiFi(context: Context): Boolean =
            transports(context).any { it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }

        /** True when a mobile data network is up. */
        fun isMobileDataConnected(context: Context): Boolean =
            transports(context).any { it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) }

        /** True when Wi-Fi and mobile data are both up. */
        fun isConnectedToWifiAndMobileData(context: Context): Boolean =
            isConnectedToWiFi(context) && isMobileDataConnected(context)
    }
}
