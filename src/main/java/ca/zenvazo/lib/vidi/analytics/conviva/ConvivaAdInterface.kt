/*
 * Reports Google IMA ad playback to Conviva as ad sessions nested under a given content session.
 * currentAdManager must be called first to hook the two inner listeners onto an AdsManager, and
 * cleanUp unhooks them. Each started ad opens a new ad session on the shared adPlayerStateManager.
 * A completed, skipped or logged ad closes that session, and so does an ad error. Break start and
 * end events go to the content session as pod custom events. adSessionKey is -2 while no ad
 * session is open, and it and the pod counters are state shared by both listeners.
 */
package ca.zenvazo.lib.vidi.analytics.conviva

import zenvazo.log.Log

import com.conviva.api.Client
import com.conviva.api.ContentMetadata
import com.conviva.api.ConvivaException
import com.conviva.api.player.PlayerStateManager
import com.conviva.api.player.PlayerStateManager.PlayerState
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdsManager

/**
 * contentSessionKey is only the parent of ad sessions and the target of pod events; it is never
 * changed here.
 */
internal class ConvivaAdInterface(var client: Client, val contentSessionKey: Int) {
    private var log =
            Log.getInstance(ConvivaAnalyticsComponent::class.java.simpleName)
    /**
     * -2 means no ad session is open; createAdSession stores the client's key here and
     * cleanupAdSession resets it to -2 even when cleanup throws.
     */
    private var adSessionKey = -2
    /**
     * Counts break starts since the last ALL_ADS_COMPLETED; it is incremented before sending, so
     * the first break reports podIndex "1".
     */
    private var mPodIndex = 0
    private var adManager: AdsManager? = null
    /**
     * Label of the current break, kept so the PodEnd event repeats the PodStart value.
     */
    private var mPodBreakPosition: String? = null
    /**
     * Label of the current ad, sent as the c3.ad.position tag.
     */
    private var podPosition: String? = null
    /**
     * One manager serves every ad session created here; it is released on each cleanup and
     * attached again on each creation.
     */
    var adPlayerStateManager: PlayerStateManager = client.playerStateManager

    private val adEventListener: AdEvent.AdEventListener = CustomAdEventListener()
    private val adErrorListener: AdErrorEvent.AdErrorListener = CustomAdErrorListener()

    /**
     * cleanUp removes the listeners only from the manager stored by the latest call.
     */
    fun currentAdManager(manager: AdsManager) {
        adManager = manager
        adManager?.addAdErrorListener(adErrorListener)
        adManager?.addAdEventListener(adEventListener)
    }

    private fun createAdSession(adMetadata: ContentMetadata): Int {
        try {
            // With the key at -2 this still calls cleanupAdSession, which releases the state
            // manager but skips cleanupSession; only a key of -1 skips the call.
            if (adSessionKey != -1) {
                cleanupAdSession()
            }
            adSessionKey = client.createAdSession(contentSessionKey, adMetadata)
            client.attachPlayer(adSessionKey, adPlayerStateManager)
            log.d("conviva ad create session: " + adSessionKey)

            return adSessionKey
        } catch (e: Exception) {
            log.e("Failed to create session")
        }
        // On any exception only a log line is written and -2 is returned; adSessionKey is not
        // reset here.
        return -2
    }

    private fun cleanupAdSession() {
        log.d("conviva ad cleanup session: $adSessionKey")
        try {
            adPlayerStateManager.release()
            if (adSessionKey != -2) {
                client.cleanupSession(adSessionKey)
            }
        } catch (e: Exception) {
            log.e(e.message.toString())
        }
        adSessionKey = -2
    }

    /**
     * Reports error to Conviva
     */
    private fun reportAdError(err: String, fatal: Boolean) {
        // fatal selects FATAL, otherwise WARNING; both calls in this class pass true.
        val severity = if (fatal) {
            Client.ErrorSeverity.FATAL
        } else {
            Client.ErrorSeverity.WARNING
        }

        try {
            // Reported against the current adSessionKey, which is -2 when no ad session is open.
            client.reportError(adSessionKey, err, severity)
        } catch (e: Exception) {
            log.e("Failed to report error")
        }
    }

    fun cleanUp() {
        adManager?.removeAdErrorListener(adErrorListener)
        adManager?.removeAdEventListener(adEventListener)
    }

    fun setAdPlayerState(state: PlayerState) {
        try {
            // A ConvivaException is logged, not rethrown, so the calling event handler keeps
            // running.
            adPlayerStateManager.setPlayerState(state)
        } catch (error:ConvivaException) {
            log.e(error.message.toString())
        }
    }

    inner class CustomAdEventListener : AdEvent.AdEventListener {
        override fun onAdEvent(adEvent: AdEvent?) {
            // A null event gives a null type and lands in the empty else branch.
            when (adEvent?.type) {
                AdEventType.LOADED -> {
                    // A loaded ad shows as buffering until STARTED switches the state to playing.
                    setAdPlayerState(PlayerState.BUFFERING)
                }

                AdEventType.STARTED -> {
                    val ad = adEvent.ad
                    val adPodInfo = ad.adPodInfo

                    // podIndex 0 is labelled Pre-roll, -1 Post-roll and any other value Mid-roll;
                    // for example 2 gives Mid-roll.
                    podPosition = when (adPodInfo.podIndex) {
                        0 -> {
                            "Pre-roll"
                        }

                        -1 -> {
                            "Post-roll"
                        }

                        else -> {
                            "Mid-roll"
                        }
                    }

                    val videoContentMetadata = ContentMetadata()

                    val tags = HashMap<String, String>()
                    tags["c3.ad.technology"] = "Client Side"
                    tags["c3.ad.id"] = ad.adId
                    tags["c3.ad.system"] = ad.adSystem
                    tags["c3.ad.advertiser"] = ad.advertiserName
                    tags["c3.ad.creativeId"] = ad.creativeAdId
                    tags["c3.ad.description"] = ad.description
                    tags["c3.ad.sequence"] = adPodInfo.adPosition.toString()
                    tags["c3.ad.position"] = podPosition.toString()
                    tags["c3.ad.adManagerName"] = "Google IMA SDK"
                    tags["c3.ad.adManagerVersion"] = "3.24.0"

                    videoContentMetadata.custom = tags

                    createAdSession(videoContentMetadata)
                    // PLAYING is set only after createAdSession has attached adPlayerStateManager
                    // to the new ad session.
                    setAdPlayerState(PlayerState.PLAYING)
                }

                AdEventType.PAUSED -> {
                    setAdPlayerState(PlayerState.PAUSED)
                }

                AdEventType.RESUMED -> {
                    setAdPlayerState(PlayerState.PLAYING)
                }

                AdEventType.SKIPPED -> {
                    // Skipped and completed ads both close the ad session; the next STARTED opens
                    // a fresh one.
                    cleanupAdSession()
                }

                AdEventType.ALL_ADS_COMPLETED -> {
                    // Restarts break numbering for the next set of breaks.
                    mPodIndex = 0
                }

                AdEventType.COMPLETED -> {
                    cleanupAdSession()
                }

                @Suppress("DEPRECATION")
                AdEventType.CONTENT_PAUSE_REQUESTED,
                AdEventType.AD_BREAK_STARTED -> {
                    val ad = adEvent.ad
                    val adPodInfo = ad.adPodInfo

                    mPodBreakPosition = when (adPodInfo.podIndex) {
                        0 -> {
                            "Pre-roll"
                        }

                        -1 -> {
                            "Post-roll"
                        }

                        else -> {
                            "Mid-roll"
                        }
                    }

                    mPodIndex++

                    val adPodDetails = HashMap<String, Any>()
                    // All pod values are sent as strings, and they go to the content session, not
                    // the ad session.
                    adPodDetails["podDuration"] = adPodInfo.maxDuration.toString()
                    adPodDetails["podPosition"] = mPodBreakPosition.toString()
                    adPodDetails["podIndex"] = mPodIndex.toString()

                    try {
                        client.sendCustomEvent(
                                contentSessionKey, "Conviva.PodStart", adPodDetails
                        )
                    } catch (error:ConvivaException) {
                        // Only a log line is written; mPodIndex and mPodBreakPosition stay updated
                        // for the matching PodEnd.
                        log.e(error.message.toString())
                    }
                }

                @Suppress("DEPRECATION")
                AdEventType.CONTENT_RESUME_REQUESTED,
                AdEventType.AD_BREAK_ENDED -> {
                    try {
                        val adPodDetails = HashMap<String, Any>()
                        // Reuses the label and index from the last break start so PodEnd matches
                        // its PodStart.
                        adPodDetails["podPosition"] = mPodBreakPosition.toString()
                        adPodDetails["podIndex"] = mPodIndex.toString()
                        client.sendCustomEvent(
                                contentSessionKey, "Conviva.PodEnd", adPodDetails
                        )
                    } catch (error:ConvivaException) {
                        log.e(error.message.toString())
                    }
                }

                AdEventType.LOG -> {
                    adEvent.adData?.run {
                        // An absent or empty adData map is ignored.
                        if (isNotEmpty()) {
                            var message = ""
                            for ((key, value) in this) {
                                // Each pair is appended as key, colon, value and two spaces; a map
                                // holding errorCode=1009 yields "errorCode : 1009  ".
                                message += "$key : $value  "
                            }
                            // Any non-empty LOG payload is reported as a fatal error and ends the
                            // ad session.
                            reportAdError(message, true)
                            cleanupAdSession()
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    inner class CustomAdErrorListener : AdErrorEvent.AdErrorListener {
        override fun onAdError(adErrorEvent: AdErrorEvent?) {
            val videoContentMetadata = ContentMetadata()
            // This metadata is used only when no ad session is open, so the error still has a
            // session to be reported on.
            videoContentMetadata.assetName = "Ad Request Failed"

            if (adSessionKey == -2) {
                createAdSession(videoContentMetadata)
            }

            val adError = adErrorEvent?.error
            val type = adError?.errorType
            val code = adError?.errorCode
            // Null parts print as "null" through the string template; a null event gives "Type:
            // null Code: null Message: null".
            val message = "Type: $type Code: $code Message: ${adError?.message}"
            log.i("AdError reported : $message")
            reportAdError(message, true)
            // Whichever session the error was reported on, newly opened or already open, is closed
            // afterwards.
            cleanupAdSession()
        }
    }
}
