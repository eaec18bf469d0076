/*
 * Binds the create_profile_success_screen layout: a ConstraintLayout root holding a done button,
 * an avatar view and a nickname text. The inflate overloads inflate without attaching, add the
 * view to the given parent when asked, then call bind. bind fetches the button, the avatar and the
 * nickname in that order, and builds the binding only if all three exist.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.AvatarView;

public final class CreateProfileSuccessScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btnDone;

    public final AvatarView createProfileSuccessAvatarView;

    public final TextView txtNickname;

    private CreateProfileSuccessScreenBinding(ConstraintLayout constraintLayout, Button button,
            AvatarView avatarView, TextView textView) {
        this.rootView = constraintLayout;
        this.btnDone = button;
        this.createProfileSuccessAvatarView = avatarView;
        this.txtNickname = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CreateProfileSuccessScreenBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's own layout params are not resolved against any container.
        return inflate(layoutInflater, null, false);
    }

    public static CreateProfileSuccessScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.create_profile_success_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CreateProfileSuccessScreenBinding bind(View view) {
        // Example: a tree with btn_done and the avatar view but no txt_nickname ends with i at
        // R.id.txt_nickname, so the thrown message names txt_nickname.
        int i = R.id.btn_done;
        Button button = (Button) view.findViewById(R.id.btn_done);
        if (button != null) {
            i = R.id.create_profile_success_avatar_view;
            AvatarView avatarView = (AvatarView) view.findViewById(R.id.create_profile_success_avatar_view);
            if (avatarView != null) {
                i = R.id.txt_nickname;
                TextView textView = (TextView) view.findViewById(R.id.txt_nickname);
                if (textView != null) {
                    // The root cast runs last; a root that is not a ConstraintLayout throws
                    // ClassCastException here.
                    return new CreateProfileSuccessScreenBinding((ConstraintLayout) view, button, avatarView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
