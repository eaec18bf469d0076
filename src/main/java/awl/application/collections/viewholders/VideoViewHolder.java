/*
 * Holder for a video tile whose image, play icon and watched-progress bar all live inside a
 * VideoPlayImageLayout. When that layout is present, the base constructor's whole-item click is
 * removed and taps are split instead: the play layout fires the play listener and the details
 * container, if present, fires the item listener. Both views are tagged with this holder so either
 * listener can find it. clear and setPlayProgress reset or update the progress display through the
 * same layout.
 */
package awl.application.collections.viewholders;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import awl.application.R;
import awl.application.widget.playable.detail.VideoPlayImageLayout;

import wl.widget.AspectRatioImageView;

public class VideoViewHolder extends BaseCollectionViewHolderWithImage {

    private VideoPlayImageLayout layoutVideoPlayImage;
    public TextView textTitle;
    public TextView textSeasonEpisodeNumber;
    public LinearLayout flagLayout;
    public TextView flagText;

    public VideoViewHolder(@NonNull View itemView, OnClickListener onItemClickListener, OnClickListener onPlayClickListener) {
        super(itemView, onItemClickListener);

        layoutVideoPlayImage = itemView.findViewById(R.id.video_play_image_continue_watching);
        textTitle = itemView.findViewById(R.id.text_title);
        textSeasonEpisodeNumber = itemView.findViewById(R.id.text_season_episode_number);
        if (layoutVideoPlayImage != null) {
            // Without this, taps on the rest of the tile would still fire the item listener set by
            // the base constructor; now only the play layout and the details container respond.
            itemView.setOnClickListener(null);
            // Tagged like the item view in the base class, so the play listener can recover this
            // holder from the view it receives.
            layoutVideoPlayImage.setTag(this);
            layoutVideoPlayImage.setOnClickListener(onPlayClickListener);
        }
        View details_continue_watching_layout =itemView.findViewById(R.id.details_container_continue_watching);
        if(details_continue_watching_layout != null){
            // Same tag and item listener as the base class puts on the whole item, now limited to
            // the details area.
            details_continue_watching_layout.setTag(this);
            details_continue_watching_layout.setOnClickListener(onItemClickListener);
        }
        flagLayout = itemView.findViewById(R.id.episode_flag_indicator_layout);
        flagText = itemView.findViewById(R.id.episode_text_flag_title);

    }

    public void clear() {
        if (layoutVideoPlayImage != null) {
            if (layoutVideoPlayImage.getImageView() != null) {
                layoutVideoPlayImage.getImageView().setImageDrawable(null);
            }
            // Resetting to zero keeps a recycled holder from showing the previous video's progress
            // before it is rebound.
            layoutVideoPlayImage.setVideoWatchedProgress(0);
            textTitle.setText(null);
        }
    }

    public void setPlayProgress(int playProgress) {
        if (layoutVideoPlayImage != null) {
            layoutVideoPlayImage.setVideoWatchedProgress(playProgress);
        }
    }

    @Override
    public AspectRatioImageView getImageView() {
        // Delegates to the play layout; null when the inflated layout has no play-image view.
        return layoutVideoPlayImage != null ? layoutVideoPlayImage.getImageView() : null;
    }

    @Override
    public ImageView getImagePlay() {
        return layoutVideoPlayImage != null ? layoutVideoPlayImage.getImagePlay() : null;
    }
}
