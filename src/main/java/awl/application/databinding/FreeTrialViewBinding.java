/*
 * Gives typed access to the free trial layout, a LinearLayout root holding text views, two images
 * and one button. inflate creates the tree and passes its root to bind. bind finds each of the
 * nine child views by id and either builds the binding or throws naming the first id it could not
 * find. The constructor is private, so every instance comes from bind with all nine references
 * present.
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
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class FreeTrialViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LimitedTime;

  @NonNull
  public final TextView actionDesc;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView noThanks;

  @NonNull
  public final Button offerDetails;

  @NonNull
  public final ImageView titleLogo;

  /**
   * Only assigns fields. bind has already checked every argument, which is why none of them is
   * re-checked here.
   */
  private FreeTrialViewBinding(@NonNull LinearLayout rootView, @NonNull TextView LimitedTime,
      @NonNull TextView actionDesc, @NonNull ImageView backImage, @NonNull TextView description,
      @NonNull TextView expireDate, @NonNull TextView expireText, @NonNull TextView noThanks,
      @NonNull Button offerDetails, @NonNull ImageView titleLogo) {
    this.rootView = rootView;
    this.LimitedTime = LimitedTime;
    this.actionDesc = actionDesc;
    this.backImage = backImage;
    this.description = description;
    this.expireDate = expireDate;
    this.expireText = expireText;
    this.noThanks = noThanks;
    this.offerDetails = offerDetails;
    this.titleLogo = titleLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeTrialViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeTrialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind searches, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.free_trial_view, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTrialViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup, so a break reports the view that was absent. If expire_date is
    // missing, the lookups for Limited_time through description succeed, the message names
    // expire_date, and expire_text and the later ids are never searched.
    missingId: {
      id = R.id.Limited_time;
      TextView LimitedTime = rootView.findViewById(id);
      if (LimitedTime == null) {
        break missingId;
      }

      id = R.id.action_desc;
      TextView actionDesc = rootView.findViewById(id);
      if (actionDesc == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expire_date;
      TextView expireDate = rootView.findViewById(id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expire_text;
      TextView expireText = rootView.findViewById(id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.no_thanks;
      TextView noThanks = rootView.findViewById(id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.offer_details;
      Button offerDetails = rootView.findViewById(id);
      if (offerDetails == null) {
        break missingId;
      }

      id = R.id.title_logo;
      ImageView titleLogo = rootView.findViewById(id);
      if (titleLogo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // here.
      return new FreeTrialViewBinding((LinearLayout) rootView, LimitedTime, actionDesc, backImage,
          description, expireDate, expireText, noThanks, offerDetails, titleLogo);
    }
    // Builds the message from the resource name of whichever id was being looked up at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
