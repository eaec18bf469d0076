/*
 * Holds typed references to the views of the selected_facet_view layout: a ConstraintLayout root,
 * a name TextView and an ImageView. Callers either use inflate, which inflates the layout and
 * hands the root to bind, or call bind on a view they already have. bind looks up each child by id
 * and throws if one is absent, so a returned binding always has every field set.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class SelectedFacetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView facetName;

  @NonNull
  public final ImageView facetXIcon;

  private SelectedFacetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView facetName, @NonNull ImageView facetXIcon) {
    this.rootView = rootView;
    this.facetName = facetName;
    this.facetXIcon = facetXIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedFacetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedFacetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand afterward, so attachToParent true needs a
    // non-null parent; parent alone still supplies the layout params.
    View root = inflater.inflate(R.layout.selected_facet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedFacetViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.facet_name;
      TextView facetName = rootView.findViewById(id);
      if (facetName == null) {
        break missingId;
      }

      id = R.id.facet_x_icon;
      ImageView facetXIcon = rootView.findViewById(id);
      if (facetXIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new SelectedFacetViewBinding((ConstraintLayout) rootView, facetName, facetXIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
