/*
 * Binds the upsell row header layout: a LinearLayout root containing a text layout, a lock icon,
 * and title and summary text views. inflate builds the layout unattached, optionally adds it to a
 * parent, and hands the root to bind. bind resolves the four children by id and returns the holder
 * only when all of them are found.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class RowHeaderUpsellWithTitleAndSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerTextLayout;

  @NonNull
  public final ImageView iconLockSeason;

  @NonNull
  public final TextView upsellContentRowSummary;

  @NonNull
  public final TextView upsellContentRowTitle;

  private RowHeaderUpsellWithTitleAndSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerTextLayout, @NonNull ImageView iconLockSeason,
      @NonNull TextView upsellContentRowSummary, @NonNull TextView upsellContentRowTitle) {
    this.rootView = rootView;
    this.headerTextLayout = headerTextLayout;
    this.iconLockSeason = iconLockSeason;
    this.upsellContentRowSummary = upsellContentRowSummary;
    this.upsellContentRowTitle = upsellContentRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderUpsellWithTitleAndSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderUpsellWithTitleAndSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's own root while still using
    // parent, if any, for layout parameters.
    View root = inflater.inflate(R.layout.row_header_upsell_with_title_and_summary, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderUpsellWithTitleAndSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // The order of checks decides which id is reported: header_text_layout, icon_lock_season,
    // upsell_content_row_summary, then upsell_content_row_title. With the icon and title both
    // absent, the message names icon_lock_season.
    missingId: {
      id = R.id.header_text_layout;
      LinearLayout headerTextLayout = rootView.findViewById(id);
      if (headerTextLayout == null) {
        break missingId;
      }

      id = R.id.icon_lock_season;
      ImageView iconLockSeason = rootView.findViewById(id);
      if (iconLockSeason == null) {
        break missingId;
      }

      id = R.id.upsell_content_row_summary;
      TextView upsellContentRowSummary = rootView.findViewById(id);
      if (upsellContentRowSummary == null) {
        break missingId;
      }

      id = R.id.upsell_content_row_title;
      TextView upsellContentRowTitle = rootView.findViewById(id);
      if (upsellContentRowTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new RowHeaderUpsellWithTitleAndSummaryBinding((LinearLayout) rootView,
          headerTextLayout, iconLockSeason, upsellContentRowSummary, upsellContentRowTitle);
    }
    // id still holds the id of the lookup that returned null, and it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
