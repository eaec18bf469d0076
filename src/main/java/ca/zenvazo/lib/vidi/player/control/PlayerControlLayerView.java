/*
 * Builds and drives a video player's control overlay on top of an ExoPlayer `Player`. `initiate`
 * inflates one of six layouts, chosen by live or on-demand content, landscape or full-screen
 * controller type, and whether an ad is playing. It then binds every control's clicks to a
 * `PlayControlListener` that forwards each event to all registered `OnEventListener`s. The host
 * pushes state in through the `on…StateChange` methods and `onVideoPositionChange`. The position
 * path rereads the player's timeline, collects ad cue points into the seek bar and runs the
 * up-next countdown. `initiate` must run before most other calls, because they read
 * `videoMetadata` and the views it finds. `setPlayer` should come first so that the ad layout and
 * play/pause icon match the player. Pause ads live in a lazily added `AdsViewGroup` whose events
 * are relayed to separately registered listeners, and `release` detaches all of this.
 */
package ca.zenvazo.lib.vidi.player.control;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ca.zenvazo.lib.shared.exception.BMNullArgumentException;
import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences;
import ca.zenvazo.lib.vidi.player.ads.AdsViewGroup;
import ca.zenvazo.lib.vidi.player.ads.PauseAd;
import ca.zenvazo.lib.vidi.player.cast.CastManager;
import ca.zenvazo.lib.vidi.player.cast.view.VidiMediaRouteButton;
import ca.zenvazo.lib.vidi.player.metadata.BreakInfo;
import ca.zenvazo.lib.vidi.player.metadata.PromptInfo;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo;
import ca.zenvazo.lib.vidi.player.utils.ContextKt;
import ca.zenvazo.lib.vidi.player.utils.Language;
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil;
import ca.zenvazo.lib.vidi.player.utils.TextViewKt;
import zenvazo.util.AnimationUtil;
import zenvazo.util.ApplicationUtil;
import zenvazo.log.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The class is itself the click listener for the whole layer (or for the ad bottom view while an
 * ad plays), so a tap anywhere not taken by a child control toggles the control rack.
 */
@SuppressWarnings("WeakerAccess")
public class PlayerControlLayerView extends ConstraintLayout implements PlayerControlLayer, View.OnClickListener {
    /**
     * Tracks whether the control rack is shown; `inflateUi` seeds it from the layer's own alpha
     * and visibility, `onClick` flips it, and `setControlsVisible` writes the final value.
     */
    private boolean isControlVisible;
    private ImageView playPause;
    private ImageView fullscreen;
    private ConstraintLayout breakButton;
    private ImageView backButton;
    private ImageView liveIndicator;
    private ImageView info;
    private CheckableImageView zoom;
    private CheckableImageView captioning;
    private ImageView rewind;
    private ImageView forward;
    private ImageView episodes;
    private ConstraintLayout upnextLayout;
    /**
     * Read from the metadata extras when up-next becomes active; the countdown later rewrites its
     * `newPromptTime`, so this object carries mutable timing state between position updates.
     */
    private PromptInfo upNextPromptInfo;
    private PlayControlListener playerControlListener;
    private TextView videoTitle;
    private MarkableSeekBar position;
    private TextView elapsedTime;
    private TextView remainingTime;
    private VidiMediaRouteButton castButton;
    private ProgressBar upnextProgress;
    private TextView upnextProgressText;
    private TextView upnextVideoTitle;
    private TextView upnextVideoDesc;
    private Button positionTimeBubble;
    /**
     * Reusable timeline holders that `getWindow` and `getPeriod` fill in place on every progress
     * update; they are recreated on each inflation.
     */
    private Timeline.Window window;
    private Timeline.Period period;
    private ControlsAnimationListener animationListener;
    private ConstraintLayout playerControlRackView;
    private AdsViewGroup pauseAdViewGroup;
    private ConstraintLayout userOptionStackContainer;
    private VideoMetadata videoMetadata;
    /**
     * Set only by the dismiss button and cleared only by `initiate`, so a dismissal lasts until
     * the next full rebuild, including one caused by a configuration change.
     */
    private boolean isUpNextDismissed;
    /**
     * The break last announced with `STATE_ENABLED`; the skip-break click hands this stored value
     * to listeners, not the one from the latest state call.
     */
    private BreakInfo breakInfo;
    /**
     * Kept so `onConfigurationChange` can rewrite the live title into the freshly inflated title
     * view.
     */
    private String liveShowName;
    /**
     * Remembered so the cast button can be restored after re-inflation; it is only updated while a
     * cast button exists.
     */
    private int castState;
    /**
     * Survives re-inflation so a rebuilt episodes button starts enabled if the list has already
     * arrived.
     */
    private boolean isEpisodeListLoaded;
    private List<AdsViewGroup.PauseAdsListener> pauseAdsListeners;
    private Player player;
    private Player.EventListener playerEventListener;
    private TextView channelLive;
    /**
     * `adGroupTimesMs` and `playedAdGroups` are parallel arrays that grow by doubling. Only their
     * first `adGroupMarkerCount` entries are valid, while `periodAdGroupCount` is the period's raw
     * ad-group count, including groups dropped because they fall outside the window.
     */
    private boolean[] playedAdGroups;
    private long[] adGroupTimesMs;
    private int periodAdGroupCount;
    private int adGroupMarkerCount;
    /**
     * True while the user drags the seek bar; `setPosition` then skips player-driven updates so
     * the thumb does not jump back under the finger.
     */
    private boolean isSeeking;
    /**
     * The option stack's laid-out y coordinate, captured once and used to place the up-next card
     * directly above the stack.
     */
    private float userStackYPosition;

    public PlayerControlLayerView(Context context) {
        this(context, null);
    }

    public PlayerControlLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No views exist after construction; nothing is inflated until `initiate` is called with
     * metadata.
     */
    public PlayerControlLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isSeeking = false;
        userStackYPosition = 0;
        isUpNextDismissed = false;
        breakInfo = null;
        liveShowName = null;
        // The starting cast state. Any value other than STATE_ENABLED keeps the cast button hidden.
        castState = VideoPlayerLayer.STATE_DISABLED;
        isEpisodeListLoaded = false;
        pauseAdsListeners = new ArrayList<>();
        init();
    }

    /**
     * The dispatchers are created once and outlive every re-inflation, so listeners registered
     * through `addOnEventListener` stay attached across configuration changes.
     */
    private void init() {
        playerControlListener = new PlayControlListener();
        animationListener = new ControlsAnimationListener();
        playerEventListener = new PlayerEventListener();
    }

    /**
     * Listeners hear about the tap before the rack starts animating to its new state.
     */
    @Override
    public void onClick(View view) {
        isControlVisible = !isControlVisible;
        playerControlListener.onLayerClick();
        setControlsVisible(isControlVisible);
    }

    /**
     * `inflateUi` reads this player to pick the ad layout, and `applyStyle` reads it to set the
     * play/pause icon, so calling this before `initiate` makes both match current playback.
     */
    @Override
    public void setPlayer(Player player) {
        this.player = player;
        player.addListener(playerEventListener);
    }

    @Override
    public void addOnEventListener(OnEventListener listener) {
        playerControlListener.addListener(listener);
    }

    @Override
    public void removeOnEventListener(OnEventListener listener) {
        playerControlListener.removeListener(listener);
    }

    /**
     * Rebuilds the whole layer with the stored metadata, so `initiate` must already have run. A
     * live stream restores its saved show name. On-demand content rereads the player into the new
     * seek bar and then derives the time labels from that bar's value. Rebuilding through
     * `initiate` also clears any up-next dismissal.
     */
    @Override
    public void onConfigurationChange(VideoPlayerStyle style, int controllerType) {
        boolean isLive = videoMetadata.isLive();

        initiate(videoMetadata, style, controllerType);

        if (isLive && !TextUtils.isEmpty(liveShowName)) {
            setLiveVideoTitle(liveShowName);
        } else if (!isLive) {
            updateProgress();
            onVideoPositionChange(getSeekBarPosition());
        }

        // The new cast button comes from the layout, so the remembered cast state is applied to it
        // again.
        onCastStateChange(castState);
    }

    /**
     * A null `videoMetadata` throws before anything changes. Otherwise the old views are removed,
     * and the order matters: `applyStyle`, `setTotalTime` and `setVideoTitle` all work on views
     * that `inflateUi` has just found.
     */
    public void initiate(VideoMetadata videoMetadata, VideoPlayerStyle style, int controllerType) {
        if (videoMetadata == null) {
            throw new BMNullArgumentException("Video metadata can not be null.");
        }

        removeAllViews();

        this.videoMetadata = videoMetadata;
        this.isUpNextDismissed = false;

        inflateUi(videoMetadata, controllerType);

        applyStyle(style);

        setTotalTime();

        setVideoTitle();
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void inflateUi(VideoMetadata videoMetadata, int controllerType) {
        boolean isLive = videoMetadata.isLive();
        boolean isAdPlaying = player != null && player.isPlayingAd();
        boolean isFullScreen = controllerType == VideoPlayerLayer.ControllerType.FULL_SCREEN.ordinal();
        boolean isLandscape = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        int layoutId = getLayoutId(isLive, isLandscape || isFullScreen, isAdPlaying);

        inflate(getContext(), layoutId, this);

        playerControlRackView = findViewById(R.id.bml_player_control_rack_view);
        // The visibility flag is taken from the layer's current alpha and visibility rather than
        // reset, so a rebuild keeps the shown or hidden state the rack had before.
        isControlVisible = getAlpha() > 0 && getVisibility() == VISIBLE;

        // Ad marker arrays start empty for each layout and grow as `updateProgress` finds cue
        // points.
        adGroupTimesMs = new long[0];
        playedAdGroups = new boolean[0];
        period = new Timeline.Period();
        window = new Timeline.Window();

        // During an ad only the bottom strip toggles the controls, and the layer itself stops
        // taking clicks, leaving the rest of the surface to the ad layout.
        if (isAdPlaying) {
            View view = findViewById(R.id.bml_player_control_ad_bottom_view);
            view.setClickable(true);
            view.setOnClickListener(this);

            setOnClickListener(null);
            setClickable(false);
        } else {
            setClickable(true);
            setOnClickListener(this);
        }

        ControlClickListener controlClickListener = new ControlClickListener();

        info = findViewById(R.id.bml_player_control_info);

        // Cleared so that a non-full-screen layout keeps no views from an earlier inflation; with
        // `upnextLayout` null, the countdown in `handleUpnextProgress` does nothing.
        upnextLayout = null;
        upnextVideoTitle = null;
        upnextVideoDesc = null;
        upnextProgress = null;
        upnextProgressText = null;

        if (isFullScreen) {
            upnextLayout = findViewById(R.id.bml_player_control_upnext_layout);
            if (upnextLayout != null) {
                TextViewKt.setText(
                        (TextView) upnextLayout.findViewById(R.id.bml_player_control_up_next_heading),
                        R.string.bml_player_upnext_header,
                        videoMetadata.getContentLanguage());
            }

            ImageView upnextPlay = findViewById(R.id.bml_player_control_upnext_play);
            if (upnextPlay != null) {
                upnextPlay.setOnClickListener(controlClickListener);
            }

            upnextVideoTitle = findViewById(R.id.bml_player_control_upnext_title);
            upnextVideoDesc = findViewById(R.id.bml_player_control_upnext_desc);
            upnextProgress = findViewById(R.id.progressbar);
            upnextProgressText = findViewById(R.id.counter);

            ImageView dismissUpNext = findViewById(R.id.bml_player_control_up_next_dismiss_button);
            if (dismissUpNext != null) {
                dismissUpNext.setOnClickListener(controlClickListener);
            }
        }

        playPause = findViewById(R.id.bml_player_control_play_pause);
        // Every layout must contain a play/pause button; inflating one without it throws.
        if (playPause == null) {
            throw new BMNullArgumentException("You must have a play/pause button.");
        }
        playPause.setOnClickListener(controlClickListener);

        if (info != null) {
            info.setOnClickListener(controlClickListener);
        }

        // Sizes the up-next card, which only exists in full-screen layouts, so in practice this
        // has an effect only for full-screen on-demand content.
        if (!isLive) {
            setLayoutBounds();
        }

        backButton = findViewById(R.id.bml_player_control_back);
        if (backButton != null) {
            backButton.setOnClickListener(controlClickListener);
        }

        positionTimeBubble = findViewById(R.id.bml_player_control_time_bubble);

        if (!isLive) {
            position = findViewById(R.id.bml_player_control_position);
            if (position != null) {
                position.setVisibility(VISIBLE);
                position.setOnSeekBarChangeListener(new SeekBarListener());
            }
        }

        // Zoom and caption buttons start checked according to the stored user preferences.
        VideoPlayerPreferences videoPlayerPreferences = new VideoPlayerPreferences(getContext());

        zoom = findViewById(R.id.bml_player_control_zoom);
        if (zoom != null) {
            zoom.setChecked(videoPlayerPreferences.isZoomEnabled());
            zoom.setOnClickListener(controlClickListener);
        }

        captioning = findViewById(R.id.bml_player_control_captioning);
        if (captioning != null) {
            captioning.setChecked(videoPlayerPreferences.isCaptioningEnabled());
            captioning.setOnClickListener(controlClickListener);
        }

        userOptionStackContainer = findViewById(R.id.bml_player_control_option_stack);

        rewind = findViewById(R.id.bml_player_control_rewind);
        if (rewind != null) {
            rewind.setOnClickListener(controlClickListener);
        }

        castButton = findViewById(R.id.bml_player_control_cast);
        if (castButton != null) {
            castButton.addClickListener(controlClickListener);
        }

        channelLive = findViewById(R.id.bml_player_control_channel_live);

        // Waits for the first layout pass in which the option stack has a positive y, records that
        // y once, then unregisters so later layout passes cannot overwrite it.
        if (userOptionStackContainer != null) {
            userOptionStackContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (userOptionStackContainer != null && userOptionStackContainer.getY() > 0) {
                                userStackYPosition = userOptionStackContainer.getY();
                                userOptionStackContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
        }

        // Places the card so its bottom edge meets the option stack's top: with a stack y of 600
        // and a card height of 200, the card goes to y 400. It keeps listening until the card has
        // a height and is not already at the stack's y.
        if (upnextLayout != null) {
            upnextLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (upnextLayout != null && upnextLayout.getHeight() > 0
                                    && upnextLayout.getY() != userStackYPosition) {
                                upnextLayout.setY(userStackYPosition - upnextLayout.getHeight());
                                upnextLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
        }

        videoTitle = findViewById(R.id.bml_player_header_video_title);

        forward = findViewById(R.id.bml_player_control_forward);
        elapsedTime = findViewById(R.id.bml_player_control_elapsed_time);
        remainingTime = findViewById(R.id.bml_player_control_remaining_time);

        episodes = findViewById(R.id.bml_player_control_episodes);
        if (episodes != null) {
            // With no extras the button is allowed by default; with extras, a missing
            // `player_loe_button_enabled` key reads as false, since `Bundle.getBoolean` defaults
            // to false.
            boolean isEpisodesEnabled = true;

            if (videoMetadata.getExtras() != null) {
                isEpisodesEnabled = videoMetadata.getExtras().getBoolean("player_loe_button_enabled");
            }

            boolean shouldDisplayEpisodesButton = isContentEpisodic() && isEpisodesEnabled;
            episodes.setVisibility(shouldDisplayEpisodesButton ? VISIBLE : GONE);
            // The button stays disabled until `enableEpisodeListButton` reports that the list has
            // loaded.
            episodes.setEnabled(isEpisodeListLoaded);
            episodes.setOnClickListener(controlClickListener);
        }

        if (forward != null) {
            forward.setOnClickListener(controlClickListener);
        }

        // The channel label is `INVISIBLE` rather than `GONE` for on-demand content, so it keeps
        // its space in the layout.
        setChannelLiveVisible(isLive);

        liveIndicator = findViewById(R.id.bml_player_control_live_indicator);
        if (liveIndicator != null && videoMetadata.isLive()) {
            liveIndicator.setVisibility(VISIBLE);
        }

        fullscreen = findViewById(R.id.bml_player_control_fullscreen);
        if (fullscreen != null) {
            // Orientation picks the icon: landscape shows the exit-full-screen image, portrait the
            // enter image.
            Drawable fsImage = getContext().getResources().getDrawable(isLandscape ?
                    R.drawable.bml_player_control_exit_fullscreen :
                    R.drawable.bml_player_control_enter_fullscreen);

            fullscreen.setImageDrawable(fsImage);
            fullscreen.setOnClickListener(controlClickListener);
        }

        breakButton = findViewById(R.id.bml_player_control_skip_break);

        if (breakButton != null) {
            breakButton.setClickable(true);

            // Dims the skip button to 20% while pressed and restores it on release; returning
            // false lets the normal click listener still receive the click.
            breakButton.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    breakButton.setAlpha(1);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    breakButton.setAlpha(0.2f);
                }
                return false;
            });

            breakButton.setOnClickListener(controlClickListener);
        }

        setConfigurationVisibility(isLandscape, isFullScreen);
    }

    /**
     * The info button and title show only in landscape or the full-screen controller type.
     * Full-screen mode centers the title, hides the full-screen toggle and shows a back button in
     * its place.
     */
    private void setConfigurationVisibility(boolean isLandscape, boolean isFullScreen) {
        if (info != null) {
            info.setVisibility((isFullScreen || isLandscape) ? VISIBLE : GONE);
        }

        if (videoTitle != null) {
            videoTitle.setVisibility((isFullScreen || isLandscape) ? VISIBLE : GONE);
            videoTitle.setGravity(isFullScreen ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
        }

        if (fullscreen != null) {
            fullscreen.setVisibility(isFullScreen ? GONE : VISIBLE);
        }

        if (backButton != null) {
            backButton.setVisibility(isFullScreen ? VISIBLE : GONE);
        }
    }

    /**
     * The ad layout wins over live, and live over on-demand. Note that `isFullScreen` here means
     * landscape or full-screen controller type. For example, live content in portrait with an
     * inline controller gets `bmlib_player_control_live_portrait`. The method is protected so
     * subclasses can substitute layouts.
     */
    protected int getLayoutId(boolean isLive, boolean isFullScreen, boolean isAdPlaying) {
        if (isFullScreen) {
            if (isAdPlaying) {
                return R.layout.bmlib_player_control_ad;
            } else if (isLive) {
                return R.layout.bmlib_player_control_live;
            } else {
                return R.layout.bmlib_player_control_vod;
            }
        } else {
            if (isAdPlaying) {
                return R.layout.bmlib_player_control_ad_portrait;
            } else if (isLive) {
                return R.layout.bmlib_player_control_live_portrait;
            } else {
                return R.layout.bmlib_player_control_vod_portrait;
            }
        }
    }

    @SuppressWarnings("checkstyle:methodlength")
    protected void applyStyle(VideoPlayerStyle style) {
        if (playPause != null) {
            playPause.setImageResource(style.getPlayPauseDrawable());

            if (player != null) {
                if (player.getPlayWhenReady()) {
                    onVideoPlay();
                } else {
                    onVideoPause();
                }
            }
        }

        if (position != null) {
            // The seek bar styles itself differently in portrait, so the current orientation is
            // passed along.
            boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            position.setStyle(style, isPortrait);
        }

        if (videoTitle != null) {
            videoTitle.setTextColor(ContextCompat.getColor(getContext(), style.getTextColorResId()));
        }

        if (info != null) {
            info.setImageResource(style.getInfoDrawable());
        }

        if (zoom != null) {
            zoom.setImageResource(style.getZoomDrawable());
        }

        if (captioning != null) {
            // French content gets its own caption icon; every other language uses the default one.
            Language language = videoMetadata.getContentLanguage();
            int captioningDrawable = language == Language.FR ?
                    style.getFrCaptioningDrawable() : style.getCaptioningDrawable();

            captioning.setImageResource(captioningDrawable);
        }

        if (rewind != null) {
            rewind.setImageResource(style.getRewindDrawable());
        }

        if (backButton != null) {
            backButton.setImageResource(style.getBackDrawable());
        }

        // Time labels are recolored only when the style supplies a positive color resource id;
        // otherwise they keep the layout's color.
        if (style.getTextColorResId() > 0) {
            int textColor = ContextCompat.getColor(getContext(), style.getTextColorResId());

            if (elapsedTime != null) {
                elapsedTime.setTextColor(textColor);
            }

            if (remainingTime != null) {
                remainingTime.setTextColor(textColor);
            }
        }

        // `Color.parseColor` throws `IllegalArgumentException` for an unparseable brand color;
        // that case is logged and the countdown bar keeps its default tint.
        try {
            if (upnextProgress != null) {
                upnextProgress.getProgressDrawable().setColorFilter(Color.parseColor(style.getBrandColorHex()), PorterDuff.Mode.SRC_ATOP);
            }
        } catch (IllegalArgumentException exception) {
            Log.Companion.getInstance(VideoPlayerStyle.class.getSimpleName()).e("Invalid brand color string");
        }

        if (forward != null) {
            forward.setImageResource(style.getForwardDrawable());
        }

        if (episodes != null) {
            episodes.setImageResource(style.getEpisodesDrawable());
        }

        if (liveIndicator != null) {
            liveIndicator.setImageResource(style.getLiveIndicatorDrawable());
        }
    }

    /**
     * Sets the up-next card to two fifths of the display width; for example, 1920 px wide gives
     * 768 px. If no window manager is returned, the metrics stay zero and the width becomes 0. The
     * card's layout params must be `RelativeLayout.LayoutParams`, or the cast throws.
     */
    private void setLayoutBounds() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }

        if (upnextLayout != null) {
            RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams) upnextLayout.getLayoutParams();

            if (parameters != null) {
                parameters.width = 2 * metrics.widthPixels / 5;
            }

            upnextLayout.setLayoutParams(parameters);
        }
    }

    /**
     * True only when the extras' `capi_media_type` is "series" and the metadata media type is
     * "episode", both compared ignoring case. Missing extras or either value being null yields
     * false.
     */
    private boolean isContentEpisodic() {
        boolean isEpisodic = false;

        Bundle extras = videoMetadata.getExtras();

        if (extras != null) {
            String capiMediaType = extras.getString("capi_media_type");

            if (capiMediaType != null && videoMetadata.getMediaType() != null) {
                if (capiMediaType.equalsIgnoreCase("series") &&
                        videoMetadata.getMediaType().equalsIgnoreCase("episode")) {
                    isEpisodic = true;
                }
            }
        }

        return isEpisodic;
    }

    /**
     * Refreshes from the player only when a seek bar exists and the user is not dragging it.
     */
    private synchronized void setPosition() {
        if (position != null && !isSeeking) {
            updateProgress();
        }
    }

    @SuppressWarnings("checkstyle:magicnumber")
    private void updateProgress() {
        if (player == null) {
            updateTimeBar(0, 0);
            return;
        }

        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            updateTimeBar(0, 0);
            return;
        }

        int currentWindowIndex = player.getCurrentWindowIndex();
        timeline.getWindow(currentWindowIndex, window);

        if (window.durationUs == C.TIME_UNSET) {
            updateTimeBar(0, 0);
            return;
        }

        timeline.getPeriod(window.firstPeriodIndex, period);

        long durationUs = window.durationUs;
        // The window offset stays 0 here, so marker times and position are both relative to the
        // start of the window.
        long positionUs = 0L;

        periodAdGroupCount = period.getAdGroupCount();
        int adGroupCount = 0;
        long windowPositionUs = positionUs;

        // Aggregate ad cue points.
        for (int i = 0; i < periodAdGroupCount; i++) {
            long adGroupTimeInPeriodUs = period.getAdGroupTimeUs(i);

            // A post-roll group (`TIME_END_OF_SOURCE`) is placed at the period's end, or skipped
            // when the period's length is unknown.
            if (adGroupTimeInPeriodUs == C.TIME_END_OF_SOURCE) {
                if (period.durationUs == C.TIME_UNSET) {
                    continue;
                }

                adGroupTimeInPeriodUs = period.durationUs;
            }

            // Converts a cue time from the period's timeline to the window's; for example, a cue
            // at 30,000,000 µs with a window offset of 0 becomes a marker at 30,000 ms.
            long adGroupTimeInWindowUs = adGroupTimeInPeriodUs + period.getPositionInWindowUs();

            if (adGroupTimeInWindowUs >= 0 && adGroupTimeInWindowUs <= durationUs) {
                // The arrays grow 0→1→2→4… whenever they are full, and both are copied together so
                // their indices stay aligned.
                if (adGroupCount == adGroupTimesMs.length) {
                    int expandedAdGroupCount = adGroupTimesMs.length == 0 ? 1 : adGroupTimesMs.length * 2;
                    adGroupTimesMs = Arrays.copyOf(adGroupTimesMs, expandedAdGroupCount);
                    playedAdGroups = Arrays.copyOf(playedAdGroups, expandedAdGroupCount);
                }

                adGroupTimesMs[adGroupCount] = C.usToMs(windowPositionUs + adGroupTimeInWindowUs);
                playedAdGroups[adGroupCount] = period.hasPlayedAdGroup(i);
                adGroupCount++;
            }
        }

        long windowPositionMs = C.usToMs(windowPositionUs);
        // While an ad plays, the content position is used so the bar stays on the main video
        // instead of following the ad's own clock.
        long currentPositionMs = player.isPlayingAd() ? player.getContentPosition() : player.getCurrentPosition();
        long position = windowPositionMs + currentPositionMs;

        updateTimeBar(position, adGroupCount);
    }

    /**
     * Seek bar progress is kept in whole seconds: 95,400 ms becomes 95. The cast applies before
     * the division, so the millisecond value must fit in an int. The up-next countdown runs here
     * even when there is no seek bar.
     */
    private void updateTimeBar(long positionMs, int adGroupCount) {
        int positionSeconds = (int) positionMs / 1000;
        adGroupMarkerCount = adGroupCount;

        if (position != null) {
            position.setAdGroupTimesMs(adGroupTimesMs, playedAdGroups, adGroupCount);
            position.setProgress(positionSeconds);
        }

        handleUpnextProgress(positionSeconds);
    }

    /**
     * Returns 0 when the layout has no seek bar, as with live content.
     */
    @Override
    public int getSeekBarPosition() {
        return position != null ? position.getProgress() : 0;
    }

    /**
     * Handles upnext display info related to updating the playback position
     *
     * @param currentPosition actual progress
     */
    @SuppressWarnings("checkstyle:magicnumber")
    private void handleUpnextProgress(int currentPosition) {
        // The countdown runs only when onUpnextStateChange found prompt info for the visible
        // card.
        if (upnextLayout != null
                && upnextLayout.getVisibility() == VISIBLE
                && upNextPromptInfo != null
                && !isUpNextDismissed) {
            // Seconds left before the up-next prompt closes itself.
            int timerProgress;
            // A nonzero newPromptTime overrides the configured prompt time. Zero means no
            // override, and onStateChange(STATE_DISABLED) resets it to zero.
            int promptTime = upNextPromptInfo.getNewPromptTime() != 0
                    ? upNextPromptInfo.getNewPromptTime()
                    : upNextPromptInfo.getPromptTime();

            // A negative result means the prompt window has already passed, for instance after a
            // seek. Restarting the prompt at the current position gives a full countdown; with a
            // prompt at 100 s, a length of 10 s and a position of 120 s, the result goes from -10
            // to 10.
            timerProgress = calculateUpNextTimeCounter(currentPosition, promptTime);

            if (timerProgress < 0) {
                upNextPromptInfo.setNewPromptTime(currentPosition);
                timerProgress = calculateUpNextTimeCounter(currentPosition, upNextPromptInfo.getNewPromptTime());
            }

            // The progress bar and counter are found in the same full-screen branch as the card,
            // so they are present whenever the card is.
            upnextProgress.setProgress(timerProgress);
            upnextProgressText.setText(String.valueOf(timerProgress));

            // Reaching zero counts as auto-play: the card slides out and listeners get the same
            // `onUpnextClick` a tap on the play button sends.
            if (timerProgress == 0) {
                AnimationUtil.animateView(getContext(), upnextLayout, GONE, AnimationUtil.Side.RIGHT);
                playerControlListener.onUpnextClick();
            }
        }
    }

    /**
     * Used to handle how much time is remaining before the upnext prompt closes itself
     */
    private int calculateUpNextTimeCounter(int currentPosition, int promptTime) {
        // Counts down from the prompt's start plus its length to the current position, all in
        // seconds. If the prompt would run past the video's end, the overflow is removed so the
        // countdown ends with the video. For example, with a prompt at 100 s, a length of 15 s and
        // a duration of 110 s, the count is 110 minus the position, which is 6 at 104 s.
        int progressTimer;

        progressTimer = (promptTime + upNextPromptInfo.getPromptLength()) - currentPosition;

        // The prompt would end after the video does, so shorten the timer by the overflow
        if ((promptTime + upNextPromptInfo.getPromptLength()) > videoMetadata.getDuration()) {
            progressTimer = (int) (progressTimer - (((promptTime + upNextPromptInfo.getPromptLength()) - videoMetadata.getDuration())));
        }

        return progressTimer;
    }

    /**
     * Needs `initiate` to have run, since it works on the rack found by inflation. Showing a
     * hidden rack starts it at alpha 0 and fades it in over 10 ms. Hiding fades out over 200 ms,
     * and the shared animation listener sets `GONE` when the fade ends. A request to show an
     * already visible rack animates nothing.
     */
    private void setControlsVisible(boolean visible) {
        playerControlRackView.clearAnimation();
        if (visible && playerControlRackView.getVisibility() != VISIBLE) {
            playerControlRackView.setAlpha(0.0f);
            playerControlRackView.setVisibility(VISIBLE);

            playerControlRackView.animate()
                    .setDuration(10)
                    .alpha(1.0f)
                    .setListener(animationListener.setVisibility(VISIBLE));
        } else if (!visible) {
            playerControlRackView.animate()
                    .setDuration(200)
                    .alpha(0.0f)
                    .setListener(animationListener.setVisibility(GONE));
        }

        isControlVisible = visible;
    }

    @Override
    public void onCaptionStateChange(int captionState) {
        // Layouts without a caption button ignore caption state.
        if (captioning == null) {
            return;
        }
        // STATE_ENABLED shows the button checked, STATE_DISABLED shows it unchecked, STATE_ACTIVE
        // shows it and keeps its check, and STATE_INACTIVE hides it. Other values are ignored.
        switch (captionState) {
            case VideoPlayerLayer.STATE_ENABLED:
                captioning.setVisibility(VISIBLE);
                captioning.setChecked(true);
                break;
            case VideoPlayerLayer.STATE_DISABLED:
                captioning.setVisibility(VISIBLE);
                captioning.setChecked(false);
                break;
            case VideoPlayerLayer.STATE_ACTIVE:
                captioning.setVisibility(VISIBLE);
                break;
            case VideoPlayerLayer.STATE_INACTIVE:
                captioning.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpnextStateChange(int upnextState, UpNextInfo upNextInfo) {
        if (upnextLayout == null) {
            return;
        }
        if (isUpNextDismissed) {
            return;
        }
        // Any state other than STATE_ACTIVE hides the card. While the card is dismissed, all states
        // are ignored.
        if (upnextState != VideoPlayerLayer.STATE_ACTIVE) {
            AnimationUtil.animateView(getContext(), upnextLayout, GONE, AnimationUtil.Side.RIGHT);
            return;
        }

        // The prompt timing comes from the `upnext_promptInfo` extra. Without it, the bar's
        // maximum is 0 and `handleUpnextProgress` never counts down.
        Bundle extras = videoMetadata.getExtras();
        upNextPromptInfo = extras != null ? (PromptInfo) extras.getSerializable("upnext_promptInfo") : null;

        // The view updates go through `ApplicationUtil.runOnUiThread`, while `upNextPromptInfo` is
        // assigned on the calling thread beforehand. `upNextInfo` must be non-null in this state
        // whenever the title or description view exists.
        ApplicationUtil.runOnUiThread(() -> {
            if (upnextProgress != null) {
                upnextProgress.setMax(upNextPromptInfo != null ? upNextPromptInfo.getPromptLength() : 0);
            }

            if (upnextVideoTitle != null) {
                upnextVideoTitle.setText(upNextInfo.getShowName());
            }
            if (upnextVideoDesc != null) {
                String upnextDesc = getContext().getResources().getString(
                    R.string.bml_player_upnext_desc,
                    upNextInfo.getShowName(),
                    upNextInfo.getSeason(),
                    upNextInfo.getEpisode(),
                    upNextInfo.getEpisodeName());
                upnextVideoDesc.setText(upnextDesc);
            }

            AnimationUtil.animateView(getContext(), upnextLayout, VISIBLE, AnimationUtil.Side.RIGHT);
        });
    }

    @Override
    public void onVideoPause() {
        if (playPause != null) {
            playPause.setImageState(new int[]{0}, true);
            getSeekBarPosition();
        }
    }

    @Override
    public void onVideoPlay() {
        if (playPause != null) {
            playPause.setImageState(new int[]{R.attr.playPauseStatePlaying}, true);
        }
    }

    @Override
    public void onVideoPositionChange(int position) {
        setPosition();

        if (remainingTime != null) {
            int timeLeft = (int) (videoMetadata.getDuration() - position);
            remainingTime.setText(formatSeconds(timeLeft));
        }

        if (elapsedTime != null) {
            elapsedTime.setText(formatSeconds(position));
        }
    }

    @Override
    public int getTotalSegments() {
        return periodAdGroupCount;
    }

    @Override
    public int getSegmentNumber() {
        int playedCount = 0;
        // Counts played groups among the markers kept by the last update; the `min` keeps the loop
        // inside the array even when the count and the array length differ.
        for (int i = 0; i < Math.min(adGroupMarkerCount, playedAdGroups.length); i++) {
            if (playedAdGroups[i]) {
                playedCount++;
            }
        }
        return playedCount;
    }

    @Override
    public void setLiveShowName(String liveShowName) {
        setLiveVideoTitle(liveShowName);
    }

    @Override
    public void enableEpisodeListButton() {
        isEpisodeListLoaded = true;

        if (episodes != null) {
            episodes.setEnabled(true);
        }
    }

    @Override
    public void onSkipBreakStateChange(int skipBreakState, BreakInfo breakInfo) {
        if (breakButton == null) {
            return;
        }

        if (breakInfo == null) {
            return;
        }

        int visibility = breakButton.getVisibility();

        // The label is rebuilt on every call, in the content's language, with the break type
        // looked up through the same `ContextKt.getText` helper and inserted into the skip-break
        // string. The break button must contain its text view.
        TextView skipBreakText = breakButton.findViewById(R.id.bml_player_control_skip_break_text);
        skipBreakText.setText(
                ContextKt.getText(
                        getContext(),
                        R.string.bml_player_skip_break,
                        videoMetadata.getContentLanguage(),
                        ContextKt.getText(
                                getContext(),
                                breakInfo.getType(),
                                videoMetadata.getContentLanguage())));

        int newVisibility = GONE;

        // STATE_ENABLED shows the button and stores the break passed to the skip callback.
        // STATE_ACTIVE keeps it shown only if it is not already GONE. STATE_INACTIVE turns a shown
        // button INVISIBLE. Any other case makes it GONE.
        if (skipBreakState == VideoPlayerLayer.STATE_ENABLED || (skipBreakState == VideoPlayerLayer.STATE_ACTIVE && visibility != GONE)) {
            if (skipBreakState == VideoPlayerLayer.STATE_ENABLED) {
                this.breakInfo = breakInfo;
            }

            newVisibility = VISIBLE;
        } else if (skipBreakState == VideoPlayerLayer.STATE_INACTIVE && (visibility == VISIBLE || visibility == INVISIBLE)) {
            newVisibility = INVISIBLE;
        }

        // Alpha is reset so a button dimmed by an unfinished press never stays faded.
        breakButton.setAlpha(1);
        breakButton.setVisibility(newVisibility);
    }

    /**
     * The seek bar's maximum is the metadata duration, in the same seconds units the progress
     * uses.
     */
    private void setTotalTime() {
        if (position != null) {
            position.setMax((int) videoMetadata.getDuration());
        }
    }

    /**
     * The name is stored before the view update is posted, so `onConfigurationChange` can restore
     * it even if no title view exists yet.
     */
    protected void setLiveVideoTitle(String title) {
        liveShowName = title;
        ApplicationUtil.runOnUiThread(() -> {
            if (videoTitle != null) {
                videoTitle.setText(title);
            }
        });
    }

    protected void setChannelLiveVisible(boolean visible) {
        if (channelLive != null) {
            channelLive.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Live content writes the raw title into the channel label; on-demand content writes a title
     * formatted by `PlayerUtil` into the header title view.
     */
    private void setVideoTitle() {
        boolean isLive = videoMetadata.isLive();

        TextView titleTextView = isLive ? channelLive : videoTitle;

        if (titleTextView != null) {
            titleTextView.setText(isLive ?
                    videoMetadata.getTitle() :
                    PlayerUtil.formatVideoTitle(getContext(), videoMetadata));
        }
    }

    @Override
    public void onCastStateChange(int castState) {
        if (castButton == null) {
            return;
        }

        this.castState = castState;

        if (castState == VideoPlayerLayer.STATE_ENABLED) {
            castButton.setVisibility(VISIBLE);

            CastManager castManager = CastManager.getInstance(getContext());
            if (castManager != null) {
                castManager.setupMediaRouteButton(castButton);
            }
        } else {
            castButton.setVisibility(GONE);
        }
    }

    @SuppressWarnings("checkstyle:magicnumber")
    protected String formatSeconds(int timeInSeconds) {
        long hours = TimeUnit.SECONDS.toHours(timeInSeconds);
        long remainMinute = TimeUnit.SECONDS.toMinutes(timeInSeconds) - (hours * 60);
        long remainSecond = TimeUnit.SECONDS.toSeconds(timeInSeconds) - (TimeUnit.SECONDS.toMinutes(timeInSeconds) * 60);

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, remainMinute, remainSecond);
        } else {
            return String.format(Locale.getDefault(), "%d:%02d", remainMinute, remainSecond);
        }
    }

    @Override
    public void onStateChange(int controllerState) {
        // STATE_ENABLED shows the layer and, when inside the prompt window, the up-next card.
        // STATE_DISABLED hides both and clears the prompt override. STATE_INACTIVE hides the
        // controls and removes focus from the seek bar. STATE_ACTIVE does the reverse.
        switch (controllerState) {
            case VideoPlayerLayer.STATE_ENABLED:
                setVisibility(VISIBLE);

                // Re-showing the layer brings the up-next card back only while playback is inside
                // the prompt window and the card has not been dismissed.
                if (upnextLayout != null && shouldDisplayUpNext()) {
                    upnextLayout.setVisibility(VISIBLE);
                }
                break;
            case VideoPlayerLayer.STATE_DISABLED:
                if (upnextLayout != null) {
                    upnextLayout.setVisibility(GONE);

                    if (upNextPromptInfo != null) {
                        upNextPromptInfo.setNewPromptTime(0);
                    }
                }

                setVisibility(GONE);
                break;
            case VideoPlayerLayer.STATE_INACTIVE:
                if (position != null) {
                    position.setFocusable(false);
                    position.setFocusableInTouchMode(false);
                }
                setControlsVisible(false);
                break;
            case VideoPlayerLayer.STATE_ACTIVE:
                if (position != null) {
                    position.setFocusable(true);
                    position.setFocusableInTouchMode(true);
                }
                setControlsVisible(true);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("checkstyle:magicnumber")
    private boolean shouldDisplayUpNext() {
        return upNextPromptInfo != null &&
                upNextPromptInfo.getPromptTime() > 0 &&
                (upNextPromptInfo.getPromptTime() + upNextPromptInfo.getPromptLength() > 0) &&
                position.getProgress() >= upNextPromptInfo.getPromptTime() &&
                position.getProgress() <= upNextPromptInfo.getPromptTime() + upNextPromptInfo.getPromptLength() &&
                !isUpNextDismissed;
    }

    @Override
    @SuppressLint("PrivateResource")
    public void setPauseAds(PauseAd ad, boolean fillWindow) {
        initAdsViewGroup();

        pauseAdViewGroup.setPauseAds(ad, fillWindow);
    }

    @Override
    public void clearPauseAds() {
        if (pauseAdViewGroup != null) {
            pauseAdViewGroup.clearPauseAds();
        }
    }

    /**
     * The container fills the layer and is added as the last child, so it draws above the inflated
     * controls. It is created once, and its events reach `pauseAdsListeners` through the relay at
     * the bottom of the class.
     */
    private void initAdsViewGroup() {
        if (pauseAdViewGroup == null) {
            pauseAdViewGroup = new AdsViewGroup(getContext());
            pauseAdViewGroup.addListener(pauseAdsListener);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            pauseAdViewGroup.setLayoutParams(layoutParams);
            addView(pauseAdViewGroup);
        }
    }

    @Override
    public void addPauseAdListener(AdsViewGroup.PauseAdsListener pauseAdsListener) {
        pauseAdsListeners.add(pauseAdsListener);
    }

    @Override
    public void removePauseAdListener(AdsViewGroup.PauseAdsListener pauseAdsListener) {
        pauseAdsListeners.remove(pauseAdsListener);
    }

    @Override
    public void release() {
        playerControlListener.clear();

        if (player != null) {
            player.removeListener(playerEventListener);
        }

        if (pauseAdViewGroup != null) {
            pauseAdsListeners.clear();
            pauseAdViewGroup.removeListener(pauseAdsListener);
            pauseAdViewGroup = null;
        }
    }

    /**
     * Fans each control event out to all registered listeners in registration order. Nulls and
     * duplicates are ignored on add. The copy-on-write list lets a listener unregister itself
     * during a callback without breaking the loop.
     */
    protected static class PlayControlListener implements OnEventListener {
        private List<OnEventListener> eventListeners;

        PlayControlListener() {
            eventListeners = new CopyOnWriteArrayList<>();
        }

        void addListener(OnEventListener listener) {
            if (listener != null && !eventListeners.contains(listener)) {
                eventListeners.add(listener);
            }
        }

        void removeListener(OnEventListener listener) {
            if (listener != null) {
                eventListeners.remove(listener);
            }
        }

        void clear() {
            eventListeners.clear();
        }

        /**
         * Each event method below follows the same pattern: it iterates the snapshot and calls the
         * matching method on every listener.
         */
        @Override
        public void onPlayPauseClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onPlayPauseClick();
            }
        }

        @Override
        public void onStopClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onStopClick();
            }
        }

        @Override
        public void onPositionChange(int position) {
            for (OnEventListener listener : eventListeners) {
                listener.onPositionChange(position);
            }
        }

        @Override
        public void onZoomStateChange() {
            for (OnEventListener listener : eventListeners) {
                listener.onZoomStateChange();
            }
        }

        @Override
        public void onCaptionStateChange() {
            for (OnEventListener listener : eventListeners) {
                listener.onCaptionStateChange();
            }
        }

        @Override
        public void onLayerClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onLayerClick();
            }
        }

        @Override
        public void onScrubStart() {
            for (OnEventListener listener : eventListeners) {
                listener.onScrubStart();
            }
        }

        @Override
        public void onScrubStop() {
            for (OnEventListener listener : eventListeners) {
                listener.onScrubStop();
            }
        }

        @Override
        public void onRewindClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onRewindClick();
            }
        }

        @Override
        public void onFastForwardClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onFastForwardClick();
            }
        }

        @Override
        public void onUpnextClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onUpnextClick();
            }
        }

        @Override
        public void onUpNextClosed() {
            for (OnEventListener listener : eventListeners) {
                listener.onUpNextClosed();
            }
        }

        @Override
        public void onBackClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onBackClick();
            }
        }

        @Override
        public void onInfoClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onInfoClick();
            }
        }

        @Override
        public void onEpisodesClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onEpisodesClick();
            }
        }

        @Override
        public void onCastClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onCastClick();
            }
        }

        @Override
        public void onFullscreenButtonClicked() {
            for (OnEventListener listener : eventListeners) {
                listener.onFullscreenButtonClicked();
            }
        }

        @Override
        public void onSkipBreakButtonClicked(BreakInfo breakInfo) {
            for (OnEventListener listener : eventListeners) {
                listener.onSkipBreakButtonClicked(breakInfo);
            }
        }
    }

    /**
     * Drives the scrub bubble and reports a seek to listeners only when the user lets go.
     */
    private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (positionTimeBubble != null) {
                float translationThumb = positionTimeBubble.getWidth() / 2f;

                float offset = position.getPaddingLeft();
                float barMin = position.getLeft() + offset;
                float barMax = (float) position.getWidth() - offset * 2;
                float percDuration = (float) progress / videoMetadata.getDuration();
                float abs = barMin + percDuration * barMax;

                positionTimeBubble.setX(abs - translationThumb);
                positionTimeBubble.setText(formatSeconds(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;

            if (positionTimeBubble != null) {
                positionTimeBubble.setVisibility(VISIBLE);
            }

            playerControlListener.onScrubStart();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeeking = false;

            if (positionTimeBubble != null) {
                positionTimeBubble.setVisibility(INVISIBLE);
            }

            playerControlListener.onScrubStop();
            playerControlListener.onPositionChange(seekBar.getProgress());
        }
    }

    /**
     * Routes clicks by view id. Any other view given this listener throws a `RuntimeException`, so
     * every newly wired control needs its own branch. Dismissing up-next also sets the flag that
     * blocks further up-next state calls and countdowns until the next `initiate`.
     */
    protected class ControlClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.bml_player_control_play_pause) {
                playerControlListener.onPlayPauseClick();
            } else if (id == R.id.bml_player_control_zoom) {
                playerControlListener.onZoomStateChange();
            } else if (id == R.id.bml_player_control_captioning) {
                playerControlListener.onCaptionStateChange();
            } else if (id == R.id.bml_player_control_upnext_play) {
                AnimationUtil.animateView(getContext(), upnextLayout, GONE, AnimationUtil.Side.RIGHT);
                playerControlListener.onUpnextClick();
            } else if (id == R.id.bml_player_control_up_next_dismiss_button) {
                AnimationUtil.animateView(getContext(), upnextLayout, GONE, AnimationUtil.Side.RIGHT);
                isUpNextDismissed = true;
                playerControlListener.onUpNextClosed();
            } else if (id == R.id.bml_player_control_rewind) {
                playerControlListener.onRewindClick();
            } else if (id == R.id.bml_player_control_back) {
                playerControlListener.onBackClick();
            } else if (id == R.id.bml_player_control_info) {
                playerControlListener.onInfoClick();
            } else if (id == R.id.bml_player_control_episodes) {
                playerControlListener.onEpisodesClick();
            } else if (id == R.id.bml_player_control_cast) {
                playerControlListener.onCastClick();
            } else if (id == R.id.bml_player_control_forward) {
                playerControlListener.onFastForwardClick();
            } else if (id == R.id.bml_player_control_fullscreen) {
                playerControlListener.onFullscreenButtonClicked();
            } else if (id == R.id.bml_player_control_skip_break) {
                playerControlListener.onSkipBreakButtonClicked(breakInfo);
            } else {
                throw new RuntimeException("Unhandled click listener.");
            }
        }
    }

    /**
     * One shared instance serves every rack fade. `setVisibility` is called just before each
     * animation starts, and that visibility is applied to the rack when the animation ends, so the
     * most recent request wins.
     */
    private class ControlsAnimationListener implements Animator.AnimatorListener {
        int visibility = VISIBLE;

        public ControlsAnimationListener setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (playerControlRackView != null) {
                playerControlRackView.setVisibility(visibility);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationStart(Animator animation, boolean isReverse) {

        }

        @Override
        public void onAnimationEnd(Animator animation, boolean isReverse) {

        }
    }

    /**
     * Hides the play/pause button while the player buffers; `INVISIBLE` keeps its space so the
     * layout does not shift.
     */
    private class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            playPause.setVisibility(playbackState == Player.STATE_BUFFERING ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * Receives events from the ad container and forwards each one to every listener added through
     * `addPauseAdListener`.
     */
    AdsViewGroup.PauseAdsListener pauseAdsListener = new AdsViewGroup.PauseAdsListener() {
        @Override
        public void onPauseAdLoaded() {
            for (AdsViewGroup.PauseAdsListener listener : pauseAdsListeners) {
                listener.onPauseAdLoaded();
            }
        }

        @Override
        public void onPauseAdHidden() {
            for (AdsViewGroup.PauseAdsListener listener : pauseAdsListeners) {
                listener.onPauseAdHidden();
            }
        }

        @Override
        public void onPauseAdDisplayed() {
            for (AdsViewGroup.PauseAdsListener listener : pauseAdsListeners) {
                listener.onPauseAdDisplayed();
            }
        }
    };
}
