package awl.application.collections.interfaces;

import android.view.View;

/**
 * Told by a collection adapter when an item is clicked.
 */
public interface CollectionViewCallbackInterface<VM> {

    void onContentRowItemClicked(View view, VM viewModel);
}
