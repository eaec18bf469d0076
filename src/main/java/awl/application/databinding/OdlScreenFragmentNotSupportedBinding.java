/*
 * Wraps the not-supported screen layout, whose ConstraintLayout root holds an icon and two text
 * views, and gives callers typed references to them. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up every child by id and creates the binding only when all of
 * them are found. bind can also be called on its own, on a tree that was inflated elsewhere. All
 * fields are final and set once in the private constructor, so each binding stays tied to one view
 * tree.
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

public final class OdlScreenFragmentNotSupportedBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout. getRoot returns it so the caller
   * can display or attach the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView odlNoDownloadsIcon;

  @NonNull
  public final TextView odlNotSupportedSubtext;

  @NonNull
  public final TextView odlNotSupportedText;

  private OdlScreenFragmentNotSupportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView odlNoDownloadsIcon, @NonNull TextView odlNotSupportedSubtext,
      @NonNull TextView odlNotSupportedText) {
    this.rootView = rootView;
    this.odlNoDownloadsIcon = odlNoDownloadsIcon;
    this.odlNotSupportedSubtext = odlNotSupportedSubtext;
    this.odlNotSupportedText = odlNotSupportedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdlScreenFragmentNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdlScreenFragmentNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the view is
    // added by hand below. Passing parent still lets the inflater build matching layout params. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.odl_screen_fragment_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdlScreenFragmentNotSupportedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The three lookups run in this order, so the error names the first missing id. For example, a
    // tree that lacks both the icon and the subtext reports odl_no_downloads_icon.
    missingId: {
      id = R.id.odl_no_downloads_icon;
      ImageView odlNoDownloadsIcon = rootView.findViewById(id);
      if (odlNoDownloadsIcon == null) {
        break missingId;
      }

      id = R.id.odl_not_supported_subtext;
      TextView odlNotSupportedSubtext = rootView.findViewById(id);
      if (odlNotSupportedSubtext == null) {
        break missingId;
      }

      id = R.id.odl_not_supported_text;
      TextView odlNotSupportedText = rootView.findViewById(id);
      if (odlNotSupportedText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new OdlScreenFragmentNotSupportedBinding((ConstraintLayout) rootView,
          odlNoDownloadsIcon, odlNotSupportedSubtext, odlNotSupportedText);
    }
    // Reached only through a break, when id still holds the lookup that failed. getResourceName
    // turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
