/*
 * Receives cast callbacks for player state, position, up-next, break skips, ads, language and
 * mute, and every method has an empty default body, so implementers override only the events they
 * need.
 */
package ca.zenvazo.lib.vidi.player.cast

import ca.zenvazo.lib.vidi.player.metadata.CastBreakInfo
import ca.zenvazo.lib.vidi.player.upnext.CastUpNextInfo
import ca.zenvazo.lib.vidi.player.utils.Language

interface CastListener {
  fun onPlayerPlay() {}
  fun onPlayerLoading() {}
  fun onPlayerBuffering() {}
  fun onPlayerPause() {}
  fun onPlayerIdle() {}
  fun onPlayerFinish() {}
  /**
   * The error text is nullable, so handlers must allow null.
   */
  fun onPlayerError(error: String?) {}

  fun onPlayerPositionUpdated(position: Long) {}

  fun onUpNext(upNextInfo: CastUpNextInfo) {}
  fun onSkipBreak(skipBreakInfo: CastBreakInfo) {}

  fun onAdStart() {}
  fun onAdComplete() {}

  fun onContentLanguageChanged(language: Language) {}
  fun onMute(mute: Boolean) {}
}
