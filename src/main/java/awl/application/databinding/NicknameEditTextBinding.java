/*
 * Binds the nickname_edit_text layout: a Material TextInputEditText plus instructional and label
 * TextViews inside a LinearLayout root. inflate hands the new root to bind, which resolves the
 * edit field, the instructional message and the label in that order. It either returns a holder
 * with all three views or throws a NullPointerException naming the first absent ID.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import com.google.android.material.textfield.TextInputEditText;

public final class NicknameEditTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText edtNickname;

    @NonNull
    public final TextView textInstructionalMessage;

    @NonNull
    public final TextView textLabel;

    private NicknameEditTextBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText edtNickname, @NonNull TextView textInstructionalMessage,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.edtNickname = edtNickname;
        this.textInstructionalMessage = textInstructionalMessage;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NicknameEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NicknameEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nickname_edit_text, parent, false);
        // Attaching is a separate step after inflation and needs a non-null parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NicknameEditTextBinding bind(@NonNull View rootView) {
        int id;
        // Each null check breaks out of this block with id set to the ID just tried; e.g. if only
        // text_label is absent, the exception names text_label after the two earlier lookups have
        // succeeded.
        missingId: {
            id = R.id.edt_nickname;
            TextInputEditText edtNickname = rootView.findViewById(id);
            if (edtNickname == null) {
                break missingId;
            }

            id = R.id.text_instructional_message;
            TextView textInstructionalMessage = rootView.findViewById(id);
            if (textInstructionalMessage == null) {
                break missingId;
            }

            id = R.id.text_label;
            TextView textLabel = rootView.findViewById(id);
            if (textLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new NicknameEditTextBinding((LinearLayout) rootView, edtNickname,
                    textInstructionalMessage, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
