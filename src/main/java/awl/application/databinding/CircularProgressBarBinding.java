/*
 * Binds the circular_progress_bar layout, a FrameLayout holding a determinate and an indeterminate
 * ProgressBar. bind resolves the two bars by id and throws a NullPointerException naming the first
 * one missing. The inflate overloads route through bind after inflating.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class CircularProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as the private root, exposed as a public field.
   */
  @NonNull
  public final FrameLayout layoutCircleProgress;

  @NonNull
  public final ProgressBar progressBarDeterminate;

  @NonNull
  public final ProgressBar progressBarIndeterminate;

  private CircularProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutCircleProgress,
      @NonNull ProgressBar progressBarDeterminate,
      @NonNull ProgressBar progressBarIndeterminate) {
    this.rootView = rootView;
    this.layoutCircleProgress = layoutCircleProgress;
    this.progressBarDeterminate = progressBarDeterminate;
    this.progressBarIndeterminate = progressBarIndeterminate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circular_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularProgressBarBinding bind(@NonNull View rootView) {
    // Filled from the root itself rather than by findViewById, so this field can never trigger the
    // missing-id error. A root that is not a FrameLayout throws ClassCastException here, before
    // any lookup.
    FrameLayout layoutCircleProgress = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.progress_bar_determinate;
      ProgressBar progressBarDeterminate = (ProgressBar) rootView.findViewById(id);
      // Checked in order, determinate first; if both bars are absent the message names
      // progress_bar_determinate.
      if (progressBarDeterminate == null) {
        break missingId;
      }

      id = R.id.progress_bar_indeterminate;
      ProgressBar progressBarIndeterminate = (ProgressBar) rootView.findViewById(id);
      if (progressBarIndeterminate == null) {
        break missingId;
      }

      // The root and layoutCircleProgress arguments are the same rootView object.
      return new CircularProgressBarBinding((FrameLayout) rootView, layoutCircleProgress,
          progressBarDeterminate, progressBarIndeterminate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
