/*
 * Holds the views of the awl_auth_fragment_bdu_selection layout as final fields that are looked up
 * by id once and then reused. Both inflate methods build the view tree and pass it to bind. bind
 * resolves each child, stops at the first missing required view, and calls the private
 * constructor. getRoot returns the ConstraintLayout the fields were found in. The four guidelines
 * marked Nullable may be absent, so callers must null-check them before use.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evdanix.awl.auth.R;

public final class AwlAuthFragmentBduSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bduGridView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * bind stores whatever findViewById returns here without a check, so this is null when the
   * inflated layout has no view with this id; the other three Nullable guidelines behave the same
   * way.
   */
  @Nullable
  public final Guideline horizontalGuideline10;

  @Nullable
  public final Guideline horizontalGuideline70;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView txtSelectProvider;

  @Nullable
  public final Guideline verticalGuideline20;

  @Nullable
  public final Guideline verticalGuideline80;

  /**
   * Private and reached only through bind, which has already rejected a null value for every
   * NonNull argument.
   */
  private AwlAuthFragmentBduSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bduGridView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @Nullable Guideline horizontalGuideline10,
      @Nullable Guideline horizontalGuideline70, @NonNull EditText searchBar,
      @NonNull TextView txtSelectProvider, @Nullable Guideline verticalGuideline20,
      @Nullable Guideline verticalGuideline80) {
    this.rootView = rootView;
    this.bduGridView = bduGridView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.horizontalGuideline10 = horizontalGuideline10;
    this.horizontalGuideline70 = horizontalGuideline70;
    this.searchBar = searchBar;
    this.txtSelectProvider = txtSelectProvider;
    this.verticalGuideline20 = verticalGuideline20;
    this.verticalGuideline80 = verticalGuideline80;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlAuthFragmentBduSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into LayoutParams until some
    // parent adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthFragmentBduSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies LayoutParams and the call returns
    // the inflated root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.awl_auth_fragment_bdu_selection, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthFragmentBduSelectionBinding bind(@NonNull View rootView) {
    // id is set before each required lookup, so after a break it still holds the id that failed
    // and the exception can name it.
    int id;
    // Leaving this labeled block with break is the only path to the throw; a full set of required
    // views returns from inside it.
    missingId: {
      id = R.id.bdu_grid_view;
      RecyclerView bduGridView = rootView.findViewById(id);
      if (bduGridView == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      // Optional lookups neither update id nor check for null, because a missing guideline is
      // accepted.
      Guideline horizontalGuideline10 = rootView.findViewById(R.id.horizontalGuideline_10);

      Guideline horizontalGuideline70 = rootView.findViewById(R.id.horizontalGuideline_70);

      id = R.id.searchBar;
      EditText searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.txtSelectProvider;
      TextView txtSelectProvider = rootView.findViewById(id);
      if (txtSelectProvider == null) {
        break missingId;
      }

      Guideline verticalGuideline20 = rootView.findViewById(R.id.verticalGuideline20);

      Guideline verticalGuideline80 = rootView.findViewById(R.id.verticalGuideline80);

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new AwlAuthFragmentBduSelectionBinding((ConstraintLayout) rootView, bduGridView,
          guidelineLeft, guidelineRight, horizontalGuideline10, horizontalGuideline70, searchBar,
          txtSelectProvider, verticalGuideline20, verticalGuideline80);
    }
    // Example: if the layout has no searchBar, id still equals R.id.searchBar, and getResourceName
    // turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
