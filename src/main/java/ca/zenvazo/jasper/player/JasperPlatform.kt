/*
 * Lists client platforms with a display label and a configuration string, and groups them into
 * web, mobile and TV families.
 */
package ca.zenvazo.jasper.player

enum class JasperPlatform(val displayName: String, val configValue: String) {
    ANDROID("Android", "android"),
    ANDROID_TV("Android TV", "androidtv"),
    IOS("iOS", "ios"),
    TVOS("tvOS", "tvos"),
    WEB("Web", "web"),
    WEB_MOBILE("WebMobile", "webmobile"),
    WEB_TV("WebTV", "webtv"),
    UNINITIALIZED("", "");

    /**
     * UNINITIALIZED therefore prints as an empty string.
     */
    override fun toString(): String = displayName

    /**
     * WEB_TV counts as web only when includingTV is true.
     */
    fun isWeb(includingTV: Boolean): Boolean {
        return if (includingTV) {
            this == WEB || this == WEB_MOBILE || this == WEB_TV
        } else {
            this == WEB || this == WEB_MOBILE
        }
    }

    /**
     * WEB_MOBILE is not counted here, even though it is on a mobile device.
     */
    fun isMobile(): Boolean = this == ANDROID || this == IOS

    fun isTv(): Boolean = this == ANDROID_TV || this == TVOS || this == WEB_TV

    companion object
}
