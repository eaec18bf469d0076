// Backend stand-in: the catalogue read from stubs/backend/catalogue.json (series, movies, channels, screens) and the accounts
// data read from accounts.json beside it.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Instant

/** A text in English and French; [of] picks by a language name or code ("ENGLISH", "en", "FRENCH", "fr"). */
class Text(val en: String, val fr: String) {
    fun of(language: String?): String = if (language != null && language.lowercase().startsWith("en")) en else fr
    fun matches(words: List<String>): Boolean = words.all { w -> en.lowercase().contains(w) || fr.lowercase().contains(w) }
}

/** An episode, or a media's trailer; a [free] one plays for anyone, signed in or not; [intro] its intro's start and end, in seconds. */
class Episode(val axisId: Int, val number: Int, val duration: Int, val title: Text, val summary: Text, val free: Boolean = false,
    val intro: Pair<Int, Int>? = null)
class Season(val axisId: Int, val number: Int, val episodes: List<Episode>)

/** A rating: the English (AGVOT) and French (QFR) classes and the advisory codes (V, L, S, N, M). */
class Rating(val agvot: String, val qfr: String, val codes: List<String>)

/**
 * A series, a movie or a channel's media; [contents] are the playable contents (episodes, the movie, the live stream).
 * [language] is the original spoken language ("FR", "EN"), [languages] those it plays in, [download] whether its
 * contents may be downloaded, [trailer] its promotional content, [cast] its team's names by role ("creator", "cast").
 */
class Media(
    val axisId: Int, val type: String, val packageName: String, val genres: List<String>, val year: Int,
    val title: Text, val summary: Text, val seasons: List<Season>, val contentAxisId: Int?, val duration: Int,
    val rating: Rating = Rating("G", "G", emptyList()), val language: String = "FR", val languages: List<String> = listOf("FR"),
    val download: Boolean = false, val trailer: Episode? = null, val cast: Map<String, List<String>> = emptyMap()
)

/** A playable content with what it belongs to. */
class Content(val axisId: Int, val media: Media, val season: Season?, val episode: Episode?) {
    val title: Text get() = episode?.title ?: media.title
    val summary: Text get() = episode?.summary ?: media.summary
    val duration: Int get() = episode?.duration ?: media.duration
    val free: Boolean get() = episode?.free ?: false
    val contentType: String get() = if (media.trailer?.axisId == axisId) "promo" else when (media.type) { "SERIES" -> "episode"; "LIVE" -> "stream"; else -> "feature" }
}

class Program(val minutes: Int, val title: Text, val genre: String, val summary: Text?)
/** A channel's blackout window, from [start] to [end] seconds after the stand-in's start, and the [image] (a path under /images) shown meanwhile. */
class Blackout(val start: Long, val end: Long, val image: String)
class Channel(val code: String, val media: Media, val name: Text, val schedule: List<Program>, val blackouts: List<Blackout>)
/**
 * A row: its medias ([items]), or the screens it links to ([links], a brand row); a [grid] offers its [filters]; an
 * UPSELL row has its [upsell] (package, button copy and summary).
 */
class Rotator(val id: String, val style: String, val title: Text, val items: List<Int>, val links: List<String>, val grid: Boolean, val filters: List<String>,
    val upsell: JsonObject? = null)
/** A screen; [nav] is its secondary navigation (its title or logo and the screens its genre strip links to), if any. */
class Screen(val id: String, val container: String, val collectionType: String, val title: Text, val rotators: List<Rotator>, val nav: JsonObject? = null)

/** [accounts]: the accounts data (accounts, TV providers), read by UserManagement. */
class Catalogue(val root: JsonObject, val accounts: JsonObject) {

    val genres: Map<String, Text> = root.getAsJsonObject("genres").entrySet().associate { it.key to text(it.value) }

    val medias: List<Media> = root.getAsJsonArray("medias").map { it.asJsonObject.let { m ->
        Media(
            m.int("axisId"), m.str("type"), m.str("package"), m.getAsJsonArray("genres").map { g -> g.asString }, m.int("year"),
            text(m["title"]), text(m["summary"]),
            m.getAsJsonArray("seasons")?.map { s -> s.asJsonObject.let { so ->
                Season(so.int("axisId"), so.int("number"), so.getAsJsonArray("episodes").map { e -> e.asJsonObject.let { eo ->
                    Episode(eo.int("axisId"), eo.int("number"), eo.int("duration"), text(eo["title"]), text(eo["summary"]), intro = intro(eo))
                } })
            } } ?: emptyList(),
            m["contentAxisId"]?.asInt, m["duration"]?.asInt ?: 0,
            m.getAsJsonObject("rating").let { r -> Rating(r.str("agvot"), r.str("qfr"), r.getAsJsonArray("codes").map { c -> c.asString }) },
            m.str("language"), m.getAsJsonArray("languages").map { l -> l.asString }, m["download"].asBoolean,
            m.getAsJsonObject("trailer")?.let { t -> Episode(t.int("axisId"), 0, t.int("duration"), text(t["title"]), text(t["title"]), t["free"]?.asBoolean ?: false, intro(t)) },
            m.getAsJsonObject("cast")?.entrySet()?.associate { r -> r.key to r.value.asJsonArray.map { n -> n.asString } } ?: emptyMap()
        )
    } }

    val channels: List<Channel> = root.getAsJsonArray("channels").map { it.asJsonObject.let { c ->
        val name = text(c["name"])
        Channel(
            c.str("code"),
            Media(c.int("axisId"), "LIVE", c.str("package"), listOf("news"), 0, name, name, emptyList(), c.int("contentAxisId"), 0),
            name,
            c.getAsJsonArray("schedule").map { p -> p.asJsonObject.let { po -> Program(po.int("minutes"), text(po["title"]), po.str("genre"), po["summary"]?.let { text(it) }) } },
            c.getAsJsonArray("blackouts")?.map { b -> b.asJsonObject.let { bo -> Blackout(bo["start"].asLong, bo["end"].asLong, bo.str("image")) } } ?: emptyList()
        )
    } }

    val screens: List<Screen> = root.getAsJsonArray("screens").map { it.asJsonObject.let { s ->
        Screen(s.str("id"), s.str("container"), s.str("collectionType"), text(s["title"]), s.getAsJsonArray("rotators").map { r -> r.asJsonObject.let { ro ->
            Rotator(ro.str("id"), ro.str("style"), text(ro["title"]), ro.getAsJsonArray("items")?.map { i -> i.asInt } ?: emptyList(),
                ro.getAsJsonArray("links")?.map { l -> l.asString } ?: emptyList(), ro["grid"]?.asBoolean ?: false,
                ro.getAsJsonArray("filters")?.map { f -> f.asString } ?: emptyList(), ro.getAsJsonObject("upsell"))
        } }, s.getAsJsonObject("secondaryNavigation"))
    } }

    val appId: String = root.getAsJsonObject("app").str("id")
    val appTitle: Text = text(root.getAsJsonObject("app")["title"])
    val appScreens: List<String> = root.getAsJsonObject("app").getAsJsonArray("screens").map { it.asString }
    val app: JsonObject = root.getAsJsonObject("app")

    /** The pages the data names (its corporate links and `pages`: the onboarding's "learn more", the PIN reset's return), by path. */
    val pages: Map<String, Text> = (app.getAsJsonArray("corporateLinks") + app.getAsJsonArray("pages"))
        .associate { it.asJsonObject.str("url").removePrefix("{base}") to text(it.asJsonObject["title"]) }

    private val allMedias: List<Media> = medias + channels.map { it.media }

    val contents: List<Content> = allMedias.flatMap { m ->
        if (m.seasons.isEmpty()) listOfNotNull(m.contentAxisId?.let { Content(it, m, null, null) })
        else m.seasons.flatMap { s -> s.episodes.map { e -> Content(e.axisId, m, s, e) } }
    }

    fun media(axisId: Int): Media? = allMedias.firstOrNull { it.axisId == axisId }
    /** The medias' trailers: contents of their media that are not among its main contents. */
    val trailers: List<Content> = medias.mapNotNull { m -> m.trailer?.let { Content(it.axisId, m, null, it) } }

    fun content(axisId: Int): Content? = contents.firstOrNull { it.axisId == axisId } ?: trailers.firstOrNull { it.axisId == axisId }
    fun season(axisId: Int): Pair<Media, Season>? =
        medias.firstNotNullOfOrNull { m -> m.seasons.firstOrNull { it.axisId == axisId }?.let { m to it } }
    fun screen(id: String): Screen? = screens.firstOrNull { it.id == id }
    fun rotator(id: String): Pair<Screen, Rotator>? =
        screens.firstNotNullOfOrNull { s -> s.rotators.firstOrNull { it.id == id }?.let { s to it } }
    fun channel(code: String): Channel? = channels.firstOrNull { it.code.equals(code, true) }

    /** The stand-in's start, from which the channels' blackout windows count. */
    var started: Instant = Instant.now()
    /** The blackout window of [media]'s channel that overlaps [from] to [until]: by default, the one open now. */
    fun blackout(media: Media, from: Instant = Instant.now(), until: Instant = from.plusMillis(1)): Blackout? =
        channels.firstOrNull { it.media == media }?.blackouts?.firstOrNull { started.plusSeconds(it.start) < until && started.plusSeconds(it.end) > from }
    /** The blackout windows of [media]'s channel that have ended, as their start and end times. */
    fun pastBlackouts(media: Media): List<Pair<Instant, Instant>> = channels.firstOrNull { it.media == media }?.blackouts.orEmpty()
        .map { started.plusSeconds(it.start) to started.plusSeconds(it.end) }.filter { it.second <= Instant.now() }

    /**
     * A package's resource code ("CANAL_VIE" is "canv"), the form in which the content's resource codes and the tokens'
     * subscriptions name it; the package name itself is the CMS's subscription (its user context).
     */
    fun resourceCode(packageName: String): String =
        root.getAsJsonObject("resourceCodes")?.get(packageName)?.asString ?: packageName

    /** The medias whose title, summary or genre holds every word of [query] (case-insensitive, either language). */
    fun search(query: String): List<Media> {
        val words = query.lowercase().split(Regex("\\s+")).filter { it.isNotBlank() }
        if (words.isEmpty()) return emptyList()
        return allMedias.filter { m ->
            words.all { w -> m.title.matches(listOf(w)) || m.summary.matches(listOf(w)) || m.genres.any { g -> genres[g]?.matches(listOf(w)) == true } }
        }
    }

    companion object {
        /** The data folder: the system property backend.dir, else stubs/backend under the working directory. */
        fun dataDir(): File = File(System.getProperty("backend.dir") ?: "stubs/backend")

        fun load(dir: File = dataDir()): Catalogue = Catalogue(
            JsonParser.parseString(File(dir, "catalogue.json").readText()).asJsonObject,
            JsonParser.parseString(File(dir, "accounts.json").readText()).asJsonObject
        )

        private fun text(e: JsonElement): Text = e.asJsonObject.let { Text(it.str("en"), it.str("fr")) }
        private fun intro(o: JsonObject): Pair<Int, Int>? = o.getAsJsonObject("intro")?.let { it.int("start") to it.int("end") }
        private fun JsonObject.str(k: String) = get(k).asString
        private fun JsonObject.int(k: String) = get(k).asInt
    }
}
