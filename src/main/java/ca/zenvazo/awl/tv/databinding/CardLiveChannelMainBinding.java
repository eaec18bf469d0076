/*
 * Wraps the card_live_channel_main layout and exposes twelve child views as public final fields
 * beside the ConstraintLayout root. The children include three Guideline objects, two
 * NetworkImageView images, several TextView fields and a LinearLayout. Both inflate overloads
 * produce the tree and pass it to bind. bind resolves the children one at a time in field order
 * and builds the binding only after all twelve are found.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

import evdanix.awl.tv.widget.image.NetworkImageView;

public final class CardLiveChannelMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView airTime;

  /**
   * Guidelines are looked up like any other child, so removing one from the layout makes bind
   * throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final LinearLayout layoutPremiere;

  @NonNull
  public final NetworkImageView liveChannelImage;

  @NonNull
  public final NetworkImageView liveChannelLogo;

  @NonNull
  public final TextView liveChannelSubtitle;

  @NonNull
  public final TextView liveChannelTitle;

  @NonNull
  public final TextView textPremiereFlag;

  @NonNull
  public final TextView textView7;

  /**
   * Only bind calls this, passing twelve views that each passed a null check, so every field is
   * non-null for the object's lifetime.
   */
  private CardLiveChannelMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView airTime, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull AppCompatImageView imageView3,
      @NonNull LinearLayout layoutPremiere, @NonNull NetworkImageView liveChannelImage,
      @NonNull NetworkImageView liveChannelLogo, @NonNull TextView liveChannelSubtitle,
      @NonNull TextView liveChannelTitle, @NonNull TextView textPremiereFlag,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.airTime = airTime;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.imageView3 = imageView3;
    this.layoutPremiere = layoutPremiere;
    this.liveChannelImage = liveChannelImage;
    this.liveChannelLogo = liveChannelLogo;
    this.liveChannelSubtitle = liveChannelSubtitle;
    this.liveChannelTitle = liveChannelTitle;
    this.textPremiereFlag = textPremiereFlag;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLiveChannelMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the layout_ attributes on the card root are not
    // turned into layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLiveChannelMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root. When attachToParent is true, the
    // card is added with addView afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.card_live_channel_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLiveChannelMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and reordering them changes which ID the
      // exception names when more than one child is missing. For example, with both airTime and
      // textView7 missing, airTime is reported.
      id = R.id.airTime;
      TextView airTime = ViewBindings.findChildViewById(rootView, id);
      if (airTime == null) {
        break missingId;
      }

      id = R.id.guideline6;
      // The result of findChildViewById is generic, so this assignment casts it. A view under
      // guideline6 that is not a Guideline throws ClassCastException instead of reaching the null
      // check.
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.layout_premiere;
      LinearLayout layoutPremiere = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremiere == null) {
        break missingId;
      }

      id = R.id.live_channel_image;
      NetworkImageView liveChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelImage == null) {
        break missingId;
      }

      id = R.id.live_channel_logo;
      NetworkImageView liveChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelLogo == null) {
        break missingId;
      }

      id = R.id.live_channel_subtitle;
      TextView liveChannelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelSubtitle == null) {
        break missingId;
      }

      id = R.id.live_channel_title;
      TextView liveChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelTitle == null) {
        break missingId;
      }

      id = R.id.text_premiere_flag;
      TextView textPremiereFlag = ViewBindings.findChildViewById(rootView, id);
      if (textPremiereFlag == null) {
        break missingId;
      }

      // This is the twelfth and last lookup; a failure here still breaks out with id set to
      // textView7.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException at this point.
      return new CardLiveChannelMainBinding((ConstraintLayout) rootView, airTime, guideline6,
          guideline7, guideline8, imageView3, layoutPremiere, liveChannelImage, liveChannelLogo,
          liveChannelSubtitle, liveChannelTitle, textPremiereFlag, textView7);
    }
    // getResourceName turns the numeric ID into its package:id/name string, so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
