/*
 * Turns the English/French choice into a language code and emits it through
 * onPlaybackLanguageSelected. When doNotAsk is set, it first saves the code as the profile default
 * and passes the returned profile to the session manager. The model field must be injected before
 * start or onComplete run.
 */
package awl.application.v4.vls

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import awl.application.AwlApplication
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VlsViewModel : ViewModel() {
    @Inject
    lateinit var model: VlsModel

    val isEnglishSelected = MutableLiveData<Boolean>()
    val isEnglishOriginal = MutableLiveData<Boolean>()

    /**
     * Starts false, so onComplete saves nothing unless this is switched on.
     */
    val doNotAsk = MutableLiveData<Boolean>().apply { value = false }
    val onPlaybackLanguageSelected = MutableLiveData<String>()

    fun start(lifecycleOwner: LifecycleOwner) {
        model.originalLanguageIsEnglish.observe(lifecycleOwner) {
            isEnglishOriginal.value = it
        }
    }

    fun onComplete() {
        // Runs on main so the LiveData reads and the final emit are allowed; a null selection
        // emits nothing.
        CoroutineScope(Dispatchers.Main).launch {
            val isEnglish = isEnglishSelected.value
            if (isEnglish != null) {
                val lang = if (isEnglish) "en" else "fr"
                if (doNotAsk.value == true) {
                    // Store the choice as the profile's default playback language
                    withContext(Dispatchers.IO) {
                        val profile = model.setDefaultPlaybackLanguage(lang)

                        withContext(Dispatchers.Main) {
                            if (profile != null) {
                                AwlApplication.bondComponent.sessionManager.updateProfile(profile)
                            }
                        }
                    }
                }

                // Emitted after the awaited save finishes, whether it succeeded or not.
                onPlaybackLanguageSelected.value = lang
            }
        }
    }
}
