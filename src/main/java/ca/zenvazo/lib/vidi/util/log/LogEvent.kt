/*
 * Sealed base type for the log levels, so targets can switch on the subtype.
 */
package ca.zenvazo.lib.vidi.util.log

sealed class LogEvent
