package ca.zenvazo.lib.vidi.config

import android.app.Activity
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import ca.zenvazo.lib.vidi.player.offline.OfflinePlaybackData
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.video.ImaParams

/**
 * The {@link PlayRequest} object is used to play content.
 * It allows the user to change the default configuration parameters before the
 * Content is loaded up in the player.
 */
class PlayRequest(builder: Builder) {
    /**
     * The request copies each builder value once here, so changing the builder after build() does
     * not alter this instance.
     */
    val activity = builder.activity
    val contentId = builder.contentId
    val lastPlaybackPosition = builder.lastPlaybackPosition
    var videoPlayerContainer = builder.videoPlayerContainer
    val contentLanguage = builder.contentLanguage
    val playbackLanguage = builder.playbackLanguage
    @Deprecated("This value is no longer used, Vidi uses value from Capi")
    val channelID: Int = -1
    val audioCapturePolicy = builder.audioCapturePolicy
    var imaParams = builder.imaParams
    var offlinePlaybackData = builder.offlinePlaybackData
    /**
     * Never null: when no extras were set, this is an empty Bundle.
     */
    val analyticsExtras = builder.analyticsExtras ?: Bundle()
    val chromecastDisabled = builder.chromecastDisabled
    val maxQuality = builder.maxQuality

    /**
     * Returns a new [Builder] with default values and the properties of this instance.
     */
    fun buildUpon(): Builder {
        // setAnalyticsExtras copies the Bundle, so the new builder and this request do not share
        // one extras object.
        val builder = Builder()
            .setActivity(activity)
            .setContentId(contentId)
            .setVideoPlayerContainer(videoPlayerContainer)
            .setContentLanguage(contentLanguage)
            .setPlaybackLanguage(playbackLanguage)
            .setChannelID(channelID)
            .setOfflinePlaybackData(offlinePlaybackData)
            .setImaParams(imaParams)
            .setAnalyticsExtras(analyticsExtras)
            .setChromecastDisabled(chromecastDisabled)
            .setMaxQuality(maxQuality)

        // Below Q the request and a fresh builder both hold 0, so skipping the copy there yields
        // the same value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setAllowedAudioCapturePolicy(audioCapturePolicy)
        }

        return builder
    }

    class Builder {
        internal var activity: Activity? = null
        /**
         * Stays 0 when setContentId is never called.
         */
        internal var contentId = 0
        internal var lastPlaybackPosition = 0
        internal var videoPlayerContainer: ViewGroup? = null
        internal var contentLanguage: Language? = null
        internal var playbackLanguage: Language? = null
        /**
         * Stays 0 below Q; the init block sets the default only from Q, where AudioAttributes
         * capture policies exist.
         */
        internal var audioCapturePolicy: Int = 0
        internal var imaParams: ImaParams? = null
        internal var offlinePlaybackData: OfflinePlaybackData? = null
        internal var analyticsExtras: Bundle? = null
        internal var chromecastDisabled: Boolean = false
        internal var maxQuality: Int = 0

        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                audioCapturePolicy = AudioAttributes.ALLOW_CAPTURE_BY_NONE
            }
        }

        /**
         * Sets activity which loads the video player
         *
         * @param activity
         */
        fun setActivity(activity: Activity?): Builder {
            this.activity = activity
            return this
        }

        /**
         * Sets content Id
         *
         * @param contentId
         */
        fun setContentId(contentId: Int): Builder {
            this.contentId = contentId
            return this
        }

        /**
         * Sets Content LastPlaybackPosition
         *
         * @param lastPosition
         */
        fun setLastPlaybackPosition(lastPosition: Int): Builder {
            this.lastPlaybackPosition = lastPosition
            return this
        }

        /**
         * Sets video player container
         *
         * @param container
         */
        fun setVideoPlayerContainer(container: ViewGroup?): Builder {
            videoPlayerContainer = container
            return this
        }

        /**
         * Sets content language
         *
         * @param language
         */
        @Deprecated(message = "")
        fun setLanguage(language: Language): Builder {
            this.contentLanguage = language
            return this
        }

        /**
         * Sets content language
         *
         * @param contentLanguage
         */
        fun setContentLanguage(contentLanguage: Language?): Builder {
            this.contentLanguage = contentLanguage
            return this
        }

        /**
         * Sets playback language
         *
         * @param language
         */
        fun setPlaybackLanguage(language: Language?): Builder {
            this.playbackLanguage = language
            return this
        }

        /**
         * This field lets you control whether the audio captured from the application can be
         * recorded and played back on a different device.
         *
         * By default, [AudioAttributes.ALLOW_CAPTURE_BY_NONE]
         *
         * @param audioCapturePolicy AudioAttributes capture policy
         */
        fun setAllowedAudioCapturePolicy(audioCapturePolicy: Int): Builder {
            this.audioCapturePolicy = audioCapturePolicy
            return this
        }

        /**
         * This Parameter let you control Ima video ads
         *
         * @param value
         */
        fun setImaParams(value: ImaParams?): Builder {
            imaParams = value
            return this
        }

        /**
         * Analytics custom parameters
         *
         * @param analyticsExtras
         */
        fun setAnalyticsExtras(analyticsExtras: Bundle): Builder {
            // Stores a copy, so later changes to the caller's Bundle do not reach the builder or
            // any request built from it.
            this.analyticsExtras = Bundle(analyticsExtras)
            return this
        }

        /**
         * Provide metadata for offline playback
         *
         * @param metadata
         */
        fun setOfflinePlaybackData(metadata: OfflinePlaybackData?): Builder {
            this.offlinePlaybackData = metadata
            return this
        }

        /**
         * Disable chromecast feature e.g. castButton and casting
         *
         * @param disabled
         */
        fun setChromecastDisabled(disabled: Boolean): Builder {
            this.chromecastDisabled = disabled
            return this
        }

        /**
         * This option allows clients to set the maximum absolute quality of the video.
         *
         * @param value
         */
        fun setMaxQuality(value: Int): Builder {
            this.maxQuality = value
            return this
        }

        /**
         * Create the [PlayRequest] instance.
         *
         * @return The created play request.
         */
        fun build(): PlayRequest {
            return PlayRequest(this)
        }

        /**
         * Does nothing no longer used.
         *
         * @param channelID ignored
         * @return Builder instance ( too adapt old api )
         */
        @Deprecated("This value is no longer used, Vidi uses value from Capi")
        fun setChannelID(channelID: Int): Builder {
            // Returns the builder unchanged so existing call chains keep compiling.
            return this
        }

    }
}
