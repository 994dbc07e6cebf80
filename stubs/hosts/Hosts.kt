/*
 * Stand-in for the network a phone running the app reaches: the vendor cloud and its Azure blob
 * endpoint, the DVR and F12/F32 dash cams on their Wi-Fi, and the firmware servers. None of them can
 * be had here, so one HTTP listener on this machine plays all of them. The JVM's proxy setting
 * (http.proxyHost/http.proxyPort, set for every test and run in pom.xml) makes it the target of every
 * plain-HTTP request the app sends (OkHttp, HttpURLConnection, Volley), with the host asked for in the
 * request line and the Host header; it answers by that host, and any other host gets 404. State lives
 * in memory for the run. Each request it answers prints one line: host, method, path and query.
 */
package hosts

import com.garletro.cpdashcam.data.di.NetworkModule
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** One request as a host sees it: query values URL-decoded, in their order. */
class Call(val host: String, val method: String, val path: String, val rawQuery: String?,
           val headers: Map<String, String>, val body: ByteArray) {
    val query: List<Pair<String, String>> = rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    fun q(name: String): String? = query.firstOrNull { it.first == name }?.second
    fun text() = String(body, Charsets.UTF_8)
}

class Reply(val status: Int, val body: ByteArray, val type: String, val headers: Map<String, String> = emptyMap()) {
    companion object {
        fun text(body: String, status: Int = 200) = Reply(status, body.toByteArray(), "text/plain")
        fun xml(body: String) = Reply(200, body.toByteArray(), "text/xml")
        fun json(body: String, status: Int = 200) = Reply(status, body.toByteArray(), "application/json")
        fun bytes(body: ByteArray, type: String = "application/octet-stream") = Reply(200, body, type)
        val notFound = text("Not Found", 404)
    }
}

/** Small solid JPEG pictures, one colour per kind, for the cameras' photos and thumbnails. */
object Images {
    fun jpeg(kind: String): ByteArray {
        val image = java.awt.image.BufferedImage(16, 12, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val rgb = 0x406080 + (kind.hashCode() and 0x3f3f3f)
        for (x in 0 until 16) for (y in 0 until 12) image.setRGB(x, y, rgb)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "jpg", it) }.toByteArray()
    }
}

/** A host the listener plays. */
interface Host {
    fun answer(call: Call): Reply
}

object Hosts {
    lateinit var cloud: Cloud; private set
    lateinit var dvr: Dvr; private set
    lateinit var f12f32: F12F32; private set
    lateinit var firmware: Firmware; private set

    /** "host METHOD path?query" of each request answered since the last reset. */
    val requests = CopyOnWriteArrayList<String>()

    private var server: HttpServer? = null

    init { reset() }

    /** Starts the listener on the proxy port, once a run. */
    @Synchronized
    fun start() {
        if (server != null) return
        val port = System.getProperty("http.proxyPort")!!.toInt()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50).apply {
            createContext("/") { handle(it) }
            executor = Executors.newCachedThreadPool { r -> Thread(r, "hosts").apply { isDaemon = true } }
            start()
        }
    }

    /** Fresh state for every host, as at the start of a run. */
    @Synchronized
    fun reset() {
        cloud = Cloud()
        dvr = Dvr()
        f12f32 = F12F32()
        firmware = Firmware()
        requests.clear()
    }

    private fun hostFor(name: String): Host? = when (name) {
        URI(NetworkModule.cloudBaseUrl).host -> cloud
        Cloud.BLOB_HOST -> cloud.blob
        URI(NetworkModule.dvrBaseUrl).host, "192.72.1.1" -> dvr
        URI(NetworkModule.f12F32BaseUrl).host, "192.168.1.250" -> f12f32
        "ota.dashcam.example", "ota.firmware.example" -> firmware
        else -> null
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val uri = exchange.requestURI
            val host = uri.host ?: exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val call = Call(host, exchange.requestMethod, uri.rawPath ?: "/", uri.rawQuery, headers,
                exchange.requestBody.readBytes())
            val line = "$host ${call.method} ${call.path}" + (call.rawQuery?.let { "?$it" } ?: "")
            requests += line
            println("[hosts] $line")
            val reply = try {
                hostFor(host)?.answer(call) ?: Reply.notFound
            } catch (e: Exception) {
                println("[hosts] $host failed: $e")
                Reply.text(e.toString(), 500)
            }
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.responseHeaders.add("Content-Type", reply.type)
            exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            exchange.responseBody.write(reply.body)
        }
    }
}
