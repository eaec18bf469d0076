/*
 * Binds the awl_application_navdrawer layout, whose root is a NestedScrollView, to six typed child
 * fields, among them a sign-in Button, a RecyclerView and a Guideline. inflate creates the
 * hierarchy, optionally attaches it, then hands the root to bind. bind resolves each child by id
 * in the same order as the fields are declared and constructs the binding only when all six are
 * found. A binding therefore never holds a null field, and getRoot returns the same
 * NestedScrollView that was inflated or passed in.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class AwlApplicationNavdrawerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button awlApplicationDrawerLayoutSignIn;

  @NonNull
  public final TextView awlApplicationNavdrawerCurrentProfile;

  @NonNull
  public final View awlApplicationNavdrawerHorizontalLine;

  @NonNull
  public final RecyclerView awlApplicationNavdrawerRecyclerView;

  @NonNull
  public final TextView awlApplicationVersionTxt;

  @NonNull
  public final Guideline guideline4;

  private AwlApplicationNavdrawerBinding(@NonNull NestedScrollView rootView,
      @NonNull Button awlApplicationDrawerLayoutSignIn,
      @NonNull TextView awlApplicationNavdrawerCurrentProfile,
      @NonNull View awlApplicationNavdrawerHorizontalLine,
      @NonNull RecyclerView awlApplicationNavdrawerRecyclerView,
      @NonNull TextView awlApplicationVersionTxt, @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.awlApplicationDrawerLayoutSignIn = awlApplicationDrawerLayoutSignIn;
    this.awlApplicationNavdrawerCurrentProfile = awlApplicationNavdrawerCurrentProfile;
    this.awlApplicationNavdrawerHorizontalLine = awlApplicationNavdrawerHorizontalLine;
    this.awlApplicationNavdrawerRecyclerView = awlApplicationNavdrawerRecyclerView;
    this.awlApplicationVersionTxt = awlApplicationVersionTxt;
    this.guideline4 = guideline4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlApplicationNavdrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlApplicationNavdrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent here only to create layout params for the root. Attachment happens
    // separately so that bind always receives this layout's own root; with attachToRoot true, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.awl_application_navdrawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlApplicationNavdrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Six lookups share one id variable, and whichever fails first leaves its id behind. For
    // example, if the RecyclerView lookup returns null, id still equals
    // R.id.awl_application_navdrawer_recyclerView, and the version text and guideline are never
    // searched.
    missingId: {
      id = R.id.awl_application_drawerLayout_signIn;
      Button awlApplicationDrawerLayoutSignIn = rootView.findViewById(id);
      if (awlApplicationDrawerLayoutSignIn == null) {
        break missingId;
      }

      id = R.id.awl_application_navdrawer_currentProfile;
      TextView awlApplicationNavdrawerCurrentProfile = rootView.findViewById(id);
      if (awlApplicationNavdrawerCurrentProfile == null) {
        break missingId;
      }

      id = R.id.awl_application_navdrawer_horizontalLine;
      // Typed as a plain View, so any view class carrying this id satisfies the lookup.
      View awlApplicationNavdrawerHorizontalLine = rootView.findViewById(id);
      if (awlApplicationNavdrawerHorizontalLine == null) {
        break missingId;
      }

      id = R.id.awl_application_navdrawer_recyclerView;
      RecyclerView awlApplicationNavdrawerRecyclerView = rootView.findViewById(id);
      if (awlApplicationNavdrawerRecyclerView == null) {
        break missingId;
      }

      id = R.id.awl_application_version_txt;
      TextView awlApplicationVersionTxt = rootView.findViewById(id);
      if (awlApplicationVersionTxt == null) {
        break missingId;
      }

      id = R.id.guideline4;
      // Even though a Guideline is only a layout helper, it must still be present under this id
      // for bind to succeed.
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a NestedScrollView. Any other root type
      // throws ClassCastException, even when all six children exist.
      return new AwlApplicationNavdrawerBinding((NestedScrollView) rootView,
          awlApplicationDrawerLayoutSignIn, awlApplicationNavdrawerCurrentProfile,
          awlApplicationNavdrawerHorizontalLine, awlApplicationNavdrawerRecyclerView,
          awlApplicationVersionTxt, guideline4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
