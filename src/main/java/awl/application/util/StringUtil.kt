package awl.application.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import awl.application.R

class StringUtil {

    companion object {
        /**Appends Brand Chevron Right Icon with spacing to provided String.*/
        fun getSpannableString(context: Context, text:String): CharSequence {
            // Add a non-breaking space and a space; the chevron takes the place of the last one
            val spannable = SpannableStringBuilder("$text\u00A0 ")

            val start = spannable.length // Index just past the trailing space
            spannable.setSpan(
                ImageSpan(context, R.drawable.ic_brand_chevron_right, DynamicDrawableSpan.ALIGN_BASELINE),
                start - 1, // Replace the space with the image
                start,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return spannable
        }
    }
}
