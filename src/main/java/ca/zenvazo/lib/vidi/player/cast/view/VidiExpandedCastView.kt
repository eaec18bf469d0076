/*
 * Shows the full-screen cast controller: it inflates a portrait or landscape layout, fills it from
 * the media info held by the CastManager fetched in init, and keeps the seek bar,
 * elapsed/remaining times, caption button and ad state in step with playback. Cast events come in
 * through ViewCastListener and update the views, while user input goes out either through
 * viewListener (collapse, play/pause, seek) or directly to castManager (mute, captions). Shared
 * fields duration, position and isSeeking tie the seek bar, its listener and the position callback
 * together. The lateinit views exist only after inflateUI, and each orientation change rebuilds
 * them and forces a full refresh.
 */
package ca.zenvazo.lib.vidi.player.cast.view

import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.cast.CastPlayState
import ca.zenvazo.lib.vidi.player.control.CheckableImageView
import ca.zenvazo.lib.vidi.player.control.MarkableSeekBar
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.getContext
import ca.zenvazo.lib.vidi.player.utils.getFormatSeconds
import ca.zenvazo.lib.vidi.player.utils.playerStyle
import ca.zenvazo.lib.vidi.player.utils.launchOnMain
import ca.zenvazo.lib.vidi.player.utils.toLocale

import com.bumptech.glide.Glide
import com.google.android.gms.cast.MediaTrack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VidiExpandedCastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : VidiCastView(context, attrs, defStyle), View.OnClickListener {
    /**
     * Assigned once in init and null when CastManager.getInstance yields nothing, in which case
     * every castManager?. call here is skipped.
     */
    override val castManager: CastManager?
    private lateinit var expandedThumbnail: ImageView
    private lateinit var expandedBackground: ImageView
    private lateinit var expandedTitle: TextView
    private lateinit var expandedSubTitle: TextView
    private lateinit var expandedCastingTo: TextView
    private lateinit var expandedTimeBubble: Button
    private lateinit var expandedRemaining: TextView
    private lateinit var expandedSeekBar: MarkableSeekBar
    private lateinit var expandedElapsed: TextView
    private lateinit var expandedCollapse: ImageView
    private lateinit var expandedCast: VidiMediaRouteButton
    private lateinit var expandedCC: ImageView
    private lateinit var expandedRW: ImageView
    private lateinit var expandedPlayPause: ImageView
    private lateinit var expandedFF: ImageView
    private lateinit var expandedVolume: CheckableImageView
    /**
     * Milliseconds; -1 means no duration applied yet, so the next real value always passes
     * setDuration's change check.
     */
    private var duration: Long = -1
    private var position = 0
    /**
     * True between the start and end of a user drag, so cast position updates do not move the
     * thumb under the finger.
     */
    private var isSeeking = false
    /**
     * Read fresh from the manager on every access, falling back to IDLE when there is no manager.
     */
    private val playerState: CastPlayState
        get() = castManager?.playbackState ?: CastPlayState.IDLE

    /**
     * Skips work when the value is unchanged; otherwise the seek bar max becomes the duration in
     * ms truncated to Int, and the ad cue marks are sent again against the new range.
     */
    private fun setDuration(value: Long) {
        if (duration != value) {
            duration = value
            expandedSeekBar.max = value.toInt()
            castManager?.adCuePoints?.also {
                expandedSeekBar.setAdGroupTimesMs(it.toLongArray(), null, it.size)
            }
        }
    }

    /**
     * Times are shown in whole seconds. For example, progress 65000 with duration 180000 gives
     * elapsed getFormatSeconds(65) and remaining getFormatSeconds((180000 - 65000) / 1000) = 115.
     */
    private fun setPosition(progress: Int) {
        position = progress
        expandedSeekBar.progress = progress
        castManager?.adCuePoints?.also {
            expandedSeekBar.setAdGroupTimesMs(it.toLongArray(), null, it.size)
        }
        expandedElapsed.text = getFormatSeconds(progress / 1000)
        expandedRemaining.text = getFormatSeconds((duration.toInt() - progress) / 1000)
    }

    override fun inflateUI() {
        // Stored so onConfigurationChanged can tell whether the layout must be rebuilt.
        currentOrientation = context.resources.configuration.orientation
        // Clears the previous layout so a re-inflation does not stack a second copy inside this
        // view.
        removeAllViews()
        inflate(
            context,
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) R.layout.bmlib_player_cast_expanded_controller_view_land else R.layout.bmlib_player_cast_expanded_controller_view,
            this
        )
        // Every view handled in onClick is obtained through findAndSetupView with this as the
        // second argument.
        expandedBackground = findAndSetupView(R.id.expandedBackground, this) as ImageView
        expandedThumbnail = findAndSetupView(R.id.expandedThumbnail, this) as ImageView
        expandedTitle = findViewById(R.id.expandedTitle)
        expandedSubTitle = findViewById(R.id.expandedSubTitle)
        expandedCastingTo = findViewById(R.id.expandedCastingTo)
        expandedSeekBar = findViewById(R.id.expandedSeekbar)
        expandedSeekBar.setOnSeekBarChangeListener(TimeSeekBarListener())
        expandedTimeBubble = findViewById(R.id.expandedTimeBubble)
        expandedElapsed = findViewById(R.id.expandedElapsed)
        expandedRemaining = findViewById(R.id.expandedRemaining)
        expandedCollapse = findAndSetupView(R.id.expandedCollapse, this) as ImageView
        expandedCast = findAndSetupView(R.id.expandedCast, this) as VidiMediaRouteButton
        castManager?.setupMediaRouteButton(expandedCast)
        expandedCC = findViewById(R.id.expandedCC)
        // Stays disabled until setView finds at least one text track.
        expandedCC.isEnabled = false
        expandedRW = findAndSetupView(R.id.expandedRW, this) as ImageView
        expandedPlayPause =
            findAndSetupView(R.id.expandedPlayPause, this) as ImageView
        expandedFF = findAndSetupView(R.id.expandedFF, this) as ImageView
        expandedVolume = findAndSetupView(R.id.expandedVolume, this) as CheckableImageView
        with(context.playerStyle) {
            expandedPlayPause.setImageResource(playPauseDrawable)
            expandedSeekBar.setStyle(this, false)
            expandedTitle.setTextColor(ContextCompat.getColor(context, textColorResId))
            expandedCC.setImageResource(
                if (castManager?.contentLanguage == Language.FR) frCaptioningDrawable else captioningDrawable
            )
            expandedRW.setImageResource(rewindDrawable)
            expandedFF.setImageResource(forwardDrawable)
            if (textColorResId > 0) {
                ContextCompat.getColor(context, textColorResId).also {
                    expandedElapsed.setTextColor(it)
                    expandedRemaining.setTextColor(it)
                }
            }
        }
    }

    private fun enableAdViews(enabled: Boolean) {
        // The scope receiver is the alpha: full opacity when enabled and half when disabled,
        // applied to seeking and both skip buttons during ads.
        with(if (enabled) 1.0f else .5f) {
            expandedSeekBar.isEnabled = enabled
            expandedSeekBar.alpha = this
            expandedFF.isEnabled = enabled
            expandedFF.alpha = this
            expandedRW.isEnabled = enabled
            expandedRW.alpha = this
        }
    }

    private fun setLanguage(language: Language) {
        // The caption icon swap and the data refresh both run on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            context.playerStyle.also { style ->
                expandedCC.setImageResource(
                    if (language == Language.FR) style.frCaptioningDrawable
                    else style.captioningDrawable
                )
            }
            updateData()
        }
    }

    override fun onClick(view: View) {
        when (view) {
            expandedCollapse -> viewListener?.toggleView()
            expandedPlayPause -> viewListener?.playPause()
            // Skips relative to the current thumb rather than to the cast position, e.g. progress
            // 30000 requests 40000; no clamping is done here.
            expandedFF -> viewListener?.updatePosition(expandedSeekBar.progress + 10 * 1000)
            expandedRW -> viewListener?.updatePosition(expandedSeekBar.progress - 10 * 1000)
            // The route button handles its own click, so nothing is done here.
            expandedCast -> return
            // The button's current checked state is passed on as the mute flag.
            expandedVolume -> castManager?.setMute(expandedVolume.isChecked)
        }
    }

    /**
     * Title and subtitle come from the custom metadata, only text tracks are offered for captions,
     * and no active track ids are passed. The duration is applied even when the metadata is null.
     */
    override fun updateData(forceUpdate: Boolean) {
        castManager?.let {
            it.mediaInfo?.apply {
                metadata?.apply {
                    setView(
                        getCustomMetadata(it)?.let { metaData -> getTitle(metaData) },
                        getCustomMetadata(it)?.let { metaData -> getSubTitle(metaData) },
                        images.firstOrNull()?.url?.toString(),
                        mediaTracks?.filter { track -> track.type == MediaTrack.TYPE_TEXT }
                            ?: emptyList(),
                        LongArray(0),
                        it.adCuePoints,
                        forceUpdate
                    )
                }
                setDuration(streamDuration)
            }
        }
    }

    private fun setView(
        title: String? = null,
        episodeName: String? = null,
        imageUri: String? = null,
        subtitleTracks: List<MediaTrack> = emptyList(),
        activeTrackIds: LongArray = LongArray(0),
        adCuePoints: List<Long>? = null,
        forceUpdate: Boolean = false
    ) {
        // Nothing changes when title is null. Otherwise the views are rewritten only if the title
        // or subtitle text differs or forceUpdate is set.
        title?.takeIf { expandedTitle.text != it || expandedSubTitle.text != episodeName || forceUpdate }
            ?.also {
                expandedTitle.text = it
                // A null episode name leaves the previous subtitle in place.
                episodeName?.also { episodeTitle ->
                    expandedSubTitle.text = episodeTitle
                }
                castManager?.castDeviceName?.also {
                    // The "casting to" text is resolved with a context for the content language,
                    // not the device locale.
                    expandedCastingTo.text = context.getContext(castManager.contentLanguage.toLocale())
                        .getString(
                            R.string.bml_player_cast_casting_to,
                            it
                        )
                }
                // The same image is loaded twice, once as the backdrop and once as the thumbnail.
                if (imageUri != null) {
                    Glide.with(this)
                        .load(imageUri)
                        .into(expandedBackground)
                    Glide.with(this)
                        .load(imageUri)
                        .into(expandedThumbnail)
                }
                context.launchOnMain {
                    expandedCC.isEnabled = subtitleTracks.isNotEmpty()
                    expandedCC.setOnClickListener {
                        // The dialog is given the track list captured at this update, not the list
                        // at click time.
                        showCCDialog(subtitleTracks, activeTrackIds)
                    }
                    adCuePoints?.also {
                        expandedSeekBar.setAdGroupTimesMs(it.toLongArray(), null, it.size)
                    }
                }
            }
    }

    /**
     * The initial value is replaced by the real orientation on each inflateUI.
     */
    private var currentOrientation = Configuration.ORIENTATION_PORTRAIT
    fun showCCDialog(
        tracks: List<MediaTrack>,
        activeTracks: LongArray
    ) {
        AlertDialog.Builder(context)
            .apply {
                // "None" sits at index 0, so choosing it finds no matching track and passes null
                // to setCC. Tracks are matched by name, so with duplicate names the first one
                // wins. For example, tracks [English, French] become [None, English, French], and
                // which = 2 selects French's id.
                val names = tracks.map { it.name }.toMutableList().apply { add(0, "None") }
                setItems(names.toTypedArray()) { _, which ->
                    castManager?.setCC(tracks.find { track -> track.name == names[which] }?.id)
                }
            }
            .show()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // A null config counts as a change. After re-inflation, duration is reset to -1 so the new
        // seek bar gets its max, updateData is forced because the fresh views are blank even
        // though the title is unchanged, and ad disabling is applied again because new views start
        // enabled.
        if (currentOrientation != newConfig?.orientation) {
            inflateUI()
            setDuration(-1)
            updateData(true)
            if (playerState == CastPlayState.PLAYING_AD) {
                enableAdViews(false)
            }
        }
    }

    inner class ViewCastListener : VidiCastView.ViewCastListener() {
        override fun onPlayerLoading() {
            castManager?.mediaInfo?.also {
                setView()
            }
        }

        override fun onPlayerPlay() {
            updateData()
            expandedPlayPause.setImageState(intArrayOf(0), true)
        }

        override fun onPlayerPause() {
            updateData()
            expandedPlayPause.setImageState(intArrayOf(R.attr.playPauseStatePlaying), true)
        }

        override fun onPlayerPositionUpdated(progress: Long) {
            // Position ticks are ignored while the user drags and while an ad plays.
            if (!isSeeking && playerState != CastPlayState.PLAYING_AD) {
                setPosition(progress.toInt())
            }
        }

        override fun onMute(isMuted: Boolean) {
            expandedVolume.isChecked = isMuted
        }

        override fun onAdStart() {
            enableAdViews(false)
        }

        override fun onAdComplete() {
            enableAdViews(true)
        }

        override fun onContentLanguageChanged(language: Language) {
            setLanguage(language)
        }
    }

    private inner class TimeSeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            (expandedTimeBubble.width / 2f).also {
                val thumbOffset = expandedSeekBar.paddingLeft
                val tX = (expandedSeekBar.left + thumbOffset) + (progress / duration.toFloat() *
                        (expandedSeekBar.width.toFloat() - thumbOffset * 2) - it)
                expandedTimeBubble.x = tX
                expandedTimeBubble.text = getFormatSeconds(progress / 1000)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            isSeeking = true
            expandedTimeBubble.visibility = VISIBLE
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            isSeeking = false
            expandedTimeBubble.visibility = INVISIBLE
            // The seek is sent only on release, so dragging itself issues no cast requests.
            viewListener?.updatePosition(seekBar.progress)
        }
    }

    /**
     * Declared above init so it is already initialized when init registers it with the manager.
     */
    override val castListener: VidiCastView.ViewCastListener = ViewCastListener()

    init {
        castManager = CastManager.getInstance(context)?.also {
            it.addCastListener(castListener)
            // The route button is set up here only if inflateUI has already bound it; otherwise
            // inflateUI does it once the view exists.
            if (::expandedCast.isInitialized) {
                it.setupMediaRouteButton(expandedCast)
            }
        }
    }
}
