/*
 * Binds R.layout.fragment_profile_pin to a Guideline, an AppCompatEditText and a title TextView
 * inside a root ConstraintLayout. bind checks the three ids in order and throws on the first
 * absent one, so a built binding holds all three.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

public final class FragmentProfilePinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * guideline10 is required just like the visible views; a layout that drops this Guideline makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  /**
   * Held as AppCompatEditText, so the view under profile_pin_pin must be that class or a subclass
   * of it.
   */
  @NonNull
  public final AppCompatEditText profilePinPin;

  @NonNull
  public final TextView profilePinTitle;

  private FragmentProfilePinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline10, @NonNull AppCompatEditText profilePinPin,
      @NonNull TextView profilePinTitle) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.profilePinPin = profilePinPin;
    this.profilePinTitle = profilePinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching depends solely on attachToParent in the
    // branch below.
    View root = inflater.inflate(R.layout.fragment_profile_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePinBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.profile_pin_pin;
      // Only reached once guideline10 was found, so a missing guideline means this view is never
      // checked.
      AppCompatEditText profilePinPin = ViewBindings.findChildViewById(rootView, id);
      if (profilePinPin == null) {
        break missingId;
      }

      id = R.id.profile_pin_title;
      TextView profilePinTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilePinTitle == null) {
        break missingId;
      }

      return new FragmentProfilePinBinding((ConstraintLayout) rootView, guideline10, profilePinPin,
          profilePinTitle);
    }
    // A layout missing only profile_pin_title reaches here with id equal to
    // R.id.profile_pin_title, which becomes the name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
