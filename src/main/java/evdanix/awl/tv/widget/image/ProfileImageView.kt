/*
 * Shows a profile icon whose drawable level is driven by a view model. The view observes the
 * model's level through the view tree's lifecycle owner, and every draw pass calls back into the
 * model so it can post a new level.
 */
package evdanix.awl.tv.widget.image

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner

import ca.zenvazo.awl.tv.R

import evdanix.alexandria.core.session.SessionManager

class ProfileImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface ViewModel {
        val imageLevel: LiveData<Int>
        fun onDraw()
    }

    init {
        setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_profile_small,
                null,
            )
        )
    }

    /**
     * A null emission falls back to level 0.
     */
    private val imageLevelObserver = Observer<Int> { setImageLevel(it ?: 0) }

    var viewModel: ViewModel? = null
        set(value) {
            // The observer is detached from the old model before the swap, so a replaced model no
            // longer drives the level.
            field?.imageLevel?.removeObserver(imageLevelObserver)
            field = value
            // When no lifecycle owner is set on the view tree yet, the model is stored but not
            // observed.
            ViewTreeLifecycleOwner.get(this)
                ?.let { lifecycleOwner ->
                    value?.imageLevel?.observe(lifecycleOwner, imageLevelObserver)
                }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewModel?.onDraw()
    }

    class SimpleViewModel(private val sessionManager: SessionManager) : ViewModel {

        /**
         * Holds Integer.MAX_VALUE until the first draw posts a computed level.
         */
        private val _imageLevel = MutableLiveData(Integer.MAX_VALUE)
        override val imageLevel: LiveData<Int> = _imageLevel

        // Level is the 1-based position of the current profile, or 0 when it can't be found
        override fun onDraw() {
            val currentProfile = sessionManager.getCurrentProfile()

            if (currentProfile != null) {
                // With profiles [A, B, C] and current profile B, indexOf returns 1, so the level
                // is 2. If B is missing from the list, indexOf returns -1, and the plus(1) makes
                // the level 0.
                _imageLevel.postValue(sessionManager.getProfiles()?.indexOf(currentProfile)?.plus(1) ?: 0)
            } else {
                _imageLevel.postValue(0)
            }
        }
    }
}
