/*
 * Adapter for the upsell row that mixes one upsell card view type with the poster cells of
 * PosterContentRowAdapter. getItemViewType gives VIEW_TYPE_UPSELL to positions holding an
 * UpsellItemLayout.ViewModel. onCreateViewHolder inflates the upsell layout for that type and
 * passes every other type to the superclass. onBindViewHolder binds upsell models itself and
 * leaves the rest to the superclass.
 */
package awl.application.row.upsell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import awl.application.R;
import awl.application.row.AbstractItemLayout;
import awl.application.row.baselist.PosterContentItemLayout;
import awl.application.row.baselist.PosterContentRowAdapter;

public class UpsellContentRowAdapter<VM extends PosterContentItemLayout.AbstractPosterViewModel> extends PosterContentRowAdapter<VM, UpsellContentRowAdapter.ViewHolder> {

    /**
     * Any other viewType goes to the superclass, so this value has to stay different from every
     * type the superclass returns.
     */
    private static final int VIEW_TYPE_UPSELL = 3;

    @Override
    public PosterContentRowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_UPSELL) {
            return super.onCreateViewHolder(parent, viewType, this);
        }

        UpsellItemLayout itemLayout = (UpsellItemLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upsell_content_row_item, parent, false);

        // The upsell holder is built with a null click listener.
        return new ViewHolder(itemLayout, null);
    }

    @Override
    public void onBindViewHolder(PosterContentRowAdapter.ViewHolder holder, int position) {

        PosterContentItemLayout.AbstractPosterViewModel contentRow = data.get(position);

        // This check matches getItemViewType, so an upsell model always reaches a holder whose
        // itemView is an UpsellItemLayout, and the cast holds.
        if (contentRow instanceof UpsellItemLayout.ViewModel) {

            ((UpsellItemLayout)holder.itemView).setViewModel((UpsellItemLayout.ViewModel) contentRow);
        }
        else {

            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {

        PosterContentItemLayout.AbstractPosterViewModel cellViewModel = data.get(position);

        if (cellViewModel instanceof UpsellItemLayout.ViewModel) {

            return VIEW_TYPE_UPSELL;

        } else {

            return super.getItemViewType(position);
        }
    }

    static class ViewHolder extends PosterContentRowAdapter.ViewHolder {
        public ViewHolder(AbstractItemLayout itemView, View.OnClickListener listener) {
            super(itemView, listener);
        }
    }
}
