package awl.application.collections.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import awl.application.collections.viewholders.VideoViewHolder;

/**
 * Told by a video adapter when the play button of an item is clicked.
 */
public interface VideoViewCallbackInterface<VM> extends CollectionViewCallbackInterface<VM> {

    void onPlayVideoClicked(View view, VM viewModel, @NonNull VideoViewHolder videoViewHolder);
}
