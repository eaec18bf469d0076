/*
 * Holds one episode and, on each ON_RESUME of a lifecycle it is registered with, copies the
 * episode's fields into LiveData for display. setEpisode has to be called before that resume, or
 * nothing is emitted. Every resume emits all the values again. playContent sends a separate
 * one-shot signal through onPlayContent.
 */
package awl.application.v4.edp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import awl.application.R
import awl.application.util.DurationFormatUtil
import awl.core.application.BrandConfiguration

class EdpViewModel(private val _brandConfiguration: BrandConfiguration) : ViewModel(), LifecycleObserver {

    /**
     * Stays null until setEpisode; start emits nothing while it is null.
     */
    private var episodeDTO : EpisodeDTO? = null
    var isLockVisibility : Boolean = false

    fun setEpisode(episodeItem: EpisodeDTO){
        episodeDTO = episodeItem
    }

    /**
     * setValue notifies observers on every call, even though the value is always Unit, so each tap
     * counts.
     */
    val onPlayContent = MutableLiveData<Unit>()

    val episodeURL = MutableLiveData<String>()
    val episodeTitle = MutableLiveData<String>()
    val episodeDescription = MutableLiveData<String>()
    val episodeProgress = MutableLiveData<Int>()
    val episodeDuration = MutableLiveData<String>()
    /**
     * Holds string resource ids, not display text.
     */
    val episodeLanguage = MutableLiveData<Array<Int>>()
    val episodeflagLabel = MutableLiveData<String>()
    val episodeflagTitle = MutableLiveData<String>()

    /**
     * Invoked by the lifecycle machinery through the annotation despite being private; it must run
     * on the main thread because it uses setValue.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun start() {
        episodeDTO?.let {
            episodeURL.value = it.imageURL

            if (it.contentType.equals("episode", ignoreCase = true)){
                // For number 3 and title "Pilot" this gives "3. Pilot"; a null title gives "3. ".
                episodeTitle.value = "${it.number}. ${it.title ?: ""}"
            } else {
                episodeTitle.value = (it.title ?: "").toString()
            }

            episodeDescription.value = it.description
            episodeProgress.value = it.progress
            episodeDuration.value = DurationFormatUtil.getStringAsMinutes(it.duration)
            // Keys are matched case-sensitively, so "en" maps to nothing and is skipped.
            val mapKeyAndCode = mapOf("EN" to R.string.english_code, "FR" to R.string.french_code)
            val languages = arrayListOf<Int>()
            // An empty list gives no languages, and codes other than EN and FR are skipped. For
            // example, ["EN","FR"] on a bilingual brand gives english then french, otherwise only
            // english. Middle entries are never read.
            it.availableLanguages.firstOrNull()?.let { code -> mapKeyAndCode[code] }?.let { firstLang -> languages.add(firstLang) }
            // Requiring more than one entry keeps a single-language list such as ["EN"] from
            // adding the same language twice, since its first entry is also its last.
            if(it.availableLanguages.size > 1 && _brandConfiguration.isBilingual)
                mapKeyAndCode[it.availableLanguages.last()]?.let{lastLang -> languages.add(lastLang) }
            episodeLanguage.value = languages.toTypedArray()
            episodeflagLabel.value = it.flagLabel
            episodeflagTitle.value = it.flagTitle
        }
    }

    fun playContent() {
        onPlayContent.value = Unit
    }
}
