/*
 * Foreground service that, when started, fetches GPS data from the camera for each playback file
 * in the session list, one file at a time. onStartCommand launches saveAndGetCoordinatesEachFile,
 * which calls getCoordinatesOfFiles for each file and waits on a one-count CountDownLatch until
 * the Volley reply or error has been handled. The response callback parses the XML reply into
 * points and appends them to the shared coordinatesList field, which the loop copies into a
 * per-file map and then clears. When every file is done, the finishing callback removes the
 * notification, stops the service and sends the local COORDINATES_RECEIVED broadcast. onCreate
 * must run first, because it creates the request queue that every request uses.
 */
package com.garletro.cpdashcam.data.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.di.NetworkModule
import com.garletro.cpdashcam.data.gps_data.f12_f32_gps_data.F12F32GPSResponseModel
import com.garletro.cpdashcam.data.gps_data.send_to_server_gps_details.Coordinates
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Utility
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.CountDownLatch

@AndroidEntryPoint
class LocationUploadService : Hilt_LocationUploadService() {

    /**
     * Created in onCreate, filled by getCoordinatesOfFiles and stopped in onDestroy.
     */
    private lateinit var requestQueue: RequestQueue
    /**
     * Every request URL starts with the F12/F32 camera's address (the NetworkModule setting).
     */
    private val BASE_URL = NetworkModule.f12F32BaseUrl
    /**
     * The response callback appends to this buffer, and the loop copies and clears it once the
     * latch opens, so it holds only the current file's points.
     */
    var coordinatesList: MutableList<Coordinates> = mutableListOf()
    private val channelId = "foreground_channel"
    /**
     * The same id is used to start the foreground notification and, on API 34 and above, to cancel
     * it.
     */
    val notificationId=1

    override fun onCreate() {
        super.onCreate()
        requestQueue = Volley.newRequestQueue(applicationContext)
        Utility.isLocationUploadServiceRunning = true
    }

    override fun onDestroy() {
        // Stops the queue's dispatchers so queued requests are not sent after the service is gone.
        requestQueue.stop()
        super.onDestroy()
    }

    /**
     * Returning null means the service cannot be bound; it only runs through start commands.
     */
    override fun onBind(intent: Intent): IBinder?{
        super.onBind(intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Shows the ongoing "Data Syncing" notification before the long-running work begins.
        startForeground(notificationId,createNotification())
        // Runs the work on the IO dispatcher in lifecycleScope, so the work is cancelled when the
        // service's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = Utility.getPlaybackListFromSession(applicationContext)

            // This callback receives a map from each file name to that file's points, and it runs
            // only if the whole loop finished without an exception.
            saveAndGetCoordinatesEachFile(list) {
                for (entry in it.entries) {
                    val fileName = entry.key
                    val coordinatesList = entry.value
                    println("File Name as Key : $fileName")

                }
                // On API 34 and above, the notification is removed by cancelling its id; below
                // that, stopForeground(true) removes it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(notificationId)
                    println("Location Upload Service Notification Show.")
                }else{
                    stopForeground(true)
                    println("Location Upload Service Notification Hide.")
                }
                stopSelf()
                println("Location Upload Service is Stopped Now.")

                launchBroadCast()
            }
        }
        // With START_STICKY, the system may recreate the service after killing it, and this method
        // then runs again with a null intent and repeats the whole sync.
        return START_STICKY
    }

    /**
     * Sent from both the success callback and the failure catch in saveAndGetCoordinatesEachFile,
     * with hideBlocker set to true.
     */
    private fun launchBroadCast(){
        try {
            val intent = Intent("COORDINATES_RECEIVED")
            intent.putExtra("hideBlocker", true)
            println("Broadcast sent to hide the view Blocker.")
            LocalBroadcastManager.getInstance(this@LocationUploadService.applicationContext).sendBroadcast(intent)
        }catch (e :Exception){
            println("Exception in launchBroadCast() : "+e.message)
        }
    }

    private suspend fun saveAndGetCoordinatesEachFile(
        playbackList: List<FileNode>,
        hashMapData: (ConcurrentMap<String, List<Coordinates>>) -> Unit
    ) {
        try {
            val taskMap = ConcurrentHashMap<String, List<Coordinates>>()
            println("Original playback list size : " + playbackList.size)
            for (i in playbackList.indices) {
                val fileName = playbackList[i].name
                val latch = CountDownLatch(1)
                getCoordinatesOfFiles(fileName, latch) { response ->

                    val jsonResponse = XmlToJson.Builder(response).build().toJson().toString()
                    println("GPS Data of F12F32 Every File : $jsonResponse")

                    try {

                        if (TextUtils.isEmpty(jsonResponse)) {
                            println("No Co-ordinates found for this file.")
                        } else {
                            val gsonBuilder = Gson()
                            val f12f32GPSResponseModel = gsonBuilder.fromJson(
                                jsonResponse,
                                F12F32GPSResponseModel::class.java
                            )

                            val jsonDataList = f12f32GPSResponseModel.gpsData.allData.data

                            if (jsonDataList.isNotEmpty()) {
                                jsonDataList.forEach { jsonData ->
                                    val latitude = jsonData.latitude.toDouble()
                                    val longitude = jsonData.longitude.toDouble()

                                    // Skip points where both latitude and longitude are zero
                                    if (latitude != 0.0 || longitude != 0.0) {
                                        // The values are stored back as strings through
                                        // Double.toString, so "12.50" becomes "12.5".
                                        val coordinates = com.garletro.cpdashcam.data.gps_data.send_to_server_gps_details.Coordinates(
                                            latitude.toString(),
                                            longitude.toString()
                                        )

                                        coordinatesList.add(coordinates)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        latch.countDown()
                        println("Exception in Parsing GPS Data of F12F32 Every File : " + e.message)
                    }
                }

                // Block on the IO dispatcher until the request for this file has answered
                withContext(Dispatchers.IO) {
                    latch.await()
                }
                // toList copies the buffer, so clearing it on the next line does not empty the
                // stored entry.
                taskMap[fileName] = coordinatesList.toList()
                coordinatesList.clear()
            }
            // Runs on the IO coroutine, so the finishing steps in onStartCommand execute off the
            // main thread.
            hashMapData(taskMap)
        } catch (e: Exception) {
            // Any exception outside the parse callback ends the whole loop. The service then stops
            // and broadcasts without ever calling hashMapData.
            stopSelf()
            launchBroadCast()
            println("Exception in saveAndGetCoordinatesEachFile() : " + e.message)
        }
    }

    private fun getCoordinatesOfFiles(
        fileName: String,
        latch: CountDownLatch,
        callbackResponse: (String) -> Unit
    ) {
        try {
            val commandSendIndexFileName = "3053"
            val requestUrl =
                BASE_URL + "?custom=1&cmd=" + commandSendIndexFileName + "&str=" + fileName
            println("Request URL becomes : $requestUrl")
            val stringRequest = StringRequest(
                Request.Method.GET, requestUrl,
                { response ->
                    // Released after the reply is parsed, so the loop stores this file's points.
                    try {
                        callbackResponse(response)
                    } finally {
                        latch.countDown()
                    }
                }, { error ->
                    latch.countDown()
                    println("Volley Error in getCoordinatesOfFiles : " + error.message)
                }
            )
            requestQueue.add(stringRequest)
        } catch (e: Exception) {
            // Releasing the latch here means the waiting loop is not left blocked when the request
            // cannot be built or queued.
            latch.countDown()
            println("LocationUploadService Stop Invoked from catch block of getCoordinatesOfFiles().")
            println("Exception in getCoordinatesOfFiles : " + e.message)
        }
    }

    private fun createNotification(): Notification {
        println("Notification Generator invoked.")
        // Notification channels exist only from API 26. Creating a channel with the same id on
        // every start is accepted by the platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Foreground Service",
                NotificationManager.IMPORTANCE_LOW
            )
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

        println("Notification Generator Build.")
        return NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(R.string.carkam))
            .setContentText("Data Syncing. . .")
            .setSmallIcon(R.drawable.upload_icon)
            .setOngoing(true)
            .build()
    }
}
