/*
 * Maps a JasperPlatformInformation to one of seven sender types, each carrying a string value.
 * fromPlatformInformation picks a native tablet or phone type from the platform type and platform.
 * Every other combination falls through to evaluateWebOnMobile, which returns an Android web type,
 * an iOS web type or plain WEB.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformType
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS

enum class JasperCastRequestSenderType(val value: String) {
    WEB("web"),
    ANDROID_MOBILE("android_mobile"),
    ANDROID_TABLET("android_tablet"),
    ANDROID_WEB("android_web"),
    /**
     * The value does not always follow the constant name: IOS_MOBILE carries ios_phone, so name
     * and value are not interchangeable.
     */
    IOS_MOBILE("ios_phone"),
    IOS_TABLET("ios_tablet"),
    IOS_WEB("ios_web");

    companion object {
        /**
         * Returns WEB unless the information reports web on mobile; then webMobileOS picks
         * ANDROID_WEB or IOS_WEB, and any other OS still gives WEB.
         */
        private fun evaluateWebOnMobile(
            platformInformation: JasperPlatformInformation
        ): JasperCastRequestSenderType {
            return if (platformInformation.isWebOnMobile()) {
                when (platformInformation.webMobileOS) {
                    JasperPlatformWebMobileOS.ANDROID -> {
                        ANDROID_WEB
                    }
                    JasperPlatformWebMobileOS.IOS -> {
                        IOS_WEB
                    }
                    else -> {
                        WEB
                    }
                }
            } else {
                WEB
            }
        }

        fun fromPlatformInformation(
            platformInformation: JasperPlatformInformation
        ): JasperCastRequestSenderType {
            // Example: TABLET with ANDROID gives ANDROID_TABLET, while TABLET with a platform that
            // is neither Android nor iOS goes to evaluateWebOnMobile.
            return when (platformInformation.type) {
                JasperPlatformType.TABLET -> {
                    when (platformInformation.platform) {
                        JasperPlatform.ANDROID -> {
                            ANDROID_TABLET
                        }
                        JasperPlatform.IOS -> {
                            IOS_TABLET
                        }
                        else -> {
                            evaluateWebOnMobile(platformInformation)
                        }
                    }
                }
                JasperPlatformType.PHONE -> {
                    when (platformInformation.platform) {
                        JasperPlatform.ANDROID -> {
                            ANDROID_MOBILE
                        }
                        JasperPlatform.IOS -> {
                            IOS_MOBILE
                        }
                        else -> {
                            evaluateWebOnMobile(platformInformation)
                        }
                    }
                }
                else -> {
                    // A type other than TABLET or PHONE never yields a native type, whatever the
                    // platform.
                    evaluateWebOnMobile(platformInformation)
                }
            }
        }
    }
}
