// Backend stand-in: user management and sign-in (login grants, profiles, devices, short codes, account checks, downloads),
// with accounts kept in memory. Tokens are JWTs that carry a subscription only after a test calls grantSubscription.
package backend

import com.google.gson.JsonObject
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Profile(
    val id: String, var nickname: String, val master: Boolean, var maturity: String, var pin: String?,
    var uiLanguage: String, var playbackLanguage: String, var avatarUrl: String? = null
) {
    fun toJson() = mapOf(
        "id" to id, "nickname" to nickname, "master" to master, "maturity" to maturity, "hasPin" to (pin != null),
        "avatarUrl" to avatarUrl, "preferences" to mapOf("uiLanguage" to uiLanguage, "playback" to mapOf("language" to playbackLanguage))
    )
}

class Account(val id: String, val email: String, var password: String, val postalCode: String) {
    val profiles = mutableListOf<Profile>()
    val devices = mutableListOf<JsonObject>()
    val downloads = mutableMapOf<String, MutableList<JsonObject>>()
    /** Subscription names; empty unless a test grants one. */
    val subscriptions = mutableListOf<String>()
}

/** Who a token speaks for: an account, and the profile once one is chosen. */
class Session(val account: Account, val profile: Profile?)

class UserManagement(catalogue: Catalogue) : Service {

    val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, Session>()
    private val shortCodes = ConcurrentHashMap<String, ShortCode>()
    private val key = SecretKeySpec(UUID.randomUUID().toString().toByteArray(), "HmacSHA256")

    private class ShortCode(val id: String, val value: String, val expiry: Long, var account: Account? = null)

    init {
        val a = catalogue.root.getAsJsonObject("account")
        val account = Account(a["accountId"].asString, a["email"].asString, a["password"].asString, a["postalCode"].asString)
        a.getAsJsonArray("profiles").forEach { p ->
            val o = p.asJsonObject
            account.profiles += Profile(o["id"].asString, o["nickname"].asString, o["master"].asBoolean, o["maturity"].asString,
                null, o["uiLanguage"].asString, o["playbackLanguage"].asString)
        }
        accounts[account.email] = account
    }

    /** The session a request's Bearer token stands for, or null. */
    fun session(req: Req): Session? = req.bearer()?.let { tokens[it] }

    /** Binds a short code shown on a device to an account, as the account website does once the user types it in. */
    fun activateShortCode(value: String, email: String): Boolean {
        val code = shortCodes.values.firstOrNull { it.value.equals(value, true) && it.expiry > System.currentTimeMillis() } ?: return false
        code.account = accounts[email] ?: return false
        return true
    }

    override fun handle(req: Req): Res {
        val s = req.segments
        val path = s.joinToString("/")
        return when {
            path == "login/v2.1" && req.method == "POST" -> login(req)
            path == "short-code/v2.1/generate" && req.method == "POST" -> generateShortCode()
            path == "magic-link/v2.1/generate" -> session(req)?.let { Res(200, "\"" + UUID.randomUUID() + "\"") } ?: Res.unauthorized
            path == "account/v1.1/email-exists" -> if (accounts.containsKey(req.param("email")?.lowercase())) Res.empty(200) else Res.empty(404)
            path == "account/v1.1/send-recovery-password-email" || path == "account/v1.1/send-account-validation-email" ->
                if (accounts.containsKey(req.param("email")?.lowercase())) Res.empty(200) else Res.notFound
            path == "account/v1.3/register" -> register(req)
            path == "bdu/v2.2/provider-list" || path == "bdu/v1.1/list" -> Res.json(mapOf("providers" to emptyList<Any>()))
            else -> withSession(req, s, path)
        }
    }

    private fun withSession(req: Req, s: List<String>, path: String): Res {
        val session = session(req) ?: return Res.unauthorized
        val account = session.account
        return when {
            path == "account/v1.1" -> Res.json(mapOf("id" to account.id, "email" to account.email, "postalCode" to account.postalCode,
                "subscriptions" to account.subscriptions))
            path == "account/v1.1/change-password" -> {
                val body = req.jsonObject()
                if (body["oldPassword"]?.asString != account.password) Res.error(400, "invalid_password", "The current password is wrong")
                else { account.password = body["newPassword"].asString; Res.json("OK") }
            }
            path == "subscription/v2.1" -> Res.json(account.subscriptions.map { mapOf("name" to it, "status" to "ACTIVE") })
            s.firstOrNull() == "google-billing" || path.startsWith("bdu/") -> Res.error(404, "not_found", "No purchase or provider on this account")
            path == "profile/v1.1" && req.method == "GET" -> Res.json(account.profiles.map { it.toJson() })
            path == "profile/v1.1" && req.method == "POST" -> createProfile(account, req.jsonObject())
            path == "profile/v1.1" && req.method == "PATCH" -> updateProfile(account, req.jsonObject())
            s.size >= 3 && s[0] == "profile" && s[1] == "v1.1" -> {
                val profile = account.profiles.firstOrNull { it.id == s[2] } ?: return Res.notFound
                when {
                    s.size == 4 && s[3] == "send-forgotten-pin-email" -> Res.empty(200)
                    req.method == "DELETE" -> if (profile.master) Res.error(400, "master_profile", "The master profile can't be deleted")
                        else { account.profiles.remove(profile); Res.empty(200) }
                    else -> Res.json(profile.toJson())
                }
            }
            path == "device/v1.2/is-registered" -> if (account.devices.any { it["id"]?.asString == req.param("id") }) Res.empty(200) else Res.empty(404)
            path == "device/v1.2" && req.method == "POST" -> {
                val device = req.jsonObject()
                account.devices.removeIf { it["id"]?.asString == device["id"]?.asString }
                account.devices += device
                Res.json(device)
            }
            s.size == 3 && s[0] == "device" && req.method == "DELETE" ->
                if (account.devices.removeIf { it["id"]?.asString == s[2] || it["physicalId"]?.asString == s[2] }) Res.json("OK") else Res.notFound
            path == "download/v1.1/library" && req.method == "GET" -> Res.json(account.downloads[req.param("deviceId")] ?: emptyList<Any>())
            path == "download/v1.1/library" && req.method == "POST" -> {
                account.downloads[req.param("deviceId") ?: ""] = req.json()?.asJsonArray?.map { it.asJsonObject }?.toMutableList() ?: mutableListOf()
                Res.empty(200)
            }
            path == "download/v2.1/complete" -> Res.empty(200)
            path == "download/v1.1/checkin" -> {
                account.downloads[req.param("deviceId")]?.removeIf { it["contentId"]?.asString == req.param("contentIds") }
                Res.empty(200)
            }
            else -> Res.notFound
        }
    }

    private fun login(req: Req): Res {
        return when (req.param("grant_type")) {
            "password" -> {
                val account = accounts[req.param("username")?.lowercase()]
                if (account == null || account.password != req.param("password")) Res.error(401, "invalid_grant", "Bad credentials")
                else issue(Session(account, null))
            }
            "refresh_token" -> {
                val previous = refreshTokens[req.param("refresh_token")] ?: return Res.error(401, "invalid_grant", "Invalid refresh token")
                val profileId = req.param("profile_id") ?: return issue(previous)
                val profile = previous.account.profiles.firstOrNull { it.id == profileId } ?: return Res.error(400, "invalid_profile", "No such profile")
                if (profile.pin != null && profile.pin != req.param("profile_pin")) Res.error(401, "invalid_pin", "Wrong PIN")
                else issue(Session(previous.account, profile))
            }
            "short_code_token" -> {
                val code = shortCodes[req.param("short_code_token")] ?: return Res.error(400, "invalid_grant", "Unknown short code")
                when {
                    code.expiry < System.currentTimeMillis() -> Res.error(400, "expired", "The short code expired")
                    code.account == null -> Res.error(400, "authorization_pending", "The short code is not activated yet")
                    else -> { shortCodes.remove(code.id); issue(Session(code.account!!, null)) }
                }
            }
            else -> Res.error(400, "unsupported_grant_type", "Unsupported grant type")
        }
    }

    private fun generateShortCode(): Res {
        val value = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
        val code = ShortCode(UUID.randomUUID().toString(), value, System.currentTimeMillis() + 15 * 60_000L)
        shortCodes[code.id] = code
        // For a confirmation by hand: GET /activate?code=... binds it to the test account.
        println("backend stand-in: short code ${code.value}")
        return Res.json(mapOf("id" to code.id, "value" to code.value, "expiration" to 900))
    }

    private fun register(req: Req): Res {
        val body = req.jsonObject()
        val email = body["email"]?.asString?.lowercase() ?: return Res.error(400, "invalid_email", "An e-mail is required")
        if (accounts.containsKey(email)) return Res.error(409, "email_exists", "This e-mail already has an account")
        val account = Account("acc-" + UUID.randomUUID(), email, body["password"]?.asString ?: "", body["postalCode"]?.asString ?: "")
        accounts[email] = account
        return Res.json(body.deepCopy().apply { remove("password") })
    }

    private fun createProfile(account: Account, body: JsonObject): Res {
        val nickname = body.text("nickname") ?: return Res.error(400, "invalid_nickname", "A nickname is required")
        val profile = Profile("prof-" + UUID.randomUUID(), nickname, account.profiles.isEmpty(), body.text("maturity") ?: "ADULT",
            body.text("pin"), body.language("uiLanguage") ?: "en", body.language("playbackLanguage") ?: "en", body.text("avatarUrl"))
        account.profiles += profile
        return Res.json(profile.toJson())
    }

    private fun updateProfile(account: Account, body: JsonObject): Res {
        val profile = account.profiles.firstOrNull { it.id == body.text("id") } ?: return Res.notFound
        body.text("nickname")?.let { profile.nickname = it }
        body.text("maturity")?.let { profile.maturity = it }
        if (body.has("pin")) profile.pin = body.text("pin")
        body.language("uiLanguage")?.let { profile.uiLanguage = it }
        body.language("playbackLanguage")?.let { profile.playbackLanguage = it }
        body.text("avatarUrl")?.let { profile.avatarUrl = it }
        return Res.json(profile.toJson())
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    /** A language sent flat ("uiLanguage") or nested as the profile answers it (preferences.uiLanguage, preferences.playback.language). */
    private fun JsonObject.language(name: String): String? = text(name) ?: getAsJsonObject("preferences")?.let { p ->
        if (name == "uiLanguage") p.text("uiLanguage") else p.getAsJsonObject("playback")?.text("language")
    }

    private fun issue(session: Session): Res {
        val jwt = jwt(session)
        val refresh = UUID.randomUUID().toString()
        tokens[jwt] = session
        refreshTokens[refresh] = session
        return Res.json(mapOf("access_token" to jwt, "refresh_token" to refresh, "expires_in" to 3600, "token_type" to "bearer",
            "account_id" to session.account.id, "profile_id" to session.profile?.id))
    }

    /** A signed JWT whose claims the apps read: maturity, master profile and, only when granted, the subscriptions. */
    private fun jwt(session: Session): String {
        val now = System.currentTimeMillis() / 1000
        val scope = mutableListOf<String>()
        session.profile?.let {
            scope += "maturity:" + it.maturity.lowercase()
            if (it.master) scope += "master_profile"
        }
        if (session.account.subscriptions.isNotEmpty()) scope += "subscription:" + session.account.subscriptions.joinToString(",")
        val claims = mapOf(
            "localization" to (session.profile?.uiLanguage ?: "fr"), "user_name" to session.account.email, "creation_date" to now,
            "account_id" to session.account.id, "profile_id" to session.profile?.id, "scope" to scope,
            "authorities" to listOf("REGULAR_USER"), "client_id" to "awl", "exp" to now + 3600, "jti" to UUID.randomUUID().toString(),
            "account" to mapOf("postal_code" to session.account.postalCode, "status" to "ACTIVE"),
            "brand_policies" to listOf("platform:android", "casting:chromecast", "playback_quality:hd")
        )
        val enc = Base64.getUrlEncoder().withoutPadding()
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(Res.gson.toJson(claims).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(key) }
        return "$head.$body." + enc.encodeToString(mac.doFinal("$head.$body".toByteArray()))
    }
}
