/*
 * Static helpers that show or hide items in an Android options menu and shift an item's action
 * view sideways. Lookups of the nickname and search items are null-checked, so a menu without them
 * is left unchanged.
 */
package awl.application.util;

import android.view.Menu;
import android.view.View;

import androidx.annotation.Dimension;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import awl.application.R;

public class MenuUtil {
    /**
     * The private constructor stops this static helper class from being instantiated.
     */
    private MenuUtil() {
    }

    public static void setAllIsVisible(@NonNull final Menu menu, boolean isVisible) {
        int count = menu.size();
        // Walks the menu by index, so it covers every top-level item; items inside submenus are
        // not reached.
        for (int i = 0; i < count; i++) {
            menu.getItem(i).setVisible(isVisible);
        }
    }

    /**
     * Hides every item first, then shows the nickname item again if the menu has one. Otherwise
     * every item stays hidden.
     */
    public static void setProfileItemVisible(@NonNull final Menu menu) {
        setAllIsVisible(menu, false);
        if(menu.findItem(R.id.menu_item_nickname) != null) {
            menu.findItem(R.id.menu_item_nickname).setVisible(true);
        }
    }

    public static void setSearchVisibility(@NonNull final Menu menu, boolean isVisible) {
        if (menu.findItem(R.id.menu_item_search) != null) {
            menu.findItem(R.id.menu_item_search).setVisible(isVisible);
        }
    }

    public static void setProfileItemVisibility(@NonNull final Menu menu, boolean isVisible) {
        if (menu.findItem(R.id.menu_item_nickname) != null) {
            menu.findItem(R.id.menu_item_nickname).setVisible(isVisible);
        }
    }

    /**
     * Does nothing when the menu, the item or its action view is null. dimension goes straight to
     * setTranslationX, which works in pixels.
     */
    public static void translateViewHorizontally(@Nullable Menu menu, @IdRes int itemId, @Dimension float dimension){
        if (menu != null && menu.findItem(itemId) != null) {
            View menuItemView = menu.findItem(itemId).getActionView();
            if(menuItemView != null) {
                menuItemView.setTranslationX(dimension);
            }
        }
    }
}
