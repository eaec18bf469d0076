/*
 * Binds R.layout.fragment_my_library_unauth to an action Button, an AppCompatImageView and a
 * message TextView under a root ConstraintLayout. inflate always ends in bind. bind returns a
 * binding only after finding all three ids; otherwise it throws with the first one it could not
 * find.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

public final class FragmentMyLibraryUnauthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button myLibraryUnAuthAction;

  @NonNull
  public final AppCompatImageView myLibraryUnAuthImage;

  @NonNull
  public final TextView myLibraryUnAuthMessage;

  private FragmentMyLibraryUnauthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button myLibraryUnAuthAction, @NonNull AppCompatImageView myLibraryUnAuthImage,
      @NonNull TextView myLibraryUnAuthMessage) {
    this.rootView = rootView;
    this.myLibraryUnAuthAction = myLibraryUnAuthAction;
    this.myLibraryUnAuthImage = myLibraryUnAuthImage;
    this.myLibraryUnAuthMessage = myLibraryUnAuthMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root returned here is the instance passed to bind, cast once to ConstraintLayout;
    // getRoot creates nothing.
    return rootView;
  }

  @NonNull
  public static FragmentMyLibraryUnauthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLibraryUnauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_library_unauth, parent, false);
    // parent is marked nullable, but this branch dereferences it, so attachToParent may be true
    // only with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLibraryUnauthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A labeled block replaces nested ifs: any break jumps straight to the error path after the
    // block, with id left at the failed lookup.
    missingId: {
      id = R.id.my_library_un_auth_action;
      Button myLibraryUnAuthAction = ViewBindings.findChildViewById(rootView, id);
      if (myLibraryUnAuthAction == null) {
        break missingId;
      }

      id = R.id.my_library_un_auth_image;
      AppCompatImageView myLibraryUnAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (myLibraryUnAuthImage == null) {
        break missingId;
      }

      id = R.id.my_library_un_auth_message;
      TextView myLibraryUnAuthMessage = ViewBindings.findChildViewById(rootView, id);
      if (myLibraryUnAuthMessage == null) {
        break missingId;
      }

      return new FragmentMyLibraryUnauthBinding((ConstraintLayout) rootView, myLibraryUnAuthAction,
          myLibraryUnAuthImage, myLibraryUnAuthMessage);
    }
    // With the image missing, for example, id holds R.id.my_library_un_auth_image and the message
    // lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
