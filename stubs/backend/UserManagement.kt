// Backend stand-in: user management and sign-in (login grants, profiles, devices, short codes, magic links, account checks,
// downloads, free-trial offers, TV providers, unpaid billing) and the account website's plain pages, with the accounts of
// accounts.json kept in memory. Tokens are JWTs that carry a subscription only after a test calls grantSubscription (or a
// scratch copy of accounts.json, for a try from a start, lists one under an account's "subscriptions").
// Settings (system properties): backend.token_expiry (seconds a token lasts, 3600), backend.short_code_expiry (seconds a
// TV short code lasts, 900).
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

class Account(
    val id: String, val email: String, var password: String, val postalCode: String,
    val deviceLimit: Int = 3, val policies: List<String> = listOf("platform:android"), val freeTrial: JsonObject? = null
) {
    val profiles = mutableListOf<Profile>()
    val devices = mutableListOf<JsonObject>()
    val downloads = mutableMapOf<String, MutableList<JsonObject>>()
    /** Subscription names; empty unless a test grants one. */
    val subscriptions = mutableListOf<String>()
    /** TV providers linked by a provider sign-in, by id: true once expired. */
    val providers = mutableMapOf<String, Boolean>()
}

/** Who a token speaks for: an account, the profile once one is chosen, and the TV provider it signed in with. */
class Session(val account: Account, val profile: Profile?, val provider: String? = null)

class UserManagement(private val catalogue: Catalogue) : Service {

    val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, Token>()
    private val refreshTokens = ConcurrentHashMap<String, Session>()
    private val magicLinks = ConcurrentHashMap<String, Session>()
    private val shortCodes = ConcurrentHashMap<String, ShortCode>()
    private val providers = catalogue.accounts.getAsJsonArray("providers").map { it.asJsonObject }
    private val key = SecretKeySpec(UUID.randomUUID().toString().toByteArray(), "HmacSHA256")

    /** The data's first account, the one a short code confirmed by hand is bound to. */
    val defaultEmail: String = catalogue.accounts.getAsJsonArray("accounts")[0].asJsonObject["email"].asString

    private class ShortCode(val id: String, val value: String, val expiry: Long, var account: Account? = null)
    private class Token(val session: Session, val expiry: Long)

    init {
        catalogue.accounts.getAsJsonArray("accounts").forEach { e ->
            val a = e.asJsonObject
            val account = Account(a["id"].asString, a["email"].asString, a["password"].asString, a["postalCode"].asString,
                a["deviceLimit"].asInt, a.getAsJsonArray("policies").map { it.asString }, a.getAsJsonObject("freeTrial"))
            a.getAsJsonArray("profiles").forEach { p ->
                val o = p.asJsonObject
                account.profiles += Profile(o["id"].asString, o["nickname"].asString, o["master"].asBoolean, o["maturity"].asString,
                    o.text("pin"), o["uiLanguage"].asString, o["playbackLanguage"].asString)
            }
            a.getAsJsonArray("subscriptions")?.forEach { account.subscriptions += it.asString } // a scratch copy's, never the data's
            accounts[account.email] = account
        }
    }

    /** The session a request's Bearer token (or its `jwt` query, as a manifest address carries it) stands for while the token lasts, or null. */
    fun session(req: Req): Session? = token(req)?.live()

    /** The session a token stands for while it lasts, or null. */
    fun session(token: String?): Session? = token?.let { tokens[it] }?.live()

    private fun Token.live(): Session? = takeIf { it.expiry > System.currentTimeMillis() }?.session

    private fun token(req: Req): Token? = (req.bearer() ?: req.query["jwt"]?.firstOrNull())?.let { tokens[it] }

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
            path == "account/v1.1/email-exists" -> if (accounts.containsKey(req.param("email")?.lowercase())) Res.empty(200) else Res.empty(404)
            path == "account/v1.1/send-recovery-password-email" || path == "account/v1.1/send-account-validation-email" ->
                if (accounts.containsKey(req.param("email")?.lowercase())) Res.empty(200) else Res.notFound
            path == "account/v1.3/register" -> register(req)
            path == "bdu/v2.2/provider-list" || path == "bdu/v1.1/list" -> providerList(base(req))
            path == "bdu/response" -> if (req.param("error") != null) page("Sign-in cancelled", status = 400) else page("Signed in")
            else -> withSession(req, s, path)
        }
    }

    private fun withSession(req: Req, s: List<String>, path: String): Res {
        val token = token(req) ?: return Res.unauthorized
        if (token.expiry <= System.currentTimeMillis()) return Res.error(401, "invalid_token", "Access token expired")
        val session = token.session
        val account = session.account
        return when {
            path == "magic-link/v2.1/generate" -> Res(200, UUID.randomUUID().toString().also { magicLinks[it] = session }, "text/plain")
            path == "promotion/v1.1/free-trial" -> freeTrial(account, base(req))
            path == "account/v1.1" -> Res.json(mapOf("id" to account.id, "email" to account.email, "postalCode" to account.postalCode,
                "subscriptions" to account.subscriptions, "bdu" to (session.provider != null), "emailVerificationStatus" to "VERIFIED"))
            path == "account/v1.1/change-password" -> {
                val body = req.jsonObject()
                if (body["oldPassword"]?.asString != account.password) Res.error(400, "invalid_password", "The current password is wrong")
                else { account.password = body["newPassword"].asString; Res.json("OK") }
            }
            path == "subscription/v2.1" -> Res.json(account.subscriptions.map {
                mapOf("storeName" to "stand-in", "displayName" to it, "subscriptionId" to it, "subscriptionItems" to listOf(mapOf("productSku" to it)))
            })
            // Unpaid: the app store sold nothing, so no purchase verifies and the account has none.
            path == "google-billing/v1.1/verify-purchase" -> Res.error(400, "invalid_purchase", "No such purchase")
            s.firstOrNull() == "google-billing" -> Res.error(404, "no_purchase", "No purchase on this account")
            path == "bdu/v1.2/account/provider" -> Res.json(account.providers.map { (id, expired) ->
                val p = providers.first { it["id"].asString == id }
                mapOf("providerId" to id, "displayName" to p["displayName"].asString,
                    "logo" to p["logo"].asString.replace("{base}", base(req)), "expired" to expired)
            })
            path == "bdu/v1.1/account/provider" && req.method == "DELETE" ->
                if (account.providers.isEmpty()) Res.notFound else { account.providers.clear(); Res.empty(200) }
            s.size == 6 && path.startsWith("bdu/v1.1/account/provider/") && s[5] == "expired" ->
                if (account.providers.containsKey(s[4])) { account.providers[s[4]] = true; Res.empty(200) } else Res.notFound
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
            path == "device/v1.2" && req.method == "POST" -> registerDevice(account, req.jsonObject())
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
                if (account == null || account.password != req.param("password")) Res.error(400, "invalid_grant", "Bad credentials")
                else issue(Session(account, null))
            }
            "refresh_token" -> {
                val previous = refreshTokens[req.param("refresh_token")] ?: return Res.error(400, "invalid_grant", "Invalid refresh token")
                val profileId = req.param("profile_id") ?: return issue(previous)
                val profile = previous.account.profiles.firstOrNull { it.id == profileId }
                if (profile == null || profile.pin != null && profile.pin != req.param("profile_pin"))
                    Res.error(401, "unauthorized_user", "Invalid profile_id or profile_pin provided")
                else issue(Session(previous.account, profile, previous.provider))
            }
            "magic_link_token" -> magicLinks.remove(req.param("magic_link_token") ?: "")?.let { issue(it) }
                ?: Res.error(400, "invalid_grant", "Invalid magic link token")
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
        val seconds = System.getProperty("backend.short_code_expiry")?.toLong() ?: 900L
        val code = ShortCode(UUID.randomUUID().toString(), value, System.currentTimeMillis() + seconds * 1000)
        shortCodes[code.id] = code
        // For a confirmation by hand: GET /activate?code=... binds it to the test account.
        println("backend stand-in: short code ${code.value}")
        return Res.json(mapOf("id" to code.id, "value" to code.value, "expiration" to seconds))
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
        if (body.has("pin")) profile.pin = body.text("pin")?.takeIf { it.isNotEmpty() } // an empty PIN turns it off
        body.language("uiLanguage")?.let { profile.uiLanguage = it }
        body.language("playbackLanguage")?.let { profile.playbackLanguage = it }
        body.text("avatarUrl")?.let { profile.avatarUrl = it }
        return Res.json(profile.toJson())
    }

    /** Registers a device, with a new id when it comes without one, while the account is under its device limit. */
    private fun registerDevice(account: Account, device: JsonObject): Res {
        synchronized(account) {
            val id = device.text("id")
            if (account.devices.none { it["id"].asString == id } && account.devices.size >= account.deviceLimit)
                return Res.error(403, "max_devices_reached", "This account already has its ${account.deviceLimit} devices")
            if (id == null) device.addProperty("id", "dev-" + UUID.randomUUID())
            account.devices.removeIf { it["id"].asString == id }
            account.devices += device
            return Res.json(device)
        }
    }

    /** The account's free-trial offer from the data, dated from now, while it has no subscription; else no offer (204). */
    private fun freeTrial(account: Account, base: String): Res {
        val offer = account.freeTrial?.takeIf { account.subscriptions.isEmpty() } ?: return Res.empty(204)
        val start = System.currentTimeMillis() / 1000
        fun details(language: String) = offer.getAsJsonObject(language).deepCopy().apply {
            addProperty("logo", offer["logo"].asString.replace("{base}", base))
            add("images", JsonObject().apply { addProperty("pxImage", offer["image"].asString.replace("{base}", base)) })
        }
        return Res.json(mapOf("sku" to offer["sku"].asString, "startDate" to start, "endDate" to start + offer["days"].asLong * 86_400,
            "metadatas" to mapOf("en" to details("en"), "fr" to details("fr"))))
    }

    /** The TV providers of the data, each with its sign-in page; a provider sign-in ends on the success page. */
    private fun providerList(base: String) = Res.json(mapOf(
        "successUrl" to "$base/api/bdu/response", "failUrl" to "$base/api/bdu/response?error=cancelled",
        "providers" to providers.map { p -> mapOf("id" to p["id"].asString, "displayName" to p["displayName"].asString,
            "url" to "$base/site/provider/" + p["id"].asString, "logo" to p["logo"].asString.replace("{base}", base)) }
    ))

    /**
     * The account website's pages (paths /account/... and /site/...), each a plain page: the magic link's account pages
     * (redir manageAccount, subscriptions or devices; the token in the path with action=specialoffer, the account's
     * free-trial offer), PIN reset, the subscribe pages, and each TV provider's sign-in, which leaves a magic_link
     * cookie for the app's magic_link_token grant.
     */
    fun website(req: Req): Res {
        val path = req.segments.joinToString("/")
        return when {
            path.startsWith("account/magic-link") -> {
                val session = magicLinks[req.segments.getOrNull(2) ?: req.param("token")] ?: return page("This link is no longer valid", status = 404)
                val account = session.account
                if (req.param("action") == "specialoffer") return account.freeTrial?.takeIf { account.subscriptions.isEmpty() }
                    ?.getAsJsonObject(session.profile?.uiLanguage?.takeIf { it == "fr" } ?: "en")
                    ?.let { page(it["title"].asString, it["description"].asString, it["callToAction"].asString) }
                    ?: page("No offer", "No special offer for ${account.email}")
                when (req.param("redir")) {
                    "devices" -> page("Devices", "${account.devices.size} of ${account.deviceLimit} devices on ${account.email}",
                        *account.devices.map { it.text("name") ?: it["id"].asString }.toTypedArray())
                    "subscriptions" -> page("Subscriptions", if (account.subscriptions.isEmpty()) "No subscription on ${account.email}"
                        else account.subscriptions.joinToString(", "))
                    else -> page("Account", account.email, "Postal code ${account.postalCode}",
                        "Profiles: " + account.profiles.joinToString(", ") { it.nickname })
                }
            }
            path == "account/pin-reset" -> {
                val profile = accounts.values.flatMap { it.profiles }.firstOrNull { it.id == req.param("profileId") }
                    ?: return page("No such profile", status = 404)
                page("Reset the PIN of ${profile.nickname}", "<a href=\"${req.param("continue") ?: ""}\">Continue</a>")
            }
            path == "site/subscribe" -> page("Subscribe", *catalogue.medias.map { it.packageName }.distinct().toTypedArray())
            path == "site/subscribe/provider" -> page("Subscribe through your TV provider", *providers.map { it["displayName"].asString }.toTypedArray())
            path.startsWith("site/provider/") -> providerSignIn(req, req.segments.last())
            else -> Res.notFound
        }
    }

    private fun providerSignIn(req: Req, id: String): Res {
        val name = providers.firstOrNull { it["id"].asString == id }?.get("displayName")?.asString ?: return Res.notFound
        val form = "<form method=\"post\">E-mail <input name=\"email\"/> Password <input name=\"password\" type=\"password\"/>" +
            "<input type=\"submit\" value=\"Sign in\"/></form>"
        if (req.method != "POST") return page(name, form)
        val account = accounts[req.param("email")?.lowercase()]?.takeIf { it.password == req.param("password") }
            ?: return page(name, "Wrong e-mail or password", form, status = 400)
        synchronized(account) { account.providers[id] = false }
        val token = UUID.randomUUID().toString().also { magicLinks[it] = Session(account, null, id) }
        return page(name, "<script>document.cookie = 'magic_link=$token; path=/'; location.href = '${base(req)}/api/bdu/response';</script>")
    }

    fun page(title: String, vararg lines: String, status: Int = 200) = Res(status,
        "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>" +
            lines.joinToString("") { "<p>$it</p>" } + "</body></html>", "text/html; charset=utf-8")

    /** This server's address as the request reached it. */
    private fun base(req: Req) = "http://" + (req.header("host") ?: "127.0.0.1")

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    /** A language sent flat ("uiLanguage") or nested as the profile answers it (preferences.uiLanguage, preferences.playback.language). */
    private fun JsonObject.language(name: String): String? = text(name) ?: getAsJsonObject("preferences")?.let { p ->
        if (name == "uiLanguage") p.text("uiLanguage") else p.getAsJsonObject("playback")?.text("language")
    }

    private fun issue(session: Session): Res {
        val seconds = System.getProperty("backend.token_expiry")?.toLong() ?: 3600L
        val jwt = jwt(session, seconds)
        val refresh = UUID.randomUUID().toString()
        tokens[jwt] = Token(session, System.currentTimeMillis() + seconds * 1000)
        refreshTokens[refresh] = session
        return Res.json(mapOf("access_token" to jwt, "refresh_token" to refresh, "expires_in" to seconds, "token_type" to "bearer",
            "account_id" to session.account.id, "profile_id" to session.profile?.id))
    }

    /**
     * A signed JWT whose claims the apps read: maturity and master profile; the account's subscriptions (only those a test
     * granted, as their packages' resource codes, the form of the content's) and download policy in both forms, the TV's scope ("subscription:A,B", "offline_download:QUALITY") and
     * the phone's brand policies (one "subscription:X" each, beside the account's own platform, casting, quality,
     * "offline_download" and "ad_enabled" policies).
     */
    private fun jwt(session: Session, seconds: Long): String {
        val now = System.currentTimeMillis() / 1000
        val account = session.account
        val subscriptions = synchronized(account) { account.subscriptions.map { catalogue.resourceCode(it) } }
        val scope = mutableListOf<String>()
        session.profile?.let {
            scope += "maturity:" + it.maturity.lowercase()
            if (it.master) scope += "master_profile"
        }
        if (subscriptions.isNotEmpty()) scope += "subscription:" + subscriptions.joinToString(",")
        if ("offline_download" in account.policies)
            scope += "offline_download:" + (account.policies.firstOrNull { it.startsWith("playback_quality:") }?.substringAfter(':') ?: "sd")
        val claims = mapOf(
            "localization" to (session.profile?.uiLanguage ?: "fr"), "user_name" to account.email, "creation_date" to now,
            "account_id" to account.id, "profile_id" to session.profile?.id, "scope" to scope, "bdu_provider" to session.provider,
            "authorities" to listOf(if (session.provider != null) "BDU_USER" else "REGULAR_USER"), "client_id" to "awl",
            "exp" to now + seconds, "jti" to UUID.randomUUID().toString(),
            "account" to mapOf("postal_code" to account.postalCode, "status" to "ACTIVE"),
            "brand_policies" to account.policies + subscriptions.map { "subscription:$it" }
        )
        val enc = Base64.getUrlEncoder().withoutPadding()
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(Res.gson.toJson(claims).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(key) }
        return "$head.$body." + enc.encodeToString(mac.doFinal("$head.$body".toByteArray()))
    }
}
