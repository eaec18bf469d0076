/*
 * Keeps toolbar menu entries in insertion order, wrapping each id and text pair in an anonymous
 * MenuItem.
 */
package awl.application.content;

import awl.application.widget.toolbar.NavigationModel;

import java.util.ArrayList;
import java.util.List;

class DetailsNavigationModel implements NavigationModel {

    private ArrayList<MenuItem> menuItems = new ArrayList<>();

    @Override
    public void addMenuItem(int id, String text) {
        menuItems.add(newMenuItem(id, text));
    }

    @Override
    public List<MenuItem> getMenuItems() {
        // Hands out the backing list itself, so items added later also show up in lists callers
        // already hold.
        return menuItems;
    }

    private MenuItem newMenuItem(final int id, final String text) {
        return new MenuItem() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public String getText() {
                return text;
            }
        };
    }
}
