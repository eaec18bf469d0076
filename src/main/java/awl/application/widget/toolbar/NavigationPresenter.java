/*
 * Presenter contract: show the menu at an anchor view, handle clicks by item id, and report
 * selections to a listener.
 */
package awl.application.widget.toolbar;

import android.view.View;

public interface NavigationPresenter {

    interface OnMenuItemSelectedListener {
        void onMenuItemSelected(final NavigationModel.MenuItem item);
    }

    void onMenuItemClick(final int menuItemId);

    void showMenu(final View anchor);
}
