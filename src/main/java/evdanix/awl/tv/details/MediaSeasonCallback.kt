/*
 * Handles a single season request. The response becomes one MediaSeason message sent on the given
 * producer channel, which is then closed. An error is sent as MediaSeason.Error before closing.
 */
package evdanix.awl.tv.details

import bond.precious.callback.media.GetSeasonCallback
import bond.precious.model.details.SimpleSeasonDetails

import evdanix.awl.tv.details.MediaDetailsRepo.MediaSeason
import evdanix.awl.tv.widget.rotator.RotatorFactory
import evdanix.mpp.core.log.MrBobEvent

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

@ExperimentalCoroutinesApi
class MediaSeasonCallback(
    private val repo: MediaDetailsRepo,
    private val scope: ProducerScope<MediaSeason>
) : GetSeasonCallback {
    override fun onRequestSuccess(response: SimpleSeasonDetails) {
        // The rotator's id is converted to Int as the season number. Its data is cast to a list of
        // Episode items without a check.
        repo.rotatorFactory.createRotator(response).run {
            scope.trySendBlocking(
                MediaSeason.Season(
                    seasonNumber = id.toInt(),
                    episodes = data as List<RotatorFactory.RotatorItem.Episode>
                )
            )
            // Closing after the one message ends the collector's stream.
            scope.channel.close()
        }
    }

    override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
        MrBobEvent.Error("$repo:getSeason().onRequestError(code=$code, message=$message, throwable=$throwable)")
            .sendTo(repo.mrBob)
        // The message falls back first to the throwable's message and then to "Unknown Error".
        scope.trySendBlocking(MediaSeason.Error(code, message ?: throwable?.message ?: "Unknown Error"))
        scope.channel.close()
    }

}
