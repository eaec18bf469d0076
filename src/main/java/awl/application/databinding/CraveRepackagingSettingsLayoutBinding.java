/*
 * Binds a settings screen layout: a toolbar layout above a FrameLayout named fragment_content,
 * both inside a LinearLayout root. Both inflate overloads inflate without attaching, add the
 * result to the parent when asked, and hand it to bind. bind resolves the toolbar first and the
 * frame second, and creates the binding only when both exist.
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

public final class CraveRepackagingSettingsLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final BondToolbarLayout craveTvToolbarLayout;

    public final FrameLayout fragmentContent;

    private CraveRepackagingSettingsLayoutBinding(LinearLayout linearLayout, BondToolbarLayout bondToolbarLayout,
            FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.craveTvToolbarLayout = bondToolbarLayout;
        this.fragmentContent = frameLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CraveRepackagingSettingsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CraveRepackagingSettingsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // The inflater never attaches here; the explicit addView below does that, and it needs
        // viewGroup to be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.crave_repackaging_settings_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CraveRepackagingSettingsLayoutBinding bind(View view) {
        // The lookup order fixes which ID the exception reports. With both children absent, the
        // message names the toolbar's ID, because the frame is never looked up.
        int i = R.id.crave_tv_toolbar_layout;
        BondToolbarLayout bondToolbarLayout = (BondToolbarLayout) view.findViewById(R.id.crave_tv_toolbar_layout);
        if (bondToolbarLayout != null) {
            i = R.id.fragment_content;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fragment_content);
            if (frameLayout != null) {
                return new CraveRepackagingSettingsLayoutBinding((LinearLayout) view, bondToolbarLayout, frameLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
