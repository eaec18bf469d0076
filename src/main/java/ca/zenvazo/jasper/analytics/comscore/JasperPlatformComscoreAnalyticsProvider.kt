package ca.zenvazo.jasper.analytics.comscore

import ca.zenvazo.jasper.analytics.JasperAnalyticsProvider
import ca.zenvazo.jasper.player.models.ad.JasperAdContent

/**
 * Represents a platform component responsible for providing Comscore analytics tracking
 * and needs specific playback events to be provided to guarantee desired results.
 */
interface JasperPlatformComscoreAnalyticsProvider : JasperAnalyticsProvider<JasperPlatformComscoreAnalyticsConfiguration> {

    /**
     * Called when the player is ready.
     *
     * @param comscoreContent The Comscore content object.
     */
    fun onReady(comscoreContent: JasperComscoreContent)

    /**
     * Called when playback starts or resumes.
     *
     * @param comscoreContent The Comscore content object.
     * @param positionInMs The playback current position in milliseconds.
     */
    fun onPlaying(comscoreContent: JasperComscoreContent, positionInMs: Long)

    /**
     * Called when playback is paused
     */
    fun onPaused()

    /**
     * Called when playback is interrupted with a buffering event.
     *
     * @param comscoreContent The Comscore content object.
     * @param positionInMs The playback current position in milliseconds.
     */
    fun onBuffering(comscoreContent: JasperComscoreContent, positionInMs: Long)

    /**
     * Called when the player no longer requires buffering.
     *
     * @param comscoreContent The Comscore content object.
     * @param positionInMs The playback current position in milliseconds.
     */
    fun onStopBuffering(comscoreContent: JasperComscoreContent, positionInMs: Long)

    /**
     * Called when the seeking process is started.
     */
    fun onStartScrubbing()

    /**
     * Called when the seeking process is stopped.
     *
     * @param comscoreContent The Comscore content object.
     * @param positionInMs The playback current position in milliseconds.
     */
    fun onStopScrubbing(comscoreContent: JasperComscoreContent, positionInMs: Long)

    /**
     * Called when the player enters an ad break.
     */
    fun onAdBreakStarted()

    /**
     * Called when the player ends an ad break.
     *
     * @param comscoreContent The Comscore content object.
     */
    fun onAdBreakEnded(comscoreContent: JasperComscoreContent)

    /**
     * Called when the player starts playing an ad.
     *
     * @param comscoreContent The Comscore content object.
     * @param adContent The content of the ad.
     * @param positionInMs The playback current position in milliseconds.
     */
    fun onAdStarted(comscoreContent: JasperComscoreContent, adContent: JasperAdContent, positionInMs: Long)

    /**
     * Called when playback is interrupted with an ad pause event.
     */
    fun onAdsPaused()

    /**
     * Called when the current ad playback resumes.
     *
     * @param comscoreContent The Comscore content object.
     * @param positionInMs The playback current position in milliseconds.
     */
    fun onAdsResumed(comscoreContent: JasperComscoreContent, positionInMs: Long)

    /**
     * Called when the player ends playing an ad.
     */
    fun onAdEnded()

    /**
     * Called when the player ends playing the content.
     */
    fun onEnded()
}
