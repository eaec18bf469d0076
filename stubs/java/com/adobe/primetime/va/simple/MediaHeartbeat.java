// Stand-in for the Adobe media heartbeat tracker (not served): keeps the session, chapter and ad state it is told of, sends nothing.
package com.adobe.primetime.va.simple;

import java.util.Map;

public class MediaHeartbeat {

    public enum Event { AdBreakStart, AdBreakComplete, AdStart, AdComplete, AdSkip, ChapterStart, ChapterComplete, ChapterSkip, SeekStart, SeekComplete, BufferStart, BufferComplete, BitrateChange }

    public interface MediaHeartbeatDelegate {
        MediaObject getQoSObject();

        Double getCurrentPlaybackTime();
    }

    private final MediaHeartbeatDelegate delegate;
    private final MediaHeartbeatConfig config;
    private MediaObject session;
    private boolean playing;

    public MediaHeartbeat(MediaHeartbeatDelegate delegate, MediaHeartbeatConfig config) {
        this.delegate = delegate;
        this.config = config;
    }

    public static MediaObject createMediaObject(String name, String mediaId, Double length, String streamType) {
        MediaObject object = new MediaObject();
        object.setValue("name", name);
        object.setValue("id", mediaId);
        object.setValue("length", length);
        object.setValue("streamType", streamType);
        return object;
    }

    public static MediaObject createAdBreakObject(String name, Long position, Double startTime) {
        MediaObject object = new MediaObject();
        object.setValue("name", name);
        object.setValue("position", position);
        object.setValue("startTime", startTime);
        return object;
    }

    public static MediaObject createAdObject(String name, String adId, Long position, Double length) {
        MediaObject object = new MediaObject();
        object.setValue("name", name);
        object.setValue("id", adId);
        object.setValue("position", position);
        object.setValue("length", length);
        return object;
    }

    public static MediaObject createChapterObject(String name, Long position, Double length, Double startTime) {
        MediaObject object = new MediaObject();
        object.setValue("name", name);
        object.setValue("position", position);
        object.setValue("length", length);
        object.setValue("startTime", startTime);
        return object;
    }

    public static MediaObject createQoSObject(Long bitrate, Double startupTime, Double fps, Long droppedFrames) {
        MediaObject object = new MediaObject();
        object.setValue("bitrate", bitrate);
        object.setValue("startupTime", startupTime);
        object.setValue("fps", fps);
        object.setValue("droppedFrames", droppedFrames);
        return object;
    }

    /**
     * Only stores the media object here; the context data, delegate and config go unread, whereas
     * Adobe's MediaHeartbeat opens a tracking-server session and polls the delegate for playhead
     * and QoS.
     */
    public void trackSessionStart(MediaObject mediaInfo, Map<String, String> contextData) {
        session = mediaInfo;
        playing = false;
    }

    public void trackPlay() {
        if (session != null) playing = true;
    }

    public void trackPause() {
        playing = false;
    }

    public void trackComplete() {
        playing = false;
    }

    public void trackSessionEnd() {
        session = null;
        playing = false;
    }

    /**
     * Drops every event in this stub; Adobe's sends it to the tracking server.
     */
    public void trackEvent(Event event, MediaObject info, Map<String, String> contextData) {
    }
}
