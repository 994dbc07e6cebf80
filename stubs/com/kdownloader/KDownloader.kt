// Stand-in for com.kdownloader.KDownloader, which no registry here serves: downloads files over
// HTTP (OkHttp) into the given folder, one after another, reporting progress in percent.
package com.kdownloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kdownloader.internal.DownloadRequest
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class KDownloader private constructor() {
    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    private val ids = AtomicInteger()
    private val calls = mutableListOf<Call>()
    @Volatile
    private var cancelled = false

    companion object {
        private const val BUFFER = 8 * 1024

        @JvmStatic
        fun create(context: Context): KDownloader = KDownloader()
    }

    fun newRequestBuilder(url: String, dirPath: String, fileName: String): DownloadRequest.Builder =
        DownloadRequest.Builder(url, dirPath, fileName)

    /** Queues the download; returns its id. */
    fun enqueue(request: DownloadRequest, listener: DownloadRequest.Listener): Int {
        val id = ids.incrementAndGet()
        executor.execute { download(request, listener) }
        return id
    }

    fun enqueue(
        request: DownloadRequest,
        onStart: () -> Unit = {},
        onProgress: (Int) -> Unit = {},
        onPause: () -> Unit = {},
        onCompleted: () -> Unit = {},
        onError: (String) -> Unit = {}
    ): Int = enqueue(request, object : DownloadRequest.Listener {
        override fun onStart() = onStart()
        override fun onProgress(value: Int) = onProgress(value)
        // Nothing in this stub ever calls onPause, and the stub has no pause or resume method,
        // unlike KDownloader, which offers pause(id) and resume(id) and reports a paused download
        // through onPause.
        override fun onPause() = onPause()
        override fun onCompleted() = onCompleted()
        override fun onError(error: String) = onError(error)
    })

    /** Stops the running download and drops the queued ones. */
    fun cancelAll() {
        cancelled = true
        synchronized(calls) { calls.forEach { it.cancel() } }
    }

    private fun download(request: DownloadRequest, listener: DownloadRequest.Listener) {
        if (cancelled) return
        main.post { listener.onStart() }
        val call = client.newCall(Request.Builder().url(request.url).build())
        synchronized(calls) { calls.add(call) }
        try {
            call.execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IOException("HTTP ${response.code}")
                }
                val dir = File(request.dirPath)
                if (!dir.exists() && !dir.mkdirs()) throw IOException("can't create $dir")
                val total = body.contentLength()
                var done = 0L
                var lastPercent = -1
                File(dir, request.fileName).outputStream().use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(BUFFER)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            if (total > 0) {
                                val percent = (done * 100 / total).toInt()
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    main.post { listener.onProgress(percent) }
                                }
                            }
                        }
                    }
                }
            }
            main.post { listener.onCompleted() }
        } catch (e: IOException) {
            val message = if (call.isCanceled()) "cancelled" else e.message ?: e.toString()
            main.post { listener.onError(message) }
        } catch (e: IllegalArgumentException) {
            main.post { listener.onError(e.message ?: e.toString()) }
        } finally {
            synchronized(calls) { calls.remove(call) }
        }
    }
}
