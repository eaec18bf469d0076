package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.offline.OfflinePlaybackData
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo

/**
 * Implementers must supply the pause, resume, VideoMetadata and playback-position members. The
 * other callbacks default to doing nothing.
 */
internal interface InternalPlayerEventListener {
    
    /**
     * Tells the SDK that the Player has been paused
     * */
    fun onPause()

    /**
     * Tells the SDK that the Player has been resumed
     * */
    fun onResume()

    /**
     * Use to retrieve the Video Metadata and the intent that is being launched.
     *
     * @param videoMetadata contains the intent that is being launched
     * */
    fun onVideoMetadataLoaded(
        videoMetadata: VideoMetadata,
    )
    /**
     * Use to retrieve the Video Metadata and the intent that is being launched.
     *
     * @param offlinePlaybackData contains the intent that is being launched
     * */
    fun onVideoMetadataLoaded(
        offlinePlaybackData: OfflinePlaybackData,
    ) {
    }

    /** Use to clear the blackout image view */
    fun onClearBlackoutView() {

    }

    /**
     * Use to show or reload the blackout image view
     *
     * @param blackoutImageUrl contains the url for the blackout image
     * */
    fun onDrawBlackoutView(blackoutImageUrl: String?) {
    }

    /**
     * Use to retrieve the playerEventListener current play back position
     * */
    fun getPlaybackPosition(): Int

    /**
     * Up-next, live-content and season callbacks are optional. The defaults ignore them.
     */
    fun onUpnext(upnextInfo: UpNextInfo) {

    }


    fun onLiveContentInfo(info: Info.LiveContent) {

    }

    fun onSeasonInfo(info: Info.Season) {

    }
}
