/*
 * Backs the media details screen: it fetches a title's metadata and its season episodes from
 * Precious through callback-based flows, and passes watch-list queries to WatchListManager.
 * getMediaMetadata is expected to run first. simpleMediaDetails and seasonDetails hold the data
 * that getAllSeasonsPreload and getSeason read, and both calls report an Error when that data is
 * missing. Each season flow stays open until its channel is closed. Top-level extensions work out
 * the play/resume label, the subscription upsell text, and the login and subscription checks
 * behind that text.
 */
package evdanix.awl.tv.details

import android.content.Context
import bond.precious.Precious
import bond.precious.model.details.SimpleMediaDetails
import bond.raace.model.AdUnit
import bond.raace.model.MobileSimpleAxisSeason
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.qualifiers.ApplicationContext
import evdanix.alexandria.core.session.SessionManager
import evdanix.alexandria.core.session.VideoEntitlementsManager
import evdanix.awl.tv.dependency.WatchListManager
import evdanix.awl.tv.widget.rotator.CardContract
import evdanix.awl.tv.widget.rotator.RotatorFactory
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Repository containing the logic for the media details screen.
 *
 */
class MediaDetailsRepo @Inject constructor(
    internal val precious: Precious,
    internal val mrBob: MrBob,
    internal val rotatorFactory: RotatorFactory,
    private val watchListManager: WatchListManager,
    internal val entitlementsManager: VideoEntitlementsManager,
    @ApplicationContext internal val context: Context,
    internal val sessionManager: SessionManager
) {

    /**
     * Items a getMediaMetadata flow can emit. On success they arrive in the order overview, latest
     * season, cast, creator, producers, directors, writers, then promos, related content and
     * Complete as their requests answer.
     */
    sealed class MediaMetadata {
        data class MediaOverview(
            val imageUrl: String?,
            val title: String?,
            val description: String?,
            val qfrCode: String?,
            val heroBrandLogoId: String?,
            val originatingNetworkLogoId: String?,
            val seasons: Int,
            val playContentId: Int,
            val isPlayAuthorized: Boolean,
            val mediaAxisId: Int,
            val primaryCtaLabel: String,
            val subscriptionUpsellMessage: String,
            val adUnit: AdUnit
        ) : MediaMetadata()

        data class Producers(val data: List<Data>) : MediaMetadata() {
            data class Data(val name: String?)
        }

        data class Writers(val data: List<Data>) : MediaMetadata() {
            data class Data(val name: String?)
        }

        data class Directors(val data: List<Data>) : MediaMetadata() {
            data class Data(val name: String?)
        }

        data class Cast(val data: List<Data>) : MediaMetadata() {
            data class Data(val name: String?)
        }

        data class Creator(val data: List<Data>) : MediaMetadata() {
            data class Data(val name: String?)
        }

        data class LatestSeason(val seasonNumber: Int) : MediaMetadata()

        data class RelatedContent(val data: List<Data>) : MediaMetadata() {
            data class Data(
                override val imageUrl: String?,
                override val contentDescription: String?,
                override val cmsId: String?,
                override val badge: String?
            ) : CardContract.PosterData
        }

        data class PromoExtrasContent(val data: List<Data>) : MediaMetadata() {
            data class Data(
                override val contentId: Int,
                override val imageUrl: String?,
                override val isLocked: Boolean,
                override val title: String?,
                override val subTitle: String?,
                override val banner: String?,
                override val progress: Int
            ) : CardContract.EpisodeData
        }

        object Complete : MediaMetadata()

        data class Error(
            override val code: Int,
            override val message: String
        ) : MediaMetadata(), evdanix.mpp.core.response.Error
    }

    /**
     * Results of the season calls: Preload lists each season's number and cms id for building
     * rows, Season carries one season's episodes, and Error reports a missing season or missing
     * media data.
     */
    sealed class MediaSeason {
        data class Preload(val data: List<Data>) : MediaSeason() {
            data class Data(val seasonNumber: Int, val cmsId: String)
        }

        data class Season(
            val seasonNumber: Int,
            val episodes: List<RotatorFactory.RotatorItem.Episode>
        ) : MediaSeason() {
            data class Episode(
                override val contentId: Int,
                override val imageUrl: String?,
                override val isLocked: Boolean,
                override val title: String?,
                override val subTitle: String?,
                override val banner: String?,
                override val progress: Int
            ) : CardContract.EpisodeData
        }

        data class Error(
            override val code: Int,
            override val message: String
        ) : MediaSeason(), evdanix.mpp.core.response.Error
    }

    /**
     * Only read in this file; while it is null, getSeason emits an Error instead of requesting the
     * season.
     */
    internal var simpleMediaDetails: SimpleMediaDetails? = null
    /**
     * Null makes getAllSeasonsPreload return an Error; an empty list gives an empty Preload
     * instead and makes every getSeason lookup fail.
     */
    internal var seasonDetails: List<MobileSimpleAxisSeason>? = null

    /**
     * The flow ends after Complete on success, or after Error on failure (see sendMediaMetadata).
     */
    suspend fun getMediaMetadata(cmsId: String) = callbackFlow {
        sendMediaMetadata(this, this@MediaDetailsRepo, cmsId)
    }

    suspend fun isInWatchList(mediaId: Int) = watchListManager.isMediaInWatchList(mediaId = mediaId)

    suspend fun addToWatchlist(mediaId: Int) = watchListManager.addMedia(mediaId = mediaId)

    suspend fun deleteFromWatchList(mediaId: Int) = watchListManager.removeMedia(mediaId = mediaId)

    /**
     * Each cmsId is the season's "namespace/alias", and seasons are ordered newest first, e.g.
     * seasons 1, 3, 2 come out as 3, 2, 1.
     */
    fun getAllSeasonsPreload(): MediaSeason {
        seasonDetails?.let { seasons ->
            return MediaSeason.Preload(
                data = seasons.map { seasonData ->
                    MediaSeason.Preload.Data(
                        seasonNumber = seasonData.number,
                        cmsId = "${seasonData.alias.namespace}/${seasonData.alias.alias}"
                    )
                }.sortedByDescending { it.seasonNumber }
            )
        } ?: run {
            // Logs the problem and returns an Error value rather than throwing.
            MrBobEvent.Error(message = "$this:getAllSeasons() getMediaMetadata() must be called first.").sendTo(mrBob)
            return MediaSeason.Error(code = 1234567, message = "getMediaMetadata() must be called first.")
        }
    }

    suspend fun getSeason(seasonNumber: Int) = callbackFlow {
        // Takes the first season whose number matches, so later duplicates are ignored; a null
        // seasonDetails also leads to the not-found branch.
        val seasonData = seasonDetails?.firstOrNull { it.number == seasonNumber }
        if (seasonData == null) {
            MrBobEvent.Error(message = "${this@MediaDetailsRepo}:getSeason() Can not find season $seasonNumber").sendTo(mrBob)
            trySendBlocking(MediaSeason.Error(code = 1234567, message = "Can not find season $seasonNumber"))
            // The channel is closed before returning because callbackFlow fails if its block ends
            // while the channel is still open.
            close()
            return@callbackFlow
        } else {
            var id = simpleMediaDetails?.axisMedia?.alias?.alias
            if (id != null) {
                // Passes the season's namespace, the media alias, the season's alias and number;
                // the callback gets this producer scope to send results into.
                precious.getSeason(
                    seasonData.alias.namespace,
                    id,
                    seasonData.alias.alias,
                    seasonNumber,
                    null,
                    MediaSeasonCallback(this@MediaDetailsRepo, this)
                )
            } else {
                MrBobEvent.Error(message = "${this@MediaDetailsRepo}:getSeason() getMediaMetadata() must be called first.").sendTo(mrBob)
                trySendBlocking(MediaSeason.Error(code = 1234567, message = "getMediaMetadata() must be called first."))
                close()
                return@callbackFlow
            }
        }
        // Suspends until the channel closes, which keeps the request's flow alive;
        // SeasonChannelClosed then logs the closing. Both error branches return before this line,
        // so it runs only after a request was made.
        awaitClose(SeasonChannelClosed(this@MediaDetailsRepo, seasonNumber))
    }
}

/**
 * Shows Resume only when bookmarks exist and progression is 1–99; e.g. progression 45 with a
 * bookmark gives Resume, while 0, 100 or no bookmarks give Play.
 */
fun SimpleMediaDetails.getPrimaryCtaText(context: Context): String {
  val primaryCtaTextId = when {
    bookmarks.isNullOrEmpty() -> R.string.awl_tv_media_play
    progression in 1..99 -> R.string.awl_tv_media_resume
    else -> R.string.awl_tv_media_play
  }
  return context.getString(primaryCtaTextId)
}

fun SimpleMediaDetails.getSubscriptionUpsellMessage(
  context: Context,
  sessionManager: SessionManager
): String {
  var message = ""
  // A null or false constraint flag leaves the message empty, so no upsell is shown.
  val constraintNow = axisMedia.hasConstraintNow
  if (constraintNow != null) {
    if (constraintNow) {
      message = when {
        // Login is checked before subscription, so a signed-out user always gets a sign-in prompt,
        // with its own wording when mediaType is "series" in any letter case.
        !sessionManager.isUserAuthorized() -> {
          if (mediaType.equals("series", ignoreCase = true)) {
            context.getString(R.string.secondary_cta_series_not_logged_in)
          } else {
            context.getString(R.string.secondary_cta_not_logged_in)
          }
        }
        // A signed-in user with no matching subscription is told to contact the TV provider; one
        // with a match gets an empty message.
        sessionManager.isSubscriptionRequired(resourceCodes) -> context.getString(R.string.secondary_cta_contact_tv_provider)
        else -> ""
      }
    }
  }

  return message
}

/**
 * A missing profile, or one with a null or empty id, counts as not authorized.
 */
fun SessionManager.isUserAuthorized(): Boolean = !getCurrentProfile()?.id.isNullOrEmpty()

fun SessionManager.isSubscriptionRequired(
  resourceCodes: Array<String>?
): Boolean {
  // A missing JWT, missing subscriptions, or null or empty resourceCodes all return true, meaning
  // a subscription is treated as required.
  val subscriptions =
    getJwtDecoded()?.getSubscriptions()?.takeUnless { resourceCodes.isNullOrEmpty() } ?: return true

  return subscriptions
    .toHashSet()
    .apply {
      // resourceCodes is non-null here because takeUnless returned early for null or empty; e.g.
      // subscriptions [A, B] and codes [B, C] leave {B}, so the result is false.
      retainAll(resourceCodes!!)
    }
    .isEmpty()
}
