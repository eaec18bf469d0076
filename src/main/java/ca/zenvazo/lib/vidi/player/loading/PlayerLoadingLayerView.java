/*
 * Inflates a loading overlay, tints its spinner with the style's brand colour, and fades the
 * overlay in or out as the player state changes. Both constructors run init, so the two view
 * fields are set before setStyle, onVideoBuffering or onStateChange read them. onVideoBuffering
 * shows the buffering container, while onStateChange fades this whole view and then sets the
 * spinner's own visibility.
 */
package ca.zenvazo.lib.vidi.player.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;
import zenvazo.log.Log;

public class PlayerLoadingLayerView extends ConstraintLayout implements PlayerLoadingLayer {

    private ProgressBar bufferingProgress;
    private RelativeLayout layoutBuffering;

    public PlayerLoadingLayerView(Context context) {
        super(context);
        init(context);
    }

    public PlayerLoadingLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this view. Both
     * lookups depend on ids in that layout, and findViewById returns null for an id it cannot
     * find.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bmlib_player_loading_layer, this);
        layoutBuffering = findViewById(R.id.bml_player_layout_buffering);
        bufferingProgress = findViewById(R.id.bml_player_layout_buffer_progressbar);
    }

    public void setStyle(VideoPlayerStyle videoPlayerStyle) {
        try {
            if (bufferingProgress != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // That exception is caught below, so a bad brand colour only logs and leaves the
                // spinner's default tint. SRC_ATOP keeps the drawable's shape and replaces only
                // its colour.
                bufferingProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor(videoPlayerStyle.getBrandColorHex()),
                        PorterDuff.Mode.SRC_ATOP);
            }
        } catch (IllegalArgumentException e) {
            Log.Companion.getInstance(VideoPlayerStyle.class.getSimpleName()).e("Invalid brand color string");
        }
    }

    @Override
    public void onVideoBuffering() {
        layoutBuffering.setVisibility(VISIBLE);
    }

    /**
     * The fade lasts 100 ms, and the spinner's visibility changes only in the end action. On a
     * disable, the spinner stays VISIBLE until alpha reaches 0, and INVISIBLE then keeps its space
     * in the layout.
     */
    @Override
    public void onStateChange(int playerState) {
        // STATE_ENABLED shows the buffering indicator
        animate().alpha(playerState == VideoPlayerLayer.STATE_ENABLED ? 1f : 0f)
                .setDuration(100)
                .withEndAction(() -> bufferingProgress.setVisibility(playerState == VideoPlayerLayer.STATE_ENABLED ? VISIBLE : INVISIBLE));

    }

    @Override
    public void release() {
        // no-op
    }
}
