/*
 * Builds the ad unit paths and ad request URLs for video and display ads from brand advertising
 * configuration, platform information and content metadata. buildAdUnit picks a device-specific ad
 * unit, then adds either a revenue-share path or an ad-zone suffix. Its result is meant to be
 * passed as adUnit to buildMasterTagUrl or buildIndexExchangeTagUrl. Those two share one set of
 * base query parameters, the index exchange variant adds its own, and each joins them into one
 * query string. The object keeps no mutable state, so calls can come in any order.
 */
package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperAdZoneConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdIndexExchangeConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdMasterTagConfiguration
import ca.zenvazo.jasper.api.config.models.get
import ca.zenvazo.jasper.api.config.models.isAdZoneEnabled
import ca.zenvazo.jasper.api.config.models.mergeWith
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformType
import ca.zenvazo.jasper.player.models.JasperContentMetadata

import com.dralanor.trikot.foundation.strings.normalize

import io.ktor.http.encodeURLParameter
import io.ktor.http.formUrlEncode

import kotlinx.serialization.json.Json

internal object AdTagHelper {

    /**
     * Used only to serialize index exchange common attributes; explicitNulls = false and
     * encodeDefaults = false leave null and default-valued properties out of the JSON, keeping the
     * ix_ca value short.
     */
    private val json = Json {
        explicitNulls = false
        encodeDefaults = false
    }

    /**
     * Serves as the ad server address for master tags and index exchange tags that set no
     * adServerUrl, and is also sent unencoded as the ix_vt value.
     */
    private const val BASE_URL = "https://pubads.g.doubleclick.net/gampad/ads"
    private const val DEFAULT_CMS_ID = "2119"
    private const val DEFAULT_AD_OUTPUT = "xml_vast3"
    private const val DEFAULT_SSAI_AD_OUTPUT = "xml_vmap1"
    private const val DEFAULT_WHY_THIS_AD = 1
    private const val BASE_ENV = "vp"
    private const val BASE_AD_RULE = "1"
    private const val MOBILE_CREATIVE_PROFILE = "app_profile"
    private const val DEFAULT_AD_MANAGER_SCHEMA = 1
    private const val DEFAULT_DELAYED_IMPRESSIONS = 1
    private const val DEFAULT_DISPLAY_AD_UNIT = "5479"
    private const val DEFAULT_SIZE_FRENCH = "9x10"
    private const val DEFAULT_SIZE_ENGLISH = "1x1"

    /**
     * Returns an empty string when no ad unit can be found and no revenue-share or ad-zone path
     * applies; otherwise the result starts with a slash.
     */
    fun buildAdUnit(
        adUnitConfiguration: JasperBrandAdvertisingAdUnitConfiguration?,
        platformInformation: JasperPlatformInformation,
        contentMetadata: JasperContentMetadata,
        adZoneOverride: JasperAdZoneConfiguration? = null
    ): String {
        // WEB and WEB_TV use the generic VOD/live pair; every other platform chooses by device
        // type, with TABLET taking the tablet units and any other type the phone units.
        val adUnitDeviceConfiguration = when (platformInformation.platform) {
            JasperPlatform.WEB, JasperPlatform.WEB_TV -> adUnitConfiguration?.default?.adUnitForVOD to adUnitConfiguration?.default?.adUnitForLive
            else -> when (platformInformation.type) {
                JasperPlatformType.TABLET -> adUnitConfiguration?.default?.adUnitTabletForVOD to adUnitConfiguration?.default?.adUnitTabletForLive
                else -> adUnitConfiguration?.default?.adUnitPhoneForVOD to adUnitConfiguration?.default?.adUnitPhoneForLive
            }
        }
        val defaultAdUnitConfiguration = adUnitConfiguration?.default
        // Falls back to the generic ad units when no device specific one applies
        val baseAdUnit = getComputedAdUnit(adUnitDeviceConfiguration.first, adUnitDeviceConfiguration.second, contentMetadata.isLive)
            ?.let { "/$it" }
            ?: getComputedAdUnit(defaultAdUnitConfiguration?.adUnitForVOD, defaultAdUnitConfiguration?.adUnitForLive, contentMetadata.isLive)
                ?.let { "/$it" }
            ?: ""
        // Revenue-share content replaces the ad-zone logic entirely, so adZoneOverride is ignored
        // whenever revShareCode is set.
        return if (contentMetadata.revShare?.revShareCode != null) {
            "/${buildRevShareAdUnit(contentMetadata, baseAdUnit)}"
        } else {
            // An explicit override wins over the configured ad zone, even when the configured one
            // is enabled.
            val adZone = adZoneOverride ?: defaultAdUnitConfiguration?.adZone
            buildAdZoneAdUnit(baseAdUnit, adZone, contentMetadata)
        }
    }

    fun buildMasterTagUrl(
        adUnit: String,
        platform: JasperPlatform,
        correlatorIdentifier: String,
        hierarchyCustomParameters: List<Pair<String, String>>?,
        contentPackageId: String,
        videoAdConfiguration: JasperBrandAdvertisingVideoAdConfiguration?,
        isSSAI: Boolean,
        uiLanguage: JasperLanguage,
        url: String? = null
    ): String {
        val queryParameters = baseMasterTagQueryParameters(
            adUnit = adUnit,
            platform = platform,
            correlatorIdentifier = correlatorIdentifier,
            hierarchyCustomParameters = hierarchyCustomParameters,
            contentPackageId = contentPackageId,
            masterTagConfiguration = videoAdConfiguration?.masterTag,
            isSSAI = isSSAI,
            uiLanguage = uiLanguage,
            url = url
        )

        // Parameters keep the order built in baseMasterTagQueryParameters, and values were already
        // URL-encoded where needed, so plain joining is enough.
        val tag = queryParameters.joinToString("&")

        // For server-side ad insertion, only the query string is returned, without the base URL,
        // and the iu= text is removed so the string opens with the bare ad unit.
        return if (isSSAI) {
            tag.replace("iu=", "")
        } else {
            "$BASE_URL?$tag"
        }
    }

    fun buildIndexExchangeTagUrl(
        adUnit: String,
        platform: JasperPlatform,
        correlatorIdentifier: String,
        hierarchyCustomParameters: List<Pair<String, String>>?,
        contentPackageId: String,
        videoAdConfiguration: JasperBrandAdvertisingVideoAdConfiguration?,
        isSSAI: Boolean,
        uiLanguage: JasperLanguage,
        url: String? = null
    ): String {
        val queryParameters = baseIndexExchangeQueryParameters(
            adUnit = adUnit,
            platform = platform,
            correlatorIdentifier = correlatorIdentifier,
            hierarchyCustomParameters = hierarchyCustomParameters,
            contentPackageId = contentPackageId,
            indexExchangeConfiguration = videoAdConfiguration?.indexExchange,
            isSSAI = isSSAI,
            uiLanguage = uiLanguage
        ) + (videoAdConfiguration?.indexExchange?.let {
            // When optimized pods are enabled, the optimized durations are merged through
            // mergeWith into the configured common attributes before they are serialized.
            val commonAttributes = if (it.indexOptimizedPodEnabled == true) {
                it.commonAttributes.mergeWith(
                    JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes(
                        durations = it.commonAttributesOptimizedDurations
                    )
                )
            } else {
                it.commonAttributes
            }
            // A URL from the index exchange configuration takes precedence over the url argument;
            // description_url falls back to that same encoded URL, so both are present or both
            // missing only when neither source gives a URL.
            val encodedUrl = it.url?.encodeURLParameter() ?: url?.encodeURLParameter()
            val encodedDescriptionUrl = it.descriptionUrl?.encodeURLParameter() ?: encodedUrl
            // Null entries such as a missing site id, implementation or URL are dropped, so the
            // matching parameters are left out rather than sent empty.
            listOfNotNull(
                it.indexSiteId?.let { siteId -> "ix_s=$siteId" },
                "ix_vt=$BASE_URL",
                commonAttributes?.let { ca ->
                    "ix_ca=${
                        json.encodeToString(
                            JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes.serializer(),
                            ca
                        ).encodeURLParameter()
                    }"
                },
                it.implementation?.let { implementation -> "impl=$implementation" },
                encodedUrl?.let { encodedUrl -> "url=$encodedUrl" },
                encodedUrl?.let { encodedUrl -> "ix_u=$encodedUrl" },
                encodedDescriptionUrl?.let { encodedDescriptionUrl -> "description_url=$encodedDescriptionUrl" }
            )
        } ?: listOf())

        val tag = queryParameters.joinToString("&")

        // A configured adServerUrl replaces BASE_URL as the request endpoint, but ix_vt above
        // still carries BASE_URL.
        val adServerUrl = videoAdConfiguration?.indexExchange?.adServerUrl ?: BASE_URL
        return if (isSSAI) {
            tag.replace("iu=", "")
        } else {
            "$adServerUrl?$tag"
        }
    }

    fun buildDisplayAdUnit(
        baseAdUnit: String?,
        contentMetadata: JasperContentMetadata
    ): String? {
        // Unlike buildAdUnit, the result gets no leading slash added and no ad-zone suffix.
        return if (contentMetadata.revShare?.revShareCode != null) {
            buildRevShareAdUnit(contentMetadata, baseAdUnit)
        } else {
            baseAdUnit
        }
    }

    private fun buildRevShareAdUnit(
        contentMetadata: JasperContentMetadata,
        baseAdUnit: String?
    ): String {
        // Every slash is removed from the base, so "/1234" becomes "1234"; the default applies
        // only when baseAdUnit is null, which buildDisplayAdUnit can pass but buildAdUnit cannot.
        val networkCode = baseAdUnit?.replace("/", "") ?: DEFAULT_DISPLAY_AD_UNIT
        val revShare = contentMetadata.revShare?.revShareCode ?: ""
        val audienceType = if (contentMetadata.revShare?.isExclusive == true) "Y" else "N"
        // Only the first genre of a comma-and-space separated list is used; a list with no
        // separator is taken whole.
        val genre = contentMetadata.genres?.split(", ")?.firstOrNull()
        // Empty title and media type values become null, so listOfNotNull drops their segment
        // instead of leaving an empty one. Example: base "/1234", code "ABC", exclusive, genre
        // "Drama, Comedy", title "My Show", type "episode" give
        // "1234/ABC/Y/Drama/my-show/episode".
        val title = contentMetadata.mainTitle?.let { getFormattedTitle(it) }?.ifEmpty { null }
        val type = contentMetadata.mediaType?.value?.ifEmpty { null }
        return listOfNotNull(
            networkCode,
            revShare,
            audienceType,
            genre,
            title,
            type
        ).joinToString("/")
    }

    private fun buildAdZoneAdUnit(
        baseAdUnit: String,
        adZone: JasperAdZoneConfiguration?,
        contentMetadata: JasperContentMetadata
    ): String {
        // When isAdZoneEnabled accepts the zone, its configured adCategories string is appended as
        // is, with no separator added; only when that is null is the first keyword used instead.
        return if (isAdZoneEnabled(adZone)) {
            adZone?.adCategories?.let {
                "$baseAdUnit$it"
            } ?: buildAdZoneAdUnitFromKeyword(baseAdUnit, contentMetadata)
        } else {
            baseAdUnit
        }
    }

    private fun buildAdZoneAdUnitFromKeyword(
        baseAdUnit: String,
        contentMetadata: JasperContentMetadata
    ): String {
        // Only the first keyword counts; with no keywords or a null name the base ad unit comes
        // back unchanged.
        return contentMetadata.keywords?.firstOrNull()?.name?.let { keyword ->
            "$baseAdUnit/${formatKeywordName(keyword)}"
        } ?: baseAdUnit
    }

    /**
     * After normalize and lowercasing, all punctuation except underscore is removed; trimming
     * happens before spaces become underscores, so "  Hockey Night! " gives "hockey_night", while
     * each inner space turns into its own underscore.
     */
    private fun formatKeywordName(keywordName: String): String {
        return keywordName
            .normalize()
            .lowercase()
            .replace(Regex("(?!_)\\p{P}"), "")
            .trim()
            .replace(" ", "_")
    }

    /**
     * After normalize and lowercasing, any character outside a-z, 0-9 and whitespace is removed,
     * then each whitespace run becomes one hyphen: "Show 2.0" gives "show-20". With no trim,
     * leading or trailing spaces turn into hyphens.
     */
    private fun getFormattedTitle(title: String): String {
        return title
            .normalize()
            .lowercase()
            .replace(Regex("[^a-z0-9\\s]+"), "")
            .replace(Regex("[\\s]+"), "-")
    }

    /**
     * Exhaustive over FR and EN, so adding a language to JasperLanguage will not compile until a
     * size is given here.
     */
    fun size(uiLanguage: JasperLanguage): String {
        return when (uiLanguage) {
            JasperLanguage.FR -> DEFAULT_SIZE_FRENCH
            JasperLanguage.EN -> DEFAULT_SIZE_ENGLISH
        }
    }

    /**
     * gdfpReq, unviewedPositionStart and whyThisAd all map true to 1 and false to 0, and null to
     * their defaults, which are 1.
     */
    fun gdfpReq(
        isOnAdManagerSchema: Boolean?
    ): Int {
        return isOnAdManagerSchema?.toInt() ?: DEFAULT_AD_MANAGER_SCHEMA
    }

    fun unviewedPositionStart(
        hasDelayedImpressions: Boolean?
    ): Int {
        return hasDelayedImpressions?.toInt() ?: DEFAULT_DELAYED_IMPRESSIONS
    }

    /**
     * Returning null removes the pp parameter from the query, because listOfNotNull drops it.
     */
    fun creativeProfile(platform: JasperPlatform): String? {
        return if (platform.isWeb(true)) null else MOBILE_CREATIVE_PROFILE
    }

    fun whyThisAd(
        whyThisAd: Boolean?
    ): Int {
        return whyThisAd?.toInt() ?: DEFAULT_WHY_THIS_AD
    }

    private fun baseMasterTagQueryParameters(
        adUnit: String,
        platform: JasperPlatform,
        correlatorIdentifier: String,
        hierarchyCustomParameters: List<Pair<String, String>>?,
        contentPackageId: String,
        masterTagConfiguration: JasperBrandAdvertisingVideoAdMasterTagConfiguration?,
        isSSAI: Boolean,
        uiLanguage: JasperLanguage,
        url: String? = null
    ): List<String> {
        // Same URL precedence as in buildIndexExchangeTagUrl: the configured URL before the
        // argument, and the description URL falling back to the encoded URL.
        val encodedUrl = masterTagConfiguration?.url?.encodeURLParameter() ?: url?.encodeURLParameter()
        val encodedDescriptionUrl = masterTagConfiguration?.descriptionUrl?.encodeURLParameter() ?: encodedUrl
        // When the configuration gives no size for uiLanguage, the English entry of the default
        // size configuration is used, whatever the UI language. Nullable entries, including the
        // QueryParameterKey pairs, are left out when null.
        return listOfNotNull(
            "iu=$adUnit",
            "hl=${uiLanguage.code}",
            "cmsid=${cmsId(masterTagConfiguration?.cmsId)}",
            "correlator=$correlatorIdentifier",
            "sz=${(masterTagConfiguration?.size?.get(uiLanguage) ?: JasperBrandAdvertisingVideoAdMasterTagConfiguration.MASTER_TAG_SIZE_CONFIGURATION_DEFAULT.get(JasperLanguage.EN))}",
            "vid=$contentPackageId",
            "gdfp_req=${gdfpReq(masterTagConfiguration?.isOnAdManagerSchema)}",
            "output=${adOutput(masterTagConfiguration?.adOutputFormat, isSSAI)}",
            "unviewed_position_start=${unviewedPositionStart(masterTagConfiguration?.hasDelayedImpressions)}",
            creativeProfile(platform)?.let { profile -> "pp=$profile" },
            masterTagConfiguration?.companionSizes?.let { sizes -> "ciu_szs=$sizes" },
            buildCustomParams(hierarchyCustomParameters)?.let { customParams -> "cust_params=$customParams" },
            "env=$BASE_ENV",
            "ad_rule=$BASE_AD_RULE",
            "wta=${whyThisAd(masterTagConfiguration?.whyThisAd)}",
            encodedUrl?.let { encodedUrl -> "url=$encodedUrl" },
            encodedDescriptionUrl?.let { encodedDescriptionUrl -> "description_url=$encodedDescriptionUrl" },
            QueryParameterKey.DEVICE_ID.toKeyValue(masterTagConfiguration?.deviceId),
            QueryParameterKey.TYPE.toKeyValue(masterTagConfiguration?.deviceType),
            QueryParameterKey.LIMIT_AD_TRACKING.toKeyValue(masterTagConfiguration?.limitAdTracking)
        )
    }

    /**
     * Mirrors baseMasterTagQueryParameters but reads the index exchange configuration and emits no
     * url or description_url; buildIndexExchangeTagUrl appends those afterwards.
     */
    private fun baseIndexExchangeQueryParameters(
        adUnit: String,
        platform: JasperPlatform,
        correlatorIdentifier: String,
        hierarchyCustomParameters: List<Pair<String, String>>?,
        contentPackageId: String,
        indexExchangeConfiguration: JasperBrandAdvertisingVideoAdIndexExchangeConfiguration?,
        isSSAI: Boolean,
        uiLanguage: JasperLanguage
    ): List<String> {
        return listOfNotNull(
            "iu=$adUnit",
            "hl=${uiLanguage.code}",
            "cmsid=${cmsId(indexExchangeConfiguration?.cmsId)}",
            "correlator=$correlatorIdentifier",
            "sz=${(indexExchangeConfiguration?.size?.get(uiLanguage) ?: JasperBrandAdvertisingVideoAdIndexExchangeConfiguration.INDEX_EXCHANGE_SIZE_CONFIGURATION_DEFAULT.get(JasperLanguage.EN))}",
            "vid=$contentPackageId",
            "gdfp_req=${gdfpReq(indexExchangeConfiguration?.isOnAdManagerSchema)}",
            "output=${adOutput(indexExchangeConfiguration?.adOutputFormat, isSSAI)}",
            "unviewed_position_start=${unviewedPositionStart(indexExchangeConfiguration?.hasDelayedImpressions)}",
            creativeProfile(platform)?.let { profile -> "pp=$profile" },
            indexExchangeConfiguration?.companionSizes?.let { sizes -> "ciu_szs=$sizes" },
            buildCustomParams(hierarchyCustomParameters)?.let { customParams -> "cust_params=$customParams" },
            "env=$BASE_ENV",
            "ad_rule=$BASE_AD_RULE",
            "wta=${whyThisAd(indexExchangeConfiguration?.whyThisAd)}",
            QueryParameterKey.DEVICE_ID.toKeyValue(indexExchangeConfiguration?.deviceId),
            QueryParameterKey.TYPE.toKeyValue(indexExchangeConfiguration?.deviceType),
            QueryParameterKey.LIMIT_AD_TRACKING.toKeyValue(indexExchangeConfiguration?.limitAdTracking)
        )
    }

    private fun buildCustomParams(adsHierarchyCustomParams: List<Pair<String, String>>?): String? {
        // A null list becomes empty through listOfNotNull and flatten; an empty result returns
        // null so cust_params is omitted. Example: [("section","news"),("lang","fr")] gives
        // "section=news&lang=fr", then "section%3Dnews%26lang%3Dfr".
        return listOfNotNull(adsHierarchyCustomParams).flatten().formUrlEncode().takeIf { it.isNotEmpty() }?.encodeAsCustomParameters()
    }

    private fun Boolean.toInt(): Int {
        return if (this) {
            1
        } else {
            0
        }
    }

    /**
     * Escapes the separators left by formUrlEncode so that the whole set of custom parameters
     * travels as one value of cust_params, not as extra top-level parameters.
     */
    private fun String.encodeAsCustomParameters(): String {
        return this
            .replace("=", "%3D")
            .replace("&", "%26")
            .replace(",", "%2C")
    }

    fun cmsId(cmsId: String?): String {
        return cmsId ?: DEFAULT_CMS_ID
    }

    /**
     * SSAI always forces the SSAI output format, even when the configuration names another one.
     */
    fun adOutput(adOutputFormat: String?, isSSAI: Boolean): String {
        return if (isSSAI) {
            DEFAULT_SSAI_AD_OUTPUT
        } else {
            adOutputFormat ?: DEFAULT_AD_OUTPUT
        }
    }

    /**
     * The live unit is used only for live content that has one; otherwise the VOD unit is
     * returned, even for live content, and it may be null. Example: isLive true, liveAdUnit null,
     * vodAdUnit "a/b" gives "a/b".
     */
    fun getComputedAdUnit(
        vodAdUnit: String?,
        liveAdUnit: String?,
        isLive: Boolean
    ): String? {
        return if (isLive && liveAdUnit != null) {
            liveAdUnit
        } else {
            vodAdUnit
        }
    }
}
