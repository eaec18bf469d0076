// Backend stand-in: reco (bookmarks, continue watching, watch history, watchlist add/remove/list, recommendations), kept in memory per profile;
// its titles are in the profile's language, as the CMS answers the app's queries in it.
package backend

import java.util.concurrent.ConcurrentHashMap

class Bookmark(val contentId: Int, val mediaId: Int, var offset: Int, var progression: Int, var completed: Boolean, var timestamp: Long)

class Reco(private val catalogue: Catalogue, private val users: UserManagement) : Service {

    private val watchlists = ConcurrentHashMap<String, MutableList<Int>>()
    private val bookmarks = ConcurrentHashMap<String, MutableList<Bookmark>>()

    init {
        // The data file's bookmarks, per profile: progression is the offset's share of the content's length.
        catalogue.root.getAsJsonArray("bookmarks")?.map { it.asJsonObject }?.forEach { b ->
            val content = catalogue.content(b["contentId"].asInt) ?: return@forEach
            val offset = b["offset"].asInt
            bookmarks.getOrPut(b["profile"].asString) { mutableListOf() } +=
                Bookmark(content.axisId, content.media.axisId, offset, offset * 100 / content.duration, false, System.currentTimeMillis())
        }
    }

    override fun handle(req: Req): Res {
        // The bookmark interval (seconds) is asked without a token: the brand's bookmarking pulse.
        if (req.segments == listOf("bookmark", "v1", "interval")) return Res.json(mapOf("global_interval" to
            catalogue.root.getAsJsonObject("playerConfig").getAsJsonObject("vidi").getAsJsonObject("player")["bookmarkingPulse"].asInt / 1000))
        val session = users.session(req) ?: return Res.unauthorized
        val owner = session.profile?.id ?: session.account.id
        val watchlist = watchlists.getOrPut(owner) { mutableListOf() }
        val marks = bookmarks.getOrPut(owner) { mutableListOf() }
        val lang = session.profile?.uiLanguage ?: "fr"
        val s = req.segments
        val path = s.joinToString("/")
        synchronized(marks) {
            return when {
                path == "watchlist/v1/profile" -> Res.json(watchlist.map { mapOf("mediaId" to it) })
                path == "watchlist/v1/add" -> {
                    val mediaId = req.jsonObject()["mediaId"]?.asInt ?: return Res.error(400, "invalid_media", "mediaId is required")
                    if (catalogue.media(mediaId) == null) return Res.notFound
                    if (mediaId !in watchlist) watchlist += mediaId
                    Res.json("OK")
                }
                path == "watchlist/v1/remove" -> {
                    val ids = req.json()?.let { j -> if (j.isJsonArray) j.asJsonArray.map { it.asJsonObject["mediaId"].asInt } else listOf(j.asJsonObject["mediaId"].asInt) }
                        ?: emptyList()
                    watchlist.removeAll(ids)
                    Res.json("OK")
                }
                s.size >= 2 && s[0] == "bookmark" -> bookmark(req, s.drop(2), s[1], marks, lang)
                s.firstOrNull() == "recommendation" -> recommend(req, watchlist, lang)
                else -> Res.notFound
            }
        }
    }

    private fun bookmark(req: Req, rest: List<String>, version: String, marks: MutableList<Bookmark>, lang: String): Res {
        val full = version == "v1"
        return when {
            (req.method == "POST" || req.method == "PUT") -> save(req, rest, marks, lang)
            rest == listOf("watchHistory") -> Res.json(marks.sortedByDescending { it.timestamp }.map { json(it, full, lang) })
            rest == listOf("continue-watching", "profile") -> {
                val size = req.param("pageSize")?.toIntOrNull() ?: Int.MAX_VALUE
                Res.json(marks.filter { !it.completed }.sortedByDescending { it.timestamp }.take(size).map { json(it, full, lang) })
            }
            rest.size == 2 && rest[0] == "mediaid" -> Res.json(marks.filter { it.mediaId.toString() == rest[1] }.map { json(it, full, lang) })
            rest.size == 2 && rest[0] == "contentid" -> marks.firstOrNull { it.contentId.toString() == rest[1] }?.let { Res.json(json(it, full, lang)) } ?: Res.notFound
            rest.size == 2 && rest[0] == "contentids" -> {
                val ids = rest[1].split(',').mapNotNull { it.trim().toIntOrNull() }
                Res.json(marks.filter { it.contentId in ids }.map { json(it, full, lang) })
            }
            rest.size == 1 && req.method == "DELETE" -> {
                val ids = rest[0].split(',').mapNotNull { it.toIntOrNull() }
                marks.removeIf { it.contentId in ids }
                Res.json("OK")
            }
            else -> Res.notFound
        }
    }

    /** Writes a bookmark: {contentId, offset[, mediaId, completed]}; progression is the offset's share of the content's length. */
    private fun save(req: Req, rest: List<String>, marks: MutableList<Bookmark>, lang: String): Res {
        val body = req.jsonObject()
        val contentId = body["contentId"]?.asInt ?: rest.lastOrNull()?.toIntOrNull() ?: return Res.error(400, "invalid_content", "contentId is required")
        val content = catalogue.content(contentId) ?: return Res.notFound
        val offset = body["offset"]?.asInt ?: 0
        val progression = if (content.duration > 0) (offset * 100 / content.duration).coerceIn(0, 100) else 0
        val completed = body["completed"]?.asBoolean ?: (progression >= 95)
        val mark = marks.firstOrNull { it.contentId == contentId }
            ?: Bookmark(contentId, content.media.axisId, 0, 0, false, 0).also { marks += it }
        mark.offset = offset; mark.progression = progression; mark.completed = completed; mark.timestamp = System.currentTimeMillis()
        return Res.json(json(mark, true, lang))
    }

    private fun json(b: Bookmark, full: Boolean, lang: String): Map<String, Any?> {
        val content = catalogue.content(b.contentId)
        val base = mapOf("contentId" to b.contentId, "mediaId" to b.mediaId, "offset" to b.offset, "progression" to b.progression,
            "completed" to b.completed, "contentType" to content?.contentType, "destination" to "awl_atexace", "language" to "fr")
        return if (!full) base else base - "destination" - "language" + mapOf("title" to content?.title?.of(lang), "season" to (content?.season?.number ?: 0),
            "episode" to (content?.episode?.number ?: 0), "timestamp" to b.timestamp)
    }

    /** Medias not yet on the watchlist, sharing a genre with it (all medias when it is empty), filtered by the asked genres. */
    private fun recommend(req: Req, watchlist: List<Int>, lang: String): Res {
        val liked = watchlist.mapNotNull { catalogue.media(it) }.flatMap { it.genres }.toSet()
        val asked = (req.params("genres") + req.params("genre")).toSet()
        val size = req.param("pageSize")?.toIntOrNull() ?: 20
        val medias = catalogue.medias.filter { it.axisId !in watchlist && (liked.isEmpty() || it.genres.any { g -> g in liked }) }
            .filter { asked.isEmpty() || it.genres.any { g -> g in asked } }.take(size)
        return Res.json(medias.map { mapOf("mediaId" to it.axisId, "title" to it.title.of(lang), "mediaType" to it.type) })
    }
}
