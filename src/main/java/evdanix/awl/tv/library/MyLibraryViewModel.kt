/*
 * Holds the LiveData that a library screen observes, fed by two flows from the model. onCreate
 * collects preload rows into preloadRows. onResume collects row data and routes each rotator by
 * its id into one of three row LiveData. Both collections run in viewModelScope, so they stop when
 * the ViewModel is cleared.
 */
package evdanix.awl.tv.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evdanix.awl.tv.widget.rotator.RotatorFactory
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyLibraryViewModel @Inject constructor(private val model: MyLibraryModel, private val mrBob: MrBob) : ViewModel() {
    /**
     * Starts as null, so observers see null until the first preload value arrives.
     */
    private val _preloadRows = MutableLiveData<RotatorFactory.RotatorResponse.Preload?>(null)
    val preloadRows: LiveData<RotatorFactory.RotatorResponse.Preload?> = _preloadRows

    private val _continueWatchingRow = MutableLiveData<RotatorFactory.Rotator?>()
    val continueWatchingRow: LiveData<RotatorFactory.Rotator?> = _continueWatchingRow
    private val _watchListRow = MutableLiveData<RotatorFactory.Rotator?>()
    val watchListRow: LiveData<RotatorFactory.Rotator?> = _watchListRow
    private val _watchHistoryRow = MutableLiveData<RotatorFactory.Rotator?>()
    val watchHistoryRow: LiveData<RotatorFactory.Rotator?> = _watchHistoryRow
    private var rowDataJob: Job? = null


    fun onCreate() {
        MrBobEvent.Verbose("$this.onCreate()").sendTo(mrBob)
        viewModelScope.launch {
            model.getPreloadRows().collect {
                MrBobEvent.Verbose("${this@MyLibraryViewModel}.getPreloadRows(): Received $it").sendTo(mrBob)
                // postValue hands the value to the main thread; if several values arrive before it
                // runs, observers may see only the last.
                _preloadRows.postValue(it)
            }
        }
    }

    fun onResume() {
        MrBobEvent.Verbose("$this.onResume()").sendTo(mrBob)
        // Each call replaces any earlier collection with a new one that runs until the next call or the ViewModel is cleared.
        rowDataJob?.cancel()
        rowDataJob = viewModelScope.launch {
            model.getRowData().collect {
                MrBobEvent.Verbose("${this@MyLibraryViewModel}.getRowData(): Received $it").sendTo(mrBob)
                // A rotator whose id matches none of these three strings is logged but dropped.
                when (it.id) {
                    "watch_list" -> _watchListRow.postValue(it)
                    "watch_history" -> _watchHistoryRow.postValue(it)
                    "continue_watching" -> _continueWatchingRow.postValue(it)
                }
            }
        }
    }
}
