/*
 * Wraps one ProgressBar inflated from progress_bar and shows it only while progress is positive.
 */
package awl.application.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import awl.application.R;

public class VideoProgressBarLayout extends LinearLayout {
    private ProgressBar progressBar;

    public VideoProgressBarLayout(Context context) {
        this(context, null);
    }

    public VideoProgressBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoProgressBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.progress_bar, this, true);
        progressBar = findViewById(R.id.progress_bar);
    }

    /**
     * Zero or negative progress makes both the container and the bar INVISIBLE, which keeps their
     * space in the layout; setProgress(0) hides them and setProgress(40) shows 40.
     */
    public void setProgress(int progress) {
        setVisibility(progress <= 0 ? INVISIBLE : VISIBLE);
        progressBar.setVisibility(progress <= 0 ? INVISIBLE : VISIBLE);
        progressBar.setProgress(progress);
    }

    public void setDrawable(Drawable drawable) {
        progressBar.setProgressDrawable(drawable);
    }

    /**
     * Reads the value back from the bar, which clamps it to its range, so after setProgress(-5)
     * this returns 0.
     */
    public int getProgress() {
        return progressBar.getProgress();
    }
}
