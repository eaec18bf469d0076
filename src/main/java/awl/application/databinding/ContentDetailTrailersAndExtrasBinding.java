/*
 * Holds typed references to the views of the content_detail_trailers_and_extras layout: a see-all
 * text, the linear layout around it, and the trailers RecyclerView. A caller either inflates the
 * layout through an inflate overload or passes an already inflated tree to bind. Both paths end in
 * bind, which looks up each child by ID and builds an instance only when all three are present.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class ContentDetailTrailersAndExtrasBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView seeAll;

    public final LinearLayout seeAllLy;

    public final RecyclerView trailers;

    private ContentDetailTrailersAndExtrasBinding(LinearLayout linearLayout, TextView textView,
            LinearLayout seeAllLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.seeAll = textView;
        this.seeAllLy = seeAllLayout;
        this.trailers = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ContentDetailTrailersAndExtrasBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContentDetailTrailersAndExtrasBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching the view. Attaching
        // happens below only on request, so attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.content_detail_trailers_and_extras, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ContentDetailTrailersAndExtrasBinding bind(View view) {
        // i holds the ID currently being looked up. If only the trailers RecyclerView is missing,
        // the exception names R.id.trailers rather than an earlier ID.
        int i = R.id.see_all;
        TextView textView = (TextView) view.findViewById(R.id.see_all);
        if (textView != null) {
            i = R.id.see_all_ly;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.see_all_ly);
            if (linearLayout != null) {
                i = R.id.trailers;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.trailers);
                if (recyclerView != null) {
                    // The root cast runs only after all children are found; a root that is not a
                    // LinearLayout throws ClassCastException here.
                    return new ContentDetailTrailersAndExtrasBinding((LinearLayout) view, textView, linearLayout,
                            recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
