/*
 * Binds live_row_header_with_only_title: a LinearLayout row header holding an image and a title
 * TextView. Unlike the other children, layoutLiveOnAirRowHeader is not searched for; bind reuses
 * the root as that field, so getRoot() and layoutLiveOnAirRowHeader return the same object.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class LiveRowHeaderWithOnlyTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull public final AppCompatImageView imgLiveOnAir;

  @NonNull public final LinearLayout layoutLiveOnAirRowHeader;

  @NonNull public final TextView textContentRowTitle;

  private LiveRowHeaderWithOnlyTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgLiveOnAir,
      @NonNull LinearLayout layoutLiveOnAirRowHeader,
      @NonNull TextView textContentRowTitle) {
    this.rootView = rootView;
    this.imgLiveOnAir = imgLiveOnAir;
    this.layoutLiveOnAirRowHeader = layoutLiveOnAirRowHeader;
    this.textContentRowTitle = textContentRowTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRowHeaderWithOnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRowHeaderWithOnlyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_row_header_with_only_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRowHeaderWithOnlyTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_live_on_air;
      AppCompatImageView imgLiveOnAir = rootView.findViewById(id);
      if (imgLiveOnAir == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, so this step cannot fail and id is left
      // unchanged. A root that is not a LinearLayout throws ClassCastException here, before the
      // title lookup runs.
      LinearLayout layoutLiveOnAirRowHeader = (LinearLayout) rootView;

      id = R.id.text_content_row_title;
      TextView textContentRowTitle = rootView.findViewById(id);
      if (textContentRowTitle == null) {
        break missingId;
      }

      return new LiveRowHeaderWithOnlyTitleBinding((LinearLayout) rootView, imgLiveOnAir,
          layoutLiveOnAirRowHeader, textContentRowTitle);
    }
    // For example, a layout with the image but no title reaches here with id equal to
    // R.id.text_content_row_title, and the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
