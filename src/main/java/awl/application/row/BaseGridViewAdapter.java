/*
 * Grid adapter base that keeps a list of view models, leaves each cell's construction to
 * subclasses, and turns cell clicks back into the clicked model. getView tags every cell with its
 * position and registers the adapter as the cell's click listener, so onClick can read the tag and
 * pass the matching model to the row listener. A configuration given to onConfigurationChanged is
 * sent again to each cell as it is built.
 */
package awl.application.row;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import awl.application.R;

import zenvazo.util.DefensiveUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGridViewAdapter<VM> extends BaseAdapter implements View.OnClickListener {

    protected List<VM> viewModels;

    private Configuration configuration;

    protected OnContentRowItemClickListener<VM> onContentRowItemClickListener;

    public BaseGridViewAdapter() {
        this.viewModels = new ArrayList<>();
    }

    public void setData(List<VM> viewModels) {
        // Unlike addAll, this does not call notifyDataSetChanged, so callers must notify after
        // replacing the data.
        this.viewModels = DefensiveUtil.copyList(viewModels);
    }

    public static class ViewHolder {
        public View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(parent.getContext()), position, convertView, parent);

        viewHolder.itemView.setTag(R.id.item_position, position);
        viewHolder.itemView.setOnClickListener(this);

        // Stays null until onConfigurationChanged is first called; after that, every cell returned
        // here, recycled ones included, gets the stored configuration.
        if (null != configuration) {
            viewHolder.itemView.dispatchConfigurationChanged(configuration);
        }

        return viewHolder.itemView;
    }

    @Override
    public int getCount() {
        return viewModels.size();
    }

    @Override
    public Object getItem(int position) {
        return viewModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public void onClick(final View v) {
        if (null != onContentRowItemClickListener) {
            // The position tag set in getView is unboxed here to look up the model; clicks do
            // nothing when no listener is set.
            int pos = (int) v.getTag(R.id.item_position);
            onContentRowItemClickListener.onContentRowItemClicked(v, viewModels.get(pos));
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        this.configuration = configuration;
    }

    public abstract ViewHolder getViewHolder(final LayoutInflater inflater, final int position, View convertView, final ViewGroup parent);

    public void setOnContentRowItemClickListener(OnContentRowItemClickListener onContentRowItemClickListener) {
        this.onContentRowItemClickListener = onContentRowItemClickListener;
    }

    public void addAll(List<VM> models) {
        viewModels.addAll(models);
        notifyDataSetChanged();
    }
}
