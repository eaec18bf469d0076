/*
 * Binds the live_on_air_header_row layout, whose root is itself a LiveOnAirHeaderRowLayout, so no
 * child lookup is needed. bind casts the root once and stores the same object in both rootView and
 * layoutLiveOnAirHeaderRow.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.row.live.onair.LiveOnAirHeaderRowLayout;

public final class LiveOnAirHeaderRowBinding implements ViewBinding {
  @NonNull private final LiveOnAirHeaderRowLayout rootView;

  @NonNull public final LiveOnAirHeaderRowLayout layoutLiveOnAirHeaderRow;

  private LiveOnAirHeaderRowBinding(@NonNull LiveOnAirHeaderRowLayout rootView,
      @NonNull LiveOnAirHeaderRowLayout layoutLiveOnAirHeaderRow) {
    this.rootView = rootView;
    this.layoutLiveOnAirHeaderRow = layoutLiveOnAirHeaderRow;
  }

  @NonNull
  @Override
  public LiveOnAirHeaderRowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveOnAirHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveOnAirHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_on_air_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveOnAirHeaderRowBinding bind(@NonNull View rootView) {
    // A cast of null succeeds without error, so without this check a null root would be stored in
    // both NonNull fields. The check makes bind fail at once with a NullPointerException naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LiveOnAirHeaderRowLayout layoutLiveOnAirHeaderRow = (LiveOnAirHeaderRowLayout) rootView;

    return new LiveOnAirHeaderRowBinding((LiveOnAirHeaderRowLayout) rootView,
        layoutLiveOnAirHeaderRow);
  }
}
