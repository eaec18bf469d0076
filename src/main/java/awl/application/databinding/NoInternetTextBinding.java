/*
 * Wraps the no_internet_text layout, whose root is itself a TextView, so there are no child
 * lookups. bind only null-checks the root and casts it.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class NoInternetTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private NoInternetTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NoInternetTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoInternetTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.no_internet_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoInternetTextBinding bind(@NonNull View rootView) {
        // A null root is rejected up front with the message "rootView", since there is no child
        // lookup that would otherwise fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException from this cast.
        return new NoInternetTextBinding((TextView) rootView);
    }
}
