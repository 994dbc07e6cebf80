/*
 * Helpers that pin this whole process's traffic to a Wi-Fi or cellular network through a shared
 * ConnectivityManager, and that clear that pin again. networkInit must run first to set the
 * manager. Until then, most methods do nothing, while forceCellularNet throws on the null manager.
 * Binding happens in NetworkCallback.onAvailable, so it takes effect some time after the request,
 * whenever the system offers a matching network. forceCellularNet and forceWifiNet report results
 * through ChangeNetCallback and unregister after the first event. bindProcessToNetwork instead
 * keeps one callback alive so it rebinds on each new match.
 */
package tortenia.com.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.garletro.cpdashcam.common.callback.ChangeNetCallback

object NetworkUtil{
    /**
     * Null until networkInit runs; calls made through ?. are skipped while it is null.
     */
    var connectivityManager: ConnectivityManager? = null
    private var bindCallback: ConnectivityManager.NetworkCallback? = null

    fun networkInit(context: Context) {
        // Only the first call fetches the service, and it uses the application context so this
        // long-lived object does not keep an Activity alive.
        if(connectivityManager==null){
            connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
    }


    //锁定wifi
    /**
     * 将该进程切换到Wifi网络
     */
    fun bindProcess2Wifi() {
        bindProcessToNetwork(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**
     * 将该进程切换到移动数据网络
     */
    fun bindProcess2Cellular() {
        bindProcessToNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
    }


    /**
     * Requests an internet-capable network of the given transport, replacing any earlier request
     * made here, so at most one such callback is held in bindCallback.
     */
    private fun bindProcessToNetwork(transportType: Int) {
        if(connectivityManager==null){
            return
        }
        //创建网络请求
        val builder = NetworkRequest.Builder()
        builder.addTransportType(transportType)
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val request = builder.build()
        // This callback stays registered until the next bind request replaces it, so each matching
        // network that becomes available rebinds the process again.
        bindCallback?.let { connectivityManager!!.unregisterNetworkCallback(it) }
        bindCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                connectivityManager!!.bindProcessToNetwork(network)
            }
        }
        connectivityManager!!.requestNetwork(request, bindCallback!!)

    }

    fun forceCellularNet(callback1: ChangeNetCallback){
        // If mobile data is switched off, the caller gets error and no request is filed.
        if(!NetworkUtils.getMobileDataEnabled()){
            callback1.error("Error")
            return
        }
        val builder = NetworkRequest.Builder()
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        val cellNet = builder.build()
        connectivityManager!!.requestNetwork(cellNet, object : ConnectivityManager.NetworkCallback(){
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                //连接到网络回调这个方法
                connectivityManager?.bindProcessToNetwork(network)
                callback1.success(network)
                LogUtils.d("forceCellularNet Success")
                // Unregistering here makes the request one-shot, but the process binding stays
                // until resetNetwork or another bind replaces it.
                connectivityManager?.unregisterNetworkCallback(this)

            }

            override fun onLost(network: Network) {
                super.onLost(network)
                LogUtils.e("forceCellularNet onLost")
                // A lost network is reported but the binding is not cleared here.
                callback1.lost(network)

                connectivityManager?.unregisterNetworkCallback(this)
            }

        })
    }

    /**
     * The callback is optional; with none, the network is bound silently and failures go
     * unreported.
     */
    fun forceWifiNet(callback1: ChangeNetCallback?=null){
        if(!NetworkUtils.getWifiEnabled()){
            callback1?.error("wifi不可用")

            return
        }
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val wifiNet = builder.build()
        connectivityManager?.requestNetwork(wifiNet, object : ConnectivityManager.NetworkCallback(){
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                //连接到网络回调这个方法
                connectivityManager?.bindProcessToNetwork(network)
                callback1?.success(network)
                LogUtils.d("forceWifiNet success")

                connectivityManager?.unregisterNetworkCallback(this)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                callback1?.lost(network)
                connectivityManager?.unregisterNetworkCallback(this)
            }
        })
    }

    fun resetNetwork(){
        // Passing null removes the process binding, so traffic follows the system default network
        // again.
        connectivityManager?.bindProcessToNetwork(null)

    }

    fun switchToMobileData() {
        val activeNetwork = connectivityManager?.activeNetwork
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)

        // Only acts when the active network is Wi-Fi, and it just clears the binding rather than
        // requesting cellular.
        if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            // 如果当前连接的是 Wi-Fi，切换回移动数据
            connectivityManager?.bindProcessToNetwork(null)
        }
    }

    fun switchToWiFi() {
        // Does nothing below Android 10 (API 29).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val activeNetwork = connectivityManager?.activeNetwork
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)

            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // 如果当前连接的是移动数据，切换到 Wi-Fi
                val wifiNetwork = connectivityManager?.allNetworks?.firstOrNull { network ->
                    val capabilities = connectivityManager?.getNetworkCapabilities(network)
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                }

                // If no Wi-Fi network is listed, the process stays as it was.
                if (wifiNetwork != null) {
                    connectivityManager?.bindProcessToNetwork(wifiNetwork)
                    println("Switched to Wi-Fi")
                }
            }
        }
    }



}
