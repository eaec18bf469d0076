/*
 * Renders a QR code bitmap sized exactly to the view's measured dimensions. Text given through
 * setText is encoded only on the next attach or measure pass. Encoding is skipped until both
 * measured dimensions are non-zero.
 */
package evdanix.awl.tv.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/**
 * Encode a text string into a QR code based on the size of the view.
 */
class QrCodeImageView : AppCompatImageView {
    private var qrCodeText : String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? ) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        maybeSetQrCode()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        maybeSetQrCode()
    }

    fun setText(text : String?) {
        // Storing text does not draw it. Only a null value changes the image immediately, by
        // clearing it.
        qrCodeText = text
        if (text == null) {
            setImageDrawable(null)
        }
    }

    private fun maybeSetQrCode() {
        qrCodeText?.let text@ { text ->
            if (measuredHeight == 0 || measuredWidth == 0)  {
                return@text
            }

            try {
                val encoder = MultiFormatWriter()
                // The encoder is asked for a matrix with the view's own width and height, so each
                // matrix cell maps to exactly one bitmap pixel.
                val matrix = encoder.encode(text, BarcodeFormat.QR_CODE, measuredWidth, measuredHeight)
                val pixels = IntArray(measuredWidth * measuredHeight)
                for (y in 0 until measuredHeight) {
                    // Pixels are stored row by row. In a 200×100 view, the cell at x=5, y=2 lands
                    // at index 2*200+5 = 405.
                    val offset = y * measuredWidth
                    for (x in 0 until measuredWidth) {
                        pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                // ARGB_8888 uses four bytes per pixel, so a 200×100 view gets an 80,000-byte
                // bitmap, and a new one is built on every measure pass.
                val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, measuredWidth, 0, 0, measuredWidth, measuredHeight)
                setImageBitmap(bitmap)
            } catch (e : Exception) {
                // Ignore exception
            }
        }
    }
}
