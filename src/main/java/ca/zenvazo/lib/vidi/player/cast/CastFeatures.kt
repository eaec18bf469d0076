/*
 * Holds cast feature settings as an immutable value with generated equality and copy.
 */
package ca.zenvazo.lib.vidi.player.cast

data class CastFeatures(
  val enableUpnext: Boolean,
  val enableSurroundSound: Boolean,
  val quality: String,
  val skipBreaks: CastConfigSkipBreaks,
)
