/*
 * Feeds the Channel Access screen. onCreate collects the model's subscriptions flow in
 * viewModelScope, logs any non-empty subscribed and unsubscribed index lists as debug events, and
 * then publishes the UI model through uiData.
 */
package evdanix.awl.tv.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChannelAccessViewModel @Inject constructor(
    private val model: ChannelAccessModel,
    private val mrBob: MrBob
) : ViewModel() {

    private val _uiData: MutableLiveData<ChannelAccessModel.ChannelAccessUiModel> =
        MutableLiveData()
    val uiData = _uiData as LiveData<ChannelAccessModel.ChannelAccessUiModel>

    /**
     * uiData stays empty until this runs, and each call starts another collection.
     */
    fun onCreate() {
        viewModelScope.launch {
            model.getAllUserSubscriptions().collect {
                it.subscribed.takeIf { it.isNotEmpty() }?.also {
                    MrBobEvent.Debug("${this@ChannelAccessViewModel} subscribedChannels=$it")
                        .sendTo(mrBob)
                }

                it.unSubscribed.takeIf { it.isNotEmpty() }?.also {
                    MrBobEvent.Debug("${this@ChannelAccessViewModel} unSubscribedChannels=$it")
                        .sendTo(mrBob)
                }

                // postValue hands the value to the main thread, so if several values are posted
                // before it runs, only the last one is delivered.
                _uiData.postValue(it)
            }
        }
    }
}
