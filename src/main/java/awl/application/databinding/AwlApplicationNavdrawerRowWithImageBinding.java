/*
 * Binds the awl_application_navdrawer_row_with_image layout: a ConstraintLayout root with an
 * ImageView icon and a TextView label. Either inflate overload produces the view tree and
 * delegates to bind. bind checks the icon first and the text second, then returns a binding
 * holding both or throws naming the first absent id.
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

public final class AwlApplicationNavdrawerRowWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awlApplicationNavdrawerRowIcon;

  /**
   * Uses the same id as the text field of the navdrawer row layout without an image, so code can
   * reach the label by one id in either row layout.
   */
  @NonNull
  public final TextView awlApplicationNavdrawerRowText;

  private AwlApplicationNavdrawerRowWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awlApplicationNavdrawerRowIcon,
      @NonNull TextView awlApplicationNavdrawerRowText) {
    this.rootView = rootView;
    this.awlApplicationNavdrawerRowIcon = awlApplicationNavdrawerRowIcon;
    this.awlApplicationNavdrawerRowText = awlApplicationNavdrawerRowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlApplicationNavdrawerRowWithImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlApplicationNavdrawerRowWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which is
    // what bind expects; a true value would return the parent instead.
    View root = inflater.inflate(R.layout.awl_application_navdrawer_row_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlApplicationNavdrawerRowWithImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If both lookups fail, the message names only the icon id, since the icon is checked first.
    missingId: {
      id = R.id.awl_application_navdrawer_row_icon;
      ImageView awlApplicationNavdrawerRowIcon = rootView.findViewById(id);
      if (awlApplicationNavdrawerRowIcon == null) {
        break missingId;
      }

      id = R.id.awl_application_navdrawer_row_text;
      TextView awlApplicationNavdrawerRowText = rootView.findViewById(id);
      if (awlApplicationNavdrawerRowText == null) {
        break missingId;
      }

      return new AwlApplicationNavdrawerRowWithImageBinding((ConstraintLayout) rootView,
          awlApplicationNavdrawerRowIcon, awlApplicationNavdrawerRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
