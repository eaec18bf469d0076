/*
 * Base activity that shows its fragments inside a dialog container over a dimmed full-screen
 * backdrop; tapping the backdrop finishes the activity.
 */
package awl.application

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes

abstract class AbstractModalActivity : AbstractWindowActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abstract_modal)
        findViewById<View>(android.R.id.content)?.apply {
            background = null
            setBackgroundColor(resources.getColor(R.color.deprecated_palette_55000000))
            setOnClickListener {
                finish()
            }
        }

        // Consume clicks on the dialog so they don't reach the dismissing background
        findViewById<FrameLayout>(R.id.blurred_dialog_container).apply {
            setOnClickListener { }
        }
    }

    override fun onBackPressed() {
        // Routes back presses to the base class overload that takes a string argument.
        super.onBackPressed("")
    }

    @IdRes
    override fun getFragmentContainerResId(): Int {
        return R.id.blurred_dialog_container
    }
}
