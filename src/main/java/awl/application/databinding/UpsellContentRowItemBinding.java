/*
 * Wraps the upsell_content_row_item layout, whose root is itself an UpsellItemLayout, so the
 * binding holds only that root and has no child views to check.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.row.upsell.UpsellItemLayout;

public final class UpsellContentRowItemBinding implements ViewBinding {
  @NonNull
  private final UpsellItemLayout rootView;

  private UpsellContentRowItemBinding(@NonNull UpsellItemLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UpsellItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellContentRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsellContentRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upsell_content_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsellContentRowItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check left is on the root itself. The cast below then
    // requires the inflated root to be an UpsellItemLayout, or it throws a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UpsellContentRowItemBinding((UpsellItemLayout) rootView);
  }
}
