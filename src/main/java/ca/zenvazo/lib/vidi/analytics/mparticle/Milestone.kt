/*
 * Holds one progress threshold as a whole percentage of content duration.
 */
package ca.zenvazo.lib.vidi.analytics.mparticle

internal data class Milestone(
    val percentage: Int)
