/*
 * Lists device and site variants, each with an exact string value, grouped by the comments under
 * the website, mobile app and TV families of AdsHierarchyPlatform. The enum itself ties no
 * constant to a family, so that grouping exists only in the comments.
 */
package ca.zenvazo.jasper.advertising

enum class AdsHierarchyPlatformType(val value: String) {
    // Website
    WEB_DESKTOP("dt"),
    WEB_MOBILE("mw"),

    // MApp
    ANDROID_PHONE("androidphone"),
    ANDROID_TABLET("androidtablet"),
    IPHONE("iphoneapp"),
    IPAD("ipadapp"),

    // CoTV
    SAMSUNG_TV("samsungtv"),
    LG_TV("lgtv"),
    VIDAA("hisensevidaa"),
    PS4("sonyps4"),
    PS5("sonyps5"),
    XBOX_ONE("xboxoneapp"),
    ANDROID_TV("androidtv"),
    GOOGLE_TV("googletv"),
    FIRE("amazonfire"),
    BELL_STREAMER("bellstreamer"),
    FIBE_TV_BOX("bellfibetvbox"),
    TVOS("tvos")
}
