/*
 * Binds live_upcoming_item: a LinearLayout root with an AspectRatioImageView, a premiere
 * LinearLayout and four TextViews for premiere flag, start time, summary and title. inflate builds
 * the tree and passes it to bind, which resolves the six children in order. bind returns a holder
 * only when all six exist; otherwise it throws, naming the first missing ID.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import wl.widget.AspectRatioImageView;

public final class LiveUpcomingItemBinding implements ViewBinding {
  /**
   * Not looked up by ID: bind casts the view it was given, and that same view is where each lookup
   * starts its search.
   */
  private final LinearLayout rootView;

  @NonNull public final AspectRatioImageView imgUpcoming;

  @NonNull public final LinearLayout layoutPremiere;

  @NonNull public final TextView textPremiereFlag;

  @NonNull public final TextView textStartTime;

  @NonNull public final TextView textSummary;

  @NonNull public final TextView textTitle;

  private LiveUpcomingItemBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView imgUpcoming, @NonNull LinearLayout layoutPremiere,
      @NonNull TextView textPremiereFlag, @NonNull TextView textStartTime,
      @NonNull TextView textSummary, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgUpcoming = imgUpcoming;
    this.layoutPremiere = layoutPremiere;
    this.textPremiereFlag = textPremiereFlag;
    this.textStartTime = textStartTime;
    this.textSummary = textSummary;
    this.textTitle = textTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveUpcomingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveUpcomingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets that parent's layout params, while attach stays false so
    // the item view itself is returned. When attachToParent is true it is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.live_upcoming_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveUpcomingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id pointing at the failed view.
    // For example, if img_upcoming and layout_premiere are found but text_premiere_flag is not,
    // the error names text_premiere_flag and the remaining three lookups never run.
    missingId: {
      id = R.id.img_upcoming;
      AspectRatioImageView imgUpcoming = rootView.findViewById(id);
      if (imgUpcoming == null) {
        break missingId;
      }

      id = R.id.layout_premiere;
      LinearLayout layoutPremiere = rootView.findViewById(id);
      if (layoutPremiere == null) {
        break missingId;
      }

      id = R.id.text_premiere_flag;
      TextView textPremiereFlag = rootView.findViewById(id);
      if (textPremiereFlag == null) {
        break missingId;
      }

      id = R.id.text_start_time;
      TextView textStartTime = rootView.findViewById(id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.text_summary;
      TextView textSummary = rootView.findViewById(id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new LiveUpcomingItemBinding((LinearLayout) rootView, imgUpcoming, layoutPremiere,
          textPremiereFlag, textStartTime, textSummary, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
