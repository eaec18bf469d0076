package ca.zenvazo.jasper.utils

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The few cryptographic helpers the player uses: Base64, AES-CBC encryption and SHA-256, on the
 * platform's own providers.
 */
internal object CryptoUtils {

    enum class Padding(val transformation: String) {
        // The JCA names PKCS#7 padding of AES blocks "PKCS5Padding".
        PKCS7Padding("AES/CBC/PKCS5Padding"),
        NoPadding("AES/CBC/NoPadding"),
    }

    object Base64 {
        fun encode(bytes: ByteArray): String = java.util.Base64.getEncoder().encodeToString(bytes)
    }

    object AES {
        fun encryptAesCbc(data: ByteArray, key: ByteArray, iv: ByteArray, padding: Padding): ByteArray =
            Cipher.getInstance(padding.transformation).run {
                init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
                doFinal(data)
            }
    }

    /**
     * A digest and its lowercase hexadecimal form.
     */
    class Digest(val bytes: ByteArray) {
        val hex: String
            get() = bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Null when the platform has no SHA-256.
     */
    fun sha256(data: ByteArray): Digest? =
        runCatching { Digest(MessageDigest.getInstance("SHA-256").digest(data)) }.getOrNull()
}
