/*
 * Binds the account-updated screen. inflate builds the tree from
 * R.layout.awl_auth_fragment_account_updated unattached, optionally adds it to a parent, and
 * passes the root to bind. bind requires the start-watching button, three text views and two
 * vertical guidelines. It also collects three guidelines that may be absent, then builds the
 * binding with the root cast to ConstraintLayout. Callers must null-check guidelineLeft,
 * guidelineRight and guidelineTop before use.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import evdanix.awl.auth.R;

/**
 * This class is generated from layout/awl_auth_fragment_account_updated.xml
 */
public final class AwlAuthFragmentAccountUpdatedBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartWatching;

  /**
   * May be null, because bind stores whatever findViewById returns without checking it.
   */
  @Nullable
  public final Guideline guidelineLeft;

  @Nullable
  public final Guideline guidelineRight;

  @Nullable
  public final Guideline guidelineTop;

  @NonNull
  public final TextView txtAccountUpdated;

  @NonNull
  public final TextView txtAccountUpdatedDesc;

  @NonNull
  public final TextView txtErrorMessage;

  /**
   * Unlike guidelineLeft, this field is required: bind fails if it is absent.
   */
  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  private AwlAuthFragmentAccountUpdatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartWatching, @Nullable Guideline guidelineLeft,
      @Nullable Guideline guidelineRight, @Nullable Guideline guidelineTop,
      @NonNull TextView txtAccountUpdated, @NonNull TextView txtAccountUpdatedDesc,
      @NonNull TextView txtErrorMessage, @NonNull Guideline verticalGuidelineLeft,
      @NonNull Guideline verticalGuidelineRight) {
    this.rootView = rootView;
    this.btnStartWatching = btnStartWatching;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.txtAccountUpdated = txtAccountUpdated;
    this.txtAccountUpdatedDesc = txtAccountUpdatedDesc;
    this.txtErrorMessage = txtErrorMessage;
    this.verticalGuidelineLeft = verticalGuidelineLeft;
    this.verticalGuidelineRight = verticalGuidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlAuthFragmentAccountUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthFragmentAccountUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.awl_auth_fragment_account_updated, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthFragmentAccountUpdatedBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    // The top, left and right guidelines are optional and may be null.
    int id;
    missingId: {
      id = R.id.btnStartWatching;
      Button btnStartWatching = rootView.findViewById(id);
      if (btnStartWatching == null) {
        break missingId;
      }

      // id is reassigned for the optional lookups but no break follows, so an error always names a
      // later required view. For example, if guidelineTop and txtAccountUpdated are both absent,
      // the message names txtAccountUpdated.
      id = R.id.guidelineLeft;
      Guideline guidelineLeft = rootView.findViewById(id);

      id = R.id.guidelineRight;
      Guideline guidelineRight = rootView.findViewById(id);

      id = R.id.guidelineTop;
      Guideline guidelineTop = rootView.findViewById(id);

      id = R.id.txtAccountUpdated;
      TextView txtAccountUpdated = rootView.findViewById(id);
      if (txtAccountUpdated == null) {
        break missingId;
      }

      id = R.id.txtAccountUpdatedDesc;
      TextView txtAccountUpdatedDesc = rootView.findViewById(id);
      if (txtAccountUpdatedDesc == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft;
      Guideline verticalGuidelineLeft = rootView.findViewById(id);
      if (verticalGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight;
      Guideline verticalGuidelineRight = rootView.findViewById(id);
      if (verticalGuidelineRight == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, Guideline
      // or TextView, so swapping two of them still compiles but binds the wrong view.
      return new AwlAuthFragmentAccountUpdatedBinding((ConstraintLayout) rootView, btnStartWatching,
          guidelineLeft, guidelineRight, guidelineTop, txtAccountUpdated, txtAccountUpdatedDesc,
          txtErrorMessage, verticalGuidelineLeft, verticalGuidelineRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
