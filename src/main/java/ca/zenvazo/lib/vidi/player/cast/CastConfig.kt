/*
 * Builds the configuration sent to a cast receiver from the video's metadata, the player
 * preferences, the device type and the analytics extras. getCastConfig is the entry point, and
 * each private helper builds one nested section. The ais and userManagement sections are null when
 * the auth values they need are missing. asJson serializes the whole object with Gson, through the
 * New Relic instrumentation wrapper, and parses the result into an org.json JSONObject.
 */
package ca.zenvazo.lib.vidi.player.cast

import android.content.Context

import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.VideoQuality
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.utils.AuthValidator
import ca.zenvazo.lib.vidi.player.utils.toBrandConfigLanguage
import zenvazo.util.ApplicationUtil

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

data class CastConfig(
        val config: String,
        val senderType: String,
        val vidiVersion: String,
        val language: CastLanguage,
        val features: CastFeatures,
        val ais: CastAis?,
        val userManagement: CastUserManagement?,
        val destinationCode: String?,
        val adobeMID: String?
) : Serializable {

    /**
     * JSON property names follow the Kotlin property names. Because Gson leaves out null fields by
     * default, missing sections such as ais are absent rather than written as null.
     */
    @Throws(JSONException::class)
    fun asJson(): JSONObject {
        return JSONObject(GsonInstrumentation.toJson(Gson(), this))
    }

    companion object {

        private const val ANDROID_TABLET = "android_tablet"
        private const val ANDROID_MOBILE = "android_mobile"

        @JvmStatic
        fun getCastConfig(
                context: Context,
                configPath: String,
                videoMetadata: VideoMetadata,
                videoPlayerPreferences: VideoPlayerPreferences): CastConfig = CastConfig(
                config = configPath,
                senderType = getCastSenderType(context),
                vidiVersion = "",
                language = getCastLanguage(videoMetadata),
                features = getCastFeatures(videoPlayerPreferences),
                ais = getCastAisParams(videoMetadata),
                userManagement = getCastUserManagement(videoMetadata),
                destinationCode = videoMetadata.extras?.getString("destination"),
                adobeMID = AnalyticsManagerProvider.getInstance().extras?.getString("adobe_mid"))


        /**
         * The sender type depends only on whether ApplicationUtil classes the device as a tablet.
         */
        private fun getCastSenderType(context: Context): String {
            return if (ApplicationUtil.isTablet(context)) {
                ANDROID_TABLET
            } else ANDROID_MOBILE
        }

        private fun getCastLanguage(videoMetadata: VideoMetadata): CastLanguage {
            return CastLanguage(
                    ui = videoMetadata.contentLanguage.toBrandConfigLanguage(),
                    playback = videoMetadata.playbackLanguage.toBrandConfigLanguage()
            )
        }

        /**
         * The stored quality setting becomes its name through VideoQuality.qualityName, and the
         * enabled skip-breaks value is wrapped in CastConfigSkipBreaks.
         */
        private fun getCastFeatures(videoPlayerPreferences: VideoPlayerPreferences): CastFeatures {
            return CastFeatures(
                    enableUpnext = videoPlayerPreferences.isUpNextEnabled,
                    enableSurroundSound = videoPlayerPreferences.isSurroundEnabled,
                    quality = VideoQuality.qualityName(videoPlayerPreferences.videoQuality),
                    skipBreaks = CastConfigSkipBreaks(videoPlayerPreferences.enabledSkipBreaks)
            )
        }

        /**
         * The section exists only when a JWT is found; refreshToken and did can still be null
         * inside it.
         */
        private fun getCastUserManagement(videoMetadata: VideoMetadata): CastUserManagement? {
            val jwtToken = AuthValidator.getJwtToken(videoMetadata)
            return if (jwtToken != null) {
                CastUserManagement(
                        jwtToken = jwtToken,
                        refreshToken = videoMetadata.extras?.getString("refresh_token"),
                        did = AuthValidator.getAuthParam(videoMetadata, "did"))
            } else null
        }

        /**
         * Both "ai" and "az" must be present; for example, ai set but az null gives no ais section
         * at all.
         */
        private fun getCastAisParams(videoMetadata: VideoMetadata): CastAis? {
            val aiValue = AuthValidator.getAuthParam(videoMetadata, "ai")
            val azValue = AuthValidator.getAuthParam(videoMetadata, "az")

            return if (aiValue != null && azValue != null) CastAis(aiValue, azValue) else null
        }

    }
}
