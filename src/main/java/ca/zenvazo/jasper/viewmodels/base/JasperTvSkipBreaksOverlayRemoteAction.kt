/*
 * Lists the keys the skip-breaks overlay handles: the four directions plus BACK.
 */
package ca.zenvazo.jasper.viewmodels.base

enum class JasperTvSkipBreaksOverlayRemoteAction {
    UP, DOWN, RIGHT, LEFT, BACK
}
