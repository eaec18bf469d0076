/*
 * Binds VideoThumbnailItemLayout.ViewModel items into VideoViewHolder rows inflated from
 * episodic_item. Each holder receives the adapter as its general click listener and a separate
 * play listener. That play listener calls onPlayVideoClicked only when the registered callback is
 * also a VideoViewCallbackInterface. Binding sets the image, play progress, a title and subtitle
 * pair chosen by the hide-media-title flag, a lock or play icon, and an optional flag label;
 * recycling clears the holder.
 */
package awl.application.collections.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import awl.application.R;
import awl.application.collections.interfaces.VideoViewCallbackInterface;
import awl.application.collections.viewholders.VideoViewHolder;
import awl.application.row.continuewatching.VideoThumbnailItemLayout;
import awl.application.util.PicassoUtils;
import awl.application.util.StringUtil;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

public class VideoAdapter extends BaseCollectionAdapter<VideoThumbnailItemLayout.ViewModel, VideoViewHolder> {

    private View.OnClickListener playVideoListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // instanceof is already false for null; callbacks that are not
            // VideoViewCallbackInterface get no play events here.
            if (onContentRowItemClickListener != null && onContentRowItemClickListener instanceof VideoViewCallbackInterface) {
                VideoThumbnailItemLayout.ViewModel viewModel = getViewModelFromView(v);
                VideoViewCallbackInterface callback = (VideoViewCallbackInterface) onContentRowItemClickListener;
                // Casts the clicked view's tag to VideoViewHolder, the same tag that
                // getViewModelFromView reads.
                callback.onPlayVideoClicked(v, viewModel, (VideoViewHolder) v.getTag());
            }
        }
    };


    @Override
    protected VideoViewHolder getViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.episodic_item, parent, false);
        return new VideoViewHolder(view, this, playVideoListener);
    }

    @Override
    protected void onBind(final VideoViewHolder holder, final int position) {
        VideoThumbnailItemLayout.ViewModel viewModel = data.get(position);
        PicassoUtils.load(viewModel.getImageUrl(), holder.getImageView().getWidth(), holder.getImageView());
        holder.setPlayProgress(viewModel.getPlayProgress());
        // When the flag is set, the summary becomes the title and the description is the second
        // line; otherwise the title and summary are shown.
        if (viewModel.getHideMediaTitle()) {
            holder.textTitle.setText(StringUtil.Companion.getSpannableString(holder.textTitle.getContext(), viewModel.getSummary()));
            if (!TextUtils.isEmpty(viewModel.getDescription())) {
                holder.textSeasonEpisodeNumber.setVisibility(View.VISIBLE);
                holder.textSeasonEpisodeNumber.setText(viewModel.getDescription());
            } else {
                // INVISIBLE keeps the line's space, so the layout does not shift when the text is
                // empty.
                holder.textSeasonEpisodeNumber.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.textTitle.setText(StringUtil.Companion.getSpannableString(holder.textTitle.getContext(), viewModel.getTitle()));
            if (!TextUtils.isEmpty(viewModel.getSummary())) {
                holder.textSeasonEpisodeNumber.setVisibility(View.VISIBLE);
                holder.textSeasonEpisodeNumber.setText(viewModel.getSummary());
            } else {
                holder.textSeasonEpisodeNumber.setVisibility(View.INVISIBLE);
            }
        }
        // The application context must implement AwlCoreComponentProvider or this cast throws; the
        // configuration is looked up on each bind.
        BrandConfiguration brandConfiguration = ((AwlCoreComponentProvider) holder.textTitle.getContext()
                .getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration();

        // The lock icon needs both the model flag and the brand's auth constraint; if either is
        // false, the play icon is shown.
        if (viewModel.isLockIconVisibility() && brandConfiguration.isAuthConstraintEnabled()) {
            holder.getImagePlay().setImageResource(R.drawable.ic_lock_button_grey);
        } else {
            holder.getImagePlay().setImageResource(R.drawable.ic_play_button_grey);
        }

        // Both branches set the visibility because a reused holder may still show the previous
        // item's flag.
        if (viewModel.isFlagTitleAvailable()) {
            holder.flagText.setText(viewModel.getFlagTitle());
            holder.flagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.flagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(final VideoViewHolder holder) {
        super.onViewRecycled(holder);
        holder.clear();
    }

    @Override
    protected VideoViewHolder getLoadMoreViewHolder(final View view) {
        // The indicator holder receives the same listeners as a normal row.
        return new VideoViewHolder(view, this, playVideoListener);
    }

    @Override
    protected void clearUI(final VideoViewHolder holder) {
        holder.clear();
    }
}
