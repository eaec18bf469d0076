/*
 * Binds R.layout.fragment_channel_access to ten typed view fields plus the root ConstraintLayout.
 * These are a close Button, a top title, two image views, and two parallel groups of LinearLayout,
 * ConstraintLayout container and title TextView, one under subscribed ids and one under
 * unsubscribed ids. Instances are created only in bind, which is reached either from the inflate
 * overloads or from a caller that inflated the root itself. bind checks all ten ids before
 * building, so a returned binding has every field set and none of them null.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

public final class FragmentChannelAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionClose;

  /**
   * The subscribed group is three separately required ids; removing any one from the layout makes
   * bind fail even if the rest of the group is present.
   */
  @NonNull
  public final LinearLayout channelAccessSubscribed;

  @NonNull
  public final ConstraintLayout channelAccessSubscribedContainer;

  @NonNull
  public final TextView channelAccessSubscribedTitle;

  @NonNull
  public final TextView channelAccessTitle;

  /**
   * Mirrors the subscribed group with its own three ids, each checked on its own in bind.
   */
  @NonNull
  public final LinearLayout channelAccessUnsubscribed;

  @NonNull
  public final ConstraintLayout channelAccessUnsubscribedContainer;

  @NonNull
  public final TextView channelAccessUnsubscribedTitle;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  private FragmentChannelAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionClose, @NonNull LinearLayout channelAccessSubscribed,
      @NonNull ConstraintLayout channelAccessSubscribedContainer,
      @NonNull TextView channelAccessSubscribedTitle, @NonNull TextView channelAccessTitle,
      @NonNull LinearLayout channelAccessUnsubscribed,
      @NonNull ConstraintLayout channelAccessUnsubscribedContainer,
      @NonNull TextView channelAccessUnsubscribedTitle, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.channelAccessSubscribed = channelAccessSubscribed;
    this.channelAccessSubscribedContainer = channelAccessSubscribedContainer;
    this.channelAccessSubscribedTitle = channelAccessSubscribedTitle;
    this.channelAccessTitle = channelAccessTitle;
    this.channelAccessUnsubscribed = channelAccessUnsubscribed;
    this.channelAccessUnsubscribedContainer = channelAccessUnsubscribedContainer;
    this.channelAccessUnsubscribedTitle = channelAccessUnsubscribedTitle;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which is allowed only because attachToParent is false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but not attached. The manual addView below is
    // the only attach path, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_channel_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelAccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each break leaves this block with id set to the failed lookup and skips the constructor
    // call, falling through to the exception below; only full success returns from inside.
    missingId: {
      id = R.id.action_close;
      // The result's type comes from the declared variable, so a view found under this id but of
      // another class raises ClassCastException here rather than the missing-id error.
      Button actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.channel_access_subscribed;
      LinearLayout channelAccessSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (channelAccessSubscribed == null) {
        break missingId;
      }

      id = R.id.channel_access_subscribed_container;
      ConstraintLayout channelAccessSubscribedContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelAccessSubscribedContainer == null) {
        break missingId;
      }

      id = R.id.channel_access_subscribed_title;
      TextView channelAccessSubscribedTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelAccessSubscribedTitle == null) {
        break missingId;
      }

      id = R.id.channel_access_title;
      TextView channelAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelAccessTitle == null) {
        break missingId;
      }

      id = R.id.channel_access_unsubscribed;
      LinearLayout channelAccessUnsubscribed = ViewBindings.findChildViewById(rootView, id);
      if (channelAccessUnsubscribed == null) {
        break missingId;
      }

      id = R.id.channel_access_unsubscribed_container;
      ConstraintLayout channelAccessUnsubscribedContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelAccessUnsubscribedContainer == null) {
        break missingId;
      }

      id = R.id.channel_access_unsubscribed_title;
      TextView channelAccessUnsubscribedTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelAccessUnsubscribedTitle == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a ConstraintLayout
      // fails here after all ten lookups succeed.
      return new FragmentChannelAccessBinding((ConstraintLayout) rootView, actionClose,
          channelAccessSubscribed, channelAccessSubscribedContainer, channelAccessSubscribedTitle,
          channelAccessTitle, channelAccessUnsubscribed, channelAccessUnsubscribedContainer,
          channelAccessUnsubscribedTitle, imageView4, imageView5);
    }
    // For example, a layout with every id except imageView5 reaches here with id equal to
    // R.id.imageView5, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
