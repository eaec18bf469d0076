/*
 * Describes the client platform, with optional OS, browser and device details that each default to
 * UNSET. isWebOnMobile checks only whether webMobileOS is set, not the platform value.
 */
package ca.zenvazo.jasper.player

data class JasperPlatformInformation(
    val platform: JasperPlatform,
    val type: JasperPlatformType = JasperPlatformType.UNSET,
    val webMobileOS: JasperPlatformWebMobileOS = JasperPlatformWebMobileOS.UNSET,
    val webTvOS: JasperPlatformWebTvOS = JasperPlatformWebTvOS.UNSET,
    val webBrowser: JasperPlatformWebBrowser = JasperPlatformWebBrowser.UNSET,
    val androidTvOS: JasperPlatformAndroidTvOS = JasperPlatformAndroidTvOS.UNSET
) {
    fun isWebOnMobile(): Boolean = webMobileOS != JasperPlatformWebMobileOS.UNSET
}
