/*
 * Inflates the mixed_collections_fragment layout and holds typed references to its FrameLayout
 * container and MixedCollectionsTabLayout, under a LinearLayout root. Both inflate overloads
 * funnel into bind, which looks up each child by ID and builds the holder only when every lookup
 * succeeds. Otherwise bind throws a NullPointerException naming the first ID that was not found.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.collections.mixed.MixedCollectionsTabLayout;

public final class MixedCollectionsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout layoutMixedCollectionsFragmentContainer;

    @NonNull
    public final MixedCollectionsTabLayout tabLayoutMixedCollections;

    private MixedCollectionsFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout layoutMixedCollectionsFragmentContainer,
            @NonNull MixedCollectionsTabLayout tabLayoutMixedCollections) {
        this.rootView = rootView;
        this.layoutMixedCollectionsFragmentContainer = layoutMixedCollectionsFragmentContainer;
        this.tabLayoutMixedCollections = tabLayoutMixedCollections;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MixedCollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MixedCollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets inflation use its layout params, but attaching is left to the
        // addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.mixed_collections_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MixedCollectionsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID just tried;
        // e.g. if the container is found but the tab layout is not, id is left at
        // tab_layout_mixed_collections.
        missingId: {
            id = R.id.layout_mixed_collections_fragment_container;
            FrameLayout layoutMixedCollectionsFragmentContainer = rootView.findViewById(id);
            if (layoutMixedCollectionsFragmentContainer == null) {
                break missingId;
            }

            id = R.id.tab_layout_mixed_collections;
            MixedCollectionsTabLayout tabLayoutMixedCollections = rootView.findViewById(id);
            if (tabLayoutMixedCollections == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new MixedCollectionsFragmentBinding((LinearLayout) rootView,
                    layoutMixedCollectionsFragmentContainer, tabLayoutMixedCollections);
        }
        // getResourceName turns the integer ID into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
