/*
 * A Throwable whose message is the text of the given up-next cause.
 */
package ca.zenvazo.jasper.player

class UpNextError(val upNextErrorCause: UpNextErrorCause): Throwable(upNextErrorCause.message)
