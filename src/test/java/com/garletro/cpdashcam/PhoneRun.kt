package com.garletro.cpdashcam

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.dataStore
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import hosts.Hosts
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import tortenia.com.GPCamLib.CamWrapper
import java.net.InetAddress
import java.time.Duration

/**
 * Runs the app as a phone would run it here: Robolectric is the host, the phone has mobile data
 * on (and may be on a camera's Wi-Fi), the stand-ins of stubs/hosts answer for the cloud, the
 * cameras and the firmware servers, the manifest's launcher is started and the clock runs; each
 * activity the app starts is brought up in turn (and the one it finishes torn down), until the app
 * rests on one screen.
 */
object PhoneRun {

    /** The screen on top, once start() ran. */
    lateinit var current: Activity
        private set
    private lateinit var controller: ActivityController<Activity>
    private val below = ArrayDeque<ActivityController<Activity>>() // screens under the top one, nearest last
    private lateinit var launcher: String
    private var crash: Throwable? = null

    /** The screens of other apps the app opened (system settings, a browser tab …), since start(). */
    val othersStarted = mutableListOf<Intent>()

    /** Camera family → the gateway of its Wi-Fi, by which the app tells the families apart. */
    private val gateways = mapOf("dvr" to "192.72.1.1", "novatek" to "192.168.1.254", "jieli" to "192.168.1.1",
        "x21" to "192.168.25.1", "f12f32" to "192.168.1.250")

    /** Camera family → the model the cloud has mapped for a stored user, and that camera's MAC. */
    private val mapped = mapOf("dvr" to ("CP-AD-H2B-PW" to "02:00:00:00:00:01"), "f12f32" to ("CP-F86C" to "02:00:00:00:00:12"),
        "x21" to ("CP-W22" to "02:00:00:00:00:21"))

    /**
     * Starts the launcher with [userId] stored (none when null) and returns the screen reached. The
     * stand-ins of stubs/hosts start afresh; a stored user has an account in the cloud stand-in, as
     * after a login. With [camera] (dvr, f12f32, x21, novatek, jieli) the phone is also on that
     * camera's Wi-Fi with location on, and the stored user has that camera mapped.
     */
    fun start(userId: String?, camera: String? = null): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startProviders(app) // first: a last run's process lifecycle winds down before this run's phone is set up
        Hosts.reset()
        Hosts.start()
        CamWrapper.reset() // the X21, in-process: its card as at the start of a run
        crash = null
        othersStarted.clear()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e } // in place of the app's, which ends the JVM
        mobileDataOn(app)
        if (camera != null) onCameraWifi(app, camera)
        runBlocking { app.dataStore.edit { it.clear() } }
        if (userId != null) {
            val account = Hosts.cloud.addAccount(userId.toInt(), "user$userId@example.com", "password$userId", "User $userId")
            mapped[camera]?.let { (model, mac) -> Hosts.cloud.mapDevice(account.id, model, mac) }
            runBlocking {
                DataStoreManager(app).run {
                    saveUserId(userId); saveUserName(account.email); saveLoginUserName(account.name); saveLoginUserEmail(account.email)
                }
            }
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        launcher = launch.component!!.className
        below.clear()
        controller = bringUp(launch)
        return settle()
    }

    /**
     * Runs the clock in 100 ms steps (with real pauses, so work the app handed to its I/O threads
     * goes on and posts back), bringing up each activity the app starts and tearing down the one it
     * finished, until 3 s of the clock and 2 s of real time pass with no new screen and no request
     * to the stand-ins; returns the screen on top.
     */
    fun settle(): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var quietSince = 0L
        var quietFrom = System.currentTimeMillis()
        var clock = 0L
        var answered = Hosts.requests.size
        fun busy() = quietSince < 3_000 || System.currentTimeMillis() - quietFrom < 2_000 ||
            controller.get().isFinishing || controller.get().javaClass.name == launcher
        while (clock < 60_000 && busy()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            crash?.let { crash = null; throw AssertionError("the app crashed", it) }
            clock += 100
            quietSince += 100
            grantCellularRequests(app)
            Thread.sleep(20) // lets work the app handed to its I/O threads (and their real-time delays) go on
            val next = shadowOf(app).nextStartedActivity
            if (Hosts.requests.size != answered || next?.component != null) {
                answered = Hosts.requests.size
                quietSince = 0
                quietFrom = System.currentTimeMillis()
            }
            if (next == null) {
                if (controller.get().isFinishing && below.isNotEmpty()) { back(); quietSince = 0; quietFrom = System.currentTimeMillis() }
                continue
            }
            if (next.component == null) { othersStarted += next; continue } // another app's screen (e.g. system settings)
            if (controller.get().isFinishing) controller.pause().stop().destroy() else below.addLast(controller.pause())
            controller = bringUp(next)
        }
        current = controller.get()
        return current
    }

    /** The user leaves the app (Home): the screen on top pauses and stops, then the app runs on. */
    fun leave(): Activity {
        controller.pause().stop()
        below.forEach { it.stop() }
        return settle()
    }

    /** The top screen finished and started none: it goes, and the nearest screen under it that is kept resumes. */
    private fun back() {
        controller.pause().stop().destroy()
        controller = below.removeLast()
        while (controller.get().isFinishing && below.isNotEmpty()) { controller.stop().destroy(); controller = below.removeLast() }
        if (!controller.get().isFinishing) controller.resume()
    }

    /** A user's tap on [view], then the app runs on. */
    fun tap(view: View): Activity {
        view.performClick()
        return settle()
    }

    /** The activity's name and the texts a user sees on it. */
    fun describe(activity: Activity): String {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return activity.javaClass.simpleName + texts.joinToString("") { "\n  " + it }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bringUp(intent: Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * The phone is on the camera's Wi-Fi: the DHCP gateway the app tells the family by, an address of
     * its own there; location permission is granted and GPS is on.
     */
    private fun onCameraWifi(context: Application, camera: String) {
        val gateway = InetAddress.getByName(gateways.getValue(camera)).address
        fun littleEndian(bytes: ByteArray) = bytes.foldIndexed(0) { i, n, b -> n or ((b.toInt() and 0xff) shl (8 * i)) }
        val wifi = context.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { this.gateway = littleEndian(gateway) })
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByAddress(gateway.copyOf().also { it[3] = 100 }))
        shadowOf(wifi).setConnectionInfo(info)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** The phone's active network is a cellular one that reaches the internet, and mobile data is switched on. */
    private fun mobileDataOn(context: Application) {
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setDataEnabled(true)
        Utils.init(context) // blankj's utilities read the switch through the first Application they were given
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, cellular)
    }

    /**
     * androidx.startup's provider, which sets up ProcessLifecycleOwner: Robolectric starts no
     * providers. A phone starts both afresh with each process; here they keep the last run's state
     * in statics of this JVM, so that is first put back as a new process has it.
     */
    private fun startProviders(app: Application) {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true))
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** The system answers the app's requests for mobile data with the cellular network. */
    private fun grantCellularRequests(context: Context) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val shadow = shadowOf(manager)
        for (callback in shadow.networkCallbacks.toList()) {
            manager.unregisterNetworkCallback(callback)
            callback.onAvailable(manager.activeNetwork!!)
        }
    }
}

/**
 * The Play Store, for the in-app review: under Robolectric the Play library finds none and fails
 * every request, so its own FakeReviewManager stands in (robolectric.properties names this shadow
 * for every test, so that all share one sandbox, and with it the stand-ins' listener).
 */
@Implements(ReviewManagerFactory::class)
class PlayStore {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = FakeReviewManager(context)
    }
}

/** Types [text] into the field [id], as a user would. */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/** A user's tap on the view [id], then the app runs on. */
fun Activity.tap(id: Int) = PhoneRun.tap(findViewById(id))

/** A tap that only changes this screen: the app is not run on. */
fun Activity.press(id: Int) = findViewById<View>(id).performClick()

/** The text of the app's last toast. */
fun toast(): String? = ShadowToast.getLatestToast()?.let { toast ->
    toast.view?.findViewById<TextView>(R.id.message_info)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}
