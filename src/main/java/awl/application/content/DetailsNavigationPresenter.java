/*
 * Connects a navigation model, view and selection listener. The constructor registers itself with
 * the view. showMenu turns the model's items into display rows and opens the view at an anchor.
 * The view reports clicks by row position, which is mapped back to a MenuItem and passed to the
 * listener.
 */
package awl.application.content;

import android.view.View;

import awl.application.widget.toolbar.NavigationModel;
import awl.application.widget.toolbar.NavigationPresenter;
import awl.application.widget.toolbar.NavigationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class DetailsNavigationPresenter implements NavigationPresenter {

    private final List<NavigationModel.MenuItem> menuItems;
    private final NavigationView view;
    private final NavigationModel model;
    /**
     * Held weakly so the presenter does not keep the listener alive; clicks after it is collected
     * are ignored.
     */
    private final WeakReference<OnMenuItemSelectedListener> listener;

    DetailsNavigationPresenter(final NavigationModel model, final NavigationView view, final OnMenuItemSelectedListener listener) {
        this.model = model;
        this.menuItems = model.getMenuItems();
        this.view = view;
        this.view.setPresenter(this);
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void showMenu(final View anchorView) {
        view.setItems(getViewItems());
        view.showView(anchorView);
    }

    @Override
    public void onMenuItemClick(final int position) {
        final OnMenuItemSelectedListener listener = this.listener.get();
        if (listener != null) {
            // The position indexes the list captured at construction; it lines up with the popup
            // rows because getViewItems builds them in the model's order.
            listener.onMenuItemSelected(menuItems.get(position));
        }
    }

    private List<NavigationView.Item> getViewItems() {
        final List<NavigationView.Item> list = new ArrayList<>();
        // Each row shows only the item's text; the id stays in the model and is recovered by
        // position on click.
        for (final NavigationModel.MenuItem menuItem : model.getMenuItems()) {
            list.add(new NavigationView.Item() {
                @Override
                public String getText() {
                    return menuItem.getText();
                }
            });
        }
        return list;
    }
}
