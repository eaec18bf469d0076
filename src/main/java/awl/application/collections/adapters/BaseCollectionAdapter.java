/*
 * A generic RecyclerView adapter that keeps a list of view models and an optional trailing
 * load-more row. getItemCount adds one slot while the indicator is shown, and getItemViewType maps
 * that extra position to the load-more type. onCreateViewHolder inflates the indicator layout for
 * that type, while normal rows come from the subclass's getViewHolder. Binding skips positions
 * beyond the data, so the indicator row never reaches onBind. Clicks arrive in onClick, which maps
 * the view's holder tag back to its model and forwards both to the registered callback.
 */
package awl.application.collections.adapters;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.collections.interfaces.CollectionViewCallbackInterface;
import awl.application.collections.viewholders.BaseCollectionViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCollectionAdapter<VM, VH extends BaseCollectionViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int NORMAL_ITEM = 0;
    private final int LOADMORE_ITEM = 1;
    protected final List<VM> data = new ArrayList<>();
    protected CollectionViewCallbackInterface<VM> onContentRowItemClickListener;
    private boolean isLoadMoreShowed = false;
    /**
     * The most recently inflated indicator, kept so show and hide can toggle its visibility.
     */
    View loadMoreView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Adds a complete new set of data to the adapter while overriding any existing items
     *
     * @param data a list of data that will be base the adapter off of.
     */
    public void setData(List<VM> data) {
        // The caller's items are copied into the adapter's own list; the load-more state is left
        // unchanged.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<VM> getData() {
        return data;
    }

    public void addAll(final List<VM> more) {
        // The indicator is hidden first, even when nothing is added, so an empty page still ends
        // the loading state.
        hideAddMoreIndicator();
        if (more == null || more.isEmpty()) {
            return;
        }
        int sizeBeforeInsert = data.size();
        data.addAll(more);
        // Example: with 10 items and 5 more, positions 10 to 14 are reported as inserted.
        notifyItemRangeInserted(sizeBeforeInsert, more.size());
    }

    public void setOnContentRowItemClickListener(CollectionViewCallbackInterface onContentRowItemClickListener) {
        this.onContentRowItemClickListener = onContentRowItemClickListener;
    }

    protected abstract VH getViewHolder(final ViewGroup parent, final int viewType);

    public boolean getIsLoadingMoreShow() {
        return isLoadMoreShowed;
    }

    @Override
    public final VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == NORMAL_ITEM) {
            return getViewHolder(parent, viewType);
        }
        // attachToRoot is false because RecyclerView attaches holder views itself.
        loadMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_indicator, parent, false);
        return getLoadMoreViewHolder(loadMoreView);
    }

    /**
     * Returns null by default; CollectionAdapter and VideoAdapter override it to wrap the
     * indicator view.
     */
    protected VH getLoadMoreViewHolder(View loadMoreView){
        return null;
    }

    @Override
    public final void onBindViewHolder(final VH holder, final int position) {
        // The indicator sits at position data.size(), so it is never passed to onBind.
        if (position >= data.size()) {
            return;
        }
        // Stores the position under a keyed tag, separate from the plain tag that
        // getViewModelFromView reads.
        holder.itemView.setTag(R.id.item_position, position);
        onBind(holder, position);
    }

    protected abstract void onBind(final VH holder, final int position);

    @Override
    public int getItemCount() {
        if (isLoadMoreShowed) {
            // Example: 10 items with the indicator showing give 11 rows, with the indicator at
            // position 10.
            return data.size() + 1;
        }
        return data.size();
    }

    public void showLoadMoreIndicator() {
        // This guard prevents a second insert notification for the same indicator.
        if (isLoadMoreShowed) {
            return;
        }
        if (loadMoreView != null) {
            loadMoreView.setVisibility(View.VISIBLE);
        }
        isLoadMoreShowed = true;
        notifyItemInserted(data.size());
    }

    @Override
    public int getItemViewType(final int position) {
        // With no data and no indicator, every position is a normal item.
        if (data.isEmpty() && !isLoadMoreShowed) {
            return NORMAL_ITEM;
        }
        // the position past the last data item is the load-more indicator
        if (position >= data.size()) {
            return LOADMORE_ITEM;
        }
        return NORMAL_ITEM;
    }

    public void hideAddMoreIndicator() {
        if (!isLoadMoreShowed) {
            return;
        }
        if (loadMoreView != null) {
            loadMoreView.setVisibility(View.GONE);
        }
        isLoadMoreShowed = false;
        // In addAll this runs before the list grows, so the removed position matches where the
        // indicator was.
        notifyItemRemoved(data.size());
    }

    @Override
    public void onClick(final View v) {
        if (onContentRowItemClickListener != null) {
            onContentRowItemClickListener.onContentRowItemClicked(v, getViewModelFromView(v));
        }
    }

    /**
     * Expects the clicked view's plain tag to be its holder. A wrong tag type, or an adapter
     * position of NO_POSITION (-1), throws, and the exception is caught so null is returned.
     */
    protected VM getViewModelFromView(View v) {
        if (v != null && v.getTag() != null) {
            try {
                BaseCollectionViewHolder viewHolder = (BaseCollectionViewHolder) v.getTag();
                return data.get(viewHolder.getAdapterPosition());
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void onViewRecycled(final VH holder) {
        // Subclasses clear their views before RecyclerView's own recycling step runs.
        clearUI(holder);
        super.onViewRecycled(holder);
    }

    protected abstract void clearUI(VH holder);

}
