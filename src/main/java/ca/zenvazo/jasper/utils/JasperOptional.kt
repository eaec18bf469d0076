/*
 * Wraps a possibly null value in a data class that compares by that value.
 */
package ca.zenvazo.jasper.utils

data class JasperOptional<out T>(val value: T? = null)
