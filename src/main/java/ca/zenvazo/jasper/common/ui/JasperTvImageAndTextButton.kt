package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ca.zenvazo.jasper.R
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * The expanded form of a TV panel button: the button's image followed by its text
 * (R.layout.jasper_tv_image_and_text_button). Focus is kept by the enclosing container, which
 * passes it on through updateFocusState.
 */
class JasperTvImageAndTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val buttonImage: ImageView
    private val buttonText: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.jasper_tv_image_and_text_button, this)
        buttonImage = findViewById(R.id.button_image)
        buttonText = findViewById(R.id.button_text)
    }

    fun bind(viewModel: ButtonViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        bindViewModel(viewModel, lifecycleOwnerWrapper)
        ButtonViewModelBinder.bind(buttonImage, viewModel, lifecycleOwnerWrapper)
        viewModel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) { buttonText.text = it }
    }

    /**
     * Shows the focused look (the selected state of the image and text) while the container has
     * focus.
     */
    fun updateFocusState(hasFocus: Boolean) {
        isSelected = hasFocus
    }
}
