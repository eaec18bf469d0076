/*
 * Binds the maturity_list_item layout: a RelativeLayout root with TextViews for desc_txt and
 * title_txt. bind looks up desc_txt, takes the root itself as mainContainer and then looks up
 * title_txt, so mainContainer and getRoot return the same object and only the two text views can
 * be reported missing.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class MaturityListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView titleTxt;

  private MaturityListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView descTxt,
      @NonNull RelativeLayout mainContainer, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.descTxt = descTxt;
    this.mainContainer = mainContainer;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaturityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaturityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maturity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaturityListItemBinding bind(@NonNull View rootView) {
    // Holds the last id searched; after a break it is desc_txt or title_txt, whichever was not
    // found first.
    int id;
    missingId: {
      id = R.id.desc_txt;
      TextView descTxt = rootView.findViewById(id);
      if (descTxt == null) {
        break missingId;
      }

      // No lookup: the root is cast, so a root that is not a RelativeLayout throws
      // ClassCastException before title_txt is searched.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.title_txt;
      TextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      return new MaturityListItemBinding((RelativeLayout) rootView, descTxt, mainContainer,
          titleTxt);
    }
    // Example: if desc_txt is missing, the break happens before the cast and the title_txt lookup,
    // and the message names desc_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
