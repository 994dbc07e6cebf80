/*
 * Stand-in for the firmware servers (ota.dashcam.example, ota.firmware.example). It knows the latest
 * release of each camera by MAC. The check (POST /check, or POST / without FileName) answers that
 * release (FileName, BuildDateTime, FileSize) when it is newer than the build date sent, else no
 * FileName; the download (POST /download, or POST / with FileName) answers the release's bytes. An
 * image starts with the line "FW:<version>", which the camera stand-ins take as their new version.
 */
package hosts

import com.google.gson.JsonObject
import com.google.gson.JsonParser

class Firmware : Host {
    class Release(val fileName: String, val buildDateTime: String, val version: String) {
        val bytes: ByteArray by lazy {
            val head = "FW:$version\n".toByteArray()
            head + ByteArray(250_000 - head.size) { (it % 251).toByte() }
        }
    }

    companion object {
        /** The version an image's first line names, as a camera takes it after the update. */
        fun versionOf(image: ByteArray): String? = String(image).lineSequence().first().removePrefix("FW:").takeIf { it.isNotBlank() }
    }

    /** MAC → latest release: the DVR, F12/F32 and X21 stand-ins' cameras. */
    val releases = mutableMapOf(
        "02:00:00:00:00:01" to Release("LD02_20261201120000.bin", "20261201120000", "LD02.V1.0.4"),
        "02:00:00:00:00:12" to Release("F12_20261201120000.bin", "20261201120000", "F12.V2.2.0"),
        "02:00:00:00:00:21" to Release("X21_20261201120000.bin", "20261201120000", "X21.V3.1.0"))

    @Synchronized
    override fun answer(call: Call): Reply {
        if (call.method != "POST") return Reply.notFound
        val body = JsonParser.parseString(call.text()).asJsonObject
        val release = releases[body["mac"]?.asString.orEmpty()]
        val fileName = body["FileName"]?.asString
        return when {
            call.path == "/download" || (call.path == "/" && fileName != null) ->
                if (release != null && release.fileName == fileName) Reply.bytes(release.bytes) else Reply.json("{\"error\":\"no such file\"}", 404)
            call.path == "/check" || call.path == "/" -> Reply.json(JsonObject().apply {
                val sent = body["builddatetime"]?.asString.orEmpty()
                if (release != null && (sent.isEmpty() || release.buildDateTime > sent)) {
                    addProperty("FileName", release.fileName); addProperty("BuildDateTime", release.buildDateTime)
                    addProperty("FileSize", release.bytes.size); addProperty("Critical", "0"); addProperty("Lang", "en")
                    addProperty("RelNotes", "Release ${release.version}"); addProperty("UnAttended", "0")
                } else addProperty("FileName", "")
            }.toString())
            else -> Reply.notFound
        }
    }
}
