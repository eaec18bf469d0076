/*
 * Starts the New Relic agent once per process with crash reporting on and agent logging off. It
 * then hooks the shared Logger so that ERROR events and some WARN events are recorded as handled
 * exceptions, and it registers a local broadcast receiver. The log passed to the first successful
 * start is kept in the companion and is later used by NewRelicLoggerTarget for its own tracing.
 * Separate update methods push session attributes built from the entitlement JWT payload, the
 * AuthManager and the stored player and download preferences, plus the profile UI and playback
 * language names.
 */
package awl.application.newrelic

import android.content.Context
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import awl.application.NewRelicEventReceiver
import awl.application.v4.session.AuthManager

import zenvazo.log.Log
import zenvazo.security.RootDetection

import bond.core.auth.VideoEntitlementsManager

import ca.zenvazo.lib.bond.offline.OfflineDownloadConfig
import ca.zenvazo.lib.shared.util.logger.Logger
import ca.zenvazo.lib.shared.util.logger.LoggerEvent
import ca.zenvazo.lib.shared.util.logger.LoggerTarget
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences

import com.newrelic.agent.android.NewRelic

import java.util.Locale

class AwlNewRelic {

    /**
     * Attribute keys shared by updateUILanguage and updatePlaybackLanguage, so both always write
     * the same names.
     */
    object Attribute {
        const val PROFILE_UI_LANGUAGE: String = "profileUILanguage"
        const val PLAYBACK_LANGUAGE: String = "playbackLanguage"
    }

    companion object {

        /**
         * Set only inside the first start call; when it is null, the logger target's verbose
         * tracing is silent.
         */
        private var log: Log? = null

        /**
         * JvmOverloads gives Java callers an overload without log, which uses the logger named
         * "AwlNewRelic".
         */
        @JvmOverloads
        fun start(context: Context, applicationToken: String, applicationVersion: String, log: Log? = Log.getInstance("AwlNewRelic")) {
            // Repeat calls only log at info level, so the logger target and the receiver are each
            // added once while the agent is started.
            if (!NewRelic.isStarted()) {
                this.log = log

                log?.d("Starting New Relic [applicationVersion=$applicationVersion]")

                // The agent gets the application context rather than whatever context the caller
                // passed.
                NewRelic.withApplicationToken(applicationToken)
                        .withCrashReportingEnabled(true)
                        .withLoggingEnabled(false)
                        .withApplicationVersion(applicationVersion)
                        .start(context.applicationContext)

                val loggerTarget = NewRelicLoggerTarget()
                // The result is only logged, and start carries on even if adding the target fails.
                val success = Logger.addLoggerTarget(loggerTarget)
                log?.v("Add NewRelicLoggerTarget: $success")

                val receiver = NewRelicEventReceiver()

                log?.v("Registering local broadcast receiver")
                // Registered through LocalBroadcastManager, so only in-process broadcasts matching
                // the receiver's filter reach it; nothing here unregisters it.
                LocalBroadcastManager.getInstance(context)
                        .registerReceiver(receiver, receiver.getSupportedIntentFilter())
            } else {
                log?.i("Attempting to start New Relic when already started")
            }
        }

        fun updateNewRelicAttributes(context: Context, entitlementsManager: VideoEntitlementsManager, authManager: AuthManager) {
            NewRelic.setAttribute("language", context.resources.configuration.locale.toLanguageTag())
            // When the payload is null, every attribute derived from it, including downloadAllowed
            // and tokenScope, is set to null rather than left as it was.
            val payload = entitlementsManager.jwtPayload

            NewRelic.setUserId(payload?.account_id)
            NewRelic.setAttribute("BDUName", authManager.bduProvider)
            NewRelic.setAttribute("aisuid", payload?.ais_id)
            NewRelic.setAttribute("profileId", payload?.profile_id)

            NewRelic.setAttribute("isMasterProfile", payload?.isMaster()?.toString())
            NewRelic.setAttribute("maturity", payload?.maturity?.uppercase(Locale.getDefault()))

            NewRelic.setAttribute("downloadAllowed", if (payload != null) authManager.apiAuthManager.isDownloadingEnabled().toString() else null)

            NewRelic.setAttribute("accountLanguage", payload?.localization)

            val subs = authManager.getSubscriptions()
            // An empty array becomes null; for example ["a","b"] becomes "a,b".
            val subscriptions = if (subs != null) commaJoinSafely(subs) else null
            NewRelic.setAttribute("subscriptions", subscriptions)

            // Each value is wrapped in quotes as it is, so scope ["read","write"] becomes
            // ["read","write"] as a JSON-style string.
            val tokenScope = if (payload != null) asQuotedJsonString(payload.scope) else null
            NewRelic.setAttribute("tokenScope", tokenScope)

            val playerPreferences = VideoPlayerPreferences(context)
            val downloadPreferences = OfflineDownloadConfig(context)

            // The two connection mappings run in opposite directions because the flags do:
            // isCellularAllowed true means "WIFI Mobile", while isDownloadOnWifiOnly true means
            // "WIFI only".
            NewRelic.setAttribute("streamingConnection", if (playerPreferences.isCellularAllowed) "WIFI Mobile" else "WIFI only")
            NewRelic.setAttribute("downloadConnection", if (downloadPreferences.isDownloadOnWifiOnly) "WIFI only" else "WIFI Mobile")
            NewRelic.setAttribute("downloadQuality", if (downloadPreferences.isDownloadingHd) "high" else "standard")
            NewRelic.setAttribute("autoPlay", if (playerPreferences.isUpNextEnabled) "true" else "false")
            NewRelic.setAttribute("surroundSound", if (playerPreferences.isSurroundEnabled) "true" else "false")
            NewRelic.setInteractionName(this::class.java.simpleName)
        }

        private fun commaJoinSafely(strings: Array<String>?): String? {
            return if (strings == null || strings.isEmpty()) null else TextUtils.join(",", strings)
        }

        private fun asQuotedJsonString(strings: Array<String>?): String? {
            return if (strings == null || strings.isEmpty()) null else "[" + TextUtils.join(",", strings.copyOf().mapIndexed { index, s -> "\"$s\"" }) + "]"
        }

        fun updateUILanguage(uiLanguage: String?) {
            if (uiLanguage != null) {
                NewRelic.setAttribute(Attribute.PROFILE_UI_LANGUAGE, getLanguage(uiLanguage))
            }
        }

        fun updatePlaybackLanguage(playbackLanguage: String?) {
            if (playbackLanguage != null) {
                NewRelic.setAttribute(Attribute.PLAYBACK_LANGUAGE, getLanguage(playbackLanguage))
            }
        }

        /**
         * Matches the two full names ignoring case and passes anything else through unchanged, so
         * "FRENCH" gives "fr" and "es" stays "es".
         */
        fun getLanguage(language: String): String {
            return when {
                language.equals("English", true) -> "en"
                language.equals("French", true) -> "fr"
                else -> language
            }
        }

        /**
         * Private implementation of [LoggerTarget].
         * This target is registered with [Logger] in order to intercept and report log events.
         */
        private class NewRelicLoggerTarget : LoggerTarget {
            /**
             * Only ERROR and WARN events are handled; every other level is ignored.
             */
            override fun writeLogEvent(event: LoggerEvent) {
                if (event.level == LoggerEvent.ERROR) {
                    val exception: Exception?
                    val message = event.message

                    // Frame drop messages keep their text and are reported under their own
                    // exception type.
                    if (message.startsWith("Excessive frame drop detected, forced L3 is ")) {
                        log?.v("Creating DroppedFrameException")
                        exception = DroppedFrameException(message)
                    } else {
                        val location = event.stack[0]
                        val path = location.className.split("\\.".toRegex())
                        val newMessage = String.format(Locale.getDefault(), "%s (%s.java:%d) ", event.message, path[path.size - 1], location.lineNumber)
                        log?.v("Creating NewRelicLoggingException: $newMessage")
                        exception = NewRelicLoggingException(newMessage)
                    }
                    NewRelic.recordHandledException(exception)
                } else if (event.level == LoggerEvent.WARN) {
                    val message = event.message
                    // Only warnings that begin with the root detection prefix are reported, and
                    // replace strips every occurrence of that prefix from the message.
                    if (message.startsWith(RootDetection.LOG_MESSAGE_PREFIX)) {
                        log?.v("Recording root detection.")
                        val newMessage = message.replace(RootDetection.LOG_MESSAGE_PREFIX, "")
                        NewRelic.recordHandledException(RootDetectionException(newMessage))
                    }
                }
            }

            private class RootDetectionException(s: String) : Exception(s)
        }

        /**
         * Exception to represent a log message generated elsewhere.
         * @param s: The message that will be logged.
         */
        private class NewRelicLoggingException(s: String) : Exception(s)

        /**
         * Exception to represent a dropped frame log event
         */
        private class DroppedFrameException(s: String) : Exception(s)
    }
}
