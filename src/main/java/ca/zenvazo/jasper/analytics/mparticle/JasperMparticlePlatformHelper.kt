/*
 * Turns a platform description into the platform id string from JasperMparticlePlatformId. Web TV
 * and Android TV are resolved by a second field naming the TV operating system. Every other
 * platform maps directly, and any platform not listed gets "unknown".
 */
package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformAndroidTvOS
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebTvOS

object JasperMparticlePlatformHelper {
    fun getPlatformIdFromPlatformType(platformInformation: JasperPlatformInformation): String {
        // webTvOS is read only for WEB_TV and androidTvOS only for ANDROID_TV; each other platform
        // ignores both fields.
        return when (platformInformation.platform) {
            JasperPlatform.WEB -> JasperMparticlePlatformId.WEB.value

            JasperPlatform.WEB_TV -> {
                // This when has no else branch, so it must cover every JasperPlatformWebTvOS
                // value, and adding a value requires a branch here.
                when (platformInformation.webTvOS) {
                    JasperPlatformWebTvOS.VIDAA -> JasperMparticlePlatformId.VIDAA.value
                    JasperPlatformWebTvOS.TIZEN -> JasperMparticlePlatformId.TIZEN.value
                    JasperPlatformWebTvOS.WEBOS -> JasperMparticlePlatformId.WEBOS.value
                    JasperPlatformWebTvOS.PS4 -> JasperMparticlePlatformId.PS4.value
                    JasperPlatformWebTvOS.PS5 -> JasperMparticlePlatformId.PS5.value
                    JasperPlatformWebTvOS.XBOX_ONE -> JasperMparticlePlatformId.XBOX_ONE.value
                    JasperPlatformWebTvOS.UNSET -> JasperMparticlePlatformId.WEB_TV_UNSET.value
                }
            }

            JasperPlatform.ANDROID -> JasperMparticlePlatformId.ANDROID.value

            JasperPlatform.ANDROID_TV -> {
                when (platformInformation.androidTvOS) {
                    JasperPlatformAndroidTvOS.FIRE -> {
                        JasperMparticlePlatformId.FIRE_TV.value
                    }
                    // UNSET and the generic branch below both produce "android_tv", because the
                    // two enum entries share that string.
                    JasperPlatformAndroidTvOS.UNSET -> JasperMparticlePlatformId.ANDROID_TV_UNSET.value

                    // Every other Android TV OS reports the generic android_tv platform id.
                    else -> JasperMparticlePlatformId.ANDROID_TV.value
                }
            }

            JasperPlatform.IOS -> JasperMparticlePlatformId.IOS.value

            JasperPlatform.TVOS -> JasperMparticlePlatformId.TVOS.value

            else -> JasperMparticlePlatformId.UNKNOWN.value
        }
    }
}
