/*
 * Binds R.layout.fragment_error_screen to a title and description TextView, an ImageView, a
 * dismiss Button and the root ConstraintLayout. inflate delegates to bind, which checks the four
 * child ids in a fixed order. It either returns a fully populated binding or throws naming the
 * first absent id.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

public final class FragmentErrorScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorScreenDescription;

  /**
   * Typed as Button, so the view with this id in the layout must be a Button or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Button errorScreenDismissButton;

  @NonNull
  public final ImageView errorScreenImage;

  @NonNull
  public final TextView errorScreenTitle;

  private FragmentErrorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorScreenDescription, @NonNull Button errorScreenDismissButton,
      @NonNull ImageView errorScreenImage, @NonNull TextView errorScreenTitle) {
    this.rootView = rootView;
    this.errorScreenDescription = errorScreenDescription;
    this.errorScreenDismissButton = errorScreenDismissButton;
    this.errorScreenImage = errorScreenImage;
    this.errorScreenTitle = errorScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this overload never attaches and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_error_screen, parent, false);
    // attachToParent is honoured here rather than by the inflater, whose own attach flag is always
    // false above; parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run description, dismiss button, image, title, so if both the image and the title
      // are absent the error names the image.
      id = R.id.error_screen_description;
      TextView errorScreenDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenDescription == null) {
        break missingId;
      }

      id = R.id.error_screen_dismiss_button;
      Button errorScreenDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenDismissButton == null) {
        break missingId;
      }

      id = R.id.error_screen_image;
      ImageView errorScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenImage == null) {
        break missingId;
      }

      id = R.id.error_screen_title;
      TextView errorScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenTitle == null) {
        break missingId;
      }

      return new FragmentErrorScreenBinding((ConstraintLayout) rootView, errorScreenDescription,
          errorScreenDismissButton, errorScreenImage, errorScreenTitle);
    }
    // Reached only through a break, with id set to the failing lookup, so the exception text names
    // the specific view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
