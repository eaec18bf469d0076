/*
 * Returns true for any player state but ENDED; after ENDED, only when both flags are true.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.JasperPlayerState

internal object WatchAgainVisibility : (Triple<JasperPlayerState, Boolean, Boolean>) -> Boolean {
    /**
     * For example, (ENDED, true, false) gives false, while (ENDED, true, true) gives true.
     */
    override operator fun invoke(stateInfo: Triple<JasperPlayerState, Boolean, Boolean>) =
        stateInfo.first != JasperPlayerState.ENDED || (stateInfo.second && stateInfo.third)
}
