/*
 * Presents watch-history episode cards by reusing EpisodePresenter and only changing how the card
 * view is built, so the card picks up the watch-history card style. Model is a plain value copy of
 * any CardContract.EpisodeData.
 */
package evdanix.awl.tv.widget.rotator.episodic.history

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.ViewGroup

import ca.zenvazo.awl.tv.R

import evdanix.awl.player.jasper.JasperPlaybackHandler
import evdanix.awl.tv.widget.card.EpisodeCardView
import evdanix.awl.tv.widget.rotator.CardContract
import evdanix.awl.tv.widget.rotator.episodic.EpisodePresenter
import evdanix.awl.tv.widget.rotator.episodic.EpisodeViewHolder

/**
 * An [EpisodePresenter] that displays watch history cards.
 */
@Deprecated("This exists because I can only get an 11:5 media level image.  Once I am able to load the content data, this will be deleted.")
class WatchHistoryPresenter(activity: Activity, jasperPlaybackHandler: JasperPlaybackHandler) :
    EpisodePresenter(activity, jasperPlaybackHandler) {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The ContextThemeWrapper applies Awl_Tv_WatchHistoryCard to the attributes
        // EpisodeCardView reads as it is built; without it the card would take the parent's theme
        // unchanged.
        val wrapper = ContextThemeWrapper(
            parent.context,
            R.style.Awl_Tv_WatchHistoryCard
        )
        return EpisodeViewHolder(EpisodeCardView(wrapper))
    }

    /**
     * As a data class, Model gets equals, hashCode and copy from these seven properties, so two
     * models with equal fields compare equal.
     */
    data class Model(
        override val contentId: Int,
        override val imageUrl: String?,
        override val isLocked: Boolean,
        override val title: String?,
        override val subTitle: String?,
        override val banner: String?,
        override val progress: Int
    ) : CardContract.EpisodeData {
        companion object {
            /**
             * Copies each EpisodeData property in turn, giving a value-equal Model from any
             * implementation of the contract.
             */
            fun byEpisodeData(episode: CardContract.EpisodeData): Model {
                return Model(
                    episode.contentId,
                    episode.imageUrl,
                    episode.isLocked,
                    episode.title,
                    episode.subTitle,
                    episode.banner,
                    episode.progress
                )
            }
        }
    }
}
