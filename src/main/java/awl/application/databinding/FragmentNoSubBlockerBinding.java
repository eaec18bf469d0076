/*
 * Binds the fragment_no_sub_blocker layout, rooted at a ConstraintLayout, to final fields for two
 * TextViews and a Button found under it by id. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks the three views up in order and either builds the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class FragmentNoSubBlockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockerBody;

  @NonNull
  public final Button blockerSubNow;

  @NonNull
  public final TextView blockerTitle;

  private FragmentNoSubBlockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockerBody, @NonNull Button blockerSubNow,
      @NonNull TextView blockerTitle) {
    this.rootView = rootView;
    this.blockerBody = blockerBody;
    this.blockerSubNow = blockerSubNow;
    this.blockerTitle = blockerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, the same object used for all three lookups.
    return rootView;
  }

  @NonNull
  public static FragmentNoSubBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoSubBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always gets the layout's own root. When
    // attachToParent is true, the parent, which must be non-null, receives it just afterwards.
    View root = inflater.inflate(R.layout.fragment_no_sub_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoSubBlockerBinding bind(@NonNull View rootView) {
    int id;
    // Order is blocker_body, blockerSubNow, blocker_title. The id of whichever lookup first
    // returns null is what the error reports, and the lookups after it do not run.
    missingId: {
      id = R.id.blocker_body;
      TextView blockerBody = rootView.findViewById(id);
      if (blockerBody == null) {
        break missingId;
      }

      id = R.id.blockerSubNow;
      Button blockerSubNow = rootView.findViewById(id);
      if (blockerSubNow == null) {
        break missingId;
      }

      id = R.id.blocker_title;
      TextView blockerTitle = rootView.findViewById(id);
      if (blockerTitle == null) {
        break missingId;
      }

      return new FragmentNoSubBlockerBinding((ConstraintLayout) rootView, blockerBody,
          blockerSubNow, blockerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
