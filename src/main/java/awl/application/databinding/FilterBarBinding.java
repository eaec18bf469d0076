/*
 * Gives typed access to the views of the filter_bar layout: the facets list and its container, the
 * filter info and top bar rows, the filter icon and three text views. inflate builds the layout
 * and passes its root to bind, and bind can also be called on a view inflated elsewhere. bind
 * resolves every required child by id in a fixed order. It then either constructs the binding,
 * whose constructor only stores the results, or throws naming the first id it could not find.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.filters.views.FacetsRecyclerView;

public final class FilterBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FacetsRecyclerView facetsRecyclerview;

  @NonNull
  public final RelativeLayout facetsRecyclerviewContainer;

  @NonNull
  public final TextView filterAndSort;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout filterInfo;

  @NonNull
  public final LinearLayout filterTopBar;

  @NonNull
  public final TextView numberOfFilters;

  @NonNull
  public final TextView numberOfResults;

  private FilterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FacetsRecyclerView facetsRecyclerview,
      @NonNull RelativeLayout facetsRecyclerviewContainer, @NonNull TextView filterAndSort,
      @NonNull ImageView filterIcon, @NonNull LinearLayout filterInfo,
      @NonNull LinearLayout filterTopBar, @NonNull TextView numberOfFilters,
      @NonNull TextView numberOfResults) {
    this.rootView = rootView;
    this.facetsRecyclerview = facetsRecyclerview;
    this.facetsRecyclerviewContainer = facetsRecyclerviewContainer;
    this.filterAndSort = filterAndSort;
    this.filterIcon = filterIcon;
    this.filterInfo = filterInfo;
    this.filterTopBar = filterTopBar;
    this.numberOfFilters = numberOfFilters;
    this.numberOfResults = numberOfResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are ignored and the caller must
    // add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which is what bind needs; a
    // given parent still supplies layout params, and attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.filter_bar, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block and skips the return, so control reaches the error
    // below with id still holding the lookup that failed.
    missingId: {
      id = R.id.facets_recyclerview;
      FacetsRecyclerView facetsRecyclerview = rootView.findViewById(id);
      if (facetsRecyclerview == null) {
        break missingId;
      }

      id = R.id.facets_recyclerview_container;
      RelativeLayout facetsRecyclerviewContainer = rootView.findViewById(id);
      if (facetsRecyclerviewContainer == null) {
        break missingId;
      }

      id = R.id.filter_and_sort;
      TextView filterAndSort = rootView.findViewById(id);
      if (filterAndSort == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_info;
      LinearLayout filterInfo = rootView.findViewById(id);
      if (filterInfo == null) {
        break missingId;
      }

      id = R.id.filter_top_bar;
      LinearLayout filterTopBar = rootView.findViewById(id);
      if (filterTopBar == null) {
        break missingId;
      }

      id = R.id.number_of_filters;
      TextView numberOfFilters = rootView.findViewById(id);
      if (numberOfFilters == null) {
        break missingId;
      }

      id = R.id.number_of_results;
      TextView numberOfResults = rootView.findViewById(id);
      if (numberOfResults == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root is cast to ConstraintLayout, so
      // a root of another type throws ClassCastException.
      return new FilterBarBinding((ConstraintLayout) rootView, facetsRecyclerview,
          facetsRecyclerviewContainer, filterAndSort, filterIcon, filterInfo, filterTopBar,
          numberOfFilters, numberOfResults);
    }
    // Example: if filter_icon is absent, the first three lookups succeed and id is
    // R.id.filter_icon at the break, so the message carries that id's full resource name; views
    // later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
