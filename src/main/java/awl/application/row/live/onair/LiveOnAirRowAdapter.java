/*
 * Binds each LiveOnAirItemLayout.ViewModel in the adapter's data list to a LiveOnAirItemLayout. A
 * new card is created in code, with the parent's context, for every view holder. The adapter
 * itself is passed as each holder's click listener.
 */
package awl.application.row.live.onair;

import android.view.View;
import android.view.ViewGroup;

import awl.application.row.BaseRecyclerViewAdapter;

public class LiveOnAirRowAdapter
        extends BaseRecyclerViewAdapter<LiveOnAirItemLayout.ViewModel, LiveOnAirRowAdapter.ViewHolder> {

    @Override
    public LiveOnAirRowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveOnAirItemLayout itemView = new LiveOnAirItemLayout(parent.getContext());
        return new LiveOnAirRowAdapter.ViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(LiveOnAirRowAdapter.ViewHolder holder, int position) {
        // The base binding runs first, and then the card receives the model at this position,
        // which triggers its updateUi.
        super.onBindViewHolder(holder, position);
        LiveOnAirItemLayout itemView = (LiveOnAirItemLayout) holder.itemView;
        itemView.setViewModel(data.get(position));
    }


    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {

        public ViewHolder(LiveOnAirItemLayout itemView, View.OnClickListener onClickListener) {
            super(itemView, onClickListener);
        }
    }
}
