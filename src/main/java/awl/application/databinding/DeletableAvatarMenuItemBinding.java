/*
 * Binds the deletable_avatar_menu_item layout: an avatar, a delete icon and a name text inside a
 * LinearLayout. Instances come only from bind, which both inflate overloads call after optional
 * attachment. bind resolves the three children in a fixed order and throws with the resource name
 * of the first one it cannot find.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.AvatarView;

public final class DeletableAvatarMenuItemBinding implements ViewBinding {
    /**
     * Same view as the one passed to bind, stored as a LinearLayout for getRoot.
     */
    private final LinearLayout rootView;

    public final AvatarView avatarDrawable;

    public final AppCompatImageView iconDelete;

    public final TextView nameTextField;

    private DeletableAvatarMenuItemBinding(LinearLayout linearLayout, AvatarView avatarView,
            AppCompatImageView appCompatImageView, TextView textView) {
        this.rootView = linearLayout;
        this.avatarDrawable = avatarView;
        this.iconDelete = appCompatImageView;
        this.nameTextField = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DeletableAvatarMenuItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DeletableAvatarMenuItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // The inflater is told not to attach, and addView attaches afterwards, so bind runs on the
        // same view either way. attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.deletable_avatar_menu_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DeletableAvatarMenuItemBinding bind(View view) {
        // If avatar_drawable is missing, neither icon_delete nor name_text_field is looked up, and
        // the message names avatar_drawable.
        int i = R.id.avatar_drawable;
        AvatarView avatarView = (AvatarView) view.findViewById(R.id.avatar_drawable);
        if (avatarView != null) {
            i = R.id.icon_delete;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.icon_delete);
            if (appCompatImageView != null) {
                i = R.id.name_text_field;
                TextView textView = (TextView) view.findViewById(R.id.name_text_field);
                if (textView != null) {
                    return new DeletableAvatarMenuItemBinding((LinearLayout) view, avatarView, appCompatImageView,
                            textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
