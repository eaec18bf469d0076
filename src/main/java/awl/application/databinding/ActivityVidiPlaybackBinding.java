/*
 * View binding for activity_vidi_playback, exposing the ConstraintLayout root and its progress
 * bar. inflate creates the root without attaching, adds it to parent when attachToParent is true,
 * and calls bind. bind requires vidi_progress_bar and throws a NullPointerException naming it when
 * it is absent.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class ActivityVidiPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar vidiProgressBar;

  private ActivityVidiPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar vidiProgressBar) {
    this.rootView = rootView;
    this.vidiProgressBar = vidiProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVidiPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVidiPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still takes layout parameters from the parent;
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_vidi_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVidiPlaybackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vidi_progress_bar;
      ProgressBar vidiProgressBar = rootView.findViewById(id);
      if (vidiProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityVidiPlaybackBinding((ConstraintLayout) rootView, vidiProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
