/*
 * Builds a CAPI base URL from a base, a destination and a platform path segment. The top-level
 * mapper switches on the platform and hands iOS, Android TV and web TV to helpers that refine the
 * segment by device type or TV OS.
 */
package ca.zenvazo.jasper.api.capi.helper

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformAndroidTvOS
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformType
import ca.zenvazo.jasper.player.JasperPlatformWebTvOS

fun getJasperCapiBaseUrl(baseUrl: String, platformInformation: JasperPlatformInformation, destination: String): String {
    // For example, base "b", destination "d" and Android give
    // "b/destinations/d/platforms/android".
    return "$baseUrl/destinations/$destination/platforms/${capiPlatform(platformInformation)}"
}

/**
 * Any platform not listed maps to an empty segment, so the URL then ends in "platforms/".
 */
private fun capiPlatform(platformInformation: JasperPlatformInformation): String = when (platformInformation.platform) {
    JasperPlatform.ANDROID -> "android"
    JasperPlatform.IOS -> capiPlatformFromIosPlatformType(platformInformation)
    // Web and web mobile both share the desktop segment.
    JasperPlatform.WEB, JasperPlatform.WEB_MOBILE -> "desktop"
    JasperPlatform.ANDROID_TV -> capiPlatformFromAndroidTvOs(platformInformation)
    JasperPlatform.WEB_TV -> capiPlatformFromWebTvOs(platformInformation)
    JasperPlatform.TVOS -> "tvos"
    else -> ""
}

/**
 * Only tablets map to iPad, and every other type maps to iPhone.
 */
private fun capiPlatformFromIosPlatformType(platformInformation: JasperPlatformInformation): String = when (platformInformation.type) {
    JasperPlatformType.TABLET -> "iPad"
    else -> "iPhone"
}

/**
 * Only Fire maps to firetv, and any other Android TV OS falls back to androidtv.
 */
private fun capiPlatformFromAndroidTvOs(platformInformation: JasperPlatformInformation): String = when (platformInformation.androidTvOS) {
    JasperPlatformAndroidTvOS.FIRE -> "firetv"
    else -> "androidtv"
}

/**
 * Any web TV OS that is not listed falls back to desktop, the same as plain web.
 */
private fun capiPlatformFromWebTvOs(platformInformation: JasperPlatformInformation): String = when (platformInformation.webTvOS) {
    JasperPlatformWebTvOS.WEBOS -> "lgtv"
    JasperPlatformWebTvOS.TIZEN -> "samsungtv"
    JasperPlatformWebTvOS.VIDAA -> "hisense"
    JasperPlatformWebTvOS.PS4 -> "sony_ps4"
    JasperPlatformWebTvOS.PS5 -> "sony_ps5"
    JasperPlatformWebTvOS.XBOX_ONE -> "xboxone"
    else -> "desktop"
}
