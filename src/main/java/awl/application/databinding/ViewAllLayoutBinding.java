/*
 * Binds the view_all_layout layout, a LinearLayout root with an item-count text and a view-all
 * text. bind requires both text views by id and exposes the root twice, as rootView and as
 * viewAllLayout.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class ViewAllLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItemCount;

  @NonNull
  public final TextView textViewAll;

  /**
   * Set from the root rather than from a child, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout viewAllLayout;

  private ViewAllLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textItemCount,
      @NonNull TextView textViewAll, @NonNull LinearLayout viewAllLayout) {
    this.rootView = rootView;
    this.textItemCount = textItemCount;
    this.textViewAll = textViewAll;
    this.viewAllLayout = viewAllLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_item_count;
      TextView textItemCount = rootView.findViewById(id);
      if (textItemCount == null) {
        break missingId;
      }

      id = R.id.text_view_all;
      TextView textViewAll = rootView.findViewById(id);
      if (textViewAll == null) {
        break missingId;
      }

      // The root is reused directly, so this field cannot be missing and needs no null check.
      LinearLayout viewAllLayout = (LinearLayout) rootView;

      return new ViewAllLayoutBinding((LinearLayout) rootView, textItemCount, textViewAll,
          viewAllLayout);
    }
    // Reached only through a break. id is R.id.text_item_count when the first lookup fails, and
    // R.id.text_view_all when only the second does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
