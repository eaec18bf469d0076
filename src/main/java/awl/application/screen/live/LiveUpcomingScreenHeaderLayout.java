/*
 * Header layout for the upcoming section of the live screen. Its only extra behavior is on
 * configuration change, when tablets get their start margin reset from a dimension resource. It
 * sets no layout params itself, so the cast relies on the parent having assigned RecyclerView
 * params.
 */
package awl.application.screen.live;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.widget.ContentViewContainerLayout;

public class LiveUpcomingScreenHeaderLayout extends ContentViewContainerLayout {

    public LiveUpcomingScreenHeaderLayout(Context context) {
        this(context, null);
    }

    public LiveUpcomingScreenHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveUpcomingScreenHeaderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Phones keep the margin they already had; only tablet resources trigger the update.
        if (getResources().getBoolean(R.bool.is_tablet)){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
            params.setMarginStart(getResources().getDimensionPixelSize(R.dimen.playlist_view_left_padding));
            setLayoutParams(params);
        }
    }
}
