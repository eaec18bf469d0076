/*
 * Creates poster tiles and fills them from poster view models. getViewHolder inflates one tile for
 * each new row, onBind loads the image and sets the flag title and lock overlay, and clearUI
 * empties a holder's image and flag text. All three override BaseCollectionAdapter, which also
 * supplies the data list that onBind reads.
 */
package awl.application.collections.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import awl.application.R;
import awl.application.collections.viewholders.PosterViewHolder;
import awl.application.row.baselist.PosterContentItemLayout;
import awl.application.util.PicassoUtils;

/**
 * Binds poster view models to poster tiles in a collection grid.
 */
public class PosterAdapter extends BaseCollectionAdapter<PosterContentItemLayout.ViewModel, PosterViewHolder> {

    @Override
    protected PosterViewHolder getViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the tile itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.baselist_content_item, parent, false);
        return new PosterViewHolder(view, this);
    }

    @Override
    protected void onBind(final PosterViewHolder holder, final int position) {
        PosterContentItemLayout.ViewModel viewModel = data.get(position);
        // The target width is the image view's current width, which is 0 until the view has been
        // laid out.
        PicassoUtils.load(viewModel.getImageUrl(), holder.getImageView().getWidth(), holder.getImageView());
        // The flag and lock views are null-checked; when one is absent, that part of the binding
        // is skipped.
        if (holder.textFlagTitle != null) {
            holder.textFlagTitle.setText(viewModel.getFlagTitle());
            holder.textFlagTitle.setVisibility(viewModel.isFlagVisibility() ? View.VISIBLE : View.GONE);
        }
        if (holder.layoutContentLocked != null) {
            holder.layoutContentLocked.setVisibility(viewModel.isContentLocked() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected PosterViewHolder getLoadMoreViewHolder(final View view) {
        return new PosterViewHolder(view, this);
    }

    @Override
    protected void clearUI(final PosterViewHolder holder) {
        // Clearing the drawable keeps a recycled tile from showing its previous poster while the
        // new one loads.
        if (holder.getImageView() != null) {
            holder.getImageView().setImageDrawable(null);
        }
        if (holder.textFlagTitle != null) {
            holder.textFlagTitle.setText(null);
        }
    }
}
