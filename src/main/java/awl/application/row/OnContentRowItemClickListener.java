package awl.application.row;

import android.view.View;

/**
 * Told when an item of a content row is clicked.
 */
public interface OnContentRowItemClickListener<VM> {

    void onContentRowItemClicked(View view, VM viewModel);
}
