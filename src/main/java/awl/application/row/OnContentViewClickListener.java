package awl.application.row;

/**
 * Told when a content row itself is clicked.
 */
public interface OnContentViewClickListener {

    void onContentRowClicked(AbstractContentView abstractContentView);
}
