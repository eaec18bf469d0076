/*
 * Binds one subscription entry layout. Its LinearLayout root holds checkmark and lock image views
 * plus name, languages and subtext text views. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and then pass it to bind. bind resolves all five
 * views under the root and returns an instance only when every one exists. Otherwise it throws a
 * NullPointerException carrying the first missing view's resource name.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class ContentDetailMetadataItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView subscriptionCheckmark;

  @NonNull
  public final TextView subscriptionLanguages;

  @NonNull
  public final ImageView subscriptionLock;

  @NonNull
  public final TextView subscriptionName;

  @NonNull
  public final TextView subscriptionSubtext;

  /**
   * All five child references are non-null and final. They are fixed when bind succeeds and point
   * into the same tree as rootView.
   */
  private ContentDetailMetadataItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView subscriptionCheckmark, @NonNull TextView subscriptionLanguages,
      @NonNull ImageView subscriptionLock, @NonNull TextView subscriptionName,
      @NonNull TextView subscriptionSubtext) {
    this.rootView = rootView;
    this.subscriptionCheckmark = subscriptionCheckmark;
    this.subscriptionLanguages = subscriptionLanguages;
    this.subscriptionLock = subscriptionLock;
    this.subscriptionName = subscriptionName;
    this.subscriptionSubtext = subscriptionSubtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailMetadataItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass a non-null parent when attachToParent is true. The parent is also what gives the root its
   * layout params during inflation.
   */
  @NonNull
  public static ContentDetailMetadataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_detail_metadata_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailMetadataItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Views are checked in the order checkmark, languages, lock, name, subtext. The first null
    // stops the search. For instance, if the lock and name views are both missing, id is left at
    // the lock id, and that name appears in the message.
    missingId: {
      id = R.id.subscription_checkmark;
      ImageView subscriptionCheckmark = rootView.findViewById(id);
      if (subscriptionCheckmark == null) {
        break missingId;
      }

      id = R.id.subscription_languages;
      TextView subscriptionLanguages = rootView.findViewById(id);
      if (subscriptionLanguages == null) {
        break missingId;
      }

      id = R.id.subscription_lock;
      ImageView subscriptionLock = rootView.findViewById(id);
      if (subscriptionLock == null) {
        break missingId;
      }

      id = R.id.subscription_name;
      TextView subscriptionName = rootView.findViewById(id);
      if (subscriptionName == null) {
        break missingId;
      }

      id = R.id.subscription_subtext;
      TextView subscriptionSubtext = rootView.findViewById(id);
      if (subscriptionSubtext == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a LinearLayout. Any other root type throws
      // a ClassCastException even though every child was found.
      return new ContentDetailMetadataItemLayoutBinding((LinearLayout) rootView,
          subscriptionCheckmark, subscriptionLanguages, subscriptionLock, subscriptionName,
          subscriptionSubtext);
    }
    // The id left by the failed check is turned into its resource name, so the error names a view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
