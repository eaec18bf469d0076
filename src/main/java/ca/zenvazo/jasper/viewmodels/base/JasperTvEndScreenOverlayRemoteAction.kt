/*
 * Enumerates remote actions for the end screen overlay; BACK is its only value.
 */
package ca.zenvazo.jasper.viewmodels.base

enum class JasperTvEndScreenOverlayRemoteAction {
    BACK
}
