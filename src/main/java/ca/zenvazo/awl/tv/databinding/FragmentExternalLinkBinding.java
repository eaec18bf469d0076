/*
 * Binds R.layout.fragment_external_link to an actionQrCode Button, three TextViews for title,
 * description and URL, and the root ConstraintLayout. Either inflate overload produces the tree
 * and hands it to bind. bind may also be called on a root inflated elsewhere, and it throws rather
 * than return a binding with any view missing.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

public final class FragmentExternalLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionQrCode;

  @NonNull
  public final TextView externalLinkDescription;

  @NonNull
  public final TextView externalLinkTitle;

  @NonNull
  public final TextView externalLinkUrl;

  private FragmentExternalLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionQrCode, @NonNull TextView externalLinkDescription,
      @NonNull TextView externalLinkTitle, @NonNull TextView externalLinkUrl) {
    this.rootView = rootView;
    this.actionQrCode = actionQrCode;
    this.externalLinkDescription = externalLinkDescription;
    this.externalLinkTitle = externalLinkTitle;
    this.externalLinkUrl = externalLinkUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument, so this is the view to
    // add to a hierarchy when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static FragmentExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately means the returned root is always
    // the inflated layout itself, not the parent, whatever the flag.
    View root = inflater.inflate(R.layout.fragment_external_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.action_qr_code;
      // Every lookup below follows the same pattern: set id first, then search, so a break always
      // leaves id pointing at the view that was not found.
      Button actionQrCode = ViewBindings.findChildViewById(rootView, id);
      if (actionQrCode == null) {
        break missingId;
      }

      id = R.id.external_link_description;
      TextView externalLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkDescription == null) {
        break missingId;
      }

      id = R.id.external_link_title;
      TextView externalLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkTitle == null) {
        break missingId;
      }

      id = R.id.external_link_url;
      TextView externalLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkUrl == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast still requires the
      // layout's top element to be a ConstraintLayout.
      return new FragmentExternalLinkBinding((ConstraintLayout) rootView, actionQrCode,
          externalLinkDescription, externalLinkTitle, externalLinkUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
