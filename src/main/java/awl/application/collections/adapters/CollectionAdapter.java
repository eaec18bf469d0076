/*
 * Binds CollectionsItemLayout.ViewModel items into CollectionViewHolder rows inflated from
 * collections_item, loading the image at the image view's current width and setting the title. On
 * recycle it clears the image and title so reused rows start blank.
 */
package awl.application.collections.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import awl.application.R;
import awl.application.collections.CollectionsItemLayout;
import awl.application.collections.viewholders.CollectionViewHolder;
import awl.application.util.PicassoUtils;

public class CollectionAdapter extends BaseCollectionAdapter<CollectionsItemLayout.ViewModel, CollectionViewHolder>{

    /**
     * Cached from the parent's context the first time a holder is created.
     */
    private Resources resources;

    @Override
    protected CollectionViewHolder getViewHolder(final ViewGroup parent, final int viewType) {
        if (resources == null) {
            resources = parent.getContext().getResources();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collections_item, parent, false);
        // Passes the adapter, which is a View.OnClickListener through the base class.
        return new CollectionViewHolder(view, this);
    }

    @Override
    protected void onBind(final CollectionViewHolder holder, final int position) {
        CollectionsItemLayout.ViewModel viewModel = data.get(position);
        PicassoUtils.load(viewModel.getImageUrl(), holder.getImageView().getWidth(), holder.getImageView());
        holder.textCollectionsTitle.setText(viewModel.getTitle());
    }

    @Override
    public void onViewRecycled(final CollectionViewHolder holder) {
        // The base class calls clearUI before this point.
        super.onViewRecycled(holder);
        if (holder.getImageView() != null) {
            holder.getImageView().setImageDrawable(null);
        }
    }

    @Override
    protected CollectionViewHolder getLoadMoreViewHolder(final View view) {
        // The load-more holder wraps the indicator view, so clearUI checks for null image and
        // title views.
        return new CollectionViewHolder(view,this);
    }

    @Override
    protected void clearUI(final CollectionViewHolder holder) {
        if (holder.getImageView() != null) {
            holder.getImageView().setImageDrawable(null);
        }
        if (holder.textCollectionsTitle != null) {
            holder.textCollectionsTitle.setText(null);
        }
    }
}
