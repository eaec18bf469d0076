/*
 * Video list that also handles play taps: it remembers the tapped view model and holder, asks a
 * presenter that implements VideoPresenterInterface to play the item, and later receives progress
 * through updateWatchedProgress. The remembered holder is used once, so later updates are ignored
 * until the next play tap.
 */
package awl.application.collections.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import awl.application.collections.adapters.BaseCollectionAdapter;
import awl.application.collections.adapters.VideoAdapter;
import awl.application.collections.interfaces.VideoPresenterInterface;
import awl.application.collections.interfaces.VideoViewCallbackInterface;
import awl.application.collections.viewholders.BaseCollectionViewHolder;
import awl.application.collections.viewholders.VideoViewHolder;
import awl.application.row.continuewatching.VideoThumbnailItemLayout;

public class VideoView extends BaseCollectionView<VideoThumbnailItemLayout.ViewModel> implements VideoViewCallbackInterface<VideoThumbnailItemLayout.ViewModel>{
    private VideoViewHolder watchedVideoViewHolder = null;
    private VideoThumbnailItemLayout.ViewModel lastViewModel =null;
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPlayVideoClicked(View view, VideoThumbnailItemLayout.ViewModel viewModel,@NonNull VideoViewHolder videoViewHolder) {
        // Stored even when no video presenter handles the tap, but without a stored holder
        // updateWatchedProgress ignores it.
        this.lastViewModel= viewModel;
        if (presenterCallback != null && presenterCallback instanceof VideoPresenterInterface) {
            this.watchedVideoViewHolder =videoViewHolder;
            ((VideoPresenterInterface)presenterCallback).onPlayClicked(viewModel);
        }
    }

    @Override
    protected BaseCollectionAdapter<VideoThumbnailItemLayout.ViewModel, ? extends BaseCollectionViewHolder> initAdapter() {
        return new VideoAdapter();
    }

    /**
     * Writes the progress into the view model, so later rebinds keep it, and into the holder so it
     * shows at once.
     */
    public void updateWatchedProgress(int playbackPosition, int playedPercent) {
        if (watchedVideoViewHolder == null) {
            return;
        }
        if (lastViewModel !=null) {
            lastViewModel.setPlaybackPosition(playbackPosition);
            lastViewModel.setPlayProgress(playedPercent);
        }
        watchedVideoViewHolder.setPlayProgress(playedPercent);
        // Clearing the holder makes the update one-shot; the full notify then rebinds the rows
        // from their view models.
        this.watchedVideoViewHolder =null;
        adapter.notifyDataSetChanged();
    }
}
