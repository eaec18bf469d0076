/*
 * Binds the horizontal scroll row layout, whose root is a HorizontalScrollView holding a
 * LinearLayout container. inflate builds the layout without attaching it, adds it to the parent
 * only on request, then passes the root to bind, which checks for the container and builds the
 * holder.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class RowContentHorizontalScrollViewBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Found by id under the root; this is the only lookup that can trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout horizontalScrollViewContainer;

  private RowContentHorizontalScrollViewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout horizontalScrollViewContainer) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollViewContainer = horizontalScrollViewContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContentHorizontalScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContentHorizontalScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_content_horizontal_scroll_view, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContentHorizontalScrollViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when the container is present.
      HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView;

      id = R.id.horizontal_scroll_view_container;
      LinearLayout horizontalScrollViewContainer = rootView.findViewById(id);
      if (horizontalScrollViewContainer == null) {
        break missingId;
      }

      return new RowContentHorizontalScrollViewBinding((HorizontalScrollView) rootView,
          horizontalScrollView, horizontalScrollViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
