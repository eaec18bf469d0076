/*
 * Builds and owns the set of layer views for one video: the ExoPlayer layer, an optional developer
 * layer, controls, info, loading, a cast thumbnail screen and replay. Every layer is created
 * eagerly, in declaration order, when the provider is constructed, so the ExoPlayer layer already
 * exists when the developer layer is given it. Later metadata changes go through
 * updateVideoMetadata, which releases the layers first and then passes the new metadata to those
 * that take it. Configuration changes are forwarded using the style and controller type fixed at
 * construction.
 */
package ca.zenvazo.lib.vidi.player

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import ca.zenvazo.lib.vidi.player.control.PlayerControlLayerView
import ca.zenvazo.lib.vidi.player.developer.DeveloperLayerView
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayer
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayerView
import ca.zenvazo.lib.vidi.player.info.InfoLayerView
import ca.zenvazo.lib.vidi.player.loading.PlayerLoadingLayerView
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.replay.PlayerReplayLayerView
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.source.MediaSource

class VideoPlayerLayerProvider(
    val context: Context,
    videoMetadata: VideoMetadata,
    private val videoPlayerStyle: VideoPlayerStyle = VideoPlayerStyle(),
    private val controllerType: Int = 0,
    forceDrmLevel: String? = null,
    offlineMediaSource: MediaSource? = null
) {

    internal val exoPlayerLayer: ExoPlayerLayer = ExoPlayerLayerView(context).apply {
        setVideoMetadata(videoMetadata, offlineMediaSource, forceDrmLevel)
    }

    /**
     * The preference is read once, at construction, so changing it later has no effect on this
     * provider; a new provider must be built.
     */
    internal val developerLayer: DeveloperLayerView? = if (VideoPlayerPreferences(context).isDeveloperViewEnabled) {
        DeveloperLayerView(context, exoPlayerLayer)
    } else null

    internal val playerControlLayer: PlayerControlLayerView = PlayerControlLayerView(context).apply {
        initiate(videoMetadata, videoPlayerStyle, controllerType)
    }

    internal val infoLayer: InfoLayerView = InfoLayerView(context)

    internal val playerLoadingLayer: PlayerLoadingLayerView = PlayerLoadingLayerView(context).apply {
        setStyle(videoPlayerStyle)
    }

    /**
     * The cast layout is inflated into a plain FrameLayout, and the thumbnail is loaded with Glide
     * only when the metadata has an image URI.
     */
    internal val castIsPlayingLayerView: FrameLayout = FrameLayout(context).apply {
        View.inflate(context, R.layout.bmlib_cast_is_playing_layout, this)

        videoMetadata.imageUri?.let { imageUri ->
            Glide.with(this.context)
                .load(imageUri.toString())
                .into(this.findViewById<ImageView>(R.id.thumbnail))
        }
    }

    internal val playerReplayLayer: PlayerReplayLayerView = PlayerReplayLayerView(context, controllerType).apply {
        setStyle(videoPlayerStyle)
        setVideoMetadata(videoMetadata)
    }

    fun updateVideoMetadata(
        videoMetadata: VideoMetadata,
        forceDrmLevel: String?,
        offlineMediaSource: MediaSource? = null
    ) {
        // Release comes before the new metadata is passed in. Only the ExoPlayer, control and
        // replay layers receive the new metadata; the info and loading layers are released but not
        // set up again here.
        release()
        exoPlayerLayer.setVideoMetadata(videoMetadata, offlineMediaSource, forceDrmLevel)
        playerControlLayer.initiate(videoMetadata, videoPlayerStyle, controllerType)
        playerReplayLayer.setVideoMetadata(videoMetadata)

        // The cast thumbnail is reloaded only when the new metadata has an image URI; otherwise
        // the cast view is left untouched.
        videoMetadata.imageUri?.let { imageUri ->
            Glide.with(context)
                .load(imageUri.toString())
                .into(castIsPlayingLayerView.findViewById<ImageView>(R.id.thumbnail))
        }
    }

    /**
     * Only the control, info and ExoPlayer layers react to a configuration change; the loading and
     * replay layers keep their current state.
     */
    fun onConfigurationChange() {
        playerControlLayer.onConfigurationChange(videoPlayerStyle, controllerType)
        infoLayer.onConfigurationChange(videoPlayerStyle, controllerType)
        exoPlayerLayer.onConfigurationChange(videoPlayerStyle, controllerType)
    }

    /**
     * Redraws the controls alone, without touching the info or ExoPlayer layers.
     */
    internal fun onRedrawPlayerControls() {
        playerControlLayer.onConfigurationChange(videoPlayerStyle, controllerType)
    }

    /**
     * Key events are routed only through the control layer.
     */
    internal fun setKeyListener(keyListener: View.OnKeyListener) {
        playerControlLayer.setOnKeyListener(keyListener)
    }

    /**
     * The developer layer is skipped when it was never created. The cast FrameLayout has no
     * release call of its own.
     */
    fun release() {
        exoPlayerLayer.release()
        developerLayer?.release()
        playerControlLayer.release()
        infoLayer.release()
        playerLoadingLayer.release()
        playerReplayLayer.release()
    }
}
