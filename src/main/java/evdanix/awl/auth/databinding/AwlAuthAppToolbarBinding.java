/*
 * Binds the toolbar layout, whose inflated root is itself a Toolbar. That one view serves as both
 * the root and bondToolbar, while the image, content frame and title text are found by ID beneath
 * it. inflate creates the tree from R.layout.awl_auth_app_toolbar unattached and optionally adds
 * it to the parent before bind validates it. bind throws a NullPointerException naming the first
 * absent child.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import evdanix.awl.auth.R;

/**
 * This class is generated from layout/awl_auth_app_toolbar.xml
 */
public final class AwlAuthAppToolbarBinding implements ViewBinding{
  @NonNull
  private final Toolbar rootView;

  /**
   * Holds the same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final Toolbar bondToolbar;

  @NonNull
  public final AppCompatImageView imageToolbar;

  @NonNull
  public final FrameLayout layoutToolbarContent;

  @NonNull
  public final TextView textToolbarTitle;

  private AwlAuthAppToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar bondToolbar,
      @NonNull AppCompatImageView imageToolbar, @NonNull FrameLayout layoutToolbarContent,
      @NonNull TextView textToolbarTitle) {
    this.rootView = rootView;
    this.bondToolbar = bondToolbar;
    this.imageToolbar = imageToolbar;
    this.layoutToolbarContent = layoutToolbarContent;
    this.textToolbarTitle = textToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlAuthAppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthAppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.awl_auth_app_toolbar, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned view the layout root; parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthAppToolbarBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // No lookup is needed for the toolbar itself, so id is not set here. A root that is not a
      // Toolbar fails with ClassCastException rather than the missing-view message.
      Toolbar bondToolbar = (Toolbar) rootView;

      // Children are checked in the order image, content frame, then title. If both the image and
      // the title are absent, only image_toolbar is reported.
      id = R.id.image_toolbar;
      AppCompatImageView imageToolbar = rootView.findViewById(id);
      if (imageToolbar == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_content;
      FrameLayout layoutToolbarContent = rootView.findViewById(id);
      if (layoutToolbarContent == null) {
        break missingId;
      }

      id = R.id.text_toolbar_title;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      return new AwlAuthAppToolbarBinding((Toolbar) rootView, bondToolbar, imageToolbar,
          layoutToolbarContent, textToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
