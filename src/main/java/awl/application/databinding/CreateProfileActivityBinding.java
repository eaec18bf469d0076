/*
 * Binds the create_profile_activity layout: a LinearLayout root holding a toolbar layout and a
 * FrameLayout named fragment_content. These are the same ID pair and view types that the
 * settings-layout binding resolves. Inflation always ends in bind, which requires both children
 * and reports the first missing one by its resource name.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.toolbar.BondToolbarLayout;

public final class CreateProfileActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final BondToolbarLayout craveTvToolbarLayout;

    public final FrameLayout fragmentContent;

    private CreateProfileActivityBinding(LinearLayout linearLayout, BondToolbarLayout bondToolbarLayout,
            FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.craveTvToolbarLayout = bondToolbarLayout;
        this.fragmentContent = frameLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CreateProfileActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CreateProfileActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Attaching is done separately by addView, after inflation with the parent's layout
        // params. A true flag with a null parent throws.
        View inflate = layoutInflater.inflate(R.layout.create_profile_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CreateProfileActivityBinding bind(View view) {
        // The toolbar is looked up first. If it is absent, the frame is not searched and the
        // message names the toolbar's ID.
        int i = R.id.crave_tv_toolbar_layout;
        BondToolbarLayout bondToolbarLayout = (BondToolbarLayout) view.findViewById(R.id.crave_tv_toolbar_layout);
        if (bondToolbarLayout != null) {
            i = R.id.fragment_content;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fragment_content);
            if (frameLayout != null) {
                return new CreateProfileActivityBinding((LinearLayout) view, bondToolbarLayout, frameLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
