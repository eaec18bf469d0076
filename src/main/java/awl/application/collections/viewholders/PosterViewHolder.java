/*
 * Holder for a poster tile that finds the poster image, the weekly-updated indicator, the flag
 * title and the content-locked overlay once, at construction. Only the poster is reached through
 * the shared image accessor; the other views are public fields that binding code shows, hides or
 * fills directly.
 */
package awl.application.collections.viewholders;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import awl.application.R;

import wl.widget.AspectRatioImageView;

public class PosterViewHolder extends BaseCollectionViewHolderWithImage {
    private AspectRatioImageView imgPoster;
    public LinearLayout layoutWeeklyUpdatedIndicator;
    public TextView textFlagTitle;
    public RelativeLayout layoutContentLocked;
    public boolean skipConfigurationChanges;

    public PosterViewHolder(@NonNull View itemView, OnClickListener onItemClickListener) {
        super(itemView, onItemClickListener);
        // Each lookup yields null when the inflated layout lacks that id, so these fields may be
        // null for some poster layouts.
        layoutWeeklyUpdatedIndicator = itemView.findViewById(R.id.layout_weekly_updated_episode_indicator);
        imgPoster = itemView.findViewById(R.id.img_poster);
        textFlagTitle = itemView.findViewById(R.id.text_flag_title);
        layoutContentLocked = itemView.findViewById(R.id.layout_content_locked);
    }

    @Override
    public AspectRatioImageView getImageView() {
        return imgPoster;
    }
    @Override
    public ImageView getImagePlay() {
        // Posters carry no play icon, so this always returns null.
        return null;
    }
}
