/*
 * Binds the odl_screen_fragment_downloads layout, a ConstraintLayout root holding a single
 * RecyclerView. bind looks up that RecyclerView by ID and returns the holder, or throws a
 * NullPointerException with its resource name when it is absent.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class OdlScreenFragmentDownloadsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView odlScreenDownloads;

    private OdlScreenFragmentDownloadsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView odlScreenDownloads) {
        this.rootView = rootView;
        this.odlScreenDownloads = odlScreenDownloads;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OdlScreenFragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OdlScreenFragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the root is added with addView
        // rather than by the inflater.
        View root = inflater.inflate(R.layout.odl_screen_fragment_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OdlScreenFragmentDownloadsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.odl_screen_downloads;
            RecyclerView odlScreenDownloads = rootView.findViewById(id);
            if (odlScreenDownloads == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new OdlScreenFragmentDownloadsBinding((ConstraintLayout) rootView, odlScreenDownloads);
        }
        // Reachable only when odl_screen_downloads is absent, the single ID this method checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
