/*
 * Produces an encrypted, Base64-encoded token that holds a location and a time.
 */
package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.api.capi.models.JasperLocation
import kotlinx.datetime.Instant

internal object LocationEncryptionUtils {
    private val iv = byteArrayOf(
        0xDD.toByte(),
        0x0A,
        0x85.toByte(),
        0xD9.toByte(),
        0x1A,
        0xB9.toByte(),
        0xB7.toByte(),
        0x8B.toByte(),
        0x46,
        0xDE.toByte(),
        0x06,
        0x76,
        0x20,
        0x80.toByte(),
        0x17,
        0x0A,
    )

    // Placeholder: supply the real 32-byte AES key
    private val key = ByteArray(32)

    fun getEncryptedLocation(location: JasperLocation, currentDate: Instant): String {
        // Plaintext is "latitude,longitude,seconds", where the seconds come from integer division
        // of epoch milliseconds, so 12_345 ms becomes 12.
        val data = "${location.latitude},${location.longitude},${currentDate.toEpochMilliseconds() / 1000}"
            .encodeToByteArray()
        // Encrypted with AES-CBC and PKCS7 padding, using the fixed key and IV. The same location
        // and second therefore always yield the same string.
        return CryptoUtils.Base64.encode(
            CryptoUtils.AES.encryptAesCbc(
                data,
                key,
                iv,
                CryptoUtils.Padding.PKCS7Padding,
            )
        )
    }
}
