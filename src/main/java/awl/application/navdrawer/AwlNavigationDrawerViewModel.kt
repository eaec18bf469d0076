/*
 * Feeds the navigation drawer by mirroring two repo flows into LiveData and turning user taps into
 * activity launches. Init starts two collectors in viewModelScope: one replaces the row list with
 * a fresh snapshot on each emission, the other copies the current profile name. Tap handlers reach
 * the activity only through a weak reference. A tap made after the activity is gone therefore
 * starts nothing.
 */
package awl.application.navdrawer

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import awl.application.AwlApplication
import awl.application.navdrawer.dagger.AwlNavigationDrawer
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Manages the navdrawer
 */
@AwlNavigationDrawer
class AwlNavigationDrawerViewModel @Inject constructor(
    _lifecycleOwner: LifecycleOwner,
    private val _repo: AwlNavigationDrawerRepo,
    activity: Activity
) : ViewModel() {
    /**
     * Weak, so this view model does not keep the activity from being collected; get() may return
     * null.
     */
    private val _activity = WeakReference(activity)
    /**
     * Counts version taps; it resets on the sixth, so taps 6, 12 and 18 open version info.
     */
    private var _userTapCounter = 0

    internal val _rows = MutableLiveData<ArrayList<RowModel>>()
    val rows: LiveData<ArrayList<RowModel>> get() = _rows

    interface RowModel {
        val icon: Int?
        val text: String
        val id: Int
    }

    internal val _currentProfileName = MutableLiveData<String?>()
    val currentProfile: LiveData<String?> get() = _currentProfileName

    init {
        viewModelScope.launch {
            // copy each repo row into a snapshot
            _repo.rowData.collect { rows ->
                val snapshot = ArrayList<RowModel>()
                // Each snapshot copies the row's fields when it is built, so observers get a list
                // that later repo emissions do not mutate.
                rows.forEach { repoRow -> snapshot.add(RowModelSnapshot(repoRow)) }
                // viewModelScope runs on the main dispatcher, which setting value requires.
                _rows.value = snapshot
            }
        }
        viewModelScope.launch { _repo.currentProfileName.collect { name -> _currentProfileName.value = name } }
    }

    /** User taps a row */
    fun onActionClick(encodedActionId: Int) {
        _activity.get()?.let { activity ->
            viewModelScope.launch(Dispatchers.IO) {
                // getUri runs on the IO dispatcher; a null URI starts nothing.
                _repo.getUri(encodedActionId)?.let { uri ->
                    if (uri.scheme == AwlApplication.uriScheme) activity.startActivity(Intent
                        ("awl.application.VIEW", uri))
                    else activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        }
    }

    /** User taps to sign in */
    fun onSignInClick() {
        // Does nothing if the activity has been collected.
        _activity.get()?.startActivity(Intent("awl.application.VIEW", _repo.getUriForSignIn()))
    }

    /** Opens the version info after every sixth tap */
    fun onVersionInformationClick() {
        _userTapCounter++
        if (_userTapCounter == 6) {
            _userTapCounter = 0
            _activity.get()?.startActivity(Intent("awl.application.VIEW", _repo.getUriForVersionInfo()))
        }
    }
}
