/*
 * Collection-tile list whose only specialisation is supplying a CollectionAdapter, which the base
 * class creates on the first setViewModel call. Every constructor passes straight through to the
 * base class, so paging, empty handling and click forwarding all come from there.
 */
package awl.application.collections.views;

import android.content.Context;
import android.util.AttributeSet;

import awl.application.collections.CollectionsItemLayout;
import awl.application.collections.adapters.BaseCollectionAdapter;
import awl.application.collections.adapters.CollectionAdapter;
import awl.application.collections.viewholders.BaseCollectionViewHolder;

public class CollectionView extends BaseCollectionView<CollectionsItemLayout.ViewModel> {
    public CollectionView(Context context) {
        super(context);
    }

    public CollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseCollectionAdapter<CollectionsItemLayout.ViewModel, ? extends BaseCollectionViewHolder> initAdapter() {
        return new CollectionAdapter();
    }
}
