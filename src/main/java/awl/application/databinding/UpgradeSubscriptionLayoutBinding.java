/*
 * Binds the upgrade_subscription_layout layout, a RelativeLayout root holding a lock icon, a
 * button and a text view, and keeps each as a public final field. Inflate calls bind, which looks
 * the three children up in a fixed order inside a labeled block. It builds the binding only when
 * all three are found; otherwise it throws and names the first missing id.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class UpgradeSubscriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconLockSeason;

  @NonNull
  public final Button seasonUnavailableButton;

  @NonNull
  public final TextView seasonUnavailableTv;

  private UpgradeSubscriptionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconLockSeason, @NonNull Button seasonUnavailableButton,
      @NonNull TextView seasonUnavailableTv) {
    this.rootView = rootView;
    this.iconLockSeason = iconLockSeason;
    this.seasonUnavailableButton = seasonUnavailableButton;
    this.seasonUnavailableTv = seasonUnavailableTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgrade_subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeSubscriptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out leaves id on the failed view. For
    // example, if the icon is found but the button is not, id is R.id.season_unavailable_button
    // and the message names that resource.
    missingId: {
      id = R.id.icon_lock_season;
      ImageView iconLockSeason = rootView.findViewById(id);
      if (iconLockSeason == null) {
        break missingId;
      }

      id = R.id.season_unavailable_button;
      Button seasonUnavailableButton = rootView.findViewById(id);
      if (seasonUnavailableButton == null) {
        break missingId;
      }

      id = R.id.season_unavailable_tv;
      TextView seasonUnavailableTv = rootView.findViewById(id);
      if (seasonUnavailableTv == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new UpgradeSubscriptionLayoutBinding((RelativeLayout) rootView, iconLockSeason,
          seasonUnavailableButton, seasonUnavailableTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
