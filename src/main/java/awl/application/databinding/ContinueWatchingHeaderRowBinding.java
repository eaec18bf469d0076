/*
 * Wraps the continue_watching_header_row layout, whose root is itself the header view. No child
 * lookups are needed, so bind only checks and casts the root.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.row.baselist.TitleAndItemCountHeaderRowLayout;

import java.util.Objects;

public final class ContinueWatchingHeaderRowBinding implements ViewBinding {
    private final TitleAndItemCountHeaderRowLayout rootView;

    public final TitleAndItemCountHeaderRowLayout headerView;

    private ContinueWatchingHeaderRowBinding(TitleAndItemCountHeaderRowLayout titleAndItemCountHeaderRowLayout) {
        this.rootView = titleAndItemCountHeaderRowLayout;
        // rootView and headerView are the same object, so getRoot and headerView give back one
        // view.
        this.headerView = titleAndItemCountHeaderRowLayout;
    }

    @Override
    public TitleAndItemCountHeaderRowLayout getRoot() {
        return this.rootView;
    }

    public static ContinueWatchingHeaderRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContinueWatchingHeaderRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.continue_watching_header_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ContinueWatchingHeaderRowBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is rootView. A non-null
        // view of another type fails with ClassCastException on the next line instead.
        Objects.requireNonNull(view, "rootView");
        return new ContinueWatchingHeaderRowBinding((TitleAndItemCountHeaderRowLayout) view);
    }
}
