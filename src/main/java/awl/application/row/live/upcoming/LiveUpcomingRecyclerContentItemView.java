/*
 * Horizontal recycler row of upcoming schedule cards with a channel-image header. It supplies a
 * LiveUpcomingRowAdapter, a horizontal LinearLayoutManager and the header layout resource. When
 * the header view is added, it hands the LiveUpcomingHeaderViewModel to the
 * LiveUpcomingChannelHeaderRowLayout inside that view.
 */
package awl.application.row.live.upcoming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.row.AbstractRecyclerContentItemView;

public class LiveUpcomingRecyclerContentItemView extends AbstractRecyclerContentItemView<LiveUpcomingHeaderViewModel, LiveUpcomingItemLayout.ViewModel> {

    public LiveUpcomingRecyclerContentItemView(Context context) {
        this(context, null);
    }

    public LiveUpcomingRecyclerContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveUpcomingRecyclerContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LiveUpcomingRowAdapter getAdapter() {
        // Each call creates a new adapter.
        return new LiveUpcomingRowAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    protected void onHeaderViewAdded(View headerView, LiveUpcomingHeaderViewModel headerViewModel) {
        super.onHeaderViewAdded(headerView, headerViewModel);
        // live_upcoming_channel_header_row has to hold a LiveUpcomingChannelHeaderRowLayout with
        // id header_live_upcoming, or setViewModel has no view to act on.
        LiveUpcomingChannelHeaderRowLayout liveUpcomingChannelHeaderRowLayout = headerView.findViewById(R.id.header_live_upcoming);
        liveUpcomingChannelHeaderRowLayout.setViewModel(headerViewModel);
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.live_upcoming_channel_header_row;
    }

}
