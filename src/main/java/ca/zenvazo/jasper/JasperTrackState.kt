/*
 * Represents either no track, or one track with an id and an active flag.
 */
package ca.zenvazo.jasper

sealed class JasperTrackState {
    object None : JasperTrackState()
    data class Available(val id: String, val active: Boolean) : JasperTrackState()
}
