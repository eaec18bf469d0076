/*
 * Receives broadcast analytics intents and forwards each one. Offline download and rotator screen
 * events become New Relic custom events, download start and completion are also pushed to the
 * analytics helper, and language strings update the New Relic wrapper. Registrants should use
 * getSupportedIntentFilter, whose actions match the branches of onReceive, and every payload is
 * read from the EventData extra.
 */
package awl.application

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import awl.application.analytics.AnalyticsHelper
import awl.application.newrelic.AwlNewRelic
import ca.zenvazo.lib.bond.offline.analytics.OfflineDownloadEvent
import ca.zenvazo.lib.bond.offline.analytics.RotatorScreenLoadEvent
import com.newrelic.agent.android.NewRelic

/**
 * BroadcastReceiver class that handles different broadcast intents that should be recorded in New Relic.
 */
class NewRelicEventReceiver : BroadcastReceiver() {

    /**
     * Covers the four actions handled in onReceive, so a new action needs both an entry here and a
     * branch there.
     */
    private val intentFilter = IntentFilter().apply {
        addAction("OfflineDownloadEvent")
        addAction("RotatorScreenLoad")
        addAction(Event.UPDATE_UI_LANGUAGE)
        addAction(Event.UPDATE_PLAYBACK_LANGUAGE)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, an unknown action or a missing EventData extra ends handling without
        // recording anything.
        intent ?: return

        when (intent.action) {
            "OfflineDownloadEvent" -> {
                val offlineDownloadEvent = intent.getParcelableExtra<OfflineDownloadEvent?>("EventData") ?: return
                NewRelic.recordCustomEvent("AppEvent", offlineDownloadEvent.name ?: "OfflineDownloadEvent", offlineDownloadEvent.getAsMap())
                // The event is recorded before the id check, so a download event without
                // downloadUniqueId still reaches New Relic but skips the analytics push.
                val downloadAssetUniqueId = offlineDownloadEvent.getAsMap()["downloadUniqueId"]?.toString()
                if (offlineDownloadEvent.name == "Download started" || offlineDownloadEvent.name == "Download completed") {
                    if (offlineDownloadEvent.name == "Download completed") {
                        downloadAssetUniqueId ?: return
                        logMParticleAnalytics("download content complete", downloadAssetUniqueId)
                    } else {
                        downloadAssetUniqueId ?: return
                        logMParticleAnalytics("download content start", downloadAssetUniqueId)
                    }
                }
            }
            "RotatorScreenLoad" -> {
                val rotatorScreenLoadEvent = intent.getParcelableExtra<RotatorScreenLoadEvent?>("EventData") ?: return
                NewRelic.recordCustomEvent("AppEvent", "RotatorScreenLoad", rotatorScreenLoadEvent.getAsMap())
            }
            Event.UPDATE_UI_LANGUAGE -> {
                val language = intent.getStringExtra("EventData") ?: return
                AwlNewRelic.updateUILanguage(language)
            }
            Event.UPDATE_PLAYBACK_LANGUAGE -> {
                val language = intent.getStringExtra("EventData") ?: return
                AwlNewRelic.updatePlaybackLanguage(language)
            }
        }
    }

    fun logMParticleAnalytics(eventName: String?, contentID: String) {
        //MParticle
        AnalyticsHelper.Builder(eventName)
            .addContentType("contentType")
            .addContentID(contentID)
            .build()
            .pushEvent()
    }

    /**
     * Returns the same filter instance on every call, built once when the receiver is created.
     */
    fun getSupportedIntentFilter(): IntentFilter {
        return intentFilter
    }

    /**
     * Action names shared by the senders of language updates and by the filter above.
     */
    object Event {
        const val UPDATE_UI_LANGUAGE = "UPDATE_UI_LANGUAGE"
        const val UPDATE_PLAYBACK_LANGUAGE = "UPDATE_PLAYBACK_LANGUAGE"
    }
}
