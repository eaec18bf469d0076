// Backend stand-in: one small HTTP server on 127.0.0.1 for the services the phone and TV apps call (remote and player
// configs, GraphQL CMS, user management and sign-in, TV account API, reco, content API, personalised collections),
// answering from catalogue.json and keeping accounts, profiles, devices, watchlists and bookmarks in memory.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * Paths: /config/... (remote configs, activation config, vidi and jasper player configs), /graphql (CMS), /api/... (user
 * management and the TV account API), /account/... and /site/... (the account website), /reco/... (reco), /destinations/...
 * (content API), /collections/v1/... (personalised collections), /drm/..., /ads/..., /images/... and /activate (plain stand-ins),
 * and the pages catalogue.json names.
 */
/** The height of the stand-in's 400-wide images of [format], as announced and as served: a poster 600, the others 225. */
internal fun imageHeight(format: String) = if (format.equals("poster", ignoreCase = true)) 600 else 225

class BackendStandIn private constructor(private val server: HttpServer, dir: File) {

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Its data; a test may set its clock's start (`started`), from which the channels' blackout windows count. */
    val catalogue = Catalogue.load(dir)
    val users = UserManagement(catalogue)
    private val reco = Reco(catalogue, users)
    private val content = ContentApi(catalogue, users, ::image) { baseUrl }
    private val cms = CmsGraphQl(catalogue, { baseUrl }, dir)
    /** The ad tags the ad server was asked for, as it logs them. */
    val adRequests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    init {
        server.createContext("/") { exchange -> answer(exchange) }
        server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        server.start()
    }

    /** A test's own call: gives the account the named subscriptions (packages, e.g. "NOOVO"); tokens issued afterwards carry them (as their resource codes). */
    fun grantSubscription(email: String, vararg subscriptions: String) {
        val account = users.accounts[email.lowercase()] ?: throw IllegalArgumentException("No account $email")
        synchronized(account) { subscriptions.filter { it !in account.subscriptions }.forEach { account.subscriptions += it } }
    }

    fun stop() {
        server.stop(0)
        (server.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    private fun answer(exchange: HttpExchange) {
        val res = try {
            val segments = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
            route(segments, exchange)
        } catch (e: Exception) {
            Res.error(500, "server_error", e.toString())
        }
        val bytes = res.bytes
        exchange.responseHeaders.set("Content-Type", res.contentType)
        val noBody = exchange.requestMethod.equals("HEAD", true) || res.status == 204 || bytes.isEmpty()
        exchange.sendResponseHeaders(res.status, if (noBody) -1 else bytes.size.toLong())
        if (!noBody) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun route(s: List<String>, exchange: HttpExchange): Res {
        val head = s.firstOrNull()
        return when {
            head == "config" -> config(s.drop(1))
            head == "graphql" -> cms.handle(Req.of(exchange, s.drop(1)))
            head == "api" -> users.handle(Req.of(exchange, s.drop(1)))
            head == "reco" -> reco.handle(Req.of(exchange, s.drop(1)))
            head == "destinations" -> content.handle(Req.of(exchange, s))
            head == "collections" && s.getOrNull(1) == "v1" -> content.papi.handle(Req.of(exchange, s))
            head == "activate" -> {
                val req = Req.of(exchange, s)
                val code = req.param("code") ?: return Res(200, "<html><body><form>Code: <input name=\"code\"/><input type=\"submit\"/></form></body></html>", "text/html")
                if (users.activateShortCode(code, req.param("email") ?: users.defaultEmail)) Res(200, "Activated", "text/plain")
                else Res.error(404, "invalid_code", "No such code")
            }
            head == "account" || head == "site" -> users.website(Req.of(exchange, s))
            // No licence is issued here: the stand-in's streams carry no DRM, and a licence stand-in lets nothing pass.
            head == "drm" -> Res.error(403, "licence_refused", "No licence for " + s.drop(1).joinToString("/"))
            // The ad server logs each ad tag and has no ad to serve: an empty VAST document of the version the tag asks
            // for (output=xml_vast3).
            head == "ads" -> {
                adRequests += exchange.requestURI.toString()
                Res(200, "<VAST version=\"" + (Req.of(exchange, s).param("output")?.filter { it.isDigit() }?.ifEmpty { null } ?: "3") + ".0\"/>", "application/xml")
            }
            head == "images" -> image(exchange.requestURI.path)
            else -> catalogue.pages[exchange.requestURI.path]?.let { users.page(it.en, it.fr) } ?: Res.notFound
        }
    }

    /** A small PNG of one solid colour, computed from the image's address, so that images of different addresses look apart. */
    private fun image(path: String): Res {
        // the size the CMS and the content API give the image's format, the path's folder
        val picture = java.awt.image.BufferedImage(400, imageHeight(path.split('/').getOrNull(2).orEmpty()), java.awt.image.BufferedImage.TYPE_INT_RGB)
        val rgb = java.awt.Color.HSBtoRGB((path.hashCode() and 0xFFFF) / 65536f, 0.6f, 0.8f)
        picture.setRGB(0, 0, picture.width, picture.height, IntArray(picture.width * picture.height) { rgb }, 0, picture.width)
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(picture, "png", out)
        return Res(200, "", "image/png", out.toByteArray())
    }

    /**
     * Remote configs by their file name: .../{brand}/{env}/v1.2.json (phone), v1.3.json (TV), v1.json (TV activation);
     * .../config.json (jasper, any version/brand/env/platform); vidi.json (the vidi brand config).
     */
    private fun config(s: List<String>): Res {
        val configs = catalogue.root.getAsJsonObject("remoteConfig")
        val players = catalogue.root.getAsJsonObject("playerConfig")
        val name = s.lastOrNull() ?: return Res.notFound
        val json: JsonElement = when {
            name == "v1.2.json" && s.size >= 3 -> configs["v1.2"]
            name == "v1.3.json" && s.size >= 3 -> configs["v1.3"]
            name == "v1.json" -> configs["activation"]
            name == "config.json" -> players["jasper"]
            name == "vidi.json" -> players["vidi"]
            else -> return Res.notFound
        }
        // Settings: backend.remoteConfigStatus answers the configs with that error status; backend.appVersionCode sets the
        // remote configs' app.appVersionCode (above the app's version forces an update).
        System.getProperty("backend.remoteConfigStatus")?.toIntOrNull()?.let { return Res.error(it, "config_error") }
        val answer = withBase(json).also { a -> System.getProperty("backend.appVersionCode")?.toIntOrNull()?.let { a.asJsonObject.getAsJsonObject("app")?.addProperty("appVersionCode", it) } }
        return Res.json(answer)
    }

    /** Fills "{base}" in the data file's URLs with this server's address. */
    private fun withBase(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { o.add(it.key, withBase(it.value)) } }
        e.isJsonArray -> com.google.gson.JsonArray().also { a -> e.asJsonArray.forEach { a.add(withBase(it)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString -> JsonPrimitive(e.asString.replace("{base}", baseUrl))
        else -> e
    }

    companion object {
        /** The port the apps' env/environments.json points at. */
        const val DEFAULT_PORT = 8097

        /** Starts on 127.0.0.1:[port] (0 takes a free port), reading catalogue.json and cms-schema.graphqls from [dir]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dir: File = Catalogue.dataDir()): BackendStandIn =
            BackendStandIn(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), dir)

        /** Manual run: java ... backend.BackendStandIn [port]; stops on Ctrl-C. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: DEFAULT_PORT)
            println("Backend stand-in on ${server.baseUrl}")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }
}
