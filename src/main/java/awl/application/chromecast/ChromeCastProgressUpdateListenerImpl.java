/*
 * Turns Cast progress callbacks into percentage updates for the registered listeners.
 * setRemoteMediaClient must be called first; until then, and after destroy, onProgressUpdated
 * returns without doing anything. An update is passed on only when the current item carries a JWT
 * under customData.userManagement whose profile_id matches the signed-in profile. Only that
 * profile's playback is therefore reported. Listeners are kept in an insertion-ordered deque
 * without duplicates. Each one receives the video id, the percent, the title and the position in
 * milliseconds.
 */
package awl.application.chromecast;

import android.text.TextUtils;

import awl.application.v4.session.AuthManager;
import awl.application.v4.session.SessionManager;

import bond.core.jwt.JwtPayload;
import bond.core.jwt.JwtUtil;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayDeque;
import java.util.Deque;

import org.json.JSONObject;

public class ChromeCastProgressUpdateListenerImpl implements RemoteMediaClient.ProgressListener
{
    private RemoteMediaClient remoteMediaClient;

    /**
     * Insertion order is call order, and addChromeCastProgressUpdateListener keeps the deque free
     * of nulls and duplicates.
     */
    private Deque<ChromeCastProgressUpdateListener> listeners = new ArrayDeque<>();

    private SessionManager sessionManager;

    private AuthManager authManager;

    public ChromeCastProgressUpdateListenerImpl(final SessionManager sessionManager, final AuthManager authManager)
    {
        this.sessionManager = sessionManager;
        this.authManager = authManager;
    }

    public void setRemoteMediaClient(final RemoteMediaClient remoteMediaClient)
    {
        this.remoteMediaClient = remoteMediaClient;
    }

    @Override
    public void onProgressUpdated(final long progressMs, final long durationMs)
    {
        //Before the video is presented, the chromecast status may have no metadata/ media info/ custom data/ etc, hence the checks to prevent nullpointerexceptions.

        if (!(durationMs > 0 && progressMs > 0) || null == remoteMediaClient || null == remoteMediaClient.getMediaInfo() ||
            null == remoteMediaClient.getMediaInfo().getMetadata() || null == remoteMediaClient.getCurrentItem() ||
            null == remoteMediaClient.getCurrentItem().getMedia() || null == remoteMediaClient.getCurrentItem().getMedia().getCustomData())
        {
            return;
        }

        // contentId is parsed as a decimal integer, and the -1 check further down drops items with
        // that id.
        final int videoId = Integer.valueOf(remoteMediaClient.getMediaInfo().getContentId());
        final String contentName = remoteMediaClient.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE);
        final JSONObject userManagement = remoteMediaClient.getCurrentItem().getMedia().getCustomData().optJSONObject("userManagement");
        if (null == userManagement)
        {
            return;
        }
        final String jwtString = userManagement.optString("jwt");

        if (TextUtils.isEmpty(jwtString))
        {
            return;
        }
        final JwtPayload jwtPayload = JwtUtil.newJwtPayload(jwtString);

        if (videoId == -1 || !authManager.isAuthorized() || !jwtPayload.profile_id.equals(authManager.getCurrentProfile().getId()))
        {
            return;
        }

        // Percent watched is truncated and floored at 1. For example, 30000 of 120000 ms gives 25,
        // while 500 of 7200000 ms gives 0 before the floor lifts it to 1.
        final int progress = Math.max(1, (int) (((double) progressMs / durationMs) * 100));

        // Iterating over a copy lets a listener add or remove listeners from inside its callback.
        // Without the copy, that change would break the ArrayDeque iterator, which fails fast on
        // modification.
        final Deque<ChromeCastProgressUpdateListener> tempListeners = new ArrayDeque<>();
        tempListeners.addAll(listeners);
        for (ChromeCastProgressUpdateListener chromeCastProgressUpdateListener : tempListeners)
        {
            chromeCastProgressUpdateListener.onChromeCastProgressUpdated(videoId, progress, contentName, (int) progressMs);
        }
    }

    public void addChromeCastProgressUpdateListener(final ChromeCastProgressUpdateListener listener)
    {
        if (null != listener && !this.listeners.contains(listener))
        {
            this.listeners.add(listener);
        }
    }

    public void removeChromeCastProgressUpdateListener(final ChromeCastProgressUpdateListener listener)
    {
        this.listeners.remove(listener);
    }

    public void clear()
    {
        this.listeners.clear();
    }

    /**
     * Unlike clear, this also drops the client, so later progress callbacks stop at the null check
     * until setRemoteMediaClient is called again.
     */
    public void destroy()
    {
        remoteMediaClient = null;
        this.listeners.clear();
    }
}
