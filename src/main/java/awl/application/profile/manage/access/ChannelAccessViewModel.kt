package awl.application.profile.manage.access

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import awl.application.session.Subscription

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * View Model for the Channel settings feature
 */
class ChannelAccessViewModel @Inject constructor(private val accessRepo: AccessRepo) : ViewModel() {

    private val mutableChannels: MutableLiveData<Map<Subscription, Boolean>> = MutableLiveData()

    val channels: LiveData<Map<Subscription, Boolean>>
        get() = mutableChannels


    /**
     * Load channels from the repository. Only the first emitted value is kept; later emissions
     * are ignored while mutableChannels already holds a value.
     */
    fun getChannels() {
        // Runs on Main because the value is assigned directly, and LiveData allows that only on
        // the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            accessRepo.getChannels().collect {
                // A repeat call to getChannels starts another collector, but it still never
                // replaces a map that is already loaded.
                if (mutableChannels.value == null) {
                    mutableChannels.value = it
                }
            }
        }
    }
}
