package evdanix.shared.library.constants

/**
 * A profile language as mParticle reports it: as a UI language and as a playback language.
 * Ask-every-time exists only as a playback language.
 */
sealed class MParticleLanguage(val ui: MParticleUILanguage?, val playback: MParticlePlaybackLanguage) {
  object English : MParticleLanguage(MParticleUILanguage.English, MParticlePlaybackLanguage.English)
  object French : MParticleLanguage(MParticleUILanguage.French, MParticlePlaybackLanguage.French)
  object AskEveryTime : MParticleLanguage(null, MParticlePlaybackLanguage.AskEveryTime)
}
