/*
 * Holder for a collection tile that looks up its thumbnail and title views once, at construction,
 * and hands out the thumbnail through the shared image accessor.
 */
package awl.application.collections.viewholders;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import awl.application.R;

import wl.widget.AspectRatioImageView;

public class CollectionViewHolder extends BaseCollectionViewHolderWithImage {

    private AspectRatioImageView imgCollectionsThumbnail;
    public TextView textCollectionsTitle;
    public boolean skipConfigurationChanges;

    public CollectionViewHolder(@NonNull View itemView, OnClickListener onItemClickListener) {
        super(itemView, onItemClickListener);
        // findViewById returns null when the inflated layout lacks this id, so binding code should
        // expect a null field for layouts without it.
        imgCollectionsThumbnail = itemView.findViewById(R.id.image_collections_thumbnail);
        textCollectionsTitle = itemView.findViewById(R.id.text_collections_title);
    }

    @Override
    public AspectRatioImageView getImageView() {
        return imgCollectionsThumbnail;
    }
    @Override
    public ImageView getImagePlay() {
        // Collection tiles have no play icon, so callers of getImagePlay must handle null.
        return null;
    }
}
