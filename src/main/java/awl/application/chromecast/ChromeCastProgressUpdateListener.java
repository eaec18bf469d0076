package awl.application.chromecast;

/**
 * Told of the playback progress of the media being cast.
 */
public interface ChromeCastProgressUpdateListener {

    /**
     * @param axisId           the id of the media being cast
     * @param progress         the progress in percent, at least 1
     * @param mediaTitle       the content name
     * @param playbackPosition the position in milliseconds
     */
    void onChromeCastProgressUpdated(int axisId, int progress, String mediaTitle, int playbackPosition);
}
