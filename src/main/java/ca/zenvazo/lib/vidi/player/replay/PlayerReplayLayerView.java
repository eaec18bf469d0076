/*
 * Shows the end-of-video screen with the finished video's title and thumbnail, plus buttons to
 * replay, go back or toggle fullscreen. init inflates the layout and wires each button to loop
 * over the shared listener list. It also sets button visibility from the controller type passed to
 * the constructor. Listeners are added and removed through the PlayerReplayLayer methods and
 * cleared in release. setVideoMetadata fills in the title, the image and the localized labels, and
 * onStateChange shows the whole screen or removes it from layout.
 */
package ca.zenvazo.lib.vidi.player.replay;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;
import ca.zenvazo.lib.vidi.player.utils.Language;
import ca.zenvazo.lib.vidi.player.utils.TextViewKt;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * View implementation of {@link PlayerReplayLayer}.
 */
public class PlayerReplayLayerView extends ConstraintLayout implements PlayerReplayLayer {
    /**
     * Listeners are notified in the order they were registered, and null or duplicate listeners
     * are rejected on add. init creates the list, so it exists from construction on.
     */
    private List<OnEventListener> eventListeners;
    private TextView videoTitle;
    private ImageView currentVideoImage;
    private ImageView fullscreen;
    private ImageView backButton;

    /**
     * controllerTypeOrdinal is compared against ControllerType.FULL_SCREEN.ordinal(). The other
     * two constructors pass 0 instead.
     */
    public PlayerReplayLayerView(Context context, int controllerTypeOrdinal) {
        super(context);
        init(context, controllerTypeOrdinal);
    }

    public PlayerReplayLayerView(Context context) {
        super(context);
        init(context, 0);
    }

    public PlayerReplayLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, 0);
    }

    /**
     * Swaps the fullscreen icon on rotation: portrait gets the enter icon, and any other
     * orientation gets the exit icon. The method returns early when the layout has no fullscreen
     * view. The orientation is read from the context's current configuration, not from newConfig.
     */
    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (fullscreen == null) {
            return;
        }
        final boolean isPortrait = this.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        fullscreen.setImageDrawable(getContext().getResources().getDrawable(isPortrait ?
                R.drawable.bml_player_control_enter_fullscreen :
                R.drawable.bml_player_control_exit_fullscreen));
    }

    private void init(final Context context, int controllerTypeOrdinal) {
        // The match is by ordinal, so the argument must come from ControllerType.ordinal(). Any
        // other int is treated as not fullscreen.
        final boolean isFullscreen = controllerTypeOrdinal == VideoPlayerLayer.ControllerType.FULL_SCREEN.ordinal();

        final boolean isPortrait = this.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Inflation must come before the findViewById calls below. The click lambdas read
        // eventListeners only when a click happens, so the list just has to exist before the first
        // click.
        inflate(context, R.layout.bmlib_player_replay_layer_view, this);

        eventListeners = new ArrayList<>();

        videoTitle = findViewById(R.id.bml_player_text_current_video_title);
        currentVideoImage = findViewById(R.id.bml_player_current_video_image);
        final View replayButton = findViewById(R.id.bml_player_view_watch_again);
        // Each click is passed to every listener registered at the time of the click.
        replayButton.setOnClickListener((view) -> {
            for (OnEventListener eventListener : eventListeners) {
                eventListener.onReplayClick();
            }
        });

        backButton = findViewById(R.id.bml_player_control_back);
        // In fullscreen the back button is shown and the fullscreen toggle is hidden, and
        // otherwise the reverse. GONE takes the back button out of the layout entirely.
        backButton.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener((view -> {
            for (OnEventListener eventListener : eventListeners) {
                eventListener.onBackClick();
            }
        }));

        // The fullscreen view is null-checked, unlike the back button, so a layout without it
        // still inflates and wires up. onConfigurationChanged and setStyle make the same kind of
        // check.
        fullscreen = findViewById(R.id.bml_player_control_fullscreen);
        if (fullscreen != null) {
            fullscreen.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
            fullscreen.setImageDrawable(getContext().getResources().getDrawable(isPortrait ?
                    R.drawable.bml_player_control_enter_fullscreen :
                    R.drawable.bml_player_control_exit_fullscreen));

            fullscreen.setOnClickListener((view) -> {
                for (OnEventListener eventListener : eventListeners) {
                    eventListener.onFullscreenClick();
                }
            });
        }
    }

    /**
     * Only the back icon is styled here, and videoPlayerStyle must be non-null whenever the back
     * button exists.
     */
    public void setStyle(VideoPlayerStyle videoPlayerStyle) {
        if (backButton != null) {
            backButton.setImageResource(videoPlayerStyle.getBackDrawable());
        }
    }

    @Override
    public void addOnEventListener(final OnEventListener eventListener) {
        // contains uses equals, so a listener equal to one already registered is added only once.
        if (eventListener != null && !eventListeners.contains(eventListener)) {
            eventListeners.add(eventListener);
        }
    }

    @Override
    public void removeOnEventListener(final OnEventListener eventListener) {
        if (eventListener != null) {
            eventListeners.remove(eventListener);
        }
    }

    /**
     * Null metadata leaves the screen unchanged. An empty title or a missing image keeps whatever
     * those views already show. Glide.with(this) ties the image load to this view. Both labels are
     * re-localized on every call, using the content language.
     */
    public void setVideoMetadata(final VideoMetadata videoMetadata) {
        if (videoMetadata == null) {
            return;
        }

        if (videoTitle != null && !TextUtils.isEmpty(videoMetadata.getTitle())) {
            videoTitle.setText(videoMetadata.getTitle());
        }

        if (currentVideoImage != null && videoMetadata.getImageUri() != null) {
            Glide.with(this).load(videoMetadata.getImageUri().toString()).into(currentVideoImage);
        }

        final Language language = videoMetadata.getContentLanguage();
        final TextView watchAgainTextView = findViewById(R.id.bml_player_text_watch_again);
        final TextView justWatchedTextView = findViewById(R.id.bml_player_text_just_watched);

        TextViewKt.setText(watchAgainTextView, R.string.bml_player_end_screen_watch_again, language);
        TextViewKt.setText(justWatchedTextView, R.string.bml_player_end_screen_just_watched, language);
    }

    /**
     * Any state other than STATE_ENABLED removes the layer from layout with GONE.
     */
    @Override
    public void onStateChange(int playerState) {
        // STATE_ENABLED shows the replay screen
        setVisibility(playerState == VideoPlayerLayer.STATE_ENABLED ? View.VISIBLE : View.GONE);
    }

    /**
     * Clearing the listeners means later button clicks notify no one. The view itself is not
     * hidden or detached.
     */
    @Override
    public void release() {
        eventListeners.clear();
    }
}
