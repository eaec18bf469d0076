package evdanix.awl.tv.analytics

/**
 * What the application context gives the mParticle analytics about the current user.
 */
interface IMParticle {
    val smartId: String
}
