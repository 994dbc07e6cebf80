/*
 * Stand-in for the DVR dash cam (LD01/LD02) on its own Wi-Fi at 192.72.1.1: its CGI
 * (/cgi-bin/Config.cgi get/set of the Camera.Menu properties it keeps, the heartbeat, playback
 * enter/exit, capture, the file listing by category and page, delete, SD format and capacity), its
 * files, their thumbnails and the GPS data file by path, and the firmware upload (FWupload.cgi parts,
 * ApkOtaFwComplete, PowerReset). Replies are plain text, "0\nOK\n" then key=value lines; a refused
 * set answers "-1" and why. It holds a few recordings of each kind and two photos, made at start.
 */
package hosts

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Every request runs under one lock through answer, which routes by path to the CGI, firmware
 * upload, GPS log or file handlers. All of them read and change the same file list, menu map and
 * flags, so a set, del or format shows up in the next get, dir or download.
 */
class Dvr : Host {
    class File(val name: String, val type: String, val time: LocalDateTime, val seconds: Int, val bytes: ByteArray)

    val mac = "02:00:00:00:00:01"
    val menu = linkedMapOf(
        "Camera.Menu.MACAddr" to mac, "Camera.Menu.GPSEN" to "ON", "Camera.Menu.ApkGetVol" to "VOL7",
        "Camera.Menu.ApkGetMic" to "ON", "Camera.Menu.GSensor" to "LEVEL2", "Camera.Menu.LoopingVideo" to "3MIN",
        "Camera.Menu.SpeedLimitAlert" to "Off", "Camera.Menu.ParkMonitoring" to "OFF", "Camera.Menu.Timelapse" to "OFF",
        "Camera.Menu.TimelapseSpeed" to "10x", "Camera.Menu.FWversion" to "LD02.V1.0.3", "Camera.Menu.ApkGetAccLine" to "NO",
        "Camera.Menu.sys.info.proj" to "LD-02", "sys.info.cust" to "Lingdu", "sys.info.sn" to "LD02SN0001",
        "Camera.WiFi.SSID" to "LD02-0001", "Camera.WiFi.PassWD" to "12345678")
    private val defaults = LinkedHashMap(menu)
    val files = mutableListOf<File>()
    var recording = true
    var inPlayback = false
    var clock: String? = null                 // the last TimeSettings value
    val totalBytes = 32_000_000_000L
    private val firmwareParts = mutableListOf<ByteArray>()
    var firmware: ByteArray? = null; private set  // a whole image, once its last part arrived

    init {
        val start = LocalDateTime.now().withSecond(0).withNano(0).minusHours(1)
        listOf("Normal" to "NO", "Normal" to "NO", "Event" to "EV", "Parking" to "PA", "Lapse" to "TL", "Picture" to "IM", "Picture" to "IM")
            .forEachIndexed { i, (type, prefix) -> addFile(type, prefix, start.plusMinutes(3L * i), i + 1) }
    }

    private fun addFile(type: String, prefix: String, time: LocalDateTime, index: Int) {
        val ext = if (type == "Picture") "JPG" else "MP4"
        val name = "/SD/$type/F/$prefix${time.format(NAME_TIME)}-${"%06d".format(index)}F.$ext"
        // Each file's bytes are only the text of its type and path, so a recording served as
        // video/mp4 holds no playable video, unlike a real camera's recording, and dir reports
        // that short length as its size.
        files += File(name, type, time, if (type == "Picture") 0 else 180, "$type $name".toByteArray())
    }

    private fun ok(vararg lines: String) = Reply.text((listOf("0", "OK") + lines).joinToString("\n", postfix = "\n"))
    private fun fail(why: String) = Reply.text("-1\n$why\n")

    @Synchronized
    override fun answer(call: Call): Reply {
        val path = call.path
        return when {
            path == "/cgi-bin/Config.cgi" -> cgi(call)
            path == "/cgi-bin/FWupload.cgi" || path == "/FWupload.cgi" -> upload(call)
            path == "/mnt/mmc/GPSData000000.txt" -> Reply.text(gpsData())
            path.startsWith("/thumb/") -> files.firstOrNull { it.name == path.removePrefix("/thumb") }
                ?.let { Reply.bytes(Images.jpeg(it.type), "image/jpeg") } ?: Reply.notFound
            else -> files.firstOrNull { it.name == path }?.let {
                if (it.type == "Picture") Reply.bytes(Images.jpeg(it.type), "image/jpeg") else Reply.bytes(it.bytes, "video/mp4")
            } ?: Reply.notFound
        }
    }

    private fun cgi(call: Call): Reply {
        val property = call.q("property")
        return when (call.q("action")) {
            "get" -> when (property) {
                "Camera.Menu." -> ok(*menu.map { "${it.key}=${it.value}" }.toTypedArray())
                "DBFileSize" -> {
                    // Used space is counted, not measured: each file is its byte length plus
                    // 50,000,000. With the seven files made at start, that is about 350 MB used.
                    val used = files.sumOf { it.bytes.size.toLong() } + files.size * 50_000_000L
                    ok("Camera.Menu.DB.Total=$totalBytes", "Camera.Menu.DB.Free=${totalBytes - used}", "Camera.Menu.DB.Used=$used")
                }
                "ApkOtaFwComplete" -> if (firmware != null) ok("Success") else ok("Fail")
                else -> menu[property]?.let { ok("$property=$it") } ?: fail("unknown property $property")
            }
            "BY2" -> ok("REC=${if (recording) 1 else 0}", "SDSTATUS=1")
            "set" -> set(call)
            "dir" -> dir(property.orEmpty(), call.q("from")?.toIntOrNull() ?: 0, call.q("count")?.toIntOrNull() ?: 16)
            "del" -> if (files.removeAll { it.name == property }) ok() else fail("no file $property")
            else -> fail("unknown action")
        }
    }

    private fun set(call: Call): Reply {
        // One request may set several properties: property=P&value=V pairs in order.
        val pairs = call.query.filter { it.first == "property" }.zip(call.query.filter { it.first == "value" }) { p, v -> p.second to v.second }
        for ((property, value) in pairs) {
            when (property) {
                "TimeSettings" -> clock = value
                "FactoryReset" -> { menu.clear(); menu.putAll(defaults) }
                "PowerReset" -> firmware?.let { image ->
                    Firmware.versionOf(image)?.let { menu["Camera.Menu.FWversion"] = it }
                    // PowerReset only takes the version from the image's first line and then drops
                    // the image. Nothing is flashed or restarted.
                    firmware = null
                }
                "Playback" -> inPlayback = value == "enter"
                "Video" -> if (value == "capture") addFile("Picture", "IM", LocalDateTime.now().withNano(0), files.size + 1)
                    else recording = value == "record"
                "SD0" -> if (value == "format") files.clear()
                "Net" -> if (value != "reset") return fail("unknown Net value $value")
                "Net.WIFI_AP.SSID" -> menu["Camera.WiFi.SSID"] = value
                "Net.WIFI_AP.CryptoKey" -> menu["Camera.WiFi.PassWD"] = value
                "ApkSetVol" -> menu["Camera.Menu.ApkGetVol"] = value
                "ApkSetMic" -> menu["Camera.Menu.ApkGetMic"] = value
                else -> if ("Camera.Menu.$property" in menu) menu["Camera.Menu.$property"] = value else return fail("unknown property $property")
            }
        }
        return ok()
    }

    /** One page of a category's files, newest first, in the camera's XML listing. */
    private fun dir(property: String, from: Int, count: Int): Reply {
        val kind = files.filter { if (property == "All") it.type != "Picture" else it.type == property }.sortedByDescending { it.time }
        val page = kind.drop(from).take(count)
        val xml = page.joinToString("", "<DCIM>", "<amount>${page.size}</amount></DCIM>") { f ->
            "<file><name>${f.name}</name><format>${if (f.type == "Picture") "jpeg" else "mov"}</format>" +
                "<size>${f.bytes.size}</size><attr>RW</attr><time>${f.time.format(LIST_TIME)}</time>" +
                "<type>${f.type}</type><duration>${f.seconds * 100}</duration>" +
                (if (f.type == "Lapse") "<lapsecale>10</lapsecale>" else "") +
                "<thumb>/thumb${f.name}</thumb><keyEvent>${if (f.type == "Event") 1 else 0}</keyEvent></file>"
        }
        return ok(xml)
    }

    /** The camera's GPS log: per recording its name, then one "lon:… lat:…" line per fix. */
    private fun gpsData(): String = files.filter { it.type != "Picture" }.joinToString(",") { f ->
        val core = f.name.substringAfterLast('/').drop(2).dropLast(5)
        "NO${core}F.mp4\r\n" + (0 until 3).joinToString("") { i -> "lon:${"%.5f".format(77.59 + i * 0.001)} lat:${"%.5f".format(12.97 + i * 0.001)}\r\n" }
    }

    /** A firmware part of the multipart form: SD_CarDV.lzm0 … SD_CarDV.lzm<N>end, in order. */
    private fun upload(call: Call): Reply {
        val boundary = call.headers["content-type"]?.substringAfter("boundary=", "")?.trim('"') ?: return fail("no form")
        val text = String(call.body, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { "filename=" in it } ?: return fail("no file part")
        val fileName = Regex("filename=\"([^\"]*)\"").find(part)!!.groupValues[1]
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        if (fileName.removeSuffix("end").endsWith("lzm0")) firmwareParts.clear()
        firmwareParts += content
        if (fileName.endsWith("end")) firmware = firmwareParts.fold(ByteArray(0)) { all, p -> all + p }
        return ok()
    }

    companion object {
        private val NAME_TIME = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")
        private val LIST_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
