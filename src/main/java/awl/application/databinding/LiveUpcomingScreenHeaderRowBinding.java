/*
 * Wraps the live_upcoming_screen_header_row layout, whose root must be a
 * LiveUpcomingScreenHeaderLayout and which exposes no child views. Callers either inflate the
 * layout through the two inflate methods, which both end in bind, or hand an already inflated view
 * straight to bind; getRoot then returns that same view.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.screen.live.LiveUpcomingScreenHeaderLayout;

/**
 * Build from layout file live_upcoming_screen_header_row.xml.
 */

public final class LiveUpcomingScreenHeaderRowBinding implements ViewBinding {
  @NonNull
  private final awl.application.screen.live.LiveUpcomingScreenHeaderLayout rootView;

  private LiveUpcomingScreenHeaderRowBinding(@NonNull
      awl.application.screen.live.LiveUpcomingScreenHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public awl.application.screen.live.LiveUpcomingScreenHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveUpcomingScreenHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveUpcomingScreenHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only supplies layout parameters to the root;
    // attaching, when asked for, happens separately on the next lines.
    View root = inflater.inflate(R.layout.live_upcoming_screen_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveUpcomingScreenHeaderRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with a ClassCastException.
    return new LiveUpcomingScreenHeaderRowBinding((LiveUpcomingScreenHeaderLayout) rootView);
  }
}
