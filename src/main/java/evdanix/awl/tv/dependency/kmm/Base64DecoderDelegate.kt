package evdanix.awl.tv.dependency.kmm

import android.util.Base64
import kotlin.text.Charsets

class Base64DecoderDelegate : evdanix.mpp.core.jwt.Base64DecoderDelegate {

    override fun decodeJwt(jwt: String): String {
        val parts = jwt.split(".")
        // Anything other than exactly three dot-separated segments throws
        // IllegalArgumentException, including an empty string.
        require(parts.size == 3) { "Invalid JWT passed." }

        // Only the payload segment is decoded, in the URL-safe alphabet JWTs use.
        val decodedBytes = Base64.decode(parts[1], Base64.URL_SAFE)
        return String(decodedBytes, Charsets.UTF_8)
    }
}
