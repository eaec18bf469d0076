/*
 * Two singleton cases whose value holds a lowercase interface language string.
 */
package evdanix.shared.library.constants

sealed class MParticleUILanguage(val value: String) {
  object English : MParticleUILanguage("english")
  object French : MParticleUILanguage("french")
}
