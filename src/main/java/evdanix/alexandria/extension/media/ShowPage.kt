/*
 * Turns a show-page query result from the CMS client into a ShowPageMetadata value that is either
 * a filled Success or an Error with a numeric code. getShowPage gets the raw response and builds
 * every Success field directly from the show's media fragment and its first playable episode. It
 * hands the rating codes, cast, media tabs and media actions to the private helpers further down.
 * All of the helpers are pure mappers that tolerate null lists and null entries, usually by
 * dropping them. The only calls that leave this file are the CMS query and, for logged-in users,
 * the watchlist lookup.
 */
package evdanix.alexandria.extension.media

import evdanix.alexandria.Alexandria
import evdanix.alexandria.cms.graphql.fragment.Media
import evdanix.alexandria.cms.graphql.fragment.Content
import evdanix.alexandria.cms.graphql.fragment.ShowPageMedia
import evdanix.alexandria.cms.graphql.type.MediaActionType
import evdanix.alexandria.cms.graphql.type.PlaybackIndicator
import evdanix.alexandria.core.Response
import evdanix.alexandria.extension.session.isInWatchlist

/**
 * Compared exactly, and with case, against each normalized rating entry's language; an entry
 * tagged "EN" would match neither this nor the French code.
 */
const val englishLanguageCode = "en"
const val frenchLanguageCode = "fr"

/**
 * Loads the show page for the id and maps it to a Success. It returns Error code 0 when there is
 * no CMS client, and code 1001001 for an empty, failed or unrecognised response. Described video
 * availability is left null; the show's axisId is carried in mediaId.
 */
suspend fun Alexandria.getShowPage(
    id: String,
    shareActionUrlHost: String
): ShowPageMetadata {
    // The early return happens before any network call, so a missing client can never be confused
    // with an empty or failed query.
    val cmsClient = cms ?: return ShowPageMetadata.Error(0, "User Management API client was not found")
    val showPageResponse = cmsClient.showPage(id)
    // A Success whose payload, fragments or showPageMedia is null ends in the "Empty response."
    // error, with the same code that ErrorDetails and any other response type get.
    return when (showPageResponse) {
        is Response.Success -> {
            val showPage = showPageResponse.response
            showPage?.fragments
                ?.showPageMedia
                ?.let { showPageMedia ->
                    ShowPageMetadata.Success(
                        mediaId = showPageMedia.fragments.media.axisId,
                        mediaImageUrl = showPageMedia.fragments.media.images?.firstOrNull()?.url,
                        originatingNetworkLogoId = showPageMedia.fragments.media.originatingNetworkLogoId,
                        heroBrandLogoId = showPageMedia.fragments.media.heroBrandLogoId,
                        title = showPageMedia.fragments.media.title,
                        year = showPageMedia.fragments.media.firstAirYear,
                        totalSeasons = showPageMedia.seasons?.size,
                        agvot = showPageMedia.fragments.media.agvotCode,
                        qfr = showPageMedia.fragments.media.qfrCode,
                        genres = showPageMedia.fragments.media.genres?.mapNotNull { it?.name },
                        badges = showPageMedia.fragments.media.badges?.mapNotNull { badge ->
                            badge?.fragments?.badge?.let { ShowPageMetadata.Success.MediaBadge(label = it.label, title = it.title) }
                        },
                        description = showPageMedia.fragments.media.summary,
                        subscriptionInfo = showPageMedia.fragments.media.metadataUpgrade?.takeIf { it.isNotEmpty() }?.run {
                            // Built only when metadataUpgrade has at least one element. The
                            // display label comes from the first element alone, while every
                            // element, null ones included, becomes a PackageInfo, so a null entry
                            // yields a PackageInfo whose fields are all null.
                            ShowPageMetadata.Success.SubscriptionInfo(
                                this[0]?.fragments?.upgradeMetadata?.upgradeVisibility?.displayLabel,
                                this.map { upgrade ->
                                    ShowPageMetadata.Success.SubscriptionInfo.PackageInfo(
                                        upgrade?.fragments?.upgradeMetadata?.packageName,
                                        upgrade?.fragments?.upgradeMetadata?.subText,
                                        upgrade?.fragments?.upgradeMetadata?.userIsSubscribed
                                    )
                                }
                            )
                        },
                        firstPlaybableContent = showPageMedia.fragments.media.firstPlayableContent?.run {
                            // Each playback language is paired with the first auth constraint
                            // whose language equals its own; for example "fr" picks the first "fr"
                            // constraint, and with none the authConstraint is null. Null playback
                            // entries are kept as all-null languages because map is used, not
                            // mapNotNull.
                            ShowPageMetadata.Success.FirstPlayableContent(
                                id = this.fragments.episodeInfo.fragments.content.id,
                                axisId = this.fragments.episodeInfo.fragments.content.axisId,
                                type = this.fragments.episodeInfo.fragments.content.contentType,
                                seasonNum = this.fragments.episodeInfo.seasonNumber,
                                episodeNum = this.fragments.episodeInfo.episodeNumber,
                                resourceCodes = this.fragments.episodeInfo.fragments.content.resourceCodes?.filterNotNull(),
                                availablePlaybackLanguages = this.fragments.episodeInfo.fragments.content.availablePlaybackLanguages?.map { axisAvailablePlaybackLanguage ->
                                    ShowPageMetadata.Success.AvailablePlaybackLanguage(
                                        language = axisAvailablePlaybackLanguage?.fragments?.playbackLanguages?.language,
                                        destinationCode = axisAvailablePlaybackLanguage?.fragments?.playbackLanguages?.destinationCode,
                                        contentPackageId = axisAvailablePlaybackLanguage?.fragments?.playbackLanguages?.contentPackageId,
                                        authConstraint = this.fragments.episodeInfo.fragments.content.authConstraints
                                            ?.firstOrNull {
                                                // A constraint with a null language matches a
                                                // playback language that is also null, because null
                                                // == null holds here.
                                                it?.fragments?.authConstraintInfo?.language == axisAvailablePlaybackLanguage?.fragments?.playbackLanguages?.language
                                            }?.run {
                                                // Within run the matched constraint is non-null, and
                                                // authConstraintInfo is read without a safe call.
                                                ShowPageMetadata.Success.AuthConstraint(authRequired = this.fragments.authConstraintInfo.authRequired, language = this.fragments.authConstraintInfo.language, packageName = this.fragments.authConstraintInfo.packageName)
                                            }
                                    )
                                },
                                agvot = this.fragments.episodeInfo.fragments.content.agvotCode,
                                originalPlaybackLanguage = this.fragments.episodeInfo.fragments.content.originalSpokenLanguage
                            )
                        },
                        seasons = showPageMedia.seasons?.mapNotNull { seasonRef ->
                            seasonRef?.fragments?.seasonInfo?.run {
                                // Season refs that are null or lack seasonInfo are dropped, while
                                // totalSeasons counts the raw list. Three refs with one null give
                                // totalSeasons 3 but only two Season entries.
                                ShowPageMetadata.Success.Season(
                                    id = this.id,
                                    title = this.title,
                                    seasonNum = this.seasonNumber,
                                    metaDataUpgrade = this.metadataUpgrade?.map { upgrade ->
                                        ShowPageMetadata.Success.MetaDataUpgrade(
                                            userIsSubscribed = upgrade?.fragments?.seasonMetadataUpgrade?.userIsSubscribed
                                        )
                                    }
                                )
                            }
                        },
                        mediaActions = getMediaActions(
                            mediaActions = showPageMedia.mediaActions,
                            axisPlaybackLanguages = showPageMedia.fragments.media.firstPlayableContent?.fragments?.episodeInfo?.fragments?.content?.languageMeta,
                            originalSpokenLanguage = showPageMedia.fragments.media.originalSpokenLanguage,
                            shareActionUrlHost = shareActionUrlHost,
                            shareActionUrlPath = showPageMedia.fragments.media.path ?: "/"
                        ),
                        isInWatchlist = if (this.sessionManager.isLoggedIn()) isInWatchlist(showPageMedia.fragments.media.axisId) else false,
                        mediaTabs = convertMediaTabs(showPageMedia.fragments.media.mediaTabs),
                        normalizedRatingCodes = getNormalizedRatingCodes(showPageMedia.fragments.media.normalizedRatingCodes),
                        cast = getCast(showPageMedia.fragments.media.cast ?: emptyList()),
                        isDvAvailable = null,
                        offlineDownload = showPageMedia.fragments.media.firstPlayableContent?.fragments?.episodeInfo?.run {
                            // An absent broadcast date becomes "", and so does one that is not a
                            // String; absent duration, episode and season numbers become 0. Rating
                            // codes come from the show, not the episode, and the auth constraint
                            // of each playback option is always null.
                            ShowPageMetadata.Success.OfflineDownload(
                                contentId = this.fragments.content.axisId,
                                title = this.fragments.content.axisMediaTitle,
                                description = this.fragments.content.description,
                                episodeName = this.fragments.content.title,
                                broadcastDate = this.broadcastDate as? String ?: "",
                                duration = this.fragments.content.durationSecs ?: 0,
                                episode = this.episodeNumber ?: 0,
                                season = this.seasonNumber ?: 0,
                                agvot = this.fragments.content.agvotCode,
                                qfrCode = this.fragments.content.qfrCode,
                                imageUrl = this.fragments.content.images?.firstOrNull()?.fragments?.imageSet?.url,
                                ratingCodes = showPageMedia.fragments.media.ratingCodes?.mapNotNull { it?.rawValue },
                                availablePlaybackOptions = this.fragments.content.availablePlaybackLanguages?.map { axisAvailablePlaybackLanguage ->
                                    ShowPageMetadata.Success.AvailablePlaybackLanguage(
                                        language = axisAvailablePlaybackLanguage?.fragments?.playbackLanguages?.language,
                                        destinationCode = axisAvailablePlaybackLanguage?.fragments?.playbackLanguages?.destinationCode,
                                        contentPackageId = axisAvailablePlaybackLanguage?.fragments?.playbackLanguages?.contentPackageId,
                                        authConstraint = null
                                    )
                                } ?: listOf()
                            )
                        },
                        adUnit = showPageMedia.fragments.media.adUnit?.fragments?.adUnitInfo?.run {
                            // Arguments are positional, in the order ShowpageAdUnit declares them;
                            // when keyValue is missing, every AdUnitKeyValue field is null.
                            ShowPageMetadata.Success.ShowpageAdUnit(product, heroBrand, pageType, revShare, title, analyticsTitle, adultAudience,
                            ShowPageMetadata.Success.AdUnitKeyValue(this.keyValue?.adTarget, this.keyValue?.revShare, this.keyValue?.pageTitle, this.keyValue?.mediaType, this.keyValue?.contentType))
                        }
                    )
                } ?: ShowPageMetadata.Error(1001001, "Empty response.")
            }
        is Response.ErrorDetails -> ShowPageMetadata.Error(1001001, showPageResponse.message.errorDescription)
        else -> ShowPageMetadata.Error(1001001, "Unknown error")
    }
}

/**
 * Null tabs are dropped; each remaining tab keeps only its title and id.
 */
private fun convertMediaTabs(mediaTabs: List<Media.MediaTab?>?): List<ShowPageMetadata.Success.MediaTab>? =
    mediaTabs?.mapNotNull { it?.run { ShowPageMetadata.Success.MediaTab(this.title, this.id) } }

private fun getNormalizedRatingCodes(
    normalizedRatingCodes: List<Media.NormalizedRatingCode?>?
): ShowPageMetadata.Success.NormalizedRatingCodes {

    // Drops null entries and entries without normalizedRatingCodeInfo before splitting them by
    // language.
    val codes = normalizedRatingCodes
        ?.mapNotNull { it?.fragments?.normalizedRatingCodeInfo }

    // Several entries for one language are merged. For example en:[A, null] and en:[B] give [A,
    // B], and an entry whose ratingCodes is null adds nothing.
    val englishCodes = codes
        ?.filter { it.language == englishLanguageCode }
        ?.mapNotNull { it.ratingCodes }
        ?.flatten()
        ?.filterNotNull() ?: listOf()

    val frenchCodes = codes
        ?.filter { it.language == frenchLanguageCode }
        ?.mapNotNull { it.ratingCodes }
        ?.flatten()
        ?.filterNotNull() ?: listOf()

    // Languages without any rating codes are reported as null
    return ShowPageMetadata.Success.NormalizedRatingCodes(
        englishCodes.ifEmpty { null },
        frenchCodes.ifEmpty { null }
    )
}

/**
 * A null role is never treated as cast; the comparison ignores case, so "Cast" also matches.
 */
private val Media.Cast.isCast: Boolean
    get() = role?.equals("cast", ignoreCase = true) == true

/**
 * Accepts both the singular and plural spelling, with case ignored; a null role gives false.
 */
private val Media.Cast.isWriter: Boolean
    get() = role?.equals("writer", ignoreCase = true).run { this == true }
        || role?.equals("writers", ignoreCase = true) == true

/**
 * Accepts "executive producer" or "executive producers" with any casing; a null role gives false.
 */
private val Media.Cast.isExecutiveProducer: Boolean
    get() = role?.equals("executive producer", ignoreCase = true) == true
        || role?.equals("executive producers", ignoreCase = true) == true

/**
 * Null groups and null members are dropped, and each group keeps its members' full names in order.
 * A group whose castMembers is null passes a null name list on to its MediaCast.
 */
private fun getCast(cast: List<Media.Cast?>?) =
    ShowPageMetadata.Success.Cast(
        cast = cast?.filterNotNull()?.map {
            val castMembers = it.castMembers?.filterNotNull()?.map { castMember ->
                castMember.fullName
            }

            when {
                // The first matching role wins; because each predicate tests different strings, at
                // most one can hold.
                it.isCast -> MediaCast.Cast(castMembers)
                it.isWriter -> MediaCast.Writers(castMembers)
                it.isExecutiveProducer -> MediaCast.ExecutiveProducers(castMembers)
                else -> MediaCast.Unsupported(role = it.role)
            }
        }
    )

/**
 * Each action is resolved in a fixed order: an editorial payload first, then a complete trailer
 * chain, then the actionType alone. Null actions, and LANGUAGE actions with no languages, map to
 * null and are removed by mapNotNull.
 */
private fun getMediaActions(
    mediaActions: List<ShowPageMedia.MediaAction?>?,
    axisPlaybackLanguages: List<Content.LanguageMetum?>?,
    originalSpokenLanguage: String?,
    shareActionUrlHost: String?,
    shareActionUrlPath: String?
): List<ShowPageMetadata.Success.MediaAction>? = mediaActions?.mapNotNull { mediaAction ->

    val showPageMedia = mediaAction?.action?.asMediaActionEditorial?.run {
        // An editorial payload wins whatever actionType says, and the actionType is carried along
        // unchanged.
        ShowPageMetadata.Success.MediaAction.Editorial(
            title = mediaAction.title,
            actionType = mediaAction.actionType,
            url = this.actionUrl
        )
    }

    // Produced only when every link from the trailer action down to trailerContent is present;
    // otherwise the action falls through to the type-based branch.
    val trailerPlaybackAction = mediaAction?.action?.asMediaActionTrailer?.trailer?.fragments?.trailerInfo?.fragments?.trailerContent?.run {
        ShowPageMetadata.Success.MediaAction.Trailer(
            title = mediaAction.title,
            axisId = this.axisId,
            type = this.contentType,
            resourceCodes = this.resourceCodes?.filterNotNull(),
            availablePlaybackLanguages = this.availablePlaybackLanguages
                ?.mapNotNull { axisAvailablePlaybackLanguage ->
                    axisAvailablePlaybackLanguage?.fragments?.playbackLanguages?.run {
                        // The auth constraint, passed positionally here, is always null for
                        // trailer languages, and null playback entries are dropped.
                        ShowPageMetadata.Success.AvailablePlaybackLanguage(
                            language = this.language,
                            destinationCode = this.destinationCode,
                            contentPackageId = this.contentPackageId,
                            null
                        )
                    }
                },
            agvot = this.agvotCode,
            originalPlaybackLanguage = this.originalSpokenLanguage
        )
    }

    showPageMedia
        ?: trailerPlaybackAction
        ?: mediaAction?.let { nonNullMediaAction ->
            when (nonNullMediaAction.actionType) {
                // Host and path are joined with no separator added, so host "h" and path "/p" give
                // "h/p"; getShowPage supplies "/" when the media has no path.
                MediaActionType.SHARE -> ShowPageMetadata.Success.MediaAction.Share(
                    title = nonNullMediaAction.title,
                    url = shareActionUrlHost + shareActionUrlPath
                )
                MediaActionType.LANGUAGE -> {
                    // Language metadata comes from the first playable episode, not from the action
                    // itself. Null entries are dropped, and a missing language name is shown as
                    // "N/A".
                    val mediaAudioLanguages = axisPlaybackLanguages
                        ?.mapNotNull { it?.fragments?.languageMeta }
                        ?.mapNotNull { languageMeta ->
                                ShowPageMetadata.Success.MediaAction.Language.MediaPlaybackLanguage(
                                    language = languageMeta.language ?: "N/A",
                                    hasClosedCaptions = languageMeta.playbackIndicators.hasClosedCaptions(),
                                    hasDescribedVideo = languageMeta.playbackIndicators.hasDescribedVideo(),
                                    isOriginalLanguage = (originalSpokenLanguage ?: "A") == languageMeta.language
                                )
                        }

                    // An absent or empty language list turns the whole action into null, so it
                    // vanishes from the result instead of showing an empty picker.
                    if(mediaAudioLanguages != null && mediaAudioLanguages.isNotEmpty()) {
                        ShowPageMetadata.Success.MediaAction.Language(nonNullMediaAction.title, mediaAudioLanguages)
                    } else {
                        null
                    }
                }
                // The actionType is passed positionally as the second argument; every other type
                // not handled above becomes Internal.
                MediaActionType.DOWNLOAD -> ShowPageMetadata.Success.MediaAction.Download(
                    title = nonNullMediaAction.title,
                    nonNullMediaAction.actionType
                )
                else -> ShowPageMetadata.Success.MediaAction.Internal(
                    title = nonNullMediaAction.title,
                    actionType = nonNullMediaAction.actionType
                )
            }
        }
}

/**
 * Null entries are ignored, and a null list means no described video.
 */
private fun List<PlaybackIndicator?>?.hasDescribedVideo(): Boolean =
    this?.filterNotNull()?.contains(PlaybackIndicator.DESCRIBED_VIDEO) ?: false

/**
 * A null indicator list, or one holding only nulls, reports no closed captions.
 */
private fun List<PlaybackIndicator?>?.hasClosedCaptions(): Boolean =
    this?.filterNotNull()?.contains(PlaybackIndicator.CLOSED_CAPTIONS) ?: false
