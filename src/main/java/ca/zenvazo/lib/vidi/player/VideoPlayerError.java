/*
 * Turns player failures into a small serializable value made of an integer code and an optional
 * message. It is built either directly or from an ExoPlaybackException, whose cause type decides
 * the code. Equality and hash code use both the code and the message, so two errors with the same
 * code but different messages are not equal.
 */
package ca.zenvazo.lib.vidi.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.Serializable;

public class VideoPlayerError implements Serializable {

    public static final int ERROR_BEHIND_LIVE_WINDOW = 1;
    public static final int ERROR_DRM_SESSION = 2;
    public static final int ERROR_GENERIC = 3;
    public static final int ERROR_NETWORK = 4;

    private int code;
    private String message;

    public VideoPlayerError(int code) {
        this.code = code;
    }

    public VideoPlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Code and message come entirely from processExoPlaybackException; a null exception, or one
     * with no cause, yields ERROR_GENERIC with a null message.
     */
    public VideoPlayerError(ExoPlaybackException error) {
        processExoPlaybackException(error);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        VideoPlayerError that = (VideoPlayerError) object;

        if (code != that.code) return false;
        return message != null ? message.equals(that.message) : that.message == null;
    }

    @Override
    public int hashCode() {
        int result = code;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VideoPlayerError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    private void processExoPlaybackException(ExoPlaybackException error) {
        if (error == null || error.getCause() == null) {
            code = ERROR_GENERIC;
            return;
        }

        Throwable cause = error.getCause();
        if (cause != null) {
            // The cause's message is the default; the DRM and HTTP branches replace it with the
            // outer exception's message.
            this.message = cause.getMessage();

            if (cause instanceof BehindLiveWindowException) {
                code = ERROR_BEHIND_LIVE_WINDOW;
            } else if (cause instanceof DrmSession.DrmSessionException) {
                this.message = error.getMessage();
                // A DRM session failure is reported as a network error when the outer message
                // contains the simple class name of HttpDataSourceException; otherwise it is a DRM
                // error.
                if (this.message.contains(HttpDataSource.HttpDataSourceException.class.getSimpleName())) {
                    code = ERROR_NETWORK;
                } else {
                    code = ERROR_DRM_SESSION;
                }
            } else if (cause instanceof HttpDataSource.HttpDataSourceException) {
                code = ERROR_NETWORK;
                this.message = error.getMessage();
            } else {
                // Any other cause type falls back to ERROR_GENERIC but keeps the cause's message.
                code = ERROR_GENERIC;
            }

        }
    }

}
