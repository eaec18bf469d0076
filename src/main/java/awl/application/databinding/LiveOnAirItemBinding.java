/*
 * Binds live_on_air_item, an on-air row whose LinearLayout root holds seventeen required child
 * views: three images, one FrameLayout, four LinearLayout groups, one RelativeLayout and eight
 * TextViews. inflate creates the tree and passes it to bind, which searches for each child by ID
 * in a fixed order and builds the holder only when all are present. Callers then read the public
 * fields directly.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import wl.widget.AspectRatioImageView;

public final class LiveOnAirItemBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot. It is the view bind was called with, not one
   * found by ID.
   */
  private final LinearLayout rootView;

  @NonNull public final AppCompatImageView imageHolderPlay;

  @NonNull public final AppCompatImageView imgChannel;

  @NonNull public final AspectRatioImageView imgOnAir;

  @NonNull public final FrameLayout layoutLiveImageContent;

  @NonNull public final LinearLayout layoutPremiere;

  @NonNull public final LinearLayout layoutUpNext;

  /**
   * Found by ID like the others. Since findViewById also matches the view it is called on, this is
   * the root itself if the root carries on_air_item_container, otherwise a descendant.
   */
  @NonNull public final LinearLayout onAirItemContainer;

  @NonNull public final LinearLayout onAirItemDescriptionGroup;

  @NonNull public final RelativeLayout subscriptionLayout;

  @NonNull public final TextView textCc;

  @NonNull public final TextView textPremiereFlag;

  @NonNull public final TextView textRating;

  @NonNull public final TextView textStartToEndTime;

  @NonNull public final TextView textSummary;

  @NonNull public final TextView textTitle;

  @NonNull public final TextView textUpNextTitle;

  @NonNull public final TextView txtSubscriptionRequired;

  /**
   * Private, so only bind creates instances. Parameters follow the same order as the lookups in
   * bind and are stored without further checks.
   */
  private LiveOnAirItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageHolderPlay, @NonNull AppCompatImageView imgChannel,
      @NonNull AspectRatioImageView imgOnAir, @NonNull FrameLayout layoutLiveImageContent,
      @NonNull LinearLayout layoutPremiere, @NonNull LinearLayout layoutUpNext,
      @NonNull LinearLayout onAirItemContainer, @NonNull LinearLayout onAirItemDescriptionGroup,
      @NonNull RelativeLayout subscriptionLayout, @NonNull TextView textCc,
      @NonNull TextView textPremiereFlag, @NonNull TextView textRating,
      @NonNull TextView textStartToEndTime, @NonNull TextView textSummary,
      @NonNull TextView textTitle, @NonNull TextView textUpNextTitle,
      @NonNull TextView txtSubscriptionRequired) {
    this.rootView = rootView;
    this.imageHolderPlay = imageHolderPlay;
    this.imgChannel = imgChannel;
    this.imgOnAir = imgOnAir;
    this.layoutLiveImageContent = layoutLiveImageContent;
    this.layoutPremiere = layoutPremiere;
    this.layoutUpNext = layoutUpNext;
    this.onAirItemContainer = onAirItemContainer;
    this.onAirItemDescriptionGroup = onAirItemDescriptionGroup;
    this.subscriptionLayout = subscriptionLayout;
    this.textCc = textCc;
    this.textPremiereFlag = textPremiereFlag;
    this.textRating = textRating;
    this.textStartToEndTime = textStartToEndTime;
    this.textSummary = textSummary;
    this.textTitle = textTitle;
    this.textUpNextTitle = textUpNextTitle;
    this.txtSubscriptionRequired = txtSubscriptionRequired;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveOnAirItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveOnAirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives that parent's layout params; attach stays false
    // so the call returns the row itself. A true attachToParent then adds it by hand and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.live_on_air_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveOnAirItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so any break leaves id at the lookup that failed and
    // skips every later lookup. Falling off the end of the block is impossible, because the block
    // always ends in a return or a break.
    missingId: {
      id = R.id.image_holder_play;
      AppCompatImageView imageHolderPlay = rootView.findViewById(id);
      if (imageHolderPlay == null) {
        break missingId;
      }

      id = R.id.img_channel;
      AppCompatImageView imgChannel = rootView.findViewById(id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.img_on_air;
      AspectRatioImageView imgOnAir = rootView.findViewById(id);
      if (imgOnAir == null) {
        break missingId;
      }

      id = R.id.layout_live_image_content;
      FrameLayout layoutLiveImageContent = rootView.findViewById(id);
      if (layoutLiveImageContent == null) {
        break missingId;
      }

      id = R.id.layout_premiere;
      LinearLayout layoutPremiere = rootView.findViewById(id);
      if (layoutPremiere == null) {
        break missingId;
      }

      id = R.id.layout_up_next;
      LinearLayout layoutUpNext = rootView.findViewById(id);
      if (layoutUpNext == null) {
        break missingId;
      }

      id = R.id.on_air_item_container;
      LinearLayout onAirItemContainer = rootView.findViewById(id);
      if (onAirItemContainer == null) {
        break missingId;
      }

      id = R.id.on_air_item_description_group;
      LinearLayout onAirItemDescriptionGroup = rootView.findViewById(id);
      if (onAirItemDescriptionGroup == null) {
        break missingId;
      }

      // This ID is written in camelCase unlike its neighbours, so renaming it in the layout means
      // changing this reference to match.
      id = R.id.subscriptionLayout;
      RelativeLayout subscriptionLayout = rootView.findViewById(id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.text_cc;
      TextView textCc = rootView.findViewById(id);
      if (textCc == null) {
        break missingId;
      }

      id = R.id.text_premiere_flag;
      TextView textPremiereFlag = rootView.findViewById(id);
      if (textPremiereFlag == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextView textRating = rootView.findViewById(id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.text_start_to_end_time;
      TextView textStartToEndTime = rootView.findViewById(id);
      if (textStartToEndTime == null) {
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

      id = R.id.text_up_next_title;
      TextView textUpNextTitle = rootView.findViewById(id);
      if (textUpNextTitle == null) {
        break missingId;
      }

      id = R.id.txt_subscription_required;
      TextView txtSubscriptionRequired = rootView.findViewById(id);
      if (txtSubscriptionRequired == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new LiveOnAirItemBinding((LinearLayout) rootView, imageHolderPlay, imgChannel,
          imgOnAir, layoutLiveImageContent, layoutPremiere, layoutUpNext, onAirItemContainer,
          onAirItemDescriptionGroup, subscriptionLayout, textCc, textPremiereFlag, textRating,
          textStartToEndTime, textSummary, textTitle, textUpNextTitle, txtSubscriptionRequired);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if the first
    // eleven views are found but text_rating is not, the message names text_rating and the last
    // five lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
