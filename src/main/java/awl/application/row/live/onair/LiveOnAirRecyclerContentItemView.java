/*
 * Horizontal row of live on-air cards under a header, with a home-screen flag passed down to that
 * header. The flag is stored and applied to any header already present. onHeaderViewAdded applies
 * it to headers added later, before their view model is set, so it does not matter whether
 * setHomeScreen runs before or after the header is created. Each getAdapter call builds a new
 * LiveOnAirRowAdapter.
 */
package awl.application.row.live.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.row.AbstractRecyclerContentItemView;
import awl.application.row.header.HeaderViewModel;

public class LiveOnAirRecyclerContentItemView
        extends AbstractRecyclerContentItemView<HeaderViewModel, LiveOnAirItemLayout.ViewModel> {
    private boolean isHomeScreen;

    public LiveOnAirRecyclerContentItemView(Context context) {
        this(context, null);
    }

    public LiveOnAirRecyclerContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveOnAirRecyclerContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHomeScreen(boolean homeScreen) {
        isHomeScreen = homeScreen;


        LiveOnAirHeaderRowLayout liveOnAirHeaderRowLayout = findViewById(R.id.layout_live_on_air_header_row);
        // The header may not exist yet; in that case the stored flag is applied when
        // onHeaderViewAdded runs.
        if (liveOnAirHeaderRowLayout != null) {
            liveOnAirHeaderRowLayout.setHomeScreen(isHomeScreen);
        }
    }

    @Override
    protected void onHeaderViewAdded(View view, HeaderViewModel headerViewModel) {
        super.onHeaderViewAdded(view, headerViewModel);

        // The header layout must contain layout_live_on_air_header_row, or the next line throws a
        // NullPointerException.
        LiveOnAirHeaderRowLayout rowHeaderLayout = view.findViewById(R.id.layout_live_on_air_header_row);
        rowHeaderLayout.setHomeScreen(isHomeScreen);
        rowHeaderLayout.setViewModel(headerViewModel);
    }

    @Override
    public LiveOnAirRowAdapter getAdapter() {
        return new LiveOnAirRowAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.live_on_air_header_row;
    }
}
