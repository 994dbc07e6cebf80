/*
 * Stand-in for the F12/F32 dash cam on its own Wi-Fi at 192.168.1.250: GET /?custom=1&cmd=N
 * [&par=|&str=|&type=] for every command the app sends, answered in the camera's XML (the settings
 * menu with its items and options, the status of each setting, the mode, record/playback/mic/PIP/
 * camera switches, the event and file lists, the GPS track of a recording, SD status/info/format,
 * Wi-Fi name and password, MAC/serial, model/version, date and time, factory reset), the files by
 * path, and the firmware: PUT /FW/<name> keeps it, cmd 3013 applies it. It holds a few recordings of
 * each kind and two photos, made at start.
 */
package hosts

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Every request runs under one lock through answer. It first keeps PUT bodies under /FW/, then
 * serves any path other than "/" as a file. Otherwise it reads cmd: if a menu setting has that
 * number, the setting takes par only when par is one of its option keys. Any other cmd goes to the
 * command table. All handlers share the file list, the settings and the mutable fields, so a
 * change shows up in the next status or list reply.
 */
class F12F32 : Host {
    class File(val path: String, val type: String, val time: LocalDateTime, val seconds: Int, val bytes: ByteArray) {
        val name get() = path.substringAfterLast('/')
    }
    /** A setting of the menu: its command, name, options (index the camera takes → label) and current index. */
    class Setting(val cmd: Int, val name: String, val options: Map<Int, String>, var current: Int)

    val mac = "02:00:00:00:00:12"
    val model = "CP-F86C"
    var ssid = "F12-0001"
    var passphrase = "12345678"
    var mode = 1                               // 0 stopped, 1 recording, 3 playback
    var mic = 1
    var channel = 0
    var pipStyle = 0
    var hardwireKit = 0
    var date = ""
    var time = ""
    var version = "F12.V2.1.0"
    var buildDate = "20260301120000"
    /** The options numbered as the app's getF12F32* tables (Utility.kt) read them. */
    val settings = listOf(
        Setting(2002, "Video Resolution", mapOf(0 to "Front + Cabin + Rear", 1 to "Front + Cabin", 2 to "Front + Rear", 3 to "Front"), 2),
        Setting(2003, "Loop Record", mapOf(0 to "1 Min", 1 to "2 Min", 2 to "3 Min", 3 to "5 Min"), 2),
        Setting(2011, "G-Sensor", mapOf(0 to "Off", 1 to "Low", 2 to "Middle", 3 to "High"), 2),
        Setting(2012, "Speed Limit Alert", mapOf(0 to "Off", 1 to "60 km/h", 2 to "80 km/h", 3 to "100 km/h", 4 to "120 km/h", 5 to "140 km/h"), 0),
        Setting(2013, "ADAS", mapOf(0 to "Off", 1 to "On"), 0),
        Setting(2014, "Parking Monitor", mapOf(0 to "Off", 1 to "Emergency Record", 3 to "Motion + Emergency Record",
            5 to "Time-Lapse 1s/1fps + Emergency Record", 6 to "Time-Lapse 1s/5fps + Emergency Record", 7 to "Regular + Emergency Record"), 0),
        Setting(2015, "Volume", mapOf(0 to "Off", 4 to "Low", 7 to "Middle", 10 to "High"), 7),
        Setting(2016, "Frequency", mapOf(0 to "50 Hz", 1 to "60 Hz"), 0))
    private val defaults = settings.map { it.current }
    val files = mutableListOf<File>()
    val totalBytes = 64_000_000_000L
    val uploaded = mutableMapOf<String, ByteArray>()   // firmware files put under /FW/

    init {
        val start = LocalDateTime.now().withSecond(0).withNano(0).minusHours(1)
        var i = 0
        for ((type, prefix) in listOf("Normal" to "NOR", "Normal" to "NOR", "Event" to "EMR", "Parking" to "PAR", "Photo" to "PHO"))
            for (cam in listOf("F", "R")) addFile(type, prefix, cam, start.plusMinutes(3L * i++))
    }

    private fun addFile(type: String, prefix: String, cam: String, time: LocalDateTime) {
        val folder = when (type) { "Photo" -> "Snapshots"; "Normal" -> "Movie"; else -> type }
        val name = "${prefix}_00${time.format(DAY)}_${time.format(CLOCK)}_$cam.${if (type == "Photo") "JPG" else "MP4"}"
        // Each file's bytes are only the text of its type and name, so a recording served as
        // video/mp4 holds no playable video, unlike a real camera's recording.
        files += File("/$folder/$name", type, time, if (type == "Photo") 0 else 180, "$type $name".toByteArray())
    }

    private fun status(cmd: String, status: Int = 0, extra: String = "") =
        Reply.xml("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<Function><Cmd>$cmd</Cmd><Status>$status</Status>$extra</Function>")
    private fun value(cmd: String, value: Any) = status(cmd, 0, "<Value>$value</Value>")
    private fun list(body: String) = Reply.xml("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<LIST>$body</LIST>")

    @Synchronized
    override fun answer(call: Call): Reply {
        if (call.method == "PUT" && call.path.startsWith("/FW/")) {
            uploaded[call.path.removePrefix("/FW/")] = call.body
            return Reply.text("OK")
        }
        if (call.path != "/") return files.firstOrNull { it.path == call.path }?.let {
            if (it.type == "Photo" || call.q("cmd") == "4001") Reply.bytes(Images.jpeg(it.type), "image/jpeg") // 4001: thumbnail
            else Reply.bytes(it.bytes, "video/mp4")
        } ?: Reply.notFound
        val cmd = call.q("cmd") ?: return Reply.notFound
        val par = call.q("par")
        val str = call.q("str")
        settings.firstOrNull { it.cmd.toString() == cmd }?.let { s ->
            val index = par?.toIntOrNull()?.takeIf { it in s.options } ?: return status(cmd, -1)
            s.current = index
            return status(cmd)
        }
        return when (cmd) {
            "3050" -> list("<DEVICE_ID>F12DEV0001</DEVICE_ID><MAC>$mac</MAC><SERIAL>F12SN0001</SERIAL>")
            "3012" -> list("<MODEL>$model</MODEL><VERSION>$version</VERSION>")
            "8015" -> status(cmd, 0, "<String>F12SN0001</String>")
            "3026" -> value(cmd, buildDate)
            "3037" -> value(cmd, mode)
            "3001" -> { mode = if (par == "2") 3 else 0; status(cmd) }
            "2001" -> { if (mode == 3) status(cmd, -1) else { mode = if (par == "1") 1 else 0; status(cmd) } }
            "2007" -> { mic = par?.toIntOrNull() ?: mic; status(cmd) }
            "2017" -> { addFile("Photo", "PHO", "F", LocalDateTime.now().withNano(0))
                status(cmd, 0, "<File><NAME>${files.last().name}</NAME><FPATH>${files.last().path}</FPATH></File><FREEPICNUM>999</FREEPICNUM>") }
            "3028" -> { pipStyle = par?.toIntOrNull() ?: pipStyle; channel = pipStyle; status(cmd) }
            "3054" -> value(cmd, channel)
            "3132" -> value(cmd, 1)
            "3055" -> value(cmd, hardwireKit)
            "3024" -> value(cmd, 1)
            "3014" -> Reply.xml("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<Function>" +
                (settings.map { it.cmd to it.current } + listOf(2007 to mic, 2133 to channel)).joinToString("") { (c, s) ->
                    "<Cmd form=\"status\">$c</Cmd><Status form=\"status\">$s</Status>" } + "</Function>")
            "3031" -> list("<CHK>1</CHK>" + settings.joinToString("") { s ->
                "<Item><Name>${s.name}</Name><Cmd>${s.cmd}</Cmd><MenuList>" +
                    s.options.entries.joinToString("") { (i, o) -> "<Option><Index>$i</Index><Id>$o</Id></Option>" } + "</MenuList></Item>" })
            "3029" -> list("<SSID>$ssid</SSID><PASSPHRASE>$passphrase</PASSPHRASE>")
            "3003" -> if (str.isNullOrEmpty() || str.length > 32) status(cmd, -1) else { ssid = str; status(cmd) }
            "3004" -> if (str == null || str.length < 8) status(cmd, -1) else { passphrase = str; status(cmd) }
            "3018" -> status(cmd)
            "3005" -> { date = str.orEmpty(); status(cmd) }
            "3006" -> { time = str.orEmpty(); status(cmd) }
            "3011" -> { settings.forEachIndexed { i, s -> s.current = defaults[i] }; status(cmd) }
            "3013" -> uploaded.entries.lastOrNull()?.let { (name, bytes) ->
                Firmware.versionOf(bytes)?.let { version = it }
                // Applying firmware flashes nothing. It only takes the version from the image's
                // first line and the first 14-digit run in the file name as the build date:
                // "F12_20261201120000.bin" gives 20261201120000.
                buildDate = Regex("\\d{14}").find(name)?.value ?: buildDate
                uploaded.clear(); status(cmd)
            } ?: status(cmd, -1)
            "3017" -> list("<CardDiskSize>$totalBytes</CardDiskSize><CardFreeSpace>${totalBytes - usedBytes()}</CardFreeSpace>")
            "3010" -> { files.clear(); status(cmd) }
            "3052" -> list(files.filter { it.type == "Event" }.joinToString("") { fileXml(it) })
            "3051" -> list(files.filter { inRange(it, str) && (call.q("type").isNullOrEmpty() || it.type == call.q("type")) }
                .sortedByDescending { it.time }.joinToString("") { fileXml(it) })
            "3053" -> files.firstOrNull { it.name == str }?.let { gps(it) } ?: status(cmd, -1)
            else -> status(cmd, -1)
        }
    }

    /**
     * Used space is counted, not measured: each file is its byte length plus 50,000,000, so the
     * ten files made at start use about 500 MB.
     */
    private fun usedBytes() = files.sumOf { it.bytes.size.toLong() } + files.size * 50_000_000L

    /** str = "yyyyMMddHHmm-yyyyMMddHHmm", both ends included; none = every file. */
    private fun inRange(file: File, str: String?): Boolean {
        val (from, to) = str?.split('-')?.takeIf { it.size == 2 } ?: return true
        val at = file.time.format(RANGE)
        return at >= from && at <= to
    }

    private fun fileXml(f: File) = "<ALLFile><File><NAME>${f.name}</NAME><FPATH>${f.path}</FPATH><SIZE>${f.bytes.size}</SIZE>" +
        "<TIME>${f.time.format(LIST_TIME)}</TIME><TYPE>${f.type}</TYPE><DURATION>${f.seconds}</DURATION>" +
        "<THUMB-URL>http://192.168.1.250${f.path}?custom=1&amp;cmd=4001</THUMB-URL></File></ALLFile>"

    /**
     * Every file gets the same three fixed GPS points and speeds, whatever its time or type.
     */
    private fun gps(f: File) = Reply.xml("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<GPSDATA><FPATH>${f.path}</FPATH><ALLDATA>" +
        (0 until 3).joinToString("") { i ->
            "<DATA><INDEX>$i</INDEX><LATITUDE>${"%.5f".format(12.97 + i * 0.001)}</LATITUDE><LONGITUDE>${"%.5f".format(77.59 + i * 0.001)}</LONGITUDE>" +
                "<NSIND>N</NSIND><EWIND>E</EWIND><SPEED>${40 + i}</SPEED></DATA>"
        } + "</ALLDATA></GPSDATA>")

    companion object {
        private val DAY = DateTimeFormatter.ofPattern("yyyyMMdd")
        private val CLOCK = DateTimeFormatter.ofPattern("HHmmss")
        private val RANGE = DateTimeFormatter.ofPattern("yyyyMMddHHmm")
        private val LIST_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
    }
}
