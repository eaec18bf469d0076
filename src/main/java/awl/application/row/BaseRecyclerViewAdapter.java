/*
 * Keeps its own copy of a list of view models, tags each bound item view with its adapter
 * position, and turns clicks on those views into callbacks that carry the matching model.
 * Subclasses build a ViewHolder with this adapter as its click listener, so onClick can read the
 * position tag that onBindViewHolder set. onConfigurationChanged only stores the configuration,
 * and item layouts receive it the next time they are bound.
 */
package awl.application.row;

import android.content.res.Configuration;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<VM, VH extends BaseRecyclerViewAdapter.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {

    protected final List<VM> data = new ArrayList<>();

    protected Configuration configuration;

    protected OnContentRowItemClickListener<VM> onContentRowItemClickListener;

    /**
     * Replaces the contents rather than the list reference, so the final field keeps the adapter's
     * own list and later changes to the caller's list do not reach it; a null argument makes
     * addAll throw.
     */
    public void setData(List<VM> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<VM> getData() {
        return data;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (configuration != null && holder.itemView instanceof AbstractItemLayout) {
            ((AbstractItemLayout) holder.itemView).onConfigurationChanged(configuration);
        }
        // Subclasses overriding this need to call super so that the position tag read by onClick
        // is set on the item view.
        holder.itemView.setTag(R.id.item_position, position);
    }

    public void setOnContentRowItemClickListener(OnContentRowItemClickListener onContentRowItemClickListener) {
        this.onContentRowItemClickListener = onContentRowItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        if (onContentRowItemClickListener != null) {
            int position = (int) v.getTag(R.id.item_position);
            VM item = data.get(position);
            onContentRowItemClickListener.onContentRowItemClicked(v, item);
        }
    }

    /**
     * Stores {@link #configuration}, which is passed to item layouts when they are bound
     *
     * @param newConfig new configuration
     */
    public void onConfigurationChanged(Configuration newConfig) {
        this.configuration = newConfig;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(AbstractItemLayout itemView, View.OnClickListener onClickListener) {
            super(itemView);

            itemView.setOnClickListener(onClickListener);
        }
    }
}
