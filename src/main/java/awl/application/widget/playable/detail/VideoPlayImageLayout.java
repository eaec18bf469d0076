/*
 * Combines a content image, a play-icon overlay and a watched-progress bar, all inflated from one
 * layout file. When XML attributes are present, styleable indices 2 and 1 can set a fixed width
 * and height for the image, and the play-image holder is made non-clickable. Callers set the
 * progress value and get the image views to load artwork or attach behaviour.
 */
package awl.application.widget.playable.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import awl.application.R;
import awl.application.widget.VideoProgressBarLayout;

import wl.widget.AspectRatioImageView;

public class VideoPlayImageLayout extends LinearLayout {
    private AspectRatioImageView imgContent;
    private ImageView imagePlay;
    private FrameLayout layoutPlayImageHolder;
    private VideoProgressBarLayout progressVideoWatched;
    private int collapsedViewWidth, collapsedViewHeight;

    public VideoPlayImageLayout(Context context) {
        this(context, null);
    }

    public VideoPlayImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //add layout from layout file and traverse objects
        LayoutInflater.from(context).inflate(R.layout.video_play_image, this, true);

        imgContent = (AspectRatioImageView) findViewById(R.id.image_content);
        imagePlay = (ImageView) findViewById(R.id.image_holder_play);
        layoutPlayImageHolder = (FrameLayout) findViewById(R.id.layout_play_image_holder);
        progressVideoWatched = (VideoProgressBarLayout) findViewById(R.id.progress_video_watched);

        //init with attribute values from context
        if ( attrs != null ) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoPlayImageLayout);

            // -1 is returned when the attribute is absent. If either value is not positive, the
            // size check below is skipped and the inflated layout params stay as they are.
            collapsedViewWidth = a.getDimensionPixelSize(2, -1);
            collapsedViewHeight = a.getDimensionPixelSize(1, -1);
            a.recycle();

            //modify imageview dimensions
            if ( collapsedViewHeight > 0 && collapsedViewWidth > 0 ) {
                ViewGroup.LayoutParams lp = imgContent.getLayoutParams();
                lp.width = collapsedViewWidth;
                lp.height = collapsedViewHeight;
                imgContent.setLayoutParams(lp);
            }

            //currently not listening to clicks
            layoutPlayImageHolder.setOnClickListener(null);
            layoutPlayImageHolder.setClickable(false);
        }
    }

    /**
     * Set the fill value of the watched progress bar; a value of 0 hides it.
     * @param watchedProgress
     */
    public void setVideoWatchedProgress(int watchedProgress) {
        // INVISIBLE keeps the bar's space, so the layout does not shift. Any non-zero value,
        // negative ones included, is passed to the bar unchanged.
        if ( watchedProgress == 0 ) { //hide progress bar when user hasn't watched video
            progressVideoWatched.setVisibility(View.INVISIBLE);
        } else {
            progressVideoWatched.setProgress(watchedProgress);
            progressVideoWatched.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returned so callers can load artwork into the image directly.
     */
    public AspectRatioImageView getImageView() {
        return imgContent;
    }

    public ImageView getImagePlay() { return imagePlay;}
}
