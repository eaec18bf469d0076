/*
 * Adapter for the upcoming row. Each holder wraps a new LiveUpcomingItemLayout, with the adapter
 * as its click listener. Binding first runs the base binding, then passes the view model at the
 * holder's position in the inherited data list to that layout.
 */
package awl.application.row.live.upcoming;

import android.view.View;
import android.view.ViewGroup;

import awl.application.row.AbstractItemLayout;
import awl.application.row.BaseRecyclerViewAdapter;

public class LiveUpcomingRowAdapter extends BaseRecyclerViewAdapter<LiveUpcomingItemLayout.ViewModel, LiveUpcomingRowAdapter.ViewHolder> {

    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {
        ViewHolder(AbstractItemLayout itemView, View.OnClickListener onClickListener) {
            super(itemView, onClickListener);
        }
    }

    @Override
    public LiveUpcomingRowAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing this routes item clicks through the adapter's own View.OnClickListener
        // implementation.
        return new LiveUpcomingRowAdapter.ViewHolder(new LiveUpcomingItemLayout(viewGroup.getContext()), this);
    }

    @Override
    public void onBindViewHolder(LiveUpcomingRowAdapter.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        ((LiveUpcomingItemLayout) viewHolder.itemView).setViewModel(data.get(position));
    }

}
