/*
 * Hashes strings to lowercase hex digests.
 */
@file:JvmName("StringExtensionsKt")

package ca.zenvazo.lib.vidi.util

import java.security.MessageDigest

fun String.sha256() = hashString(this, "SHA-256")

private fun hashString(input: String, algorithm: String): String {
    // Each digest byte becomes two hex digits, so SHA-256 gives 64 characters; the input is UTF-8
    // encoded.
    return MessageDigest
        .getInstance(algorithm)
        .digest(input.toByteArray())
        .fold("", { str, it -> str + "%02x".format(it) })
}
