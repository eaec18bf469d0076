package awl.application.widget.toolbar;

import java.util.List;

/**
 * The menu of a screen's navigation bar.
 */
public interface NavigationModel {

    void addMenuItem(int id, String text);

    List<MenuItem> getMenuItems();

    interface MenuItem {
        int getId();

        String getText();
    }
}
