/*
 * Shows a promo banner row that has no header layout and whose content is one image sized to the
 * window width. The presenter supplies a PromoBannerDTO as the view model, and taps on the image
 * go to the content click listener.
 */
package awl.application.row.promobanner

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import awl.application.R
import awl.application.row.AbstractContentView
import awl.application.row.header.HeaderViewModel
import awl.application.util.PicassoUtils
import bond.raace.model.InternalContentApps
import wl.widget.AspectRatioImageView

class PromoBannerContentView : AbstractContentView<HeaderViewModel, PromoBannerContentView.PromoBannerDTO>, View.OnClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Built by the presenter: the image URL may be empty, while the deeplink and the web URL are
     * both optional and chosen between on click.
     */
    class PromoBannerDTO(val image: String, val internalContent: InternalContentApps?, val url: String?)

    override fun getContentLayoutResId(): Int = R.layout.promo_banner_content_view

    override fun getHeaderLayoutResId(): Int = 0

    override fun onHeaderViewAdded(view: View, headerViewModel: HeaderViewModel) {
    }

    override fun onContentViewAdded(view: View, viewModel: PromoBannerDTO) {
        val context = context
        val aspectRatioImageView = view.findViewById<AspectRatioImageView>(R.id.promo_banner_image_view)
        // When the context is not an Activity, no image is loaded and no click listener is set, so
        // the banner stays blank and does not respond to taps.
        if (context is Activity) {
            // Size the image to the window width
            val displayMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            aspectRatioImageView.setOnClickListener(this)
            PicassoUtils.load(viewModel.image, width, aspectRatioImageView)
        }
    }

    override fun onClick(v: View?) {
        // Passes this row view rather than the tapped image, so the listener can read the
        // PromoBannerDTO from viewModel.
        onContentViewClickListener.onContentRowClicked(this)
    }
}
