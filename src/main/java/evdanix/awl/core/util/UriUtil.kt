/*
 * URL helpers built on android.net.Uri: rewrite one query parameter, append image width
 * parameters, and UTF-8 encode or decode strings.
 */
package evdanix.awl.core.util

import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object UriUtil {

    fun replaceQueryParamValue(uri: Uri?, key: String, newValue: String): Uri? {
        return uri?.let {
            val paramNames = uri.queryParameterNames
            // The query is rebuilt from the distinct parameter names, and getQueryParameter
            // returns only the first value, so "?a=1&a=2" becomes "?a=1". If key is absent,
            // nothing is added.
            val builder = uri.buildUpon().clearQuery()
            for (name in paramNames) {
                val value = if (name == key) newValue else uri.getQueryParameter(name)!!
                builder.appendQueryParameter(name, value)
            }
            builder.build()
        }
    }

    fun replaceQueryParamValue(url: String?, key: String, newValue: String): String? {
        // A null or empty url gives null; any other url gives a string.
        return if (!url.isNullOrEmpty()) {
            replaceQueryParamValue(Uri.parse(url), key, newValue).toString()
        } else {
            null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun addSizeTo(imageUrl: String?, width: Int = DEFAULT_IMG_WIDTH): String? {
        return imageUrl?.run {
            // A width of 0 or less returns the url unchanged. Width 400 turns "img.jpg" into
            // "img.jpg?size=400&w=400", appended even if those parameters already exist.
            if (width > 0) {
                val sizeStr = width.toString()
                Uri.parse(this).buildUpon()
                                .appendQueryParameter("size", sizeStr)
                                .appendQueryParameter("w", sizeStr)
                                .build().toString()
            } else {
                imageUrl
            }
        }
    }

    const val SMALL_IMG_WIDTH: Int = 200
    const val DEFAULT_IMG_WIDTH: Int = 400

    @Throws(UnsupportedEncodingException::class)
    fun String.urlEncode(): String {
        // URLEncoder uses form encoding, so a space becomes "+" rather than "%20".
        return URLEncoder.encode(this, StandardCharsets.UTF_8.toString())
    }

    @Throws(UnsupportedEncodingException::class)
    fun String.urlDecode(): String {
        return URLDecoder.decode(this, StandardCharsets.UTF_8.toString())
    }
}
