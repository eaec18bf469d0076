/*
 * Wraps the my_library_fragment layout: a required RecyclerView, a nested
 * LoginRequiredScreenBinding for the sign-in block, and an optional detail FrameLayout. inflate
 * delegates to bind, which resolves the required views in order and throws on the first one not
 * found. The detail container is simply null when the layout lacks it.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class MyLibraryFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Null whenever the inflated layout has no detailContainer view, so callers must check it
     * before use.
     */
    @Nullable
    public final FrameLayout detailContainer;

    @NonNull
    public final RecyclerView recyclerViewLibrary;

    @NonNull
    public final LoginRequiredScreenBinding txtSigninLayout;

    private MyLibraryFragmentBinding(@NonNull View rootView,
            @Nullable FrameLayout detailContainer, @NonNull RecyclerView recyclerViewLibrary,
            @NonNull LoginRequiredScreenBinding txtSigninLayout) {
        this.rootView = rootView;
        this.detailContainer = detailContainer;
        this.recyclerViewLibrary = recyclerViewLibrary;
        this.txtSigninLayout = txtSigninLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so the root takes its layout params, but attached only by the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.my_library_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLibraryFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Optional view, may be absent in some layout variants
            FrameLayout detailContainer = rootView.findViewById(R.id.detailContainer);

            id = R.id.recycler_view_library;
            RecyclerView recyclerViewLibrary = rootView.findViewById(id);
            if (recyclerViewLibrary == null) {
                break missingId;
            }

            id = R.id.txt_signin_layout;
            // Looked up as a plain View because it is handed to LoginRequiredScreenBinding.bind,
            // which resolves that block's own children and can itself throw if one is absent.
            View txtSigninLayout = rootView.findViewById(id);
            if (txtSigninLayout == null) {
                break missingId;
            }
            LoginRequiredScreenBinding binding_txtSigninLayout = LoginRequiredScreenBinding.bind(txtSigninLayout);

            // rootView is passed uncast, so any root view type is accepted here.
            return new MyLibraryFragmentBinding(rootView, detailContainer, recyclerViewLibrary,
                    binding_txtSigninLayout);
        }
        // Reached only when the recycler view or the sign-in block is absent; id then names
        // whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
