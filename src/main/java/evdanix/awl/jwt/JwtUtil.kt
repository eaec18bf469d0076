package evdanix.awl.jwt

import android.util.Base64
import com.google.gson.Gson

/**
 * Handy functions to read the methods from [JwtPayload].
 */
object JwtUtil {
    /**
     * Takes a Base64 encoded JWT as input and returns the payload part of the JWT
     * decoded as a String.
     *
     * @param jwt
     * @return payload of the JWT as a String.
     * @throws RuntimeException if jwt argument is not in 3 parts.
     */
    private fun getPayload(jwt: String): String {
        // Parts are header, payload and signature, so the payload is at index 1.
        val PAYLOAD = 1
        // Trailing empty segments are dropped, so "a.b.c." still counts as three parts.
        val parts = jwt.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (parts.size != 3) {
            throw java.lang.RuntimeException("The JWT is not in 3 parts, something is wrong.")
        }
        return String(Base64.decode(parts[PAYLOAD], Base64.URL_SAFE))
    }

    fun newJwtPayload(jwt: String): JwtPayload {
        val gson = Gson()
        val jwtPayload: JwtPayload = gson.fromJson(getPayload(jwt), JwtPayload::class.java)
        return jwtPayload
    }
}
