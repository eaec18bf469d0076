/*
 * Holds the live_get_subscription_screen_header views: a LinearLayout root with two TextViews, one
 * named as a get-it-now button and one as the subscription message. Instances come only from
 * inflate or bind, since the constructor is private, and bind builds one only when both views are
 * found.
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

public final class LiveGetSubscriptionScreenHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull public final TextView btnGetItNowLiveSubscription;

  @NonNull public final TextView textSubscriptionMessage;

  private LiveGetSubscriptionScreenHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetItNowLiveSubscription, @NonNull TextView textSubscriptionMessage) {
    this.rootView = rootView;
    this.btnGetItNowLiveSubscription = btnGetItNowLiveSubscription;
    this.textSubscriptionMessage = textSubscriptionMessage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGetSubscriptionScreenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGetSubscriptionScreenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_get_subscription_screen_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGetSubscriptionScreenHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. findViewById searches rootView and its descendants, and the
      // first null ends the search, so the thrown NullPointerException carries that ID's resource
      // name.
      id = R.id.btn_get_it_now_live_subscription;
      TextView btnGetItNowLiveSubscription = rootView.findViewById(id);
      if (btnGetItNowLiveSubscription == null) {
        break missingId;
      }

      id = R.id.text_subscription_message;
      TextView textSubscriptionMessage = rootView.findViewById(id);
      if (textSubscriptionMessage == null) {
        break missingId;
      }

      return new LiveGetSubscriptionScreenHeaderBinding((LinearLayout) rootView,
          btnGetItNowLiveSubscription, textSubscriptionMessage);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
