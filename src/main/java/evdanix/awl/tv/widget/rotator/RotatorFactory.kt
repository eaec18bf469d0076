/*
 * Turns content from several sources into Rotator values, each holding an id and a list of card
 * items. Three createRotator overloads accept a styled screen row, a list of promos or a season's
 * details. For a screen row, its style string picks one private process method, which maps each
 * content item to one RotatorItem subtype, and an unknown style logs a warning and gives null.
 * Episode items get their lock state from isEpisodeLocked, which reads login state from
 * SessionManager and subscriptions from VideoEntitlementsManager.
 */
package evdanix.awl.tv.widget.rotator

import zenvazo.util.AspectRatio.AR_11_5
import zenvazo.util.AspectRatio.AR_16_9
import zenvazo.util.AspectRatio.AR_2_3

import bond.precious.model.SimpleScreenContentRow
import bond.precious.model.details.SimplePromoContent
import bond.precious.model.details.SimpleSeasonDetails
import bond.precious.model.content.SimpleAlias
import bond.raace.model.MobileAxisContent
import bond.raace.model.MobileLink
import bond.raace.model.MobilePromotionalTeaser
import bond.raace.model.MobileSimpleAxisMedia

import evdanix.alexandria.core.session.SessionManager
import evdanix.alexandria.core.session.VideoEntitlementsManager
import evdanix.awl.tv.search.cmsId
import evdanix.awl.tv.shared.SharedUtils
import evdanix.awl.tv.widget.rotator.RotatorFactory.RotatorItem.Brand
import evdanix.awl.tv.widget.rotator.RotatorFactory.RotatorItem.Episode
import evdanix.awl.tv.widget.rotator.RotatorFactory.RotatorItem.PromoBanner
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent

import java.util.Date

import javax.inject.Inject

/**
 * The session and entitlement managers are used only to compute Episode lock state, and mrBob only
 * receives the unsupported-style warning.
 */
class RotatorFactory @Inject constructor(
    private val sessionManager: SessionManager,
    private val vem: VideoEntitlementsManager,
    private val mrBob: MrBob
) {
    /**
     * These are compared exactly against SimpleScreenContentRow.style, and each pair listed
     * together in createRotator shares one processor.
     */
    companion object {
        const val STYLE_BRAND_ICONS = "brand-icons"
        const val STYLE_POSTERS = "posters"
        const val STYLE_RECOMMENDED = "recommended"
        const val STYLE_CONTINUE_WATCHING = "continue-watching"
        const val STYLE_EPISODES = "episodic"
        const val STYLE_PROMOTIONAL_BANNERS = "promotional-teasers"
        const val STYLE_PROMOTIONAL_TEASERS_SECTION = "promotional-teasers-section"
    }

    /**
     * Returns a nullable Rotator, so callers must handle null for any style not listed here. Every
     * supported branch uses the row alias's cmsId() as the rotator id.
     */
    fun createRotator(content: SimpleScreenContentRow) =
        when (content.style) {
            STYLE_BRAND_ICONS -> Rotator(
                id = content.alias.cmsId(),
                data = processBrandIconsRotator(content)
            )
            STYLE_POSTERS, STYLE_RECOMMENDED -> Rotator(
                id = content.alias.cmsId(),
                data = processPostersRotator(content)
            )
            STYLE_EPISODES, STYLE_CONTINUE_WATCHING -> Rotator(
                id = content.alias.cmsId(),
                data = processEpisodicRotator(content)
            )
            STYLE_PROMOTIONAL_TEASERS_SECTION, STYLE_PROMOTIONAL_BANNERS ->  Rotator(
                id = content.alias.cmsId(),
                data = processPromotionalTeasersRotator(content)
            )
            else -> {
                // The template prints this factory's toString followed by the literal text
                // ".createRotator()", then the rejected style and the whole row.
                MrBobEvent.Warn("$this.createRotator(): unsupported style ${content.style} ($content)")
                    .sendTo(mrBob)
                null
            }
        }

    /**
     * Joins the two alias parts with a slash, so a namespace "ns" with alias "a" gives "ns/a".
     */
    private fun SimpleAlias.cmsId(): String {
        return "$namespace/$alias"
    }

    /**
     * Every promo becomes an Episode, with no filtering. All rotators built here share the fixed
     * id "n/a", and progress comes from the promo's own progression value.
     */
    fun createRotator(content: List<SimplePromoContent>): Rotator {
        return Rotator(
            id = "n/a",
            data = content.map { promo ->
                promo.mobileAxisContent.run {
                    // Uses the first 16:9 image, or null when there is no 16:9 image. An empty
                    // badge label becomes null, so no empty banner is shown.
                    Episode(
                        contentId = axisId,
                        imageUrl = images.ar_16_9?.firstOrNull(),
                        isLocked = isEpisodeLocked(this),
                        title = promo.title,
                        subTitle = promo.description,
                        banner = badgeLabel?.ifEmpty { null },
                        progress = promo.progression
                    )
                }
            }
        )
    }

    /**
     * Create Rotator based on given season details.
     */
    fun createRotator(content: SimpleSeasonDetails) = Rotator(
        id = content.number.toString(),
        data = content.episodes.map { contentItem ->
            contentItem.episode.run {
                // The subtitle is built from season number, episode number and title, so season 2,
                // episode 5, title "Pilot" gives "S2 E5 - Pilot". Progress is always 0 for season
                // episodes.
                Episode(
                    contentId = axisId,
                    title = axisMediaTitle,
                    subTitle = String.format("S%d E%d - %s", seasonNumber, episodeNumber, title),
                    banner = badgeLabel?.ifEmpty { null },
                    imageUrl = contentItem.getPrimaryImageUrl(AR_16_9),
                    isLocked = isEpisodeLocked(this),
                    progress = 0
                )
            }
        }
    )

    /**
     * Each content item yields exactly one Poster, with no filtering, and its image is the primary
     * 2:3 image.
     */
    private fun processPostersRotator(
        content: SimpleScreenContentRow
    ): List<RotatorItem.Poster> {
        return content.content.map { contentItem ->
            val preloadData = contentItem.getPreloadData(MobileSimpleAxisMedia::class.java)
            // The preload badgeTitle wins when present, otherwise footerText is used, and either
            // may still be null.
            val badgeText = preloadData?.badgeTitle ?: contentItem.footerText

            // The cmsId is "contentid/" plus the item alias. A null badge becomes an empty string
            // in the description, which leaves a leading space: badge null with primaryText "Show"
            // gives " Show".
            RotatorItem.Poster(
                cmsId = "contentid/" + contentItem.alias,
                imageUrl = contentItem.getPrimaryImageUrl(AR_2_3),
                contentDescription = "${badgeText.orEmpty()} ${contentItem.primaryText}",
                badge = badgeText
            )
        }
    }

    /**
     * Serves both episodic and continue-watching rows, and progress is taken from each content
     * item.
     */
    private fun processEpisodicRotator(
        content: SimpleScreenContentRow
    ): List<Episode> {
        // An item whose preload data is missing or is not MobileAxisContent is dropped instead of
        // producing an Episode.
        return content.content.mapNotNull { contentItem ->
            val axisContent = contentItem.getPreloadData(MobileAxisContent::class.java) as? MobileAxisContent
                ?: return@mapNotNull null
            Episode(
                contentId = axisContent.axisId,
                imageUrl = contentItem.getPrimaryImageUrl(AR_16_9),
                isLocked = isEpisodeLocked(axisContent),
                title = axisContent.axisMediaTitle,
                subTitle = String.format(
                    "S%d E%d - %s",
                    axisContent.seasonNumber,
                    axisContent.episodeNumber,
                    axisContent.title
                ),
                banner = axisContent.badgeLabel?.ifEmpty { null },
                progress = contentItem.progress
            )
        }
    }

    /**
     * An episode counts as locked only when all three hold: every auth constraint requires auth,
     * the user is logged in, and no subscription matches its resource codes. Logged-out users
     * therefore always see it unlocked.
     */
    private fun isEpisodeLocked(content: MobileAxisContent): Boolean {
        val contentResourceCodes = content.resourceCodes.toList()
        // all() returns true on an empty list, so content with no auth constraints is treated as
        // needing a subscription.
        var requiresSubscription = content
            .authConstraints
            .all { it.authRequired }

        return if (requiresSubscription && sessionManager.isLoggedIn()) {
            // A null subscription list is treated as empty and handed to hasRequiredSubscription
            // like any other list.
            val subscription = (vem.getAllSubscriptions() ?: emptyList())
            !SharedUtils.hasRequiredSubscription(
                subs = subscription,
                resCode = contentResourceCodes
            )
        } else {
            false
        }
    }

    /**
     * An item is kept only when its preload teaser, its unfiltered reference and that reference's
     * alias are all present, and the resulting cmsId contains "axis-media". For example
     * "ns/axis-media-1" is kept and "ns/collection-1" is dropped.
     */
    private fun processPromotionalTeasersRotator(
        content: SimpleScreenContentRow
    ) = content.content.mapNotNull { contentItem ->
        contentItem
            .getPreloadData(MobilePromotionalTeaser::class.java)
            ?.unfilteredReference
            ?.alias
            ?.cmsId()
            ?.takeIf { cmsIdString -> cmsIdString.isNotEmpty() && cmsIdString.contains("axis-media") }
            ?.let { cmsId ->
                PromoBanner(
                    cmsId = cmsId,
                    heroBrandImageUrl = contentItem.studioImageUrl,
                    imageUrl = contentItem.getPrimaryImageUrl(AR_11_5),
                    title = contentItem.primaryText,
                    subTitle = contentItem.secondaryText
                )
            }
    }

    /**
     * Each item yields one Brand, with no filtering. The cmsId and title are null whenever the
     * MobileLink preload or its linked alias is missing, and the preload is looked up separately
     * for each of the two fields.
     */
    private fun processBrandIconsRotator(
        content: SimpleScreenContentRow
    ) = content.content.map { contentItem ->
        val cmsId = contentItem.getPreloadData(MobileLink::class.java)
            ?.internalContentApps
            ?.alias
            ?.cmsId()

        Brand(
            cmsId = cmsId,
            imageUrl = contentItem.getPrimaryImageUrl(AR_11_5),
            title = contentItem.getPreloadData(MobileLink::class.java)?.title
        )
    }

    /**
     * data defaults to null, which is distinct from an empty list. Every rotator built in this
     * class passes a list.
     */
    data class Rotator(
        val id: String,
        val data: List<RotatorItem>? = null
    )

    /**
     * Each item type except LiveChannel also implements the matching CardContract interface, so
     * card code can read the items through those contracts.
     */
    sealed class RotatorItem {
        data class PromoBanner(
            override val cmsId: String?,
            override val heroBrandImageUrl: String?,
            override val imageUrl: String?,
            override val title: String?,
            override val subTitle: String?
        ) : RotatorItem(), CardContract.PromoBannerData

        data class Brand(
            override val cmsId: String?,
            override val imageUrl: String?,
            override val title: String?
        ) : RotatorItem(), CardContract.BrandData

        data class Poster(
            override val cmsId: String?,
            override val imageUrl: String?,
            override val contentDescription: String?,
            override val badge: String?
        ) : RotatorItem(), CardContract.PosterData

        data class Episode(
            override val contentId: Int,
            override val imageUrl: String?,
            override val isLocked: Boolean,
            override val title: String?,
            override val subTitle: String?,
            override val banner: String?,
            override val progress: Int
        ) : RotatorItem(), CardContract.EpisodeData

        /**
         * season and episode default to 0 when they are not given.
         */
        data class LiveEpisode(
            override val axisId: Int,
            override val channelLogoUrl: String?,
            override val imageUrl: String?,
            override val isLocked: Boolean,
            override val isPremiere: Boolean,
            override val title: String?,
            override val season: Int = 0,
            override val episode: Int = 0,
            override val episodeName: String?,
            override val startTime: Date,
            override val endTime: Date
        ) : RotatorItem(), CardContract.LiveEpisodeData

        /**
         * Groups LiveEpisode entries under one channel logo and implements no card contract.
         */
        data class LiveChannel(
                val logoImageUrl: String?,
                val data: List<LiveEpisode>
        ) : RotatorItem()
    }

    /**
     * Either a Preload carrying rotator descriptors of id, title and style, or an Error carrying a
     * code and a message through the shared error interface.
     */
    sealed class RotatorResponse {
        data class Preload(val data: List<Data>) : RotatorResponse() {

            data class Data(
                val id: String?,
                val title: String?,
                val style: String?
            )
        }

        data class Error(
            override val code: Int,
            override val message: String
        ) : RotatorResponse(), evdanix.mpp.core.response.Error
    }
}
