/*
 * Lists Android TV device variants, with UNSET used when none applies.
 */
package ca.zenvazo.jasper.player

enum class JasperPlatformAndroidTvOS {
    ANDROID,
    BELL_STREAMER,
    FIBE_TV_BOX,
    FIRE,
    GOOGLE,

    UNSET
}
