/*
 * Binds live_upcoming_channel_header_row, whose root view is a LiveUpcomingChannelHeaderRowLayout,
 * and exposes it as headerLiveUpcoming. The field and getRoot() return the same object, so callers
 * can use either.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.row.live.upcoming.LiveUpcomingChannelHeaderRowLayout;

public final class LiveUpcomingChannelHeaderRowBinding implements ViewBinding {
  @NonNull private final LiveUpcomingChannelHeaderRowLayout rootView;

  @NonNull public final LiveUpcomingChannelHeaderRowLayout headerLiveUpcoming;

  private LiveUpcomingChannelHeaderRowBinding(@NonNull LiveUpcomingChannelHeaderRowLayout rootView,
      @NonNull LiveUpcomingChannelHeaderRowLayout headerLiveUpcoming) {
    this.rootView = rootView;
    this.headerLiveUpcoming = headerLiveUpcoming;
  }

  @NonNull
  @Override
  public LiveUpcomingChannelHeaderRowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveUpcomingChannelHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is not attached
    // anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveUpcomingChannelHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_upcoming_channel_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveUpcomingChannelHeaderRowBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw; without it a null root would end up in both
    // NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    LiveUpcomingChannelHeaderRowLayout headerLiveUpcoming = (LiveUpcomingChannelHeaderRowLayout) rootView;

    return new LiveUpcomingChannelHeaderRowBinding((LiveUpcomingChannelHeaderRowLayout) rootView,
        headerLiveUpcoming);
  }
}
