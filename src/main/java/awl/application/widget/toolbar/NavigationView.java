package awl.application.widget.toolbar;

import android.view.View;

import java.util.List;

public interface NavigationView {

    /**
     * Items expose only the text to display.
     */
    interface Item{
        String getText();
    }

    /**
     * Show NavigationView
     */
     void showView(final View anchor);

    /**
     * Set the items shown by the view.
     *
     * @param newPackages Set of items
     */
     void setItems(final List<NavigationView.Item> newPackages);


    /**
     * The presenter handles menu clicks and item selection for this view.
     */
    void setPresenter(final NavigationPresenter presenter);
}
