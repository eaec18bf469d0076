/*
 * Holds typed references to the views of the bmlib_player_cast_expanded_controller_view layout, so
 * callers can reach them without repeated lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind looks up each required child by id, throws on the first one that is
 * absent, and otherwise passes all of them through the private constructor into final fields. Once
 * built, a binding only exposes those fields, and each one is set exactly once.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import ca.zenvazo.lib.vidi.player.cast.view.VidiMediaRouteButton;
import ca.zenvazo.lib.vidi.player.control.CheckableImageView;
import ca.zenvazo.lib.vidi.player.control.MarkableSeekBar;

/**
 * Only bind creates instances, because the constructor is private, so each instance wraps a view
 * tree already shown to contain all 22 required children.
 */
public final class BmlibPlayerCastExpandedControllerViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its static type is ConstraintLayout because bind
   * casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and is filled by bind from a search under rootView, so
   * it refers to a view inside the tree returned by getRoot.
   */
  @NonNull
  public final LinearLayout castGroupView;

  @NonNull
  public final ImageView expandedBackground;

  @NonNull
  public final ImageView expandedCC;

  @NonNull
  public final VidiMediaRouteButton expandedCast;

  @NonNull
  public final TextView expandedCastingTo;

  @NonNull
  public final ImageView expandedCollapse;

  @NonNull
  public final TextView expandedElapsed;

  @NonNull
  public final ImageView expandedFF;

  @NonNull
  public final ImageView expandedPlayPause;

  @NonNull
  public final ImageView expandedRW;

  @NonNull
  public final TextView expandedRemaining;

  @NonNull
  public final MarkableSeekBar expandedSeekbar;

  @NonNull
  public final TextView expandedSubTitle;

  @NonNull
  public final ImageView expandedThumbnail;

  @NonNull
  public final Button expandedTimeBubble;

  @NonNull
  public final TextView expandedTitle;

  @NonNull
  public final CheckableImageView expandedVolume;

  /**
   * The five Guideline fields are required just like the visible controls, so taking any of them
   * out of the layout makes bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline horizontalGuideline50;

  @NonNull
  public final Guideline horizontalGuideline70;

  @NonNull
  public final Guideline horizontalGuideline90;

  @NonNull
  public final Guideline horizontalThumbnailGuideline;

  @NonNull
  public final Guideline topHorizontalGuideline;

  /**
   * Only assigns its arguments and does no checking, so bind is the one place that makes sure none
   * of them is null.
   */
  private BmlibPlayerCastExpandedControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout castGroupView, @NonNull ImageView expandedBackground,
      @NonNull ImageView expandedCC, @NonNull VidiMediaRouteButton expandedCast,
      @NonNull TextView expandedCastingTo, @NonNull ImageView expandedCollapse,
      @NonNull TextView expandedElapsed, @NonNull ImageView expandedFF,
      @NonNull ImageView expandedPlayPause, @NonNull ImageView expandedRW,
      @NonNull TextView expandedRemaining, @NonNull MarkableSeekBar expandedSeekbar,
      @NonNull TextView expandedSubTitle, @NonNull ImageView expandedThumbnail,
      @NonNull Button expandedTimeBubble, @NonNull TextView expandedTitle,
      @NonNull CheckableImageView expandedVolume, @NonNull Guideline horizontalGuideline50,
      @NonNull Guideline horizontalGuideline70, @NonNull Guideline horizontalGuideline90,
      @NonNull Guideline horizontalThumbnailGuideline, @NonNull Guideline topHorizontalGuideline) {
    this.rootView = rootView;
    this.castGroupView = castGroupView;
    this.expandedBackground = expandedBackground;
    this.expandedCC = expandedCC;
    this.expandedCast = expandedCast;
    this.expandedCastingTo = expandedCastingTo;
    this.expandedCollapse = expandedCollapse;
    this.expandedElapsed = expandedElapsed;
    this.expandedFF = expandedFF;
    this.expandedPlayPause = expandedPlayPause;
    this.expandedRW = expandedRW;
    this.expandedRemaining = expandedRemaining;
    this.expandedSeekbar = expandedSeekbar;
    this.expandedSubTitle = expandedSubTitle;
    this.expandedThumbnail = expandedThumbnail;
    this.expandedTimeBubble = expandedTimeBubble;
    this.expandedTitle = expandedTitle;
    this.expandedVolume = expandedVolume;
    this.horizontalGuideline50 = horizontalGuideline50;
    this.horizontalGuideline70 = horizontalGuideline70;
    this.horizontalGuideline90 = horizontalGuideline90;
    this.horizontalThumbnailGuideline = horizontalThumbnailGuideline;
    this.topHorizontalGuideline = topHorizontalGuideline;
  }

  /**
   * Returns the same root object that bind received on every call; no view is created here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_ attributes have no parent to build LayoutParams from
   * and are dropped, and the view stays unattached.
   */
  @NonNull
  public static BmlibPlayerCastExpandedControllerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching LayoutParams, and the inflater
   * is always told not to attach. Attaching happens here through addView when attachToParent is
   * true, so a null parent with true throws NullPointerException.
   */
  @NonNull
  public static BmlibPlayerCastExpandedControllerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bmlib_player_cast_expanded_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown while
    // the root is already attached to parent.
    return bind(root);
  }

  /**
   * Checks the 22 ids in the fixed order below. findViewById searches rootView and its
   * descendants, and its result is cast to the declared type, so a view with the right id but the
   * wrong class throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static BmlibPlayerCastExpandedControllerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so a break leaves the block with the id that failed.
    // For example, if every view up to expandedRemaining is present but expandedSeekbar is absent,
    // id equals R.id.expandedSeekbar and the later lookups never run.
    missingId: {
      id = R.id.castGroupView;
      LinearLayout castGroupView = rootView.findViewById(id);
      if (castGroupView == null) {
        break missingId;
      }

      id = R.id.expandedBackground;
      ImageView expandedBackground = rootView.findViewById(id);
      if (expandedBackground == null) {
        break missingId;
      }

      id = R.id.expandedCC;
      ImageView expandedCC = rootView.findViewById(id);
      if (expandedCC == null) {
        break missingId;
      }

      id = R.id.expandedCast;
      VidiMediaRouteButton expandedCast = rootView.findViewById(id);
      if (expandedCast == null) {
        break missingId;
      }

      id = R.id.expandedCastingTo;
      TextView expandedCastingTo = rootView.findViewById(id);
      if (expandedCastingTo == null) {
        break missingId;
      }

      id = R.id.expandedCollapse;
      ImageView expandedCollapse = rootView.findViewById(id);
      if (expandedCollapse == null) {
        break missingId;
      }

      id = R.id.expandedElapsed;
      TextView expandedElapsed = rootView.findViewById(id);
      if (expandedElapsed == null) {
        break missingId;
      }

      id = R.id.expandedFF;
      ImageView expandedFF = rootView.findViewById(id);
      if (expandedFF == null) {
        break missingId;
      }

      id = R.id.expandedPlayPause;
      ImageView expandedPlayPause = rootView.findViewById(id);
      if (expandedPlayPause == null) {
        break missingId;
      }

      id = R.id.expandedRW;
      ImageView expandedRW = rootView.findViewById(id);
      if (expandedRW == null) {
        break missingId;
      }

      id = R.id.expandedRemaining;
      TextView expandedRemaining = rootView.findViewById(id);
      if (expandedRemaining == null) {
        break missingId;
      }

      id = R.id.expandedSeekbar;
      MarkableSeekBar expandedSeekbar = rootView.findViewById(id);
      if (expandedSeekbar == null) {
        break missingId;
      }

      id = R.id.expandedSubTitle;
      TextView expandedSubTitle = rootView.findViewById(id);
      if (expandedSubTitle == null) {
        break missingId;
      }

      id = R.id.expandedThumbnail;
      ImageView expandedThumbnail = rootView.findViewById(id);
      if (expandedThumbnail == null) {
        break missingId;
      }

      id = R.id.expandedTimeBubble;
      Button expandedTimeBubble = rootView.findViewById(id);
      if (expandedTimeBubble == null) {
        break missingId;
      }

      id = R.id.expandedTitle;
      TextView expandedTitle = rootView.findViewById(id);
      if (expandedTitle == null) {
        break missingId;
      }

      id = R.id.expandedVolume;
      CheckableImageView expandedVolume = rootView.findViewById(id);
      if (expandedVolume == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_50;
      Guideline horizontalGuideline50 = rootView.findViewById(id);
      if (horizontalGuideline50 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_70;
      Guideline horizontalGuideline70 = rootView.findViewById(id);
      if (horizontalGuideline70 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_90;
      Guideline horizontalGuideline90 = rootView.findViewById(id);
      if (horizontalGuideline90 == null) {
        break missingId;
      }

      id = R.id.horizontalThumbnailGuideline;
      Guideline horizontalThumbnailGuideline = rootView.findViewById(id);
      if (horizontalThumbnailGuideline == null) {
        break missingId;
      }

      id = R.id.topHorizontalGuideline;
      Guideline topHorizontalGuideline = rootView.findViewById(id);
      if (topHorizontalGuideline == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the layout root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new BmlibPlayerCastExpandedControllerViewBinding((ConstraintLayout) rootView,
          castGroupView, expandedBackground, expandedCC, expandedCast, expandedCastingTo,
          expandedCollapse, expandedElapsed, expandedFF, expandedPlayPause, expandedRW,
          expandedRemaining, expandedSeekbar, expandedSubTitle, expandedThumbnail,
          expandedTimeBubble, expandedTitle, expandedVolume, horizontalGuideline50,
          horizontalGuideline70, horizontalGuideline90, horizontalThumbnailGuideline,
          topHorizontalGuideline);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
