/*
 * Extends the base holder with two accessors for the tile's artwork image and its play icon, which
 * subclasses fill from their own layouts or answer with null when the layout has no such view.
 */
package awl.application.collections.viewholders;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import wl.widget.AspectRatioImageView;

public abstract class BaseCollectionViewHolderWithImage extends BaseCollectionViewHolder {
    public BaseCollectionViewHolderWithImage(@NonNull View itemView, OnClickListener onItemClickListener) {
        super(itemView, onItemClickListener);
    }

    public abstract AspectRatioImageView getImageView();
    public abstract ImageView getImagePlay();
}
