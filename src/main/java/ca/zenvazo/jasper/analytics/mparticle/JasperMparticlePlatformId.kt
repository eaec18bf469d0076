/*
 * Holds the platform id strings the helper returns. Several entries share a value, so the string
 * cannot always tell the entries apart.
 */
package ca.zenvazo.jasper.analytics.mparticle

internal enum class JasperMparticlePlatformId(val value: String) {
    TIZEN("tv_samsung"),
    VIDAA("tv_hisense"),
    WEBOS("tv_lg_webos"),
    PS4("tv_ps4"),
    PS5("tv_ps5"),
    WEB("web"),
    XBOX_ONE("tv_xboxone"),
    XBOX_S("xbox_s"),
    XBOX_X("xbox_x"),
    IOS("ios"),
    TVOS("tvos"),
    ANDROID("android"),
    ANDROID_TV("android_tv"),
    FIRE_TV("fire_tv"),
    ROKU("roku"),
    WEB_TV_UNSET("web_tv"),
    /**
     * Has the same value as ANDROID_TV, so an unset Android TV OS reports as generic Android TV.
     */
    ANDROID_TV_UNSET("android_tv"),
    UNKNOWN("unknown"),
}
