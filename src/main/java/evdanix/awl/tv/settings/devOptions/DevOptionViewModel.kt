/*
 * Holds the environment options and publishes the chosen one as LiveData. set matches an
 * Environment by parsing each option's name with from, so the options list must be supplied first.
 * Otherwise the lateinit property throws. An Environment with no matching option publishes null.
 */
package evdanix.awl.tv.settings.devOptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import evdanix.awl.tv.shared.config.Environment
import evdanix.awl.tv.shared.config.Environment.Companion.from
import evdanix.awl.tv.widget.singleSelectList.SingleSelectableItem
import java.io.File
import javax.inject.Inject

class DevOptionViewModel @Inject constructor() : ViewModel() {

    private lateinit var environmentOptions: List<EnvironmentDetail>

    private val _environmentSelected = MutableLiveData<SingleSelectableItem>()
    val environmentSelected: LiveData<SingleSelectableItem> = _environmentSelected
    private val _showDialog = MutableLiveData<String>()
    val showDialog: LiveData<String> = _showDialog

    fun setEnvironmentOptionsValues(valueList: List<EnvironmentDetail>) {
        this.environmentOptions = valueList
    }

    fun set(environment: Environment) {
        _environmentSelected.value = environmentOptions.find { from(it.environmentName) == environment }
    }

    fun deleteAppData(directory: File) {
        // Deletes children before their directory and keeps going past entries it cannot remove.
        directory.deleteRecursively()
    }
}
