/*
 * Wraps the preview layout's root and its three required children in a final holder with no
 * binding logic. inflate creates the view tree, and bind looks up the title, play button and
 * thumbnail by id, failing at the first one that is absent. Both inflate overloads end in bind, so
 * every instance passes the same checks.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;

/**
 * View binding for view_jasper_preview_player. The preview shown before playback starts: thumbnail, play button and title.
 */
public final class ViewJasperPreviewPlayerBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView contentTitle;

  @NonNull
  public final android.widget.ImageButton playButton;

  @NonNull
  public final android.widget.ImageView thumbnail;

  private ViewJasperPreviewPlayerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView contentTitle, @NonNull android.widget.ImageButton playButton, @NonNull android.widget.ImageView thumbnail) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.playButton = playButton;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so any layout params declared on the layout's root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, so root stays the inflated view
    // rather than the parent. If attachToParent is true and parent is null, the addView call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_jasper_preview_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperPreviewPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the first missing view.
      id = R.id.contentTitle;
      android.widget.TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.playButton;
      android.widget.ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      android.widget.ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed a view from another layout.
      return new ViewJasperPreviewPlayerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentTitle, playButton, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
