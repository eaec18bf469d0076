/*
 * Holds a three-way language choice as LiveData flags, with previousSelection recording it as a
 * companion constant. start runs on each resume of the observed lifecycle and replays
 * previousSelection through the matching setter. Each setter leaves exactly one flag true and
 * updates previousSelection, so the choice survives later resumes. applyChanges only emits Unit so
 * the host reads the flags.
 */
package awl.application.v4.fls

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

class FlsViewModel: ViewModel(), LifecycleObserver {


    var onFilterSelected = MutableLiveData<Unit>()
    var isEnglishOnlySelected = MutableLiveData<Boolean>()
    var isFrenchOnlySelected = MutableLiveData<Boolean>()
    var isEnglishAndFrencgSelected = MutableLiveData<Boolean>()

    var previousSelection = -1

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun start() {

        // Any other value, such as the initial -1 or 9, selects both languages.
        if (previousSelection == ENGLISH_ONLY) {
            englishSelected()
        } else if (previousSelection == FRENCH_ONLY) {
            frenchSelected()
        } else {
            enlishAndFrenchSelected()
        }
    }

    fun enlishAndFrenchSelected() {
        previousSelection = -1
        isEnglishOnlySelected.value = false
        isFrenchOnlySelected.value = false
        isEnglishAndFrencgSelected.value = true
    }

    fun englishSelected() {
        previousSelection = ENGLISH_ONLY
        isEnglishAndFrencgSelected.value = false
        isEnglishOnlySelected.value = true
        isFrenchOnlySelected.value = false
    }

    fun frenchSelected() {
        previousSelection = FRENCH_ONLY
        isEnglishAndFrencgSelected.value = false
        isEnglishOnlySelected.value = false
        isFrenchOnlySelected.value = true
    }

    fun applyChanges() {
        onFilterSelected.value = Unit
    }

    companion object {
        /**
         * ENGLISH_ONLY works out to 11 and FRENCH_ONLY to 14. FlsActivity passes all three values
         * on unchanged as its result codes.
         */
        val ENGLISH_AND_FRENCH_FILTER = 9
        val ENGLISH_ONLY = ENGLISH_AND_FRENCH_FILTER + 2
        val FRENCH_ONLY = ENGLISH_ONLY + 3
    }

}
