/*
 * Shows a sidebar with details for a content item, a live item or a season's episode list, and
 * tells registered listeners when it is closed or an episode is picked. setInfo chooses an adapter
 * and header by the Info subtype, and the setInfo call stores that Info in previousInfo. State
 * changes from the player switch the layer's visibility and start slide animations. Every
 * visibility change then passes through the overridden setVisibility. For season info, that
 * override scrolls to the playing episode or clears a locked selection.
 */
package ca.zenvazo.lib.vidi.player.info

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.VideoPlayerLayer
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.setText
import zenvazo.util.AnimationUtil

/**
 * Layer for displaying info.
 */
internal class InfoLayerView : FrameLayout, InfoLayer {
    /**
     * Kept in registration order. addOnEventListener rejects duplicates, and after release() close
     * and episode events reach no listener.
     */
    private val eventListeners = mutableListOf<InfoLayer.OnEventListener>()

    private val header: TextView
    private val recycler: RecyclerView
    /**
     * The last Info shown. setInfo compares against it by equality, and setVisibility reads it to
     * know whether the adapter is a SeasonInfoAdapter.
     */
    private var previousInfo: Info? = null


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    init {
        // Must run before the findViewById lookups below, which search the children inflated here.
        FrameLayout.inflate(context, R.layout.bmlib_player_info_layer_view, this)
        header = findViewById(R.id.header)
        recycler = findViewById(R.id.info_recycler)
        recycler.layoutManager = LinearLayoutManager(context)

        findViewById<View>(R.id.close_button).setOnClickListener {
            handleInfoLayerDismiss()
        }

        // Dismissing only notifies listeners; this layer does not hide itself, so hiding is left
        // to whoever handles onClose.
        this.setOnClickListener {
            handleInfoLayerDismiss()
        }

        findViewById<View>(R.id.info_container).setOnClickListener { view ->
            // capture click event so that background is not clicked. Tapping outside info-container will dismiss the sidebar
        }
    }

    override fun setInfo(info: Info, language: Language) {
        // An equal Info skips rebuilding, so the current adapter keeps its scroll position and
        // selection.
        if (previousInfo != info) {
            when (info) {
                is Info.Content -> {
                    setViewForContentInfo(info.contentInfo, language)
                }
                is Info.Season -> {
                    setViewForSeasonInfo(info.seasonInfo, language)
                }
                is Info.LiveContent -> {
                    setViewForLiveContentInfo(info.liveContentInfo, language)
                }
            }
            // Stored only after the view is built, so a Season value here always matches the
            // SeasonInfoAdapter just installed.
            previousInfo = info
        }
    }

    override fun addOnEventListener(listener: InfoLayer.OnEventListener) {
        if (!this.eventListeners.contains(listener)) {
            this.eventListeners.add(listener)
        }
    }

    override fun removeOnEventListener(listener: InfoLayer.OnEventListener) {
        this.eventListeners.remove(listener)
    }


    override fun release() {
        this.eventListeners.clear()
    }

    /**
     * Without STATE_ENABLED the layer is GONE with no animation. With STATE_ENABLED set,
     * STATE_ACTIVE or STATE_INACTIVE starts the animation and visibility is still set to VISIBLE
     * here. For example, STATE_ENABLED or STATE_INACTIVE (9) starts the hide animation.
     */
    override fun onStateChange(state: Int) {
        // state flags: STATE_ENABLED = info shown, STATE_ACTIVE = showing, STATE_INACTIVE = hiding
        visibility = if ((state.and(VideoPlayerLayer.STATE_ENABLED) == VideoPlayerLayer.STATE_ENABLED)) {
            // ACTIVE is tested first, so if both ACTIVE and INACTIVE are set, the show animation
            // wins.
            if ((state.and(VideoPlayerLayer.STATE_ACTIVE) == VideoPlayerLayer.STATE_ACTIVE)) {
                updateVisibility(animate = true, View.VISIBLE)
            } else if ((state.and(VideoPlayerLayer.STATE_INACTIVE) == VideoPlayerLayer.STATE_INACTIVE)) {
                updateVisibility(animate = true, View.GONE)
            }
            // The assignment goes through the setVisibility override below, as do the calls in
            // updateVisibility.
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (previousInfo is Info.Season) {
            // The cast holds because previousInfo becomes Season only after setViewForSeasonInfo
            // installs a SeasonInfoAdapter.
            val seasonAdapter = (recycler.adapter as SeasonInfoAdapter)
            if (visibility == View.VISIBLE) {
                // Scroll to now playing item
                recycler.scrollToPosition(
                    if (seasonAdapter.nowPlayingEpisodeIndex == -1) {
                        (previousInfo as Info.Season).seasonInfo.episodes.indexOfFirst {
                            it.nowPlaying
                        }
                    } else {
                        seasonAdapter.nowPlayingEpisodeIndex
                    }
                )
            } else if (seasonAdapter.lastSelectedLockedItem != -1) {
                seasonAdapter.lastSelectedLockedItem = -1
                seasonAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only the current orientation decides here. In portrait, listeners get onClose just as if
     * close had been tapped.
     */
    override fun onConfigurationChange(style: VideoPlayerStyle, controllerType: Int) {
        // dismiss side bar when the orientation is portrait
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            handleInfoLayerDismiss()
        }
    }

    /**
     * The animated path hands the view to AnimationUtil to slide on the right side. The plain path
     * assigns through setVisibility.
     */
    private fun updateVisibility(animate: Boolean, targetVisibility: Int) {
        if (animate) {
            AnimationUtil.animateView(context, this, targetVisibility, AnimationUtil.Side.RIGHT)
        } else {
            visibility = targetVisibility
        }
    }

    /**
     * Handles dismissing the Info Layer Sidebar
     */
    private fun handleInfoLayerDismiss() {
        this.eventListeners.forEach {
            it.onClose()
        }
    }

    /**
     * Relays the episode id from the season adapter's click listener to every registered listener.
     */
    private fun handleEpisodeClicked(episodeId: Int) {
        this.eventListeners.forEach {
            it.onEpisodeSelect(episodeId)
        }
    }

    /**
     * Each call builds a fresh adapter, discarding the previous one and its state.
     */
    private fun setViewForContentInfo(contentInfo: ContentInfo, language: Language) {
        setHeader(R.string.bml_player_info_info_header, language)
        recycler.adapter = ContentInfoAdapter().apply {
            submitList(
                contentInfo.toListItems(recycler.context, language)
            )
        }
    }

    private fun setViewForLiveContentInfo(liveContentInfo: LiveContentInfo, language: Language) {
        setHeader(R.string.bml_player_info_info_header, language)
        recycler.adapter = ContentInfoAdapter().apply {
            submitList(
                liveContentInfo.toListItems(language)
            )
        }
    }

    /**
     * Unlike the other two views, the header shows the season text as given, not a localized
     * resource.
     */
    private fun setViewForSeasonInfo(seasonInfo: SeasonInfo, language: Language) {
        header.text = seasonInfo.season
        recycler.adapter = SeasonInfoAdapter(language).apply {
            // The adapter's click callback reuses the OnEventListener type. Only onEpisodeSelect
            // is forwarded, and onClose does nothing.
            episodeClickListener = (
                object :InfoLayer.OnEventListener {
                    override fun onClose() {}

                    override fun onEpisodeSelect(contentId: Int) {
                        handleEpisodeClicked(contentId)
                    }
                }
            )
            submitList(seasonInfo.episodes)
        }
    }

    /**
     * Passes language to the setText extension so the header is resolved for that language rather
     * than the device locale.
     */
    private fun setHeader(resId: Int, language: Language) {
        header.setText(resId, language)
    }
}
