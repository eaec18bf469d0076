// Backend stand-in: the content API (contents, medias and seasons, packages, constraints and manifests, collections, channel
// affiliates and their schedules) and personalised collections, computed from the catalogue. Manifests are a plain stand-in.
// Ids travel as JSON strings (the TV player's models read strings; the phone's Gson models read them as numbers too), and
// query parameter names are read whatever their case (the clients send "channel" and "StartTime" or "startTime").
package backend

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class ContentApi(private val catalogue: Catalogue, private val users: UserManagement, private val picture: (String) -> Res, private val base: () -> String) : Service {

    override fun handle(req: Req): Res {
        val s = req.segments
        if (s.size == 2 && s[0] == "destinations") return Res.json(mapOf("Id" to "1", "Name" to s[1], "Code" to s[1],
            "Channel" to catalogue.root.getAsJsonObject("playerConfig").getAsJsonObject("vidi").getAsJsonObject("general")["channel"].asString))
        if (s.size < 5 || s[0] != "destinations" || s[2] != "platforms") return notFound
        val destination = s[1]
        val rest = s.drop(4).let { if (it.firstOrNull() in listOf("bond", "playback", "offline")) it.drop(1) else it }
        val language = req.p("\$lang") ?: req.p("lang") ?: "fr"
        return when {
            rest == listOf("contents") -> items(filterContents(req).map { content(it, language, destination) }, "Content")
            rest.size >= 2 && rest[0] == "contents" -> contentPath(req, rest, language, destination)
            rest.size == 2 && rest[0] == "medias" -> catalogue.media(rest[1].toIntOrNull() ?: -1)?.let { Res.json(media(it, language)) } ?: notFound
            rest.size == 3 && rest[0] == "medias" && rest[2] == "seasons" -> catalogue.media(rest[1].toIntOrNull() ?: -1)
                ?.let { m -> items(m.seasons.map { season(it, language) }, "Season") } ?: notFound
            rest.size == 3 && rest[0] == "medias" && rest[2] == "collections" -> {
                val id = rest[1].toIntOrNull() ?: -1
                items(catalogue.screens.flatMap { it.rotators }.filter { id in it.items && it.style != "PROMOTIONAL_TEASERS" }.distinctBy { it.id }
                    .map { mapOf("Id" to it.id, "Name" to it.title.of(language)) }, "Collection")
            }
            rest.size == 5 && rest[0] == "medias" && rest[2] == "seasons" && rest[4] == "contents" -> {
                val season = catalogue.season(rest[3].toIntOrNull() ?: -1)?.takeIf { it.first.axisId.toString() == rest[1] } ?: return notFound
                items(catalogue.contents.filter { it.season == season.second }.map { content(it, language, destination) }, "Content")
            }
            // A rotator's collection lists the first content of each of its medias; any other collection id (a regional hub) the live channels.
            rest.size == 3 && rest[0] == "collections" && rest[2] == "contents" ->
                items((catalogue.rotator(rest[1])?.second?.items?.mapNotNull { catalogue.media(it) } ?: catalogue.channels.map { it.media })
                    .mapNotNull { m -> catalogue.contents.firstOrNull { it.media == m } }.map { content(it, language, destination) }, "Content")
            rest == listOf("channelAffiliates") -> {
                val wanted = req.p("Channel")
                items(catalogue.channels.filter { wanted == null || it.code.equals(wanted, true) }.map { affiliate(it, language) }, "ChannelAffiliate")
            }
            rest.size == 3 && rest[0] == "channelAffiliates" && rest[2] == "schedules" -> schedules(req, rest[1], language)
            else -> notFound
        }
    }

    private fun contentPath(req: Req, rest: List<String>, language: String, destination: String): Res {
        val content = catalogue.content(rest[1].toIntOrNull() ?: -1) ?: return notFound
        return when {
            rest.size == 2 -> Res.json(content(content, language, destination))
            rest.size == 3 && rest[2] == "nextContent" -> next(content)?.let { Res.json(content(it, language, destination)) } ?: Res.empty(204)
            // Related: the first content of each other media sharing a genre.
            rest.size == 3 && rest[2] == "relatedContents" -> items(catalogue.medias.filter { m -> m != content.media && m.genres.any { it in content.media.genres } }
                .mapNotNull { m -> catalogue.contents.firstOrNull { it.media == m } }.map { content(it, language, destination) }, "Content")
            rest.size == 3 && rest[2] == "contentPackages" -> items(listOf(pkg(content)), "ContentPackage")
            rest.size >= 4 && rest[2] == "contentPackages" && rest[3] != packageId(content).toString() -> notFound
            rest.size == 4 -> Res.json(pkg(content))
            rest.size == 5 && rest[4] == "constraints" -> Res.json(constraints(content))
            rest.size == 5 && rest[4] == "manifest.vtt" && "trickplay" in req.params("filter") || rest.size == 8 && rest[4] == "trickplay" -> trickPlay(req, content, rest)
            rest.size == 5 && rest[4] == "manifest.mpd" -> manifest(req, content)
            rest.size == 5 && rest[4] == "manifest.vtt" -> subtitles(req, content)
            rest.size == 5 && rest[4] == "heartbeat" -> heartbeat(req, content)
            else -> notFound
        }
    }

    /** Contents filtered by the query's Media.Id / Season.Id / Type filters when given. */
    private fun filterContents(req: Req): List<Content> = catalogue.contents.filter { c ->
        req.p("Media.Id")?.let { it == c.media.axisId.toString() } ?: true &&
            req.p("Season.Id")?.let { it == c.season?.axisId.toString() } ?: true &&
            req.p("Type")?.let { it.equals(c.contentType, true) } ?: true
    }

    private fun next(content: Content): Content? {
        val list = catalogue.contents.filter { it.media == content.media }
        return list.getOrNull(list.indexOf(content) + 1)
    }

    /**
     * The manifest answers only a JWT whose subscriptions hold the content's package (a free content's stream, anyone);
     * the stream itself is a stand-in, with one audio set for each language the title plays in. The offline path answers
     * only a title that may be downloaded (the client reads its "ErrorCode"), and its `action=reference` answers the
     * address to download the manifest from, as plain text; its sets are Widevine protected, as the service's downloads
     * are: the content's init data (a PSSH box of its key id and content id) and the licence server, the DRM route.
     */
    private fun manifest(req: Req, content: Content): Res {
        val offline = req.segments[4] == "offline"
        // A free content (a trailer) streams for anyone; a download always needs a subscribed token.
        if (!content.free || offline) refusal(users.session(req), content)?.let { return it }
        if (offline && !content.media.download) return error(403, "403.78", "Not downloadable")
        if (req.p("action") == "reference")
            return Res(200, base() + "/" + req.segments.joinToString("/") + "?jwt=" + (req.p("jwt") ?: "") + "&did=" + (req.p("did") ?: ""), "text/plain")
        val seconds = seconds(content)
        // A channel's manifest for the TV is live: dynamic, its last hour in the buffer, with its availability start (from
        // which the TV player dates what it plays, its liveDate); no audio sets, since a live stream's missing segment stops
        // the play where a static one's only ends its track. The phone's player takes the static one.
        val live = catalogue.channels.any { it.media == content.media } && req.segments[3] == "androidtv"
        val presentation = if (!live) """type="static" mediaPresentationDuration="PT${seconds}S""""
        else """type="dynamic" availabilityStartTime="${format(Instant.now().minusSeconds(seconds.toLong()))}" timeShiftBufferDepth="PT${seconds}S" suggestedPresentationDelay="PT10S" mediaPresentationDuration="PT24H""""
        val audio = if (live) "" else content.media.languages.joinToString("") { l -> val lang = l.lowercase()
            """<AdaptationSet mimeType="audio/mp4" lang="$lang" segmentAlignment="true"><AudioChannelConfiguration schemeIdUri="urn:mpeg:dash:23003:3:audio_channel_configuration:2011" value="2"/><Representation id="a-$lang" bandwidth="128000" codecs="mp4a.40.2" audioSamplingRate="48000"><BaseURL>stream-${content.axisId}-$lang.mp4</BaseURL></Representation></AdaptationSet>""" }
        val protection = if (!offline) "" else """<ContentProtection schemeIdUri="urn:uuid:$WIDEVINE" value="Widevine"><cenc:pssh>${pssh(content)}</cenc:pssh><ms:laurl licenseUrl="${base()}/drm/widevine"/></ContentProtection>"""
        val mpd = """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" xmlns:cenc="urn:mpeg:cenc:2013" xmlns:ms="urn:microsoft" $presentation minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011">
  <Period id="0" start="PT0S"><AdaptationSet mimeType="video/mp4" segmentAlignment="true"><Representation id="v0" bandwidth="500000" width="640" height="360" codecs="avc1.42c01e"><BaseURL>stream-${content.axisId}.mp4</BaseURL></Representation></AdaptationSet>$audio</Period>
</MPD>
""".replace("<Representation", protection + "<Representation")
        return Res(200, mpd, "application/dash+xml")
    }

    /**
     * Trick play, by the manifest's rule: `manifest.vtt` with a `filter=trickplay` (beside its quality filter) answers the address of
     * the thumbnails list, `.../trickplay/TOKEN/jpeg/manifest.vtt`, which carries the caller's token in its path since the
     * list and its images are fetched without one; the list names an image beside it every 5 s of the content, each a
     * solid PNG of its own colour.
     */
    private fun trickPlay(req: Req, content: Content, rest: List<String>): Res {
        val token = rest.getOrNull(5) ?: req.bearer() ?: req.p("jwt") ?: "-"
        if (!content.free) refusal(users.session(token), content)?.let { return it }
        if (rest.size == 5) return Res(200, base() + "/" + req.segments.dropLast(1).joinToString("/") + "/trickplay/$token/jpeg/manifest.vtt", "text/plain")
        if (rest[7] != "manifest.vtt") return picture("/images/Thumbnail/trickplay-${content.axisId}-${rest[7]}")
        val seconds = seconds(content)
        return Res(200, "WEBVTT\n\n" + (0 until seconds step 5).joinToString("") { "${vttTime(it)} --> ${vttTime(minOf(it + 5, seconds))}\n${it / 5}.png\n\n" }, "text/vtt")
    }

    /**
     * The subtitles both players side-load, by the manifest's rule (a free content for anyone, else a token whose
     * subscriptions hold its package): WebVTT cues of 5 s over the content's duration, its English title, then its summary, in turn.
     */
    private fun subtitles(req: Req, content: Content): Res {
        if (!content.free) refusal(users.session(req), content)?.let { return it }
        val seconds = seconds(content)
        return Res(200, "WEBVTT\n" + (0 until seconds step 5).joinToString("") { s ->
            "\n${vttTime(s)} --> ${vttTime(minOf(s + 5, seconds))}\n${if (s % 10 == 0) content.title.en else content.summary.en}\n" }, "text/vtt")
    }

    /** The manifest's rule for a content that isn't free: no session is unauthorised, a session without its package refused; else null. */
    private fun refusal(session: Session?, content: Content): Res? = when {
        session == null -> unauthorized
        content.media.packageName !in session.account.subscriptions -> error(403, "403.71", "No subscription for " + content.media.packageName)
        else -> null
    }

    /** A content's length in seconds, an hour when it has none (a live stream). */
    private fun seconds(content: Content) = if (content.duration > 0) content.duration else 3600

    /** A WebVTT cue time, hh:mm:ss.000. */
    private fun vttTime(s: Int) = "%02d:%02d:%02d.000".format(s / 3600, s / 60 % 60, s % 60)

    /** A Widevine PSSH box (version 0), base64: its data names the content's key id and the content's id. */
    private fun pssh(content: Content): String {
        val kid = java.util.UUID.nameUUIDFromBytes("key-${content.axisId}".toByteArray())
        val id = content.axisId.toString().toByteArray()
        val data = java.nio.ByteBuffer.allocate(20 + id.size).put(0x12).put(16).putLong(kid.mostSignificantBits).putLong(kid.leastSignificantBits)
            .put(0x22).put(id.size.toByte()).put(id).array()
        val system = java.util.UUID.fromString(WIDEVINE)
        val box = java.nio.ByteBuffer.allocate(32 + data.size).putInt(32 + data.size).put("pssh".toByteArray()).putInt(0)
            .putLong(system.mostSignificantBits).putLong(system.leastSignificantBits).putInt(data.size).put(data).array()
        return java.util.Base64.getEncoder().encodeToString(box)
    }

    /** Devices streaming per account, with the time of their last heartbeat. */
    private val streams = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, Long>>()

    /**
     * The concurrency service: a device's heartbeat keeps its stream counted for two pulses; a device beyond the account's
     * limit of concurrent streams (the vidi config's user section) is refused.
     */
    private fun heartbeat(req: Req, content: Content): Res {
        val session = users.session(req) ?: return unauthorized
        val device = req.p("deviceId") ?: return error(400, "400", "deviceId is required")
        val user = catalogue.root.getAsJsonObject("playerConfig").getAsJsonObject("vidi").getAsJsonObject("user")
        val now = System.currentTimeMillis()
        val active = streams.getOrPut(session.account.id) { mutableMapOf() }
        synchronized(active) {
            active.values.removeIf { now - it > 2 * user["concurrencyPulse"].asLong }
            if (device !in active && active.size >= user["concurrentStreams"].asInt)
                return error(403, "403.73", "Too many streams at once on this account")
            active[device] = now
        }
        return Res.json(constraints(content))
    }

    private fun schedules(req: Req, code: String, language: String): Res {
        val channel = catalogue.channel(code) ?: return notFound
        val start = parseTime(req.p("StartTime")) ?: Instant.now().truncatedTo(ChronoUnit.HOURS)
        val end = parseTime(req.p("EndTime")) ?: start.plus(6, ChronoUnit.HOURS)
        if (!end.isAfter(start)) return error(400, "400", "EndTime must come after StartTime")
        val cycle = channel.schedule.sumOf { it.minutes }.toLong()
        // The schedule repeats from midnight UTC; walk the slots from the cycle that holds StartTime until EndTime.
        val day = start.truncatedTo(ChronoUnit.DAYS)
        var slot = day.plus((ChronoUnit.MINUTES.between(day, start) / cycle) * cycle, ChronoUnit.MINUTES)
        val out = mutableListOf<Map<String, Any?>>()
        var i = 0
        while (slot.isBefore(end)) {
            val p = channel.schedule[i % channel.schedule.size]
            val slotEnd = slot.plus(p.minutes.toLong(), ChronoUnit.MINUTES)
            // A programme's id: its start minute and its channel's place in the catalogue (up to ten channels).
            if (slotEnd.isAfter(start)) out += mapOf(
                "Id" to (slot.epochSecond / 60 * 10 + catalogue.channels.indexOf(channel)).toString(), "Name" to p.title.of(language), "Title" to p.title.of(language),
                "Desc" to (p.summary ?: p.title).of(language), "StartTime" to format(slot), "EndTime" to format(slotEnd), "IsBlackedOut" to (catalogue.blackout(channel.media, slot, slotEnd) != null),
                // A programme's image: its channel's place and its own in the schedule.
                "Images" to listOf(image("Thumbnail", catalogue.channels.indexOf(channel) * 100 + i % channel.schedule.size)), "Duration" to p.minutes * 60, "Qualifiers" to emptyList<Any>(), "Ratings" to emptyList<Any>(),
                "EntityType" to "Program", "Genres" to listOfNotNull(catalogue.genres[p.genre]?.of(language))
            )
            slot = slotEnd; i++
        }
        return items(out, "ChannelAffiliateSchedule")
    }

    /** A query or form parameter, its name matched whatever its case. */
    private fun Req.p(name: String): String? =
        (form.entries + query.entries).firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()

    private fun parseTime(value: String?): Instant? = value?.let { runCatching { Instant.parse(it) }.getOrNull() }
    private fun format(t: Instant) = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(t.atOffset(ZoneOffset.UTC))

    /** An error as the content API's clients read it: the phone player {code, message}, the TV player and the download engine {ErrorCode, Message}. */
    private fun error(status: Int, code: String, message: String) =
        Res.json(mapOf("code" to code, "message" to message, "ErrorCode" to code, "Message" to message), status)
    private val notFound get() = error(404, "404", "No such resource")
    private val unauthorized get() = error(401, "401", "Full authentication is required")

    private fun items(list: List<Any>, type: String) = Res.json(mapOf("Items" to list, "ItemsType" to type))

    private fun image(type: String, id: Int) = mapOf("Type" to type, "Url" to "${base()}/images/$type/$id.png", "Width" to 400, "Height" to imageHeight(type))

    fun media(m: Media, language: String) = mapOf(
        "Id" to m.axisId.toString(), "Name" to m.title.of(language), "Desc" to m.summary.of(language), "Type" to m.type,
        "DFPName" to m.title.en, "Images" to listOf(image("Poster", m.axisId), image("Thumbnail", m.axisId))
    )

    private fun season(s: Season, language: String) =
        mapOf("Id" to s.axisId.toString(), "Name" to (if (language.startsWith("en")) "Season " else "Saison ") + s.number, "Number" to s.number)

    /** A live content is tagged with its channel's affiliate code. */
    fun content(c: Content, language: String, destination: String) = mapOf(
        "Id" to c.axisId.toString(), "Name" to c.title.of(language), "Desc" to c.summary.of(language),
        "Season" to c.season?.let { season(it, language) },
        "Episode" to (c.episode?.number ?: 0), "Images" to listOf(image("Thumbnail", c.axisId)), "Media" to media(c.media, language),
        "ContentPackages" to listOf(pkg(c)), "Authentication" to authentication(c),
        "Type" to c.contentType, "Genres" to c.media.genres.map { g -> mapOf("Id" to g.hashCode().toString(), "Name" to (catalogue.genres[g]?.of(language) ?: g)) },
        "Owner" to mapOf("Id" to "1", "Name" to destination),
        "Tags" to catalogue.channels.filter { it.media == c.media }.map { mapOf("Id" to it.media.axisId.toString(), "Name" to it.code) }
    )

    private fun packageId(c: Content) = c.axisId * 10 + 1

    /** A package; its manifest host (the include "Stacks.ManifestHost.mpd"), which the phone player needs, is this server. */
    private fun pkg(c: Content) = mapOf(
        "Id" to packageId(c).toString(), "Name" to c.title.en, "Desc" to c.summary.en, "Duration" to c.duration, "HasClosedCaptions" to true,
        "Breaks" to listOfNotNull(c.episode?.intro?.let { (start, end) -> breakOf("Intro", start, end) }),
        "PromptTime" to 30, "PromptLength" to 10, // the up-next prompt: 30 s before the end, a 10 s countdown
        "Constraints" to constraints(c), "Images" to emptyList<Any>(), "ManifestHost" to java.net.URI(base()).host,
        "PastBlackouts" to catalogue.pastBlackouts(c.media).map { (start, end) -> mapOf("StartTime" to format(start), "EndTime" to format(end)) }
    )

    /** A part to skip (the content's intro), the phone reading its type as `Type`, the TV as `BreakType`. */
    private fun breakOf(type: String, start: Int, end: Int) =
        mapOf("Type" to type, "BreakType" to type, "BreakTimes" to mapOf("Start" to start, "End" to end))

    /** Playing [c] needs a sign-in with its package's resource code, unless it is free. */
    private fun authentication(c: Content) =
        mapOf("Required" to !c.free, "Resources" to listOf(mapOf("ResourceCode" to catalogue.resourceCode(c.media.packageName))))

    /** No DRM on the stand-in's streams, no geo limit; blacked out, with its image, while a window of the content's channel is open. */
    private fun constraints(c: Content) = mapOf(
        "Authentication" to authentication(c),
        "Security" to mapOf("Type" to null), "Geo" to mapOf("Allowed" to true),
        "Blackouts" to (catalogue.blackout(c.media)?.let { mapOf("Allowed" to false, "Image" to mapOf("Type" to "Blackout", "Url" to base() + it.image)) } ?: mapOf("Allowed" to true))
    )

    private fun affiliate(ch: Channel, language: String) = mapOf(
        "Id" to ch.media.axisId.toString(), "Name" to ch.name.of(language), "Code" to ch.code, "Channel" to ch.code,
        "TimeZoneName" to "UTC", "TimeZoneOffset" to 0, "Content" to mapOf("Id" to ch.media.contentAxisId.toString())
    )

    /** Personalised collections: the rotator named by the id (its last path part), or every media when no rotator has it. */
    val papi = Service { req ->
        val id = req.segments.drop(2).joinToString("/")
        val rotator = catalogue.rotator(id.substringAfterLast('/'))
        val medias = rotator?.second?.items?.mapNotNull { catalogue.media(it) } ?: catalogue.medias
        Res.json(mapOf(
            "collection" to mapOf("id" to id, "displayNames" to mapOf("en" to (rotator?.second?.title?.en ?: id), "fr" to (rotator?.second?.title?.fr ?: id))),
            "recommendations" to medias.map { m ->
                mapOf("contentId" to (m.contentAxisId ?: m.seasons.firstOrNull()?.episodes?.firstOrNull()?.axisId)?.toString(),
                    "mediaId" to m.axisId.toString(), "desc" to mapOf("contentName" to m.title.fr))
            }
        ))
    }
}

/** The Widevine DRM system id. */
private const val WIDEVINE = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"
