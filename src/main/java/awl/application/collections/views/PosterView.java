/*
 * Poster list whose only specialisation is supplying a PosterAdapter, which the base class creates
 * on the first setViewModel call. Every constructor passes straight through to the base class,
 * which provides paging, empty handling and click forwarding.
 */
package awl.application.collections.views;

import android.content.Context;
import android.util.AttributeSet;

import awl.application.collections.adapters.BaseCollectionAdapter;
import awl.application.collections.adapters.PosterAdapter;
import awl.application.collections.viewholders.BaseCollectionViewHolder;
import awl.application.row.baselist.PosterContentItemLayout;

public class PosterView extends BaseCollectionView<PosterContentItemLayout.ViewModel> {
    public PosterView(Context context) {
        super(context);
    }

    public PosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PosterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseCollectionAdapter<PosterContentItemLayout.ViewModel, ? extends BaseCollectionViewHolder> initAdapter() {
        return new PosterAdapter();
    }
}
