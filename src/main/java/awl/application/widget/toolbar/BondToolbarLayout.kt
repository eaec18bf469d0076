/*
 * Inflates a toolbar layout into this LinearLayout and shows either a text title or an image in
 * it. Tapping the content area asks an optional NavigationPresenter to show a menu anchored on
 * that area. setTitle and setImage each show one of the two views and hide the other, so whichever
 * is called last decides what is displayed.
 */
package awl.application.widget.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar

import awl.application.R

class BondToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val textToolbarTitle: TextView
    private val imgToolbar: ImageView
    val toolbar: Toolbar
    private val layoutToolbarContent: ViewGroup
    private var navigationPresenter: NavigationPresenter? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.cravetv_app_toolbar, this, true)

        textToolbarTitle = findViewById(R.id.text_toolbar_title)
        imgToolbar = findViewById(R.id.image_toolbar)
        toolbar = findViewById(R.id.bond_toolbar)
        layoutToolbarContent = findViewById(R.id.layout_toolbar_content)

        // The presenter is read at click time, so one set later through setNavigationPresenter
        // still takes effect. With no presenter, or after setting null, taps do nothing.
        layoutToolbarContent.setOnClickListener {
            navigationPresenter?.showMenu(layoutToolbarContent)
        }
    }

    fun setTitle(title: String?) {
        textToolbarTitle.text = title
        textToolbarTitle.visibility = View.VISIBLE
        imgToolbar.visibility = View.GONE
        // The title is kept as the content area's tag. setImage does not clear it, so the last
        // title stays as the tag while an image is shown.
        layoutToolbarContent.tag = title
    }

    /**
     * Caps the title at the full display width in pixels. This only happens when the view's
     * context is an Activity; any other context leaves the max width as it was.
     */
    fun setTitleMaxWidth() {
        val context = context
        if (context is Activity) {
            val displayMetrics = DisplayMetrics()
            val activity = context
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            textToolbarTitle.maxWidth = width
        }
    }

    fun setImage(@DrawableRes res: Int) {
        imgToolbar.setImageDrawable(AppCompatResources.getDrawable(context, res))
        imgToolbar.visibility = View.VISIBLE
        textToolbarTitle.visibility = View.GONE
    }

    fun setNavigationPresenter(navigationPresenter: NavigationPresenter?) {
        this.navigationPresenter = navigationPresenter
    }
}
