/*
 * Gives the backward button's hidden flag: true when live, during an ad session, or once playback
 * has ended.
 */
package ca.zenvazo.jasper.viewmodels.cast

object BackwardButtonHiddenMapper : (Triple<Boolean, Boolean, Boolean>) -> Boolean {
    override fun invoke(params: Triple<Boolean, Boolean, Boolean>): Boolean {
        val isLive = params.first
        val isAdSessionActive = params.second
        val isEnded = params.third
        return isLive || isAdSessionActive || isEnded
    }
}
