/*
 * Two singleton cases whose value gives a lowercase page position string.
 */
package evdanix.shared.library.constants

sealed class MParticlePositionInPage(val value: String) {
  object Top : MParticlePositionInPage("top")
  object Bottom : MParticlePositionInPage("bottom")
}
