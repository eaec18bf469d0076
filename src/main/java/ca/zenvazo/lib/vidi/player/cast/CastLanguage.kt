/*
 * Pairs a UI language string with a playback language string as one immutable value.
 */
package ca.zenvazo.lib.vidi.player.cast

data class CastLanguage(
  val ui: String,
  val playback: String,
)
