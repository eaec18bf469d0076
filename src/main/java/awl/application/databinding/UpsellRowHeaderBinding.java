/*
 * Wraps the upsell_row_header layout, whose root is an UpsellHeaderRowLayout, and exposes that
 * root a second time as upsellHeaderRowView. bind checks only that the root is non-null, so this
 * class has no missing-id path.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.row.upsell.UpsellHeaderRowLayout;

public final class UpsellRowHeaderBinding implements ViewBinding {
  @NonNull
  private final UpsellHeaderRowLayout rootView;

  /**
   * Always the same object as rootView; bind passes the one cast root to both constructor
   * parameters.
   */
  @NonNull
  public final UpsellHeaderRowLayout upsellHeaderRowView;

  private UpsellRowHeaderBinding(@NonNull UpsellHeaderRowLayout rootView,
      @NonNull UpsellHeaderRowLayout upsellHeaderRowView) {
    this.rootView = rootView;
    this.upsellHeaderRowView = upsellHeaderRowView;
  }

  @Override
  @NonNull
  public UpsellHeaderRowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsellRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upsell_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsellRowHeaderBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    UpsellHeaderRowLayout upsellHeaderRowView = (UpsellHeaderRowLayout) rootView;

    return new UpsellRowHeaderBinding((UpsellHeaderRowLayout) rootView, upsellHeaderRowView);
  }
}
