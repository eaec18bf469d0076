/*
 * Draws a custom seek bar as four layers: an untinted track, a brand-tinted fill up to the current
 * progress, ad-cue markers, and then the thumb. setStyle must run first, because it loads and
 * tints the drawables and sets the thumb size and the side padding. Until it runs, onDraw only
 * logs a warning, and onMeasure asks for zero height. All horizontal positions come from
 * normalizedToScreen, which maps a 0..1 fraction onto the track between the two paddings.
 */
package ca.zenvazo.lib.vidi.player.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;
import zenvazo.log.Log;

import com.google.android.exoplayer2.util.Util;

public class MarkableSeekBar extends AppCompatSeekBar {
    private Drawable offBackground;
    private Drawable onBackground;
    private Drawable thumbBackground;
    private int adGroupCount;
    /**
     * Only the first adGroupCount entries are drawn, so adGroupCount must not exceed this array's
     * length.
     */
    private long[] adGroupTimesMs;
    private Drawable markerBackground;

    /**
     * Horizontal inset in pixels on each side of the track, kept at 0 until setStyle runs.
     */
    private int padding = 0;
    private float thumbHalfWidth;
    private float thumbHalfHeight;
    private int progressPadding;

    public MarkableSeekBar(Context context) {
        super(context);
    }

    public MarkableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(VideoPlayerStyle videoPlayerStyle, boolean isPortrait) {
        Resources resources = getResources();

        String brandColorHex = videoPlayerStyle.getBrandColorHex();
        // Color.parseColor throws IllegalArgumentException for an unparseable string, before any
        // drawable is loaded.
        int seekbarColor = Color.parseColor(brandColorHex);

        offBackground = resources.getDrawable(R.drawable.bml_player_seekbar_bg);
        onBackground = resources.getDrawable(R.drawable.bml_player_seekbar_progressed_bg);
        markerBackground = resources.getDrawable(R.drawable.bml_player_cuepoint);
        thumbBackground = resources.getDrawable(isPortrait ? R.drawable.bml_player_seekbar_thumb_portrait : R.drawable.bml_player_seekbar_thumb);

        // SRC_ATOP keeps each drawable's own alpha shape and paints the brand color over it, so
        // only the thumb and the fill are tinted, not the track or the markers.
        thumbBackground.setColorFilter(seekbarColor, PorterDuff.Mode.SRC_ATOP);
        onBackground.setColorFilter(seekbarColor, PorterDuff.Mode.SRC_ATOP);

        thumbHalfWidth = 0.5f * thumbBackground.getIntrinsicWidth();
        thumbHalfHeight = 0.5f * thumbBackground.getIntrinsicHeight();

        // Adding 0.5 before the int cast rounds the dimension to the nearest pixel, so 12.6
        // becomes 13.
        padding = (int) (getResources().getDimension(R.dimen.bml_player_seekbar_padding) + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setBrandColor(int color) {
        // Unlike setStyle, this uses SRC_IN and touches only the progress fill. It needs setStyle
        // to have run, because onBackground is null before that.
        onBackground.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * A null array returns early and keeps any earlier markers.
     */
    public void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] hasPlayedAdGroups, int adGroupCount) {
        if(adGroupTimesMs == null) {
            return;
        }

        this.adGroupTimesMs = adGroupTimesMs;
        this.adGroupCount = adGroupCount;
    }

    /**
     * For width 200, padding 10 and normalized 0.5, this gives 180 * 0.5 + 0.5 + 10 = 100.5, and
     * callers truncate it to 100.
     */
    public float normalizedToScreen(float normalized) {
        return ((getWidth() - 2 * padding) * normalized + 0.5f + padding);
    }

    private void drawThumb(float normalized, Canvas canvas) {
        float cx = normalizedToScreen(normalized);

        // Turns the centre into the thumb's left edge, then clamps it. With width 200, padding 10
        // and half-width 8, the left edge stays within 2..198.
        cx = cx - thumbHalfWidth;
        float minx = padding - thumbHalfWidth;
        float maxx = getWidth() - padding + thumbHalfWidth;
        if (cx < minx) {
            cx = minx;
        } else if (cx > maxx) {
            cx = maxx;
        }

        float cy = getHeight() / 2f;
        float offH = thumbHalfHeight;

        int left = (int) cx;
        int top = (int) (cy - offH);
        int right = (int) (cx + thumbHalfWidth * 2f);
        int bottom = (int) (cy + offH);

        thumbBackground.setBounds(left, top, right, bottom);
        thumbBackground.draw(canvas);
    }

    private int getDrawableHeight(Drawable drawable){
        // An intrinsic height of -1 means the drawable has no natural height, so one third of the
        // view height is used instead.
        return drawable.getIntrinsicHeight() == -1 ? getHeight() / 3 : drawable.getIntrinsicHeight();
    }

    private int getTop(Drawable drawable){
        int height = getDrawableHeight(drawable);
        // Centres the drawable vertically. For a view 30 high and a drawable 6 high, top is 12 and
        // bottom is 18, and a drawable taller than the view fills the whole height.
        return height >= getHeight() ? 0 : (getHeight() - height)/2;
    }

    private int getBottom(Drawable drawable){
        int height = getDrawableHeight(drawable);
        return height >= getHeight() ? getHeight() : height + (getHeight() - height)/2;
    }

    public void setProgressBarPadding(int progressBarPadding) {
        this.progressPadding = progressBarPadding;
    }

    public int getProgressBarPadding() {
        return progressPadding;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A null track means setStyle has not run yet.
        if (offBackground == null) {
            Log.Companion.getInstance(getClass().getSimpleName()).w(this + ": Trying to draw without a style.");
            return;
        }

        if (isIndeterminate()) {
            super.onDraw(canvas);
            return;
        }

        // For progress 30 of max 120, this is 0.25.
        float progressValue = getProgress() / (float) getMax();

        int left = padding;
        int top = getTop(offBackground);
        int right = getWidth() - padding;
        int bottom = getBottom(offBackground);

        // Stores the inset actually used, so getProgressBarPadding reports it.
        setProgressBarPadding(padding);

        if (offBackground != null) {
            offBackground.setBounds(left, top, right, bottom);
            offBackground.draw(canvas);
        }

        if (onBackground != null) {
            left = padding;
            top = getTop(onBackground);
            // The fill runs from the left padding to the progress point on the same mapping as the
            // thumb.
            right = (int) normalizedToScreen(progressValue);
            bottom = getBottom(onBackground);

            onBackground.setBounds(left, top, right, bottom);
            onBackground.draw(canvas);
        }

        // Draw the cue points on top of the progress
        drawMarkers(canvas);

        // Drawn last, so the thumb sits over the fill and the markers.
        drawThumb(progressValue, canvas);
    }

    private void drawMarkers(Canvas canvas) {
        if(markerBackground == null) {
            return;
        }

        float centerY = getHeight() / 2f;
        float cueSize = markerBackground.getIntrinsicHeight() / 2f;
        float cueHalfWidth = markerBackground.getIntrinsicWidth() / 2f;

        for(int i = 0; i < adGroupCount; i++) {
            // Clamp the cue time to the range of the seek bar
            long rawMs = Util.constrainValue(adGroupTimesMs[i], 0, (getMax() * 1000));
            // The clamp treats getMax() as seconds. With max 600, a time of 90500 ms becomes 90 s,
            // a fraction of 0.15. Times past the end pin to the right end, and negative times pin
            // to the start.
            long ms = rawMs / 1000;
            float fraction = ms / (float) getMax();
            int cueCX = (int) normalizedToScreen(fraction);
            int cueLeft = (int) (cueCX - cueHalfWidth);
            int cueTop = (int) (centerY - cueSize);
            int cueRight = (int) (cueCX + cueHalfWidth);
            int cueBottom = (int) (centerY + cueSize);

            markerBackground.setBounds(cueLeft, cueTop, cueRight, cueBottom);
            markerBackground.draw(canvas);
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Keeps the width the base class measured, and asks for exactly the thumb's height,
        // resolved against the parent's height spec.
        int width = getMeasuredWidthAndState();
        int height = (int) (2f * thumbHalfHeight);
        setMeasuredDimension(width, resolveSizeAndState(height, heightMeasureSpec, 0));
    }
}
