/*
 * Wraps an inflated content_detail_secondary_cta_layout tree, whose root must be a LinearLayout,
 * and exposes its twelve child views as fields. inflate builds the tree from the layout resource
 * and passes it to bind. bind looks up each child by ID in a fixed order, stops at the first one
 * missing and reports its name in a NullPointerException. All twelve children are required, so
 * every field of a constructed instance is non-null.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class ContentDetailSecondaryCtaLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView allPackagesAvailableIcon;

  @NonNull
  public final AppCompatImageView iconLock;

  @NonNull
  public final AppCompatImageView iconLockContact;

  @NonNull
  public final AppCompatImageView iconRightArrow;

  @NonNull
  public final TextView packagesTextView;

  @NonNull
  public final LinearLayout secondaryCtaContactProviderLayout;

  @NonNull
  public final TextView secondaryCtaContactTextview;

  @NonNull
  public final LinearLayout secondaryCtaSignInLayout;

  @NonNull
  public final TextView secondaryCtaTextview;

  @NonNull
  public final FrameLayout secondaryParentLayout;

  @NonNull
  public final LinearLayout subscriptionMetaDataLayout;

  @NonNull
  public final TextView subscriptionTitle;

  /**
   * Private so only bind can create instances, after it has checked every argument for null.
   */
  private ContentDetailSecondaryCtaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView allPackagesAvailableIcon,
      @NonNull AppCompatImageView iconLock,
      @NonNull AppCompatImageView iconLockContact,
      @NonNull AppCompatImageView iconRightArrow, @NonNull TextView packagesTextView,
      @NonNull LinearLayout secondaryCtaContactProviderLayout,
      @NonNull TextView secondaryCtaContactTextview,
      @NonNull LinearLayout secondaryCtaSignInLayout, @NonNull TextView secondaryCtaTextview,
      @NonNull FrameLayout secondaryParentLayout,
      @NonNull LinearLayout subscriptionMetaDataLayout, @NonNull TextView subscriptionTitle) {
    this.rootView = rootView;
    this.allPackagesAvailableIcon = allPackagesAvailableIcon;
    this.iconLock = iconLock;
    this.iconLockContact = iconLockContact;
    this.iconRightArrow = iconRightArrow;
    this.packagesTextView = packagesTextView;
    this.secondaryCtaContactProviderLayout = secondaryCtaContactProviderLayout;
    this.secondaryCtaContactTextview = secondaryCtaContactTextview;
    this.secondaryCtaSignInLayout = secondaryCtaSignInLayout;
    this.secondaryCtaTextview = secondaryCtaTextview;
    this.secondaryParentLayout = secondaryParentLayout;
    this.subscriptionMetaDataLayout = subscriptionMetaDataLayout;
    this.subscriptionTitle = subscriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailSecondaryCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailSecondaryCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout parameters; attaching is done in the
    // next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_detail_secondary_cta_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailSecondaryCtaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the child that was
    // not found; with icon_lock present but icon_lock_contact absent, the message names
    // icon_lock_contact.
    missingId: {
      // IDs here mix camelCase and snake_case names exactly as they appear in the layout resource,
      // so renaming an ID there means changing the matching R.id reference here.
      id = R.id.allPackagesAvailableIcon;
      AppCompatImageView allPackagesAvailableIcon = rootView.findViewById(id);
      if (allPackagesAvailableIcon == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      AppCompatImageView iconLock = rootView.findViewById(id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.icon_lock_contact;
      AppCompatImageView iconLockContact = rootView.findViewById(id);
      if (iconLockContact == null) {
        break missingId;
      }

      id = R.id.icon_right_arrow;
      AppCompatImageView iconRightArrow = rootView.findViewById(id);
      if (iconRightArrow == null) {
        break missingId;
      }

      id = R.id.packagesTextView;
      TextView packagesTextView = rootView.findViewById(id);
      if (packagesTextView == null) {
        break missingId;
      }

      id = R.id.secondaryCtaContactProviderLayout;
      LinearLayout secondaryCtaContactProviderLayout = rootView.findViewById(id);
      if (secondaryCtaContactProviderLayout == null) {
        break missingId;
      }

      id = R.id.secondaryCtaContactTextview;
      TextView secondaryCtaContactTextview = rootView.findViewById(id);
      if (secondaryCtaContactTextview == null) {
        break missingId;
      }

      id = R.id.secondaryCtaSignInLayout;
      LinearLayout secondaryCtaSignInLayout = rootView.findViewById(id);
      if (secondaryCtaSignInLayout == null) {
        break missingId;
      }

      id = R.id.secondaryCtaTextview;
      TextView secondaryCtaTextview = rootView.findViewById(id);
      if (secondaryCtaTextview == null) {
        break missingId;
      }

      id = R.id.secondaryParentLayout;
      FrameLayout secondaryParentLayout = rootView.findViewById(id);
      if (secondaryParentLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionMetaDataLayout;
      LinearLayout subscriptionMetaDataLayout = rootView.findViewById(id);
      if (subscriptionMetaDataLayout == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = rootView.findViewById(id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ContentDetailSecondaryCtaLayoutBinding((LinearLayout) rootView,
          allPackagesAvailableIcon, iconLock, iconLockContact, iconRightArrow, packagesTextView,
          secondaryCtaContactProviderLayout, secondaryCtaContactTextview, secondaryCtaSignInLayout,
          secondaryCtaTextview, secondaryParentLayout, subscriptionMetaDataLayout, subscriptionTitle);
    }
    // Converts the failing numeric ID back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
