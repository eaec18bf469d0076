/*
 * Runs when a getSeason flow's channel closes, and logs which season's channel ended through the
 * repo's logger.
 */
package evdanix.awl.tv.details

import evdanix.mpp.core.log.MrBobEvent

internal class SeasonChannelClosed(
  private val repo: MediaDetailsRepo,
  private val seasonNumber: Int,
) : () -> Unit {

  override fun invoke() {
    MrBobEvent.Verbose("$repo:getSeason($seasonNumber) Channel closed").sendTo(repo.mrBob)
  }
}
