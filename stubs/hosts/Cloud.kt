/*
 * Stand-in for the vendor cloud (every CPDashCamAuthService path) and for the Azure blob endpoint
 * that /api/static-data/config hands out. Sign-in is a plain stand-in, but a working one: accounts
 * are kept by e-mail or mobile with password and country; sign-up, login, forgot password, e-mail or
 * mobile change and account deletion go by OTP, each one made per request, printed on the console
 * (where the SMS or e-mail would reach the user) and checked against what was sent. Device mappings
 * per user, feedback and uploaded blobs are kept. Countries and the device catalogue come from the
 * data file named by the system property hosts.data. Every reply carries success, message and
 * errorMessage, which the app reads or shows; a refused request gets status 400 with errorMessage.
 */
package hosts

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.Base64
import java.util.concurrent.ThreadLocalRandom

class Cloud : Host {
    class Account(val id: Int, var email: String, var mobile: String, var name: String, var password: String, val countryId: Int)
    class Mapping(val mapId: Int, val customerId: Int, val model: JsonObject, val mac: String, var friendlyName: String)

    private val data = JsonParser.parseString(File(System.getProperty("hosts.data")!!).readText()).asJsonObject
    val accounts = mutableListOf<Account>()
    val mappings = mutableListOf<Mapping>()
    val feedback = mutableListOf<JsonObject>()
    private val otps = mutableMapOf<String, Int>()      // "purpose:username" → the OTP sent
    private val verified = mutableSetOf<String>()       // "purpose:username" once its OTP was right
    private var nextId = 1
    val blob = Blob()

    /** The last OTP sent to [to] (an e-mail or mobile number), as the user reads it. */
    fun otpSent(to: String): Int? = otps.entries.lastOrNull { it.key.substringAfter(':') == to }?.value

    fun addAccount(id: Int, username: String, password: String, name: String = username, countryId: Int = 1): Account {
        val account = Account(id, if ('@' in username) username else "", if ('@' in username) "" else username, name, password, countryId)
        accounts += account
        nextId = maxOf(nextId, id + 1)
        return account
    }

    /** Maps the catalogue's [modelNumber] camera with [mac] to the user [userId], as add-device does. */
    fun mapDevice(userId: Int, modelNumber: String, mac: String, friendlyName: String = ""): Mapping {
        val model = catalogue().first { it["modelNumber"].asString == modelNumber }
        return Mapping(nextId++, userId, model, mac, friendlyName).also { mappings += it }
    }

    private fun catalogue() = data["devices"].asJsonArray.map { it.asJsonObject }

    private fun find(username: String) = accounts.firstOrNull { it.email == username || it.mobile == username }
    private fun byId(id: Int) = accounts.firstOrNull { it.id == id }

    private fun ok(message: String, extra: JsonObject.() -> Unit = {}) = Reply.json(JsonObject().apply {
        addProperty("success", true); addProperty("message", message); addProperty("errorMessage", "")
        extra()
    }.toString())

    private fun refuse(errorMessage: String, status: Int = 400) = Reply.json(JsonObject().apply {
        addProperty("success", false); addProperty("message", errorMessage); addProperty("errorMessage", errorMessage)
    }.toString(), status)

    private fun sendOtp(purpose: String, to: String): Reply {
        val otp = ThreadLocalRandom.current().nextInt(1000, 10000)
        otps["$purpose:$to"] = otp
        println("[hosts] cloud OTP for $to ($purpose): $otp")
        return ok("OTP has been sent to $to")
    }

    private fun checkOtp(purpose: String, to: String, otp: Int?): Boolean =
        (otp != null && otps["$purpose:$to"] == otp).also { if (it) { otps.remove("$purpose:$to"); verified += "$purpose:$to" } }

    private fun customer(a: Account) = JsonObject().apply {
        addProperty("id", a.id); addProperty("name", a.name); addProperty("email", a.email)
        addProperty("mobile", a.mobile); addProperty("countryId", a.countryId); addProperty("userImage", "")
        add("devicesMapped", JsonArray().apply { mappings.filter { it.customerId == a.id }.forEach { add(mapping(it)) } })
    }

    private fun mapping(m: Mapping) = JsonObject().apply {
        addProperty("customerId", m.customerId); addProperty("isDeleted", false); addProperty("mac", m.mac)
        addProperty("mapId", m.mapId); addProperty("modelId", m.model["id"].asInt)
        for (key in listOf("modelNumber", "vendorCode", "modelName")) add(key, m.model[key])
        addProperty("friendlyName", m.friendlyName)
    }

    @Synchronized
    override fun answer(call: Call): Reply {
        val path = call.path.removePrefix("/")
        if (call.method == "GET") return get(path, call)
        val body = JsonParser.parseString(call.text()).asJsonObject
        fun s(key: String) = body[key]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        fun n(key: String) = body[key]?.takeUnless { it.isJsonNull }?.asString?.toIntOrNull()
        val username = s("username")
        return when (path) {
            "api/customer/auth/send-login-otp" ->
                if (find(username) == null) refuse("No account is registered with $username") else sendOtp("login", username)
            "api/customer/auth/verify-login-otp" -> {
                val account = find(username)
                if (account == null || !checkOtp("login", username, n("otp"))) refuse("Invalid OTP")
                else ok("Logged in successfully") { add("customer", customer(account)) }
            }
            "api/customer/auth/login-with-password" -> {
                val account = find(username)
                if (account == null || account.password != s("password")) refuse("Invalid username or password")
                else ok("Logged in successfully") { add("customer", customer(account)) }
            }
            "api/customer/auth/send-signup-otp" ->
                if (find(username) != null) refuse("An account is already registered with $username") else sendOtp("signup", username)
            "api/customer/auth/verify-signup-otp" ->
                if (checkOtp("signup", username, n("otp"))) ok("OTP verified") else refuse("Invalid OTP")
            "api/customer/auth/register" -> when {
                "signup:$username" !in verified -> refuse("Please verify $username first")
                find(username) != null -> refuse("An account is already registered with $username")
                else -> { verified -= "signup:$username"; addAccount(nextId, username, s("password"), username, n("countryId") ?: 0)
                    ok("Account created successfully") }
            }
            "api/customer/auth/send-forgot-password-otp" ->
                if (find(username) == null) refuse("No account is registered with $username") else sendOtp("forgot", username)
            "api/customer/auth/verify-forgot-password-otp" ->
                if (checkOtp("forgot", username, n("otp"))) ok("OTP verified") else refuse("Invalid OTP")
            "api/customer/auth/update-password" -> {
                val account = find(username)
                when {
                    account == null -> refuse("No account is registered with $username")
                    s("type") == "Forgot" && !verified.remove("forgot:$username") -> refuse("Please verify $username first")
                    s("type") == "Change" && account.password != s("oldPassword") -> refuse("The old password is wrong")
                    else -> { account.password = s("newPassword"); ok("Password updated successfully") }
                }
            }
            "api/customer/auth/send-delete-otp" ->
                if (find(username) == null) refuse("No account is registered with $username") else sendOtp("delete", username)
            "api/customer/auth/verify-delete-otp" -> {
                val account = find(username)
                if (account == null || !checkOtp("delete", username, n("otp"))) refuse("Invalid OTP")
                else { accounts -= account; mappings.removeAll { it.customerId == account.id }; ok("Account deleted successfully") }
            }
            "api/customer/features/update-name-image" -> byId(n("userId") ?: 0)?.let {
                it.name = s("name"); ok("Profile updated successfully")
            } ?: refuse("No such user")
            "api/customer/features/send-update-otp" -> when {
                byId(n("userId") ?: 0) == null -> refuse("No such user")
                find(s("newField")) != null -> refuse("${s("newField")} is already registered")
                else -> sendOtp("update${n("userId")}", s("newField"))
            }
            "api/customer/features/verify-update-otp" -> {
                val account = byId(n("userId") ?: 0)
                val field = s("newField")
                if (account == null || !checkOtp("update${account.id}", field, n("otp"))) refuse("Invalid OTP")
                else { if ('@' in field) account.email = field else account.mobile = field; ok("Updated successfully") }
            }
            "api/customer/features/add-device" -> {
                val model = catalogue().firstOrNull { it["id"].asInt == n("deviceId") }
                when {
                    byId(n("userId") ?: 0) == null || model == null -> refuse("No such user or device")
                    mappings.any { it.customerId == n("userId") && it.mac == s("mac") } -> refuse("This dash cam is already added")
                    else -> { mapDevice(n("userId")!!, model["modelNumber"].asString, s("mac"), s("friendlyName"))
                        ok("Dash cam added successfully") { add("response", JsonArray()) } }
                }
            }
            "api/customer/features/remove-device" ->
                if (mappings.removeAll { it.mapId == n("mapId") && it.customerId == n("userId") }) ok("Dash cam removed successfully") { add("response", JsonArray()) }
                else refuse("No such dash cam")
            "api/customer/features/update-device-name" ->
                mappings.firstOrNull { it.mapId == n("mapId") && it.customerId == n("customerId") }?.let {
                    it.friendlyName = s("friendlyName"); ok("Dash cam name updated successfully") { add("response", JsonArray()) }
                } ?: refuse("No such dash cam")
            "api/customer/features/submit-feedback" -> { feedback += body; ok("Your feedback has been registered successfully.") }
            else -> Reply.notFound
        }
    }

    private fun get(path: String, call: Call): Reply = when {
        path == "api/static-data/get-countries" -> ok("") { add("countries", data["countries"]) }
        path == "api/static-data/get-all-devices-list" -> ok("") { add("response", data["devices"]) }
        path == "api/static-data/config" ->
            if (call.headers["authorization"]?.toIntOrNull()?.let(::byId) == null) refuse("Unauthorized", 401)
            else ok("") {
                addProperty("dUrl", "DefaultEndpointsProtocol=http;AccountName=${Blob.ACCOUNT};AccountKey=" +
                    Base64.getEncoder().encodeToString(Blob.ACCOUNT.toByteArray()) + ";BlobEndpoint=http://$BLOB_HOST/${Blob.ACCOUNT}")
                addProperty("folder", "logs"); addProperty("isAuthRequired", false); addProperty("otaAuth", "")
            }
        path == "api/customer/features/get-user-device-mapping" ->
            byId(call.q("userId")?.toIntOrNull() ?: 0)?.let { a ->
                ok("") { add("response", JsonArray().apply { mappings.filter { it.customerId == a.id }.forEach { add(mapping(it)) } }) }
            } ?: refuse("No such user", 404)
        path.startsWith("api/customer/features/get-user-by-id/") ->
            byId(path.substringAfterLast('/').toIntOrNull() ?: 0)?.let { a -> ok("") { add("customer", customer(a)) } }
                ?: refuse("No such user", 404)
        else -> Reply.notFound
    }

    /** The Azure blob endpoint: keeps the blocks a client puts and, on its block list, the blob they make. */
    class Blob : Host {
        val blobs = mutableMapOf<String, ByteArray>()              // "container/blob" → its bytes
        private val blocks = mutableMapOf<String, ByteArray>()     // "container/blob blockid" → block

        /**
         * Writes are accepted without looking at any Authorization header or signature, so the
         * AccountKey that dUrl hands out is never checked, unlike Azure Blob Storage, which never
         * takes an anonymous write and checks the Shared Key signature of a signed one.
         */
        @Synchronized
        override fun answer(call: Call): Reply {
            val name = java.net.URI("http://$BLOB_HOST${call.path}").path.removePrefix("/$ACCOUNT/")
            // Every method other than PUT, HEAD and DELETE included, is answered here as a GET of
            // the blob's bytes, where Azure answers HEAD with properties only and deletes on
            // DELETE.
            if (call.method != "PUT") return blobs[name]?.let { Reply.bytes(it) } ?: Reply.notFound
            when (call.q("comp")) {
                "block" -> blocks["$name ${call.q("blockid")}"] = call.body
                "blocklist" -> {
                    // Latest, Committed and Uncommitted are treated alike, and each block is
                    // removed once committed, so a later list naming it as Committed fails here
                    // with InvalidBlockList, where Azure reuses the blob's committed blocks.
                    // Blocks the list leaves out stay stored here, where Azure drops them on
                    // commit.
                    val ids = Regex("<(?:Latest|Committed|Uncommitted)>([^<]*)<").findAll(call.text()).map { "$name ${it.groupValues[1]}" }.toList()
                    if (ids.any { it !in blocks }) return Reply.text("InvalidBlockList", 400)
                    blobs[name] = ids.fold(ByteArray(0)) { all, id -> all + blocks.remove(id)!! }
                }
                else -> blobs[name] = call.body
            }
            // The ETag depends only on the blob name, so it stays the same when one blob is
            // rewritten, unlike Azure, whose ETag changes on every write.
            return Reply(201, ByteArray(0), "text/plain", mapOf("ETag" to "\"0x${name.hashCode().toString(16)}\"",
                "Last-Modified" to java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC))))
        }

        companion object { const val ACCOUNT = "devacct" }
    }

    companion object { const val BLOB_HOST = "blob.vendor-cloud.example" }
}
