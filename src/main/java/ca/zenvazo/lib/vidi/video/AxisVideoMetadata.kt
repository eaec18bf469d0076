/*
 * Adapts a CAPI content record and its package, plus auth parameters and player settings, into the
 * VideoMetadata interface that the player reads. The public constructor flattens most of its
 * inputs into an extras Bundle. It then hands a small set of fields to the private primary
 * constructor, which is also the one rebuilt from a Parcel. The license URI is derived in init
 * from the custom license URI and the JWT, so it is recomputed whenever an instance is created.
 * writeToParcel and createFromParcel must read and write fields in the same order.
 */
package ca.zenvazo.lib.vidi.video

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import ca.zenvazo.lib.brand.bean.SkipBreaksConfig
import zenvazo.capi.contents.CapiContent
import zenvazo.capi.packages.CapiContentPackage
import ca.zenvazo.lib.vidi.player.ads.PauseAd
import ca.zenvazo.lib.vidi.player.metadata.BreakHandler
import ca.zenvazo.lib.vidi.player.metadata.BreakInfo
import ca.zenvazo.lib.vidi.player.metadata.ContentRating
import ca.zenvazo.lib.vidi.player.metadata.PromptInfo
import ca.zenvazo.lib.vidi.player.metadata.Rating
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.utils.Language
import java.util.Locale

/**
 * Only these fields are parceled. Every other input of the public constructor survives only as a
 * key in extras.
 */
internal data class AxisVideoMetadata private constructor(
    private val capiContent: CapiContent,
    private val capiContentPackage: CapiContentPackage,
    var capiConstraints: CapiContentPackage.Constraints?,
    private val contentLanguage: Language,
    private val playbackLanguage: Language,
    private val lastPlaybackPosition: Int,
    private val upNextPromptInfo: PromptInfo?,
    private val manifestUri: Uri,
    private val imaUri: Uri?,
    private val captioningUri: Uri? = null,
    private val jwtToken: String? = null,
    private val customLicenseUri: String? = null,
    private val adLoadVideoTimeoutInSeconds: Int = 8,
    private var extras: Bundle
) : VideoMetadata {

    /**
     * Never parceled: createFromParcel goes through the primary constructor, so init rebuilds this
     * value from customLicenseUri and jwtToken.
     */
    private val internalLicenseUri: Uri

    init {
        // Falls back to the default Widevine license endpoint when no custom one is given
        internalLicenseUri =
            (customLicenseUri?.toUri()?.buildUpon() ?: Uri.Builder().apply {
                scheme("https")
                path("drm.videoservice.example/widevine")
            })
            .apply {
                // With no token, the URI is built without a jwt parameter.
                jwtToken?.let {
                    appendQueryParameter("jwt", it)
                }
            }
            .build()
    }

    /**
     * From authParams, only "jwt" becomes a field. The keys "ais_id", "refresh_token",
     * "affiliate", "subscription_type" and "maturity" go into extras, while "ai" and "az" only
     * feed authentication_status.
     */
    constructor(
        capiContent: CapiContent,
        capiContentPackage: CapiContentPackage,
        authParams: Map<String, String>,
        capiConstraints: CapiContentPackage.Constraints?,
        brandDestination: String,
        brandName: String,
        videoLanguage: String,
        contentLanguage: Language,
        playbackLanguage: Language,
        lastPlaybackPosition: Int,
        channel: String?,
        showCellularStreamingMessage: Boolean,
        upNextPromptInfo: PromptInfo?,
        isEpisodeListEnabled: Boolean,
        isEndScreenEnabled: Boolean,
        analyticsExtras: Bundle?,
        manifestUri: Uri,
        manifestHost: String,
        imaUri: Uri?,
        pauseAd: PauseAd?,
        audioCapturePolicy: Int?,
        captioningUri: Uri? = null,
        skipBreaksConfig: SkipBreaksConfig?,
        customLicenseUri: String?,
        vodContentStationCode: String?,
        adLoadVideoTimeoutInSeconds: Int
    ) : this(
        capiContent,
        capiContentPackage,
        capiConstraints,
        contentLanguage,
        playbackLanguage,
        lastPlaybackPosition,
        upNextPromptInfo,
        manifestUri,
        imaUri,
        captioningUri,
        authParams["jwt"],
        customLicenseUri,
        adLoadVideoTimeoutInSeconds,
        Bundle().apply {
            // Unlike most keys below, these two are put unconditionally, so a missing owner stores
            // a null string under "originator".
            putInt(
                "package_Id",
                capiContentPackage.id
            )
            putString("originator", capiContent.owner?.ownerName)
            capiContent.season?.id?.let {
                putInt(
                    "season_id",
                    it
                )
            }
            capiContent.season?.name?.takeIf { it.isNotBlank() }?.let {
                putString(
                    "season",
                    it
                )
            }
            capiContent.media?.id?.let {
                putInt(
                    "media_id",
                    it
                )
            }
            capiContent.type?.takeIf { it.isNotBlank() }?.let {
                putString(
                    "show_type",
                    it
                )
            }
            brandName.takeIf { it.isNotBlank() }?.let {
                putString(
                    "brand_name",
                    it
                )
            }
            brandDestination.takeIf { it.isNotBlank() }?.let {
                putString(
                    "destination",
                    it
                )
            }
            // Resource codes are comma-joined only when authentication is required. For example,
            // codes A and B give "A,B", while no requirement or no resource list gives "NA".
            val authRequired = capiContent.authentication?.takeIf { it.is_required }
            putString("capi_auth_resources",
                authRequired?.resources?.let { resources ->
                    resources.joinToString(",") { it.resource_code }
                } ?: "NA")
            // Put even when the key is absent, which leaves a null value under "ais_id".
            putString(
                "ais_id", authParams["ais_id"]
            )
            authParams["refresh_token"]?.let {
                putString(
                    "refresh_token", it
                )
            }
            manifestHost.takeIf { it.isNotBlank() }?.let {
                putString("manifest_host", it)
            }
            putBoolean("player_loe_button_enabled", isEpisodeListEnabled)
            putBoolean("player_end_screen_enabled", isEndScreenEnabled)

            capiContent.omniture?.takeIf { it.isNotBlank() }?.let {
                putString("omniture", it)
            }
            capiContent.media?.type?.takeIf { it.isNotBlank() }?.let {
                putString("capi_media_type", it)
            }
            // Only the first rev-share entry is examined, and only the code "SOVA" writes a value,
            // suffixed by exclusivity, such as "SOVA-Y" or "SOVA-N".
            capiContentPackage.revShare?.takeIf { it.isNotEmpty() }?.let {
                it[0]?.let { revShare ->
                    revShare.revShareCode?.takeIf { it == "SOVA" }?.let {
                        putString("revshare omniture",
                            "$it${if (revShare.isExclusive) "-Y" else "-N"}")
                    }
                }
            }
            // True when the constraints carry a non-blank security type. Missing constraints or a
            // missing security type give false.
            putBoolean("is_drm", capiConstraints?.security?.type.isNullOrBlank().not())

            channel?.takeIf { it.isNotBlank() }?.let {
                putString("channel", it)
            }

            capiContent.capiChannelAffiliate?.comscoreId?.let {
                putInt("channel_id", it)
            }

            vodContentStationCode?.let {
                putString("analytics_vod_station_code", it)
            }

            putBoolean(
                "show_cellular_stream_msg",
                showCellularStreamingMessage
            )

            // A null PromptInfo is still stored, as a null Serializable under the key.
            putSerializable("upnext_promptInfo", upNextPromptInfo)

            // Only the first tag's name is used as the affiliate code.
            capiContent.tags?.firstOrNull()?.let {
                putString(
                    "channel_affiliate_code",
                    it.name
                )
            }
            capiContent.broadcastTime?.takeIf { it.isNotBlank() }?.let {
                putString("broadcast_time", it)
            }

            // Only key presence is checked, not values. For example, {jwt} gives true, {ai, az}
            // gives true and {ai} alone gives false.
            putBoolean(
                "authentication_status",
                authParams.containsKey("jwt") || (authParams.containsKey(
                    "ai"
                ) && authParams.containsKey(
                    "az"
                ))
            )

            putSerializable("pause_ad_unit_id", pauseAd)

            putString(
                "affiliate_id",
                authParams["affiliate"]
            )

            putString(
                "auth_subscription",
                authParams["subscription_type"]
            )

            putString("auth_maturity", authParams["maturity"])

            // The capture policy is only recorded on Android Q (API 29) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                audioCapturePolicy?.let {
                    putInt("audio_capture_policy", it)
                }
            }
            putString("videoLanguage", videoLanguage)
            // putAll runs after every key above, so analytics extras overwrite any key of the same
            // name. Only content_breaks, written afterwards, cannot be replaced.
            analyticsExtras?.let { this.putAll(it) }
            // No content_breaks key is written when the package has no breaks. With breaks present
            // but no skip config, the filter yields an empty list and a handler is still built
            // from no breaks.
            capiContentPackage.capiBreaks
                ?.takeIf { it.isNotEmpty() }
                ?.filter {
                    // breakType is lowercased with Locale.ROOT so matching does not depend on the
                    // device locale. Entries in the enable list therefore only match when written
                    // in lowercase.
                    skipBreaksConfig?.enable?.contains(it.breakType.lowercase(Locale.ROOT)) == true
                }?.let { breaks ->
                    val breakInfos = ArrayList<BreakInfo>()
                    // A break without breakTimes is skipped and does not clear earlier breaks. The
                    // package duration is truncated to Int before validation.
                    breaks.forEach { capiBreak ->
                        capiBreak.breakTimes?.let { breakTimes ->
                            val breakInfo = BreakInfo.getValidBreakInfo(
                                breakTimes.start,
                                breakTimes.end,
                                capiBreak.breakType,
                                capiContentPackage.duration.toInt()
                            )
                            // An invalid break drops the breaks collected before it
                            if (breakInfo != null) breakInfos.add(breakInfo) else breakInfos.clear()
                        }
                    }
                    putSerializable("content_breaks", BreakHandler.getValidHandler(breakInfos))
                }
        })

    override fun getId(): String = capiContent.id.toString()

    /**
     * Read back from extras, so a blank brand name gives null, and an analytics extra named
     * "brand_name" would replace it.
     */
    override fun getBrandName(): String? = extras.getString("brand_name")

    /**
     * Null when the content has no genre list, otherwise the genres are comma-joined.
     */
    override fun getGenre(): String? = capiContent.genres?.joinToString(",")

    override fun getMediaType(): String? = capiContent.type

    /**
     * Picks the first image typed "thumbnail" that has a URL, skipping thumbnails without one.
     */
    override fun getImageUri(): Uri? =
        capiContent.images?.firstOrNull { it.type == "thumbnail" && it.url != null }?.url?.toUri()

    /**
     * Title and episode name both come from the content name, with null becoming an empty string.
     */
    override fun getTitle(): String = capiContent.name.orEmpty()

    override fun getShowName(): String = capiContent.media?.name.orEmpty()

    /**
     * A missing season reports 0.
     */
    override fun getSeason(): Int = capiContent.season?.number ?: 0

    override fun getEpisode(): Int = capiContent.episode

    override fun getDuration(): Long = capiContentPackage.duration.toLong()

    override fun getEpisodeName(): String = capiContent.name.orEmpty()

    override fun getDescription(): String = capiContent.description.orEmpty()

    override fun getUri(): Uri = manifestUri

    override fun getAdUri(): Uri? = imaUri

    override fun getLicenseUri(): Uri = internalLicenseUri

    override fun getAdLoadVideoTimeoutInSeconds(): Int = adLoadVideoTimeoutInSeconds

    override fun getVttUri(): Uri? = captioningUri

    /**
     * The stored position is an Int widened to Long.
     */
    override fun getLastPosition(): Long = lastPlaybackPosition.toLong()

    override fun getVttLang(): String? = null

    /**
     * Live only when the content type is exactly "stream", compared case-sensitively.
     */
    override fun isLive(): Boolean = "stream" == capiContent.type

    override fun isLocked(): Boolean = capiContent.authentication?.is_required == true

    /**
     * False when constraints, the blackout block or its flag are missing.
     */
    override fun isBlackoutAllowed(): Boolean = capiConstraints?.blackout?.isAllowed == true

    /**
     * Returns the held Bundle itself, so callers' changes show up in later reads and in parceling.
     */
    override fun getExtras(): Bundle = extras

    /**
     * Both rating entries share one warnings list built from the warning codes, skipping null
     * codes. The map is empty when neither AGVOT nor QFR is set.
     */
    override fun getRatings(): Map<Rating.Type, Rating> =
        mutableMapOf<Rating.Type, Rating>().apply {
            val warnings = mutableListOf<String>()
            capiContent.ratingsWarning?.forEach {
                it.Code?.let { warnings.add(it) }
            }
            capiContent.agvotRating?.let {
                put(Rating.Type.AGVOT, ContentRating(it, warnings))
            }
            capiContent.qfrRating?.let {
                put(Rating.Type.QFR, ContentRating(it, warnings))
            }
        }

    override fun getContentLanguage(): Language = contentLanguage

    override fun getPlaybackLanguage(): Language = playbackLanguage

    /**
     * Credits time is always reported as 0.
     */
    override fun getCreditsTime(): Long = 0L

    override fun getBroadcastDate(): kotlin.String? = capiContent.broadcastDate

    override fun getJwtToken(): String? = jwtToken

    /**
     * Languages are written by enum name and read back with valueOf. The field order here must
     * match createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(capiContent)
        dest.writeSerializable(capiContentPackage)
        dest.writeSerializable(capiConstraints)
        dest.writeString(contentLanguage.name)
        dest.writeString(playbackLanguage.name)
        dest.writeInt(lastPlaybackPosition)
        dest.writeSerializable(upNextPromptInfo)
        dest.writeParcelable(manifestUri, flags)
        dest.writeParcelable(imaUri, flags)
        dest.writeParcelable(captioningUri, flags)
        dest.writeString(jwtToken)
        dest.writeString(customLicenseUri)
        dest.writeInt(adLoadVideoTimeoutInSeconds)
        dest.writeBundle(extras)
    }

    override fun describeContents(): Int = 0

    private fun String.toUri(): Uri = Uri.parse(this)

    companion object CREATOR : Parcelable.Creator<AxisVideoMetadata> {
        override fun createFromParcel(source: Parcel): AxisVideoMetadata {
            // Reads follow the write order in writeToParcel. A null language name falls back to
            // "EN" before valueOf.
            val capiContent = source.readSerializable() as CapiContent
            val capiContentPackage = source.readSerializable() as CapiContentPackage
            val capiConstraint = source.readSerializable() as CapiContentPackage.Constraints?
            val contentLanguage = source.readString() ?: "EN"
            val playbackLanguage = source.readString() ?: "EN"
            val lastPlaybackPosition = source.readInt()
            val upNextPromptInfo = source.readSerializable() as PromptInfo?
            val manifestUri: Uri = source.readParcelable(Uri::class.java.classLoader)!!
            val imaUri: Uri? = source.readParcelable(Uri::class.java.classLoader)
            val captioningUri: Uri? = source.readParcelable(Uri::class.java.classLoader)
            val jwtToken: String? = source.readString()
            val customLicenseUri: String? = source.readString()
            val adLoadVideoTimeoutInSeconds = source.readInt()
            val extras: Bundle = source.readBundle(AxisVideoMetadata::class.java.classLoader)!!

            // Goes through the primary constructor, so init rebuilds the license URI from the
            // restored custom URI and token.
            return AxisVideoMetadata(
                capiContent,
                capiContentPackage,
                capiConstraint,
                Language.valueOf(contentLanguage),
                Language.valueOf(playbackLanguage),
                lastPlaybackPosition,
                upNextPromptInfo,
                manifestUri,
                imaUri,
                captioningUri,
                jwtToken,
                customLicenseUri,
                adLoadVideoTimeoutInSeconds,
                extras
            )
        }
        // Standard Parcelable array factory, returning an array filled with nulls.
        override fun newArray(size: Int): Array<AxisVideoMetadata?> = arrayOfNulls(size)
    }
}
