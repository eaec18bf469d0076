/*
 * Wraps the icon_button layout so callers get its ConstraintLayout root plus a required ImageView
 * and TextView as typed fields. Both inflate overloads end in bind, which looks up each child by
 * ID and builds the holder only when every lookup succeeds, so a constructed instance never holds
 * a null view.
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

public final class IconButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull public final ImageView iconButtonIcon;

  @NonNull public final TextView iconButtonText;

  private IconButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconButtonIcon,
      @NonNull TextView iconButtonText) {
    this.rootView = rootView;
    this.iconButtonIcon = iconButtonIcon;
    this.iconButtonText = iconButtonText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater apply the parent's layout
    // params to the root and still return the inflated view itself rather than parent. Attaching
    // is then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_button_icon;
      ImageView iconButtonIcon = rootView.findViewById(id);
      if (iconButtonIcon == null) {
        break missingId;
      }

      id = R.id.icon_button_text;
      TextView iconButtonText = rootView.findViewById(id);
      if (iconButtonText == null) {
        break missingId;
      }

      return new IconButtonBinding((ConstraintLayout) rootView, iconButtonIcon, iconButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
