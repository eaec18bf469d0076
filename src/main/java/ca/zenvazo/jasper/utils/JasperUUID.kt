/*
 * Returns a new random UUID as a string.
 */
package ca.zenvazo.jasper.utils

import java.util.UUID

internal fun randomUUID(): String = UUID.randomUUID().toString()
