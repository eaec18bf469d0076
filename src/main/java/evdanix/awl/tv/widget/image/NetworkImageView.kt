/*
 * Loads a remote image with Glide at the view's measured size. The URL is only stored when it is
 * set, and the load runs after each measure pass and when the view is attached.
 */
package evdanix.awl.tv.widget.image

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide

class NetworkImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var url: String? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        maybeLoadImage()
    }

    /**
     * A non-null URL does not start a load here; the load waits for the next measure pass or
     * attach.
     */
    fun setImageUrl(url: String?) {
        this.url = url
        if (url == null) {
            setImageDrawable(null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        maybeLoadImage()
    }

    /**
     * Each call blanks the view first, so it stays empty while there is no URL or no size yet. For
     * a 320 by 180 view, the request ends in ?w=320&width=320&h=180&height=180.
     */
    private fun maybeLoadImage() {
        setImageDrawable(null)

        // Only load once the view has been measured, requesting an image sized to the view
        url
            ?.takeIf { measuredWidth > 0 }
            ?.takeIf { measuredHeight > 0 }
            ?.let { imageUrl ->
                Glide.with(context)
                    .load("$imageUrl?w=$measuredWidth&width=$measuredWidth&h=$measuredHeight&height=$measuredHeight")
                    .into(this)
            }
    }
}
