// Backend stand-in: the GraphQL CMS, graphql-java over cms-schema.graphqls, each answer built from the catalogue
// (screens, rotators, medias, seasons, contents, search, deep links) in the language the query's variables ask for.
package backend

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.schema.DataFetcher
import graphql.schema.GraphQLCodeRegistry
import graphql.schema.GraphQLObjectType
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeDefinitionRegistry
import graphql.schema.Coercing
import graphql.schema.GraphQLScalarType
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** A value built on demand: a field with arguments, or one that would loop (a content's media, a media's seasons). */
private fun interface Lazy { fun get(args: Map<String, Any?>): Any? }

/** The Instant scalar travels as ISO-8601 text. */
@Suppress("DEPRECATION")
private val instantText = object : Coercing<Any, String> {
    override fun serialize(value: Any): String = value.toString()
    override fun parseValue(input: Any): Any = input.toString()
    override fun parseLiteral(input: Any): Any = (input as? graphql.language.StringValue)?.value ?: input.toString()
}

class CmsGraphQl(private val catalogue: Catalogue, private val base: () -> String, dir: File) : Service {

    private val graphQl: GraphQL
    /** Automatic persisted queries: hash to query text, filled when a client sends both. */
    private val persisted = ConcurrentHashMap<String, String>()

    init {
        val registry: TypeDefinitionRegistry = SchemaParser().parse(File(dir, "cms-schema.graphqls"))
        val byType = TypeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["__typename"] as String) }
        val wiring = RuntimeWiring.newRuntimeWiring()
            .scalar(GraphQLScalarType.newScalar().name("Instant").coercing(instantText).build())
            .codeRegistry(GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher { _ ->
                DataFetcher { env ->
                    val value = (env.getSource<Any?>() as? Map<*, *>)?.get(env.field.name)
                    if (value is Lazy) value.get(env.arguments) else value
                }
            })
        listOf("Element", "CollectionContainer", "InternalContentApp", "ResolvedContent", "CollectionItem", "MediaAction", "AxisObject", "Collection")
            .forEach { name -> wiring.type(name) { it.typeResolver(byType) } }
        // A media has constraints now for a caller signed out or without its package: the query's user context, which
        // the app fills from its token.
        wiring.type("AxisMedia") { t ->
            t.dataFetcher("mediaConstraint") { env ->
                val m = catalogue.media(env.getSource<Map<String, Any?>>()!!["axisId"] as Int)!!
                mapOf("hasConstraintsNow" to (env.variables["authenticationState"] != "AUTH" ||
                    m.packageName !in (env.variables["subscriptions"] as? List<*>).orEmpty()))
            }
        }
        // An UPSELL row's upsell answers a caller the app shows its subscribe button to, signed out or with an adult
        // profile (the master profiles; the app hides the button from the others), whose subscriptions lack its package
        // or hold every package of the data, which the apps send for a token without subscriptions.
        wiring.type("Rotator") { t ->
            t.dataFetcher("upsell") { env ->
                val r = catalogue.rotator(lastPart(env.getSource<Map<String, Any?>>()!!["id"] as String))?.second
                r?.upsell?.takeIf { upsold(r, env) }?.let { u ->
                    mapOf("__typename" to "Upsell", "id" to "upsell/" + r.id, "buttonCopy" to text(u["buttonCopy"], lang(env)),
                        "summary" to text(u["summary"], lang(env)), "upsellPackage" to u["package"].asString,
                        "logo" to aceImage("${base()}/images/upsell/${r.id}.png"))
                }
            }
        }
        // A screen lists its UPSELL row only for a caller who gets its upsell.
        wiring.type("Screen") { t ->
            t.dataFetcher("collections") { env ->
                val s = catalogue.screen(lastPart(env.getSource<Map<String, Any?>>()!!["id"] as String))!!
                s.rotators.filter { it.upsell == null || upsold(it, env) }.map { row(it, lang(env)) }
            }
        }
        wiring.type("Query") { t ->
            // The catalogue holds one application: every application id answers it.
            t.dataFetcher("app") { env -> app(lang(env)) }
            t.dataFetcher("screen") { env -> catalogue.screen(lastPart(arg(env, "id")))?.let { screen(it, lang(env)) } }
            t.dataFetcher("rotator") { env -> catalogue.rotator(lastPart(arg(env, "id")))?.let { rotator(it.second, lang(env)) } }
            t.dataFetcher("grid") { env -> catalogue.rotator(lastPart(arg(env, "id")))?.let { grid(it.second, lang(env)) } }
            t.dataFetcher("axisCollection") { env -> catalogue.rotator(lastPart(arg(env, "id")))?.let { collection(it.second, lang(env)) } }
            t.dataFetcher("axisMedia") { env -> number(arg(env, "id"))?.let { catalogue.media(it) }?.let { media(it, lang(env)) } }
            t.dataFetcher("axisContent") { env -> number(arg(env, "id"))?.let { catalogue.content(it) }?.let { content(it, lang(env)) } }
            t.dataFetcher("axisSeason") { env -> number(arg(env, "id"))?.let { catalogue.season(it) }?.let { season(it.first, it.second, lang(env)) } }
            t.dataFetcher("axisMedias") { env ->
                mapOf("contents" to env.getArgument<List<Int>>("axisIds")!!.mapNotNull { catalogue.media(it) }.map { media(it, lang(env)) })
            }
            t.dataFetcher("axisContents") { env ->
                mapOf("contents" to env.getArgument<List<Int>>("axisIds")!!.mapNotNull { catalogue.content(it) }.map { content(it, lang(env)) })
            }
            t.dataFetcher("searchMedia") { env ->
                val found = catalogue.search(arg(env, "titleMatches"))
                mapOf("page" to page(found.map { media(it, lang(env)) }))
            }
            t.dataFetcher("resolvedPath") { env -> resolve(arg(env, "path"), lang(env)) }
            t.dataFetcher("IAPElement") { _ -> null }
        }
        graphQl = GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(registry, wiring.build())).build()
    }

    override fun handle(req: Req): Res {
        // Apollo posts {"query", "variables", "extensions"}; with persisted queries it GETs the same as URL parameters.
        val body = if (req.method == "POST") req.jsonObject() else null
        val query = body?.get("query")?.takeIf { !it.isJsonNull }?.asString ?: req.param("query")
        val variablesJson = body?.get("variables")?.takeIf { it.isJsonObject }?.toString() ?: req.param("variables")
        val extensions = body?.get("extensions")?.takeIf { it.isJsonObject }?.toString() ?: req.param("extensions")
        val hash = extensions?.let { Regex("\"sha256Hash\"\\s*:\\s*\"([0-9a-fA-F]+)\"").find(it)?.groupValues?.get(1) }
        // Any hash is stored with the query it came with, and nothing checks that the hash is the
        // query's SHA-256; Apollo Server rejects such a mismatch with "provided sha does not match
        // query".
        if (hash != null && query != null) persisted[hash] = query
        // Some documents carry no-break spaces between tokens; they are read as plain spaces.
        val text = (query ?: hash?.let { persisted[it] })?.replace('\u00a0', ' ')
            ?: return Res.json(mapOf("errors" to listOf(mapOf("message" to "PersistedQueryNotFound", "extensions" to mapOf("code" to "PERSISTED_QUERY_NOT_FOUND")))))
        @Suppress("UNCHECKED_CAST")
        val variables = (variablesJson?.let { Res.gson.fromJson(it, Map::class.java) } as Map<String, Any?>? ?: emptyMap()).toMutableMap()
        // The app's generated enums know FRENCH only: English (ShoeQl's safeValueOf("ENGLISH"), its one other language) arrives
        // as Apollo's "$UNKNOWN" and is answered in English.
        variables.replaceAll { _, v -> if (v == "\$UNKNOWN") "ENGLISH" else v }
        val result = graphQl.execute(ExecutionInput.newExecutionInput().query(text).variables(variables).build())
        return Res.json(result.toSpecification())
    }

    private fun lang(env: graphql.schema.DataFetchingEnvironment): String = env.variables["language"] as? String ?: "FRENCH"

    /** Whether the caller gets the upsell of the row [r] (its package's subscribe button), as the query's user context says. */
    private fun upsold(r: Rotator, env: graphql.schema.DataFetchingEnvironment): Boolean {
        val subscriptions = (env.variables["subscriptions"] as? List<*>).orEmpty()
        return (env.variables["authenticationState"] != "AUTH" || env.variables["maturity"] == "ADULT") &&
            (r.upsell!!["package"].asString !in subscriptions || subscriptions.containsAll(catalogue.medias.map { it.packageName }))
    }

    private fun arg(env: graphql.schema.DataFetchingEnvironment, name: String): String = env.getArgument<Any?>(name).toString()
    private fun lastPart(id: String): String = id.substringAfterLast('/')
    private fun number(id: Any?): Int? = id?.toString()?.let { Regex("(\\d+)$").find(it)?.value?.toIntOrNull() }

    private fun image(format: String, id: Int, w: Int, h: Int) = mapOf("__typename" to "AxisImage", "format" to format,
        "url" to "${base()}/images/${format.lowercase()}/$id.png", "width" to w, "height" to h, "altText" to null)
    private fun images(id: Int) = Lazy { args ->
        @Suppress("UNCHECKED_CAST")
        val formats = (args["formats"] as List<Any?>?)?.map { it.toString() } ?: listOf("POSTER", "THUMBNAIL")
        formats.map { image(it, id, 400, imageHeight(it)) }
    }
    private fun aceImage(url: String) = mapOf("__typename" to "AceImage", "url" to url, "altText" to null, "width" to 400, "height" to 225)

    /** The ad unit of a media's page, or of one of its contents: named from the media and the content. */
    private fun adUnit(m: Media, c: Content?, lang: String) = mapOf(
        "__typename" to "AxisAdUnit", "adultAudience" to (m.rating.agvot == "18+"), "analyticsTitle" to (c?.title ?: m.title).en, "heroBrand" to catalogue.appId,
        "pageType" to if (c == null) m.type.lowercase() else "video", "product" to catalogue.appId, "title" to m.title.of(lang),
        "revShare" to m.packageName.lowercase(),
        "keyValue" to mapOf("mediaType" to m.type.lowercase(), "adTarget" to slug(m.title.en), "contentType" to c?.contentType?.lowercase(),
            "pageTitle" to (c?.title ?: m.title).of(lang), "revShare" to m.packageName.lowercase(), "subType" to null)
    )

    /** A promotional teaser of a media: its title, summary, genres and year, its promo images, and a link to it. */
    private fun teaser(m: Media, lang: String): Map<String, Any?> {
        val image = aceImage("${base()}/images/promo_teaser/${m.axisId}.png") + ("images" to Lazy { args ->
            @Suppress("UNCHECKED_CAST")
            val formats = (args["formats"] as List<Any?>?)?.map { it.toString() } ?: listOf("PROMO_TEASER", "PROMO_TEASER_SMALL")
            formats.map { image(it, m.axisId, 1280, if (it == "PROMO_TEASER_SMALL") 360 else 720) }
        })
        val target = media(m, lang)
        val label = if (lang == "ENGLISH") "Watch" else "Regarder"
        return mapOf(
            "__typename" to "PromotionalTeaser", "id" to "promotionalteaser/${m.axisId}", "displayTitle" to m.title.of(lang),
            "summary" to m.summary.of(lang), "linkLabel" to label, "image" to image, "mobileImage" to image,
            "promotionalOneliner" to (m.genres.map { catalogue.genres[it]?.of(lang) ?: it } + m.year.toString()).joinToString(" · "),
            "brand" to mapOf("__typename" to "Brand", "id" to catalogue.appId, "title" to catalogue.appTitle.of(lang),
                "image" to aceImage("${base()}/images/logo/${catalogue.appId}.png")),
            "promotedContent" to target,
            "linkButtons" to listOf(link("teaser-link-${m.axisId}", label, "INTERNAL", target["path"] as String, target))
        )
    }

    private fun app(lang: String): Map<String, Any?> {
        val screens = catalogue.appScreens.mapNotNull { catalogue.screen(it) }
        return mapOf(
            "__typename" to "App", "id" to catalogue.appId, "title" to catalogue.appTitle.of(lang),
            "screens" to screens.map { screen(it, lang) },
            "navigationLinks" to screens.filter { it.collectionType != "PROMO" }.map { s ->
                link("nav-" + s.id, s.title.of(lang), "INTERNAL", "/" + s.id, screen(s, lang))
            },
            "corporateLinks" to catalogue.app.getAsJsonArray("corporateLinks").map { it.asJsonObject }.map { c ->
                link("corp-" + c["id"].asString, text(c["title"], lang), "EXTERNAL", c["url"].asString.replace("{base}", base()), null)
            },
            "splashScreen" to catalogue.app.getAsJsonObject("onboarding")?.let { o ->
                mapOf("__typename" to "SplashScreen", "id" to o["id"].asString, "title" to text(o["title"], lang), "summary" to text(o["summary"], lang),
                    "dismissButtonText" to text(o["dismiss"], lang), "image" to aceImage("${base()}/images/onboarding/${o["id"].asString}.png"),
                    "link" to link("onboarding-link", text(o["link"], lang), "EXTERNAL", o["url"].asString.replace("{base}", base()), null))
            },
            "iapElements" to emptyList<Any>(), "productDetails" to null
        )
    }

    /** A text of the data file ({"en", "fr"}) in the query's language. */
    private fun text(e: com.google.gson.JsonElement, lang: String) = e.asJsonObject[if (lang == "ENGLISH") "en" else "fr"].asString

    private fun link(id: String, label: String, type: String, url: String, target: Any?) = mapOf(
        "__typename" to "Link", "id" to id, "title" to label, "linkLabel" to label, "longLinkLabel" to label, "buttonStyle" to "PRIMARY",
        "image" to null, "bannerImages" to emptyList<Any>(), "url" to url, "renderAs" to "LINK", "linkType" to type, "internalContentApps" to target
    )

    private fun screen(s: Screen, lang: String): Map<String, Any?> = mapOf(
        "__typename" to "Screen", "id" to "screen/" + s.id, "title" to s.title.of(lang), "screenCollectionType" to s.collectionType,
        "containerType" to s.container, "screenType" to s.container.let { if (it == "MOVIES" || it == "LIVE" || it == "HOME" || it == "TV_SERIES") it else "DEFAULT" },
        "adUnit" to null, "secondaryNavigation" to s.nav?.let { n -> Lazy { _ -> mapOf("__typename" to "SecondaryNavigation",
            "renderTitleAs" to n["renderTitleAs"].asString, "title" to n["title"]?.let { text(it, lang) },
            "titleImage" to n["titleImage"]?.let { aceImage(it.asString.replace("{base}", base())) },
            "links" to n.getAsJsonArray("links")?.mapNotNull { catalogue.screen(it.asString) }?.map { l ->
                link("secnav-${s.id}-${l.id}", l.title.of(lang), "INTERNAL", "/" + l.id, screen(l, lang)) }) } }
    )

    private fun row(r: Rotator, lang: String) = if (r.grid) grid(r, lang) else if (r.style == "BANNER") banner(r, lang) else rotator(r, lang)

    /** A row's grid configuration: filtering is on when the data file names the row's filters. */
    private fun gridConfig(r: Rotator) =
        mapOf("style" to r.style, "filterEnabled" to r.filters.isNotEmpty(), "mediaFilters" to r.filters, "hideMediaTitle" to false)

    private fun grid(r: Rotator, lang: String): Map<String, Any?> = mapOf(
        "__typename" to "Grid", "id" to "grid/" + r.id, "title" to r.title.of(lang), "config" to gridConfig(r),
        "collection" to Lazy { _ -> collection(r, lang) }, "collectionAttributes" to mapOf("subType" to "EDITORIAL", "options" to null)
    )

    /** A promo banner: a link rendered as a banner, with its images per screen size, to its (first) media. */
    private fun banner(r: Rotator, lang: String): Map<String, Any?> {
        val m = catalogue.media(r.items.first())!!
        val target = media(m, lang)
        return link("banner/" + r.id, r.title.of(lang), "INTERNAL", target["path"] as String, target) + mapOf("renderAs" to "BANNER",
            "bannerImages" to listOf("XS", "S", "M", "L", "XL").map { mapOf("breakPoint" to it, "image" to aceImage("${base()}/images/banner/${m.axisId}-$it.png")) })
    }

    private fun rotator(r: Rotator, lang: String): Map<String, Any?> = mapOf(
        "__typename" to "Rotator", "id" to "rotator/" + r.id, "title" to r.title.of(lang), "brandedRow" to false, "adUnit" to null,
        "axisCollectionId" to (r.id.hashCode() and 0x7fffffff),
        "config" to mapOf("style" to r.style, "displayTotalItemCount" to false, "displayTitle" to true, "hideMediaTitle" to false, "disableBadges" to false),
        "videoStreams" to if (r.style == "LIVE") catalogue.channels.map { stream(it, lang) } else emptyList<Any>(),
        "collection" to Lazy { _ -> collection(r, lang) },
        "collectionAttributes" to mapOf("subType" to "EDITORIAL", "options" to null),
        "detailConfig" to gridConfig(r)
    )

    private fun collection(r: Rotator, lang: String): Map<String, Any?> {
        val medias = r.items.mapNotNull { catalogue.media(it) }
        val brands = r.links.mapNotNull { catalogue.screen(it) }.map { s ->
            link("brand-link-" + s.id, s.title.of(lang), "INTERNAL", "/" + s.id, screen(s, lang)) + ("image" to aceImage("${base()}/images/brand/${s.id}.png"))
        }
        return mapOf(
            "__typename" to "AxisCollection", "id" to "collection/" + r.id, "axisId" to (r.id.hashCode() and 0x7fffffff), "title" to r.title.of(lang),
            "collectionType" to "MEDIA", "gridConfig" to gridConfig(r),
            "images" to images(medias.firstOrNull()?.axisId ?: 0),
            "axisCollectionItemCount" to medias.size + brands.size,
            "page" to Lazy { args ->
                val shown = medias.filter { m -> languageFilter(args).let { it.isEmpty() || m.languages.any { l -> l in it } } }
                page(brands + shown.map { if (r.style == "PROMOTIONAL_TEASERS") teaser(it, lang) else media(it, lang) }, args)
            },
            "collection" to Lazy { _ -> collection(r, lang) }
        )
    }

    /** The languages a page's LANGUAGE filter selects ("axis-language-EN" is "EN"); none selects every media. */
    private fun languageFilter(args: Map<String, Any?>): Set<String> =
        listOf(args["filter"], args["filterSelections"]).filterIsInstance<List<*>>().flatten().filterIsInstance<Map<*, *>>()
            .filter { it["filter"]?.toString() == "LANGUAGE" }
            .flatMap { (it["selectedIds"] as? List<*>).orEmpty() + (it["selectedFilterValues"] as? List<*>).orEmpty().map { v -> (v as? Map<*, *>)?.get("id") } }
            .mapNotNull { it?.toString()?.substringAfterLast('-')?.uppercase() }.toSet()

    /** One page of [items]: the page number and size come from the field's arguments (page 0, 100 items by default). */
    private fun page(items: List<Any?>, args: Map<String, Any?> = emptyMap()): Map<String, Any?> {
        val size = ((args["pageSize"] as Int?) ?: 100).coerceAtLeast(1)
        val number = (args["page"] as Int?) ?: 0
        val count = (items.size + size - 1) / size
        val shown = items.drop(number * size).take(size)
        return mapOf("__typename" to "Page", "totalItemCount" to items.size, "totalPageCount" to count, "totalPageItemCount" to shown.size,
            "hasNextPage" to (number + 1 < count), "hasPreviousPage" to (number > 0), "items" to shown)
    }

    private fun stream(ch: Channel, lang: String) = mapOf(
        "__typename" to "VideoStream", "axisId" to ch.media.contentAxisId, "axisMediaStreamId" to ch.media.axisId, "axisCollectionId" to ch.media.axisId,
        "logo" to aceImage("${base()}/images/logo/${ch.code}.png"), "packageCode" to ch.media.packageName, "resourceCode" to catalogue.resourceCode(ch.media.packageName),
        "packageName" to ch.media.packageName, "adUnit" to null, "name" to ch.name.of(lang), "tag" to mapOf("name" to ch.code, "id" to ch.media.axisId),
        "relatedContent" to Lazy { _ -> catalogue.content(ch.media.contentAxisId!!)?.let { content(it, lang) } }
    )

    /** One playback option per language the media plays in; the package is the content's (its id as the content API gives it). */
    private fun playback(m: Media, contentAxisId: Int?) = m.languages.map { l -> mapOf(
        "language" to l, "destinationCode" to "awl_atexace", "contentPackageId" to (contentAxisId?.let { it * 10 + 1 } ?: 0), "hasClosedCaptions" to true,
        "playbackIndicators" to emptyList<Any>(), "scheduleStartDate" to null, "scheduleEndDate" to null,
        "offlineDownload" to mapOf("allowed" to m.download, "scheduleStartDate" to null, "scheduleEndDate" to null)
    ) }

    private fun auth(c: Content) = c.media.languages.map { l -> mapOf("authRequired" to !c.free, "packageName" to c.media.packageName, "language" to l) }

    private fun ratings(m: Media) = mapOf(
        "agvotCode" to m.rating.agvot, "qfrCode" to m.rating.qfr, "ratingCodes" to m.rating.codes, "originalSpokenLanguage" to m.language,
        "normalizedRatingCodes" to listOf(mapOf("language" to "EN", "ratingCodes" to m.rating.codes), mapOf("language" to "FR", "ratingCodes" to m.rating.codes))
    )

    fun media(m: Media, lang: String): Map<String, Any?> = mapOf(
        "__typename" to "AxisMedia", "id" to "contentid/axis-media-${m.axisId}", "axisId" to m.axisId, "title" to m.title.of(lang),
        "summary" to m.summary.of(lang), "description" to m.summary.of(lang), "mediaType" to m.type, "firstAirYear" to m.year,
        "resourceCodes" to listOf(catalogue.resourceCode(m.packageName)),
        "genres" to m.genres.map { mapOf("name" to (catalogue.genres[it]?.of(lang) ?: it)) }, "badges" to emptyList<Any>(), "images" to images(m.axisId),
        "axisPlaybackLanguages" to playback(m, null),
        "heroBrandLogoId" to null, "originatingNetworkLogoId" to null, "path" to "/" + slug(m.title.en),
        "cast" to m.cast.map { (role, names) -> mapOf("role" to role, "castMembers" to names.map { mapOf("fullName" to it) }) }, "metadataUpgrade" to emptyList<Any>(),
        "adUnit" to adUnit(m, null, lang), "mediaTabs" to emptyList<Any>(), "originNetworkName" to null, "originNetworkUrl" to null, "mediaActions" to emptyList<Any>(),
        "mediaPageBaseLayout" to emptyList<Any>(), "featuredClip" to null, "relatedCollections" to emptyList<Any>(),
        "promotionalContents" to mapOf("page" to Lazy { args -> page(catalogue.trailers.filter { it.media == m }.map { content(it, lang) }, args) }),
        "seasons" to Lazy { _ -> m.seasons.map { season(m, it, lang) } },
        "firstPlayableContent" to Lazy { _ -> catalogue.contents.firstOrNull { it.media == m }?.let { content(it, lang) } },
        "mainContents" to Lazy { _ ->
            val list = catalogue.contents.filter { it.media == m }
            mapOf("page" to Lazy { args -> page(list.map { content(it, lang) }, args) })
        }
    ) + ratings(m)

    private fun season(m: Media, s: Season, lang: String): Map<String, Any?> = mapOf(
        "__typename" to "AxisSeason", "id" to "contentid/axis-season-${s.axisId}", "axisId" to s.axisId,
        "title" to (if (lang == "ENGLISH") "Season " else "Saison ") + s.number, "seasonNumber" to s.number,
        "resourceCodes" to listOf(catalogue.resourceCode(m.packageName)), "axisPlaybackLanguages" to playback(m, null), "metadataUpgrade" to null, "images" to images(s.axisId),
        "episodes" to Lazy { _ -> catalogue.contents.filter { it.season == s }.map { content(it, lang) } }
    )

    fun content(c: Content, lang: String): Map<String, Any?> = mapOf(
        "__typename" to "AxisContent", "id" to "contentid/axis-content-${c.axisId}", "axisId" to c.axisId, "title" to c.title.of(lang),
        "contentType" to c.contentType.uppercase(), "axisMediaTitle" to c.media.title.of(lang), "summary" to c.summary.of(lang), "description" to c.summary.of(lang),
        "seasonNumber" to (c.season?.number ?: 0), "episodeNumber" to (c.episode?.number ?: 0), "broadcastDate" to null, "images" to images(c.axisId),
        "duration" to duration(c.duration), "durationSecs" to c.duration, "resourceCodes" to listOf(catalogue.resourceCode(c.media.packageName)),
        "authConstraints" to auth(c), "badges" to emptyList<Any>(), "previewMode" to false, "flag" to null,
        "languageMeta" to emptyList<Any>(), "genres" to c.media.genres.map { mapOf("name" to (catalogue.genres[it]?.of(lang) ?: it)) },
        "videoPlayerDestCode" to "awl_atexace", "axisPlaybackLanguages" to playback(c.media, c.axisId), "adUnit" to adUnit(c.media, c, lang),
        "playbackMetadata" to emptyList<Any>(),
        "axisMedia" to Lazy { _ -> media(c.media, lang) }
    ) + ratings(c.media)

    /** A duration as text, "1h 45m 0s" ("1m 35s" under an hour), the form the phone cuts after its minutes. */
    private fun duration(seconds: Int) = (if (seconds >= 3600) "${seconds / 3600}h " else "") + "${seconds % 3600 / 60}m ${seconds % 60}s"

    /** A deep link's last path part names a media by its slug or its number, else a screen. */
    private fun resolve(path: String, lang: String): Map<String, Any?>? {
        val last = path.trimEnd('/').substringAfterLast('/')
        val media = catalogue.medias.firstOrNull { slug(it.title.en) == last || slug(it.title.fr) == last } ?: number(last)?.let { catalogue.media(it) }
        val target: Map<String, Any?> = media?.let { media(it, lang) } ?: catalogue.screen(last)?.let {
            mapOf("__typename" to "Section", "id" to it.id, "containerType" to it.container, "relatedScreen" to screen(it, lang))
        } ?: return null
        return mapOf("path" to path, "lastSegment" to mapOf("position" to 0, "content" to target))
    }

    private fun slug(s: String) = java.text.Normalizer.normalize(s.lowercase(), java.text.Normalizer.Form.NFD)
        .replace(Regex("\\p{M}"), "").replace(Regex("[^a-z0-9]+"), "-").trim('-')
}
