/*
 * Channels a content share can go through, each with its lowercase value.
 */
package evdanix.shared.library.constants

enum class MParticleContentSharedChannel(val value: String) {
    facebook("facebook"),
    twitter("twitter"),
    pinterest("pinterest"),
    email("email"),
    print("print"),
    other("other")
}
