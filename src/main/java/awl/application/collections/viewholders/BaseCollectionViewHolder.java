/*
 * Base holder for collection rows: it tags the item view with the holder itself and sets the given
 * listener on it, so a click handler can read the holder back from the clicked view's tag.
 */
package awl.application.collections.viewholders;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCollectionViewHolder extends RecyclerView.ViewHolder {

    protected boolean isAttachedToWindow = false;
    public BaseCollectionViewHolder(final View itemView, final OnClickListener onItemClickListener) {
        super(itemView);
        itemView.setTag(this);
        itemView.setOnClickListener(onItemClickListener);
    }
}
