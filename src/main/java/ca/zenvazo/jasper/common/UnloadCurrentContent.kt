/*
 * Resets the ad loader, stops the player and clears its media, then calls resolve.
 */
package ca.zenvazo.jasper.common

fun unloadCurrentContent(wrapper: AndroidPlayerWrapper, resolve: (Unit) -> Unit) {
  wrapper.resetAdLoader()
  wrapper.player?.playWhenReady = false
  wrapper.player?.stop()
  wrapper.player?.clearMediaItems()
  // Runs even when player is null, since each player call uses safe calls.
  resolve(Unit)
}
