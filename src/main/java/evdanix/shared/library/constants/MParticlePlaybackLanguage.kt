/*
 * Three singleton cases, each holding a fixed lowercase playback language string in value.
 */
package evdanix.shared.library.constants

sealed class MParticlePlaybackLanguage(val value: String) {
  object English : MParticlePlaybackLanguage("english")
  object French : MParticlePlaybackLanguage("french")
  object AskEveryTime : MParticlePlaybackLanguage("ask me every time")
}
