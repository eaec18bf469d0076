/*
 * Wraps the card_profile layout with typed references to a profile image, a lock image and a name
 * text view. inflate creates the tree from the layout and passes its root to bind, which can also
 * be called on a tree inflated elsewhere. bind finds the three children by id in order and calls
 * the private constructor only when all three are present; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

public final class CardProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatImageView profileLock;

  @NonNull
  public final TextView profileName;

  private CardProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView profileImage, @NonNull AppCompatImageView profileLock,
      @NonNull TextView profileName) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.profileLock = profileLock;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent provide layout params without adding the view, and
    // addView then attaches it; that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProfileBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      // These ids mix two naming styles, profileImage and profileName next to profile_lock, so the
      // R.id names must match the layout exactly as written.
      id = R.id.profileImage;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // If both profile_lock and profileName are missing, the message names profile_lock because
      // it is checked first.
      id = R.id.profile_lock;
      AppCompatImageView profileLock = ViewBindings.findChildViewById(rootView, id);
      if (profileLock == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new CardProfileBinding((ConstraintLayout) rootView, profileImage, profileLock,
          profileName);
    }
    // Only a break reaches here; id holds the last id assigned, the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
