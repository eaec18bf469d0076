/*
 * Binds the my_library_list_item layout, a RelativeLayout root holding one MenuItemView. bind
 * looks that view up by ID and either returns the holder or throws a NullPointerException carrying
 * the resource name of the absent view.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.profile.menu.MenuItemView;

public final class MyLibraryListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MenuItemView menuItemMyLib;

    private MyLibraryListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull MenuItemView menuItemMyLib) {
        this.rootView = rootView;
        this.menuItemMyLib = menuItemMyLib;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLibraryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLibraryListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachment off lets the root take the parent's layout
        // params. It is added explicitly only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.my_library_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLibraryListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.menu_item_my_lib;
            MenuItemView menuItemMyLib = rootView.findViewById(id);
            if (menuItemMyLib == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new MyLibraryListItemBinding((RelativeLayout) rootView, menuItemMyLib);
        }
        // getResourceName converts the integer ID of the absent view into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
