/*
 * Binds the bmlib_player_cast_expanded_controller_view_land layout to typed fields. It has the
 * same 17 controls as BmlibPlayerCastExpandedControllerViewBinding but none of its five Guideline
 * fields, so this layout need not define those ids. inflate builds the view tree and hands the
 * root to bind, bind resolves each required child or throws naming the first absent id, and the
 * private constructor stores the results. The two classes keep separate lookup lists, so a control
 * added to both layouts has to be added to both classes.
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
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import ca.zenvazo.lib.vidi.player.cast.view.VidiMediaRouteButton;
import ca.zenvazo.lib.vidi.player.control.CheckableImageView;
import ca.zenvazo.lib.vidi.player.control.MarkableSeekBar;

/**
 * Only bind creates instances, so holding one means all 17 children were found under the root.
 */
public final class BmlibPlayerCastExpandedControllerViewLandBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final, is set once in the constructor, and is non-null once bind returns.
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
   * Stores its arguments without checks; non-null values are guaranteed only when it is reached
   * through bind.
   */
  private BmlibPlayerCastExpandedControllerViewLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout castGroupView, @NonNull ImageView expandedBackground,
      @NonNull ImageView expandedCC, @NonNull VidiMediaRouteButton expandedCast,
      @NonNull TextView expandedCastingTo, @NonNull ImageView expandedCollapse,
      @NonNull TextView expandedElapsed, @NonNull ImageView expandedFF,
      @NonNull ImageView expandedPlayPause, @NonNull ImageView expandedRW,
      @NonNull TextView expandedRemaining, @NonNull MarkableSeekBar expandedSeekbar,
      @NonNull TextView expandedSubTitle, @NonNull ImageView expandedThumbnail,
      @NonNull Button expandedTimeBubble, @NonNull TextView expandedTitle,
      @NonNull CheckableImageView expandedVolume) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not turned into LayoutParams, and the view
   * is left unattached.
   */
  @NonNull
  public static BmlibPlayerCastExpandedControllerViewLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get its LayoutParams and never lets the inflater attach.
   * Attachment happens through addView when attachToParent is true, and then parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static BmlibPlayerCastExpandedControllerViewLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bmlib_player_cast_expanded_controller_view_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws while the root stays attached to
    // parent.
    return bind(root);
  }

  /**
   * The 17 lookups run in declaration order and stop at the first null. A view found under the
   * right id but of another class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static BmlibPlayerCastExpandedControllerViewLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves the failing id behind. For example,
    // with castGroupView absent, id is R.id.castGroupView and no other view is looked up.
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

      // Requires the layout root to be a ConstraintLayout; any other root type fails this cast
      // with ClassCastException.
      return new BmlibPlayerCastExpandedControllerViewLandBinding((ConstraintLayout) rootView,
          castGroupView, expandedBackground, expandedCC, expandedCast, expandedCastingTo,
          expandedCollapse, expandedElapsed, expandedFF, expandedPlayPause, expandedRW,
          expandedRemaining, expandedSeekbar, expandedSubTitle, expandedThumbnail,
          expandedTimeBubble, expandedTitle, expandedVolume);
    }
    // Converts the failing id to its resource name, and does so only on this error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
