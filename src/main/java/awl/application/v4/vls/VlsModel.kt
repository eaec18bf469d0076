/*
 * Records a chosen playback language in the language manager, then sends it with the current
 * profile id and display language as a profile update, suspending until the callback answers. The
 * caller gets the updated profile, or null when there is no profile or the request fails.
 */
package awl.application.v4.vls

import androidx.lifecycle.MutableLiveData
import awl.application.v4.session.AuthManager
import awl.core.LanguageManager
import zenvazo.log.Log
import bond.precious.Precious
import bond.precious.callback.profile.ProfileUpdateCallback
import evdanix.awl.core.session.ProfilePayload
import evdanix.awl.core.session.SimpleProfile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VlsModel @Inject constructor(
    private val languageManager: LanguageManager,
    private val authManager: AuthManager,
    private val precious: Precious,
    private val log: Log,
) {
    val originalLanguageIsEnglish = MutableLiveData<Boolean>()

    suspend fun setDefaultPlaybackLanguage(lang: String): SimpleProfile? {
        // LiveData value writes must run on the main thread, and onComplete calls this from
        // Dispatchers.IO, hence the switch.
        withContext(Dispatchers.Main) {
            languageManager.playbackLanguage.value = lang
        }

        val profile = authManager.currentProfile

        // With no profile, the local language change above still stands but nothing is sent.
        if (profile == null) {
            log.wtf("Trying to update playback language but there is no current profile.")
            return null
        } else {
            val payload = ProfilePayload.Builder()
                .setId(profile.id)
                .setPlaybackLanguage(lang)
                .setLanguage(languageManager.displayLanguage.value)
                .build()

            // Bridges the callback into this suspend call: success resumes with the server's
            // profile, and an error resumes with null rather than throwing.
            return suspendCoroutine { continuation ->
                log.v("Updating UM with default playback language $lang")
                precious.updateProfile(payload, object : ProfileUpdateCallback {
                    override fun onRequestSuccess(response: SimpleProfile) {
                        log.v("Default playback language has been updated in UM.")
                        continuation.resume(response)
                    }

                    override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                        log.w("Failed to update playback language with UM $code - $message - $throwable")
                        continuation.resume(null)
                    }
                })
            }
        }
    }
}
