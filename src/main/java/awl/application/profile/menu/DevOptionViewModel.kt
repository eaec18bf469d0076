/*
 * Holds the developer screen's state as LiveData: the environment list, the selected environment
 * item and the mParticle flag. setEnvironmentOptionsValues must run before setEnvironment, which
 * reads the lateinit list.
 */
package awl.application.profile.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import awl.application.widget.singleSelectList.SingleSelectableItem

import java.io.File

class DevOptionViewModel : ViewModel() {

    private val _environmentSelected = MutableLiveData<SingleSelectableItem>()
    val environmentSelected: LiveData<SingleSelectableItem>
        get() = _environmentSelected

    internal lateinit var environmentOptions: List<EnvironmentDetail>

    private val _mparticleEnabled = MutableLiveData<Boolean>()
    val mparticleEnabled: LiveData<Boolean>
        get() = _mparticleEnabled

    fun setEnvironmentOptionsValues(valueList: List<EnvironmentDetail>) {
        environmentOptions = valueList
    }

    fun setEnvironment(environmentId: Int) {
        // An id with no matching option sets the value to null, which the activity's observer
        // skips.
        _environmentSelected.value = environmentOptions.find {
            it.environmentId.toInt() == environmentId
        }
    }

    fun setMParticleEnabled(mparticleEnabled: Boolean) {
        _mparticleEnabled.value = mparticleEnabled
    }

    fun deleteAppData(directory: File) {
        // Removes the directory and everything under it. The Boolean result is dropped, so a
        // partial failure goes unreported.
        directory.deleteRecursively()
    }
}
