/*
 * Binds the baselist_header_row layout, whose root is itself a TitleAndItemCountHeaderRowLayout.
 * The binding's only child field and its root are therefore the same object. bind does no id
 * lookup at all: it only checks for null and casts.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.row.baselist.TitleAndItemCountHeaderRowLayout;

public final class BaselistHeaderRowBinding implements ViewBinding {
  @NonNull
  private final TitleAndItemCountHeaderRowLayout rootView;

  @NonNull
  public final TitleAndItemCountHeaderRowLayout baselistHeaderRowView;

  private BaselistHeaderRowBinding(@NonNull TitleAndItemCountHeaderRowLayout rootView,
      @NonNull TitleAndItemCountHeaderRowLayout baselistHeaderRowView) {
    this.rootView = rootView;
    this.baselistHeaderRowView = baselistHeaderRowView;
  }

  @Override
  @NonNull
  public TitleAndItemCountHeaderRowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselistHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselistHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baselist_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselistHeaderRowBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is any other view type. Because no
    // children are searched, no missing-id error can occur.
    TitleAndItemCountHeaderRowLayout baselistHeaderRowView = (TitleAndItemCountHeaderRowLayout) rootView;

    return new BaselistHeaderRowBinding((TitleAndItemCountHeaderRowLayout) rootView,
        baselistHeaderRowView);
  }
}
