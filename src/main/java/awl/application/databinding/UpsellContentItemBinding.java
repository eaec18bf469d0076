/*
 * Binds the upsell_content_item layout: a LinearLayout root holding a GetSubscriptionButton and a
 * poster ImageView. bind looks up the two children by id, stopping at the first one missing, and
 * reuses the root itself as the upsellHeaderRowView field.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.button.media.GetSubscriptionButton;

public final class UpsellContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GetSubscriptionButton buttonLayout;

  @NonNull
  public final ImageView imgUpsellPoster;

  /**
   * Refers to the same object as rootView, since bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout upsellHeaderRowView;

  private UpsellContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull GetSubscriptionButton buttonLayout, @NonNull ImageView imgUpsellPoster,
      @NonNull LinearLayout upsellHeaderRowView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.imgUpsellPoster = imgUpsellPoster;
    this.upsellHeaderRowView = upsellHeaderRowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsellContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off lets the inflater size the root for that parent; addView
    // then attaches it, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.upsell_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsellContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_layout;
      GetSubscriptionButton buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.img_upsell_poster;
      ImageView imgUpsellPoster = rootView.findViewById(id);
      if (imgUpsellPoster == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root, so it cannot be missing; the cast makes
      // rootView and upsellHeaderRowView the same LinearLayout.
      LinearLayout upsellHeaderRowView = (LinearLayout) rootView;

      return new UpsellContentItemBinding((LinearLayout) rootView, buttonLayout, imgUpsellPoster,
          upsellHeaderRowView);
    }
    // Reached only through a break, with id still holding the id that returned null: either
    // R.id.button_layout or R.id.img_upsell_poster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
