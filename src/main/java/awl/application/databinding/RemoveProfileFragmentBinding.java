/*
 * Binds the remove_profile_fragment layout, rooted in a ConstraintLayout, to its profile list and
 * title text. inflate builds the layout and passes the root to bind, which looks up the list
 * before the title and stops at the first one missing with a NullPointerException naming it. Both
 * views are required, so a returned binding has neither field null.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.profile.manage.RemoveProfileRecyclerView;

public final class RemoveProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemoveProfileRecyclerView recyclerRemoveProfiles;

  @NonNull
  public final TextView removeProfileTitle;

  private RemoveProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoveProfileRecyclerView recyclerRemoveProfiles,
      @NonNull TextView removeProfileTitle) {
    this.rootView = rootView;
    this.recyclerRemoveProfiles = recyclerRemoveProfiles;
    this.removeProfileTitle = removeProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without the inflater attaching the view; attaching happens
    // only through addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.remove_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are missing the message names recycler_remove_profiles
      // and the title is not looked up.
      id = R.id.recycler_remove_profiles;
      RemoveProfileRecyclerView recyclerRemoveProfiles = rootView.findViewById(id);
      if (recyclerRemoveProfiles == null) {
        break missingId;
      }

      id = R.id.remove_profile_title;
      TextView removeProfileTitle = rootView.findViewById(id);
      if (removeProfileTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type raises a ClassCastException
      // before the binding is built.
      return new RemoveProfileFragmentBinding((ConstraintLayout) rootView,
          recyclerRemoveProfiles, removeProfileTitle);
    }
    // id holds the last ID assigned before the break, and getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
