/*
 * Builds and sends one analytics event. A caller creates an AnalyticsBuilder with an event name,
 * chains add methods that each write one string into a shared Bundle, then calls build and
 * pushEvent. Keys come from AnalyticsScreenTag or AnalyticsEventTag. Each add method returns the
 * same builder so that calls can chain. Calling a method twice replaces the earlier value under
 * that key.
 */
package evdanix.awl.auth.analytics

import android.os.Bundle

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider

class AnalyticsHelper(var builder: AnalyticsBuilder) {

    fun pushEvent() {
        // Reads eventName and bundle from the builder at push time, so fields added after build
        // still appear in the event.
        val event = AnalyticsEvent(builder.eventName, builder.bundle)
        AnalyticsManagerProvider.getInstance().pushEvent(event)
    }

    class AnalyticsBuilder(var eventName: String) {
        /**
         * Starts empty; every add method writes into this one Bundle.
         */
        var bundle = Bundle()


        //Auth Screen
        fun addScreenName(value: String): AnalyticsBuilder {
            bundle.putString(AnalyticsScreenTag.SCREEN_NAME, value)
            return this
        }

        fun addScreenType(value: String): AnalyticsBuilder {
            bundle.putString(AnalyticsScreenTag.SCREEN_TYPE, value)
            return this
        }

        fun addScreenContentType(value: String): AnalyticsBuilder {
            bundle.putString(AnalyticsScreenTag.SCREEN_CONTENT_TYPE, value)
            return this
        }

        //Auth - Events
        fun addAuthStart(value: String): AnalyticsBuilder {
            bundle.putString(AnalyticsEventTag.AUTH_START, value)
            return this
        }

        //Auth Extra
        fun addUserAuthMethod(value: String): AnalyticsBuilder {
            bundle.putString(AnalyticsScreenTag.USER_AUTH_METHOD, value)
            return this
        }

        fun addUserAuthBDU(value: String): AnalyticsBuilder {
            bundle.putString(AnalyticsScreenTag.USER_AUTH_BDU, value)
            return this
        }

        fun addUserAuthLocation(value: String): AnalyticsBuilder {
            bundle.putString(AnalyticsScreenTag.USER_AUTH_LOCATION, value)
            return this
        }

        fun addAuthError(value: String): AnalyticsBuilder {
            bundle.putString(AnalyticsScreenTag.AUTH_ERROR, value)
            return this
        }

        fun addAuthErrorType(value: String): AnalyticsBuilder {
            bundle.putString(AnalyticsScreenTag.AUTH_ERROR_TYPE, value)
            return this
        }

        //Login Extra
        fun addLoginExtra(value: String): AnalyticsBuilder {
            return this
        }

        //Playback Language
        fun addPlaybackLanguage(value: String): AnalyticsBuilder {
            // Matches exact, case-sensitive codes: "fr" gives "french", while "FR" or "de" falls
            // to "ask me everytime".
            val language: String = when (value) {
                "en" -> "english"
                "fr" -> "french"
                else -> "ask me everytime"
            }
            bundle.putString(AnalyticsScreenTag.USER_PLAYBACK_LANGUAGE, language)
            return this
        }

        //Display Language
        fun addDisplayLanguage(value: String): AnalyticsBuilder {
            // Same mapping as addPlaybackLanguage, but stored under the profile-language key.
            val language: String = when (value) {
                "en" -> "english"
                "fr" -> "french"
                else -> "ask me everytime"
            }
            bundle.putString(AnalyticsScreenTag.USER_PROFILE_LANGUAGE, language)
            return this
        }

        //Build
        fun build(): AnalyticsHelper {
            // Passes this builder itself, so the helper and builder share one Bundle.
            return AnalyticsHelper(this)
        }
    }
}
