/*
 * Kinds of shared content; mediaPage carries the two-word value media page.
 */
package evdanix.shared.library.constants

enum class MParticleContentSharedType( val value: String) {
    mediaPage("media page"),
    video("video"),
    audio("audio"),
    article("article"),
    podcast("podcast")
}
