/*
 * Header for a live on-air row that shows the view model's title and shows or hides a live-on-air
 * image according to a home-screen flag. Both setHomeScreen and setViewModel call the same
 * refresh, so either call order ends with a consistent header, and the refresh does nothing until
 * a view model is set.
 */
package awl.application.row.live.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import awl.application.R;
import awl.application.row.header.AbstractHeaderRowLayout;
import awl.application.row.header.HeaderViewModel;

public class LiveOnAirHeaderRowLayout extends
        AbstractHeaderRowLayout<HeaderViewModel> {

    private boolean isHomeScreen;
    private ImageView imgLiveOnAir;

    public LiveOnAirHeaderRowLayout(Context context) {
        this(context, null);
    }

    public LiveOnAirHeaderRowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveOnAirHeaderRowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHomeScreen(boolean homeScreen) {
        isHomeScreen = homeScreen;
        updateUi();
    }

    @Override
    public void setViewModel(HeaderViewModel headerViewModel) {
        super.setViewModel(headerViewModel);

        updateUi();
    }

    /**
     * Looks up both views on every call. With no view model yet, nothing changes, so a home flag
     * set early takes effect when setViewModel runs later.
     */
    private void updateUi() {
        if (viewModel != null) {
            imgLiveOnAir = this.findViewById(R.id.img_live_on_air);
            imgLiveOnAir.setVisibility(isHomeScreen ? VISIBLE : GONE);
            TextView txtTitle = findViewById(awl.application.R.id.text_content_row_title);
            txtTitle.setText(viewModel.getTitle());
        }
    }

    @Override
    public int getLayoutResId() {
        // The inflated layout must contain img_live_on_air and text_content_row_title, which
        // updateUi looks up.
        return R.layout.live_row_header_with_only_title;
    }


}
