/*
 * Points the whole process at either the camera's Wi-Fi or the cellular network through
 * ConnectivityManager. Wi-Fi is found by listening for any Wi-Fi network without requiring
 * internet, while cellular is actively requested with internet and not-restricted capabilities,
 * keeping at most one such request in mobileNetworkCallback. When a network arrives it is stored
 * in a static DashcamApplication field, handed to RetrofitCreateHelper and bound to the process,
 * so the most recent bind wins. The use variants also report start, availability and loss to a
 * caller's NetworkCallback, the set variants act silently, and bindDefaultNetwork removes the
 * binding.
 */
package com.ld.dashcam.library.network.helper.okhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.ld.dashcam.library.DashcamApplication;
import com.ld.dashcam.library.network.helper.RetrofitCreateHelper;
import com.ld.dashcam.library.utils.LogUtils;

public class NetWorkBindUtils {

    /**
     * onNetworkStart runs synchronously before registering, while availability and loss reach the
     * caller later on the main thread. Each call registers a fresh listener, which this method
     * removes only in onLost.
     */
    public static void useWifiNetWork(final Context context, final NetworkCallback callback) {
        callback.onNetworkStart();
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // 只请求 WiFi 网络
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // 不要求可访问互联网（记录仪热点无外网）
        builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // registerNetworkCallback only listens for matching networks and does not ask the system
        // to bring Wi-Fi up, unlike requestNetwork in the cellular methods.
        connectivityManager.registerNetworkCallback(builder.build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(final Network network) {
                super.onAvailable(network);
                // Capabilities are read again here; a null result skips the whole block, so the
                // caller receives no callback for that network.
                final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        DashcamApplication.wifiNetwork = network;
                        RetrofitCreateHelper.getInstance().setTargetNet(network);
                        // Binding the process routes all of its sockets, not only Retrofit's, over
                        // this network; a later bind from any method in this class replaces it.
                        connectivityManager.bindProcessToNetwork(network);
                        LogUtils.e("Bind Wifi Network Success：", network + "");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onNetworkAvailable(network);
                            }
                        });
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        LogUtils.d("NetworkChange", "Now using Mobile Data.");
                    }
                }
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                // Unregistering here means a Wi-Fi network appearing after the loss is not picked
                // up until useWifiNetWork is called again.
                connectivityManager.unregisterNetworkCallback(this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNetworkUnavailable();
                    }
                });
            }
        });
    }

    // Posts to the main thread after a 3 second delay
    private static void runOnUiThread(Runnable runnable) {
        // A new Handler per post with no reference kept, so posted runnables cannot be cancelled
        // and still run after the delay even if the network has changed meanwhile.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 3000);
    }

    // The single outstanding cellular request shared by useMobileNetWork and setMobileNetWork
    private static ConnectivityManager.NetworkCallback mobileNetworkCallback;

    /**
     * unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
     * registered; it is swallowed and the field is cleared either way, so a second call does
     * nothing.
     */
    private static void releaseMobileRequest(ConnectivityManager connectivityManager) {
        if (mobileNetworkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(mobileNetworkCallback);
            } catch (IllegalArgumentException ignored) {
            }
            mobileNetworkCallback = null;
        }
    }

    public static void useMobileNetWork(final Context context, final NetworkCallback callback) {
        callback.onNetworkStart();
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Releasing first keeps only one cellular request outstanding even when this method and
        // setMobileNetWork are called repeatedly or alternately.
        releaseMobileRequest(connectivityManager);
        // The assignment inside the argument stores the callback before the request is made, so a
        // later releaseMobileRequest can find it.
        connectivityManager.requestNetwork(builder.build(), mobileNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(final Network network) {
                LogUtils.e("移动网络：", "成功：" + network);
                DashcamApplication.mobileNetwork = network;
                RetrofitCreateHelper.getInstance().setTargetNetMobile(network);
                connectivityManager.bindProcessToNetwork(network);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNetworkAvailable(network);
                    }
                });
            }

            @Override
            public void onUnavailable() {
                // Unlike onNetworkAvailable, this reaches the caller directly on the callback's
                // thread, with no delay or main-thread hop.
                callback.onNetworkUnavailable();
            }
        });
    }

    /**
     * Same Wi-Fi listening and binding as useWifiNetWork, but without caller notification and
     * without an onLost handler, so this listener stays registered.
     */
    public static void setWifiNetWork(Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // 只请求 WiFi 网络
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // 不要求可访问互联网（记录仪热点无外网）
        builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        connectivityManager.registerNetworkCallback(builder.build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(final Network network) {
                super.onAvailable(network);
                final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        DashcamApplication.wifiNetwork = network;
                        RetrofitCreateHelper.getInstance().setTargetNet(network);
                        connectivityManager.bindProcessToNetwork(network);
                        LogUtils.e("Bind Wifi Network Success：", network + "");
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        LogUtils.d("NetworkChange", "Now using Mobile Data.");
                    }
                }
            }
        });
    }

    /**
     * Same cellular request and binding as useMobileNetWork without caller notification; it also
     * replaces any request that method left outstanding.
     */
    public static void setMobileNetWork(Context context) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        releaseMobileRequest(connectivityManager);
        connectivityManager.requestNetwork(builder.build(), mobileNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(final Network network) {
                LogUtils.e("移动网络：", "成功：" + network);
                DashcamApplication.mobileNetwork = network;
                RetrofitCreateHelper.getInstance().setTargetNetMobile(network);
                connectivityManager.bindProcessToNetwork(network);
            }

            @Override
            public void onUnavailable() {

            }
        });
    }

    public static void bindDefaultNetwork(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing null clears the process binding so sockets follow the system default network
        // again; the DashcamApplication fields and RetrofitCreateHelper targets are not touched
        // here.
        connectivityManager.bindProcessToNetwork(null);
    }

}
