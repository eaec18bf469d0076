/*
 * Binds category_row_item, a LinearLayout holding one AppCompatImageView with id
 * image_studio_icon, to a final field. Both inflate overloads end in bind. bind throws
 * NullPointerException naming that id if the view is absent, and otherwise builds the binding.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class CategoryRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires the view found under image_studio_icon to be an AppCompatImageView or a
   * subclass; any other ImageView type throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageStudioIcon;

  private CategoryRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageStudioIcon) {
    this.rootView = rootView;
    this.imageStudioIcon = imageStudioIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_studio_icon;
      AppCompatImageView imageStudioIcon = rootView.findViewById(id);
      if (imageStudioIcon == null) {
        break missingId;
      }

      return new CategoryRowItemBinding((LinearLayout) rootView, imageStudioIcon);
    }
    // Only reached after the single lookup returned null, so id here is always
    // R.id.image_studio_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
