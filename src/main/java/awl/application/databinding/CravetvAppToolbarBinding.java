/*
 * Binds a toolbar layout whose root is an androidx Toolbar holding an image, a content FrameLayout
 * and a title TextView. Inflation always goes through bind, which casts the root first. It then
 * resolves the three children in order and throws with the first missing ID.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class CravetvAppToolbarBinding implements ViewBinding {
    private final Toolbar rootView;

    /**
     * Refers to the same Toolbar as rootView, because bind passes the root for both arguments.
     */
    public final Toolbar bondToolbar;

    public final AppCompatImageView imageToolbar;

    public final FrameLayout layoutToolbarContent;

    public final TextView textToolbarTitle;

    private CravetvAppToolbarBinding(Toolbar toolbar, Toolbar bondToolbar,
            AppCompatImageView appCompatImageView, FrameLayout frameLayout, TextView textView) {
        this.rootView = toolbar;
        this.bondToolbar = bondToolbar;
        this.imageToolbar = appCompatImageView;
        this.layoutToolbarContent = frameLayout;
        this.textToolbarTitle = textView;
    }

    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }

    public static CravetvAppToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CravetvAppToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the parent only shapes layout params.
        // addView below attaches the view and fails on a null parent.
        View inflate = layoutInflater.inflate(R.layout.cravetv_app_toolbar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CravetvAppToolbarBinding bind(View view) {
        // The cast comes before any lookup. A root that is not a Toolbar therefore throws
        // ClassCastException even when children are also missing, unlike the sibling bindings,
        // which cast last.
        Toolbar toolbar = (Toolbar) view;
        // Example: with the image and the content frame found but the title absent, i stays at
        // R.id.text_toolbar_title, and the exception message names it.
        int i = R.id.image_toolbar;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.image_toolbar);
        if (appCompatImageView != null) {
            i = R.id.layout_toolbar_content;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.layout_toolbar_content);
            if (frameLayout != null) {
                i = R.id.text_toolbar_title;
                TextView textView = (TextView) view.findViewById(R.id.text_toolbar_title);
                if (textView != null) {
                    return new CravetvAppToolbarBinding(toolbar, toolbar, appCompatImageView, frameLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
