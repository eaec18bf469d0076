package awl.application.row.header;

import android.view.View;

/**
 * Told when the title of a row header is clicked.
 */
public interface OnHeaderClickListener {

    void onHeaderTitleClicked(View view, String alias, String title);
}
