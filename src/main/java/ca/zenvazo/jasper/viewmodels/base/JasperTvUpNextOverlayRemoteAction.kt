/*
 * BACK is the only key the up-next overlay defines.
 */
package ca.zenvazo.jasper.viewmodels.base

enum class JasperTvUpNextOverlayRemoteAction {
    BACK
}
