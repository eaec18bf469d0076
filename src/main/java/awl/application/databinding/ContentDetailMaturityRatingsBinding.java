/*
 * Gives typed access to the maturity ratings layout: a LinearLayout root with a header text view
 * and English and French text views. Instances come from inflate, which always goes through bind,
 * or from bind directly on an existing tree. bind throws a NullPointerException that names the
 * first of the three views it cannot find.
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

public final class ContentDetailMaturityRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMaturityRatingsEnglish;

  @NonNull
  public final TextView textMaturityRatingsFrench;

  @NonNull
  public final TextView textMaturityRatingsHeader;

  /**
   * Called only from bind, once all three text views have been found.
   */
  private ContentDetailMaturityRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textMaturityRatingsEnglish,
      @NonNull TextView textMaturityRatingsFrench, @NonNull TextView textMaturityRatingsHeader) {
    this.rootView = rootView;
    this.textMaturityRatingsEnglish = textMaturityRatingsEnglish;
    this.textMaturityRatingsFrench = textMaturityRatingsFrench;
    this.textMaturityRatingsHeader = textMaturityRatingsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailMaturityRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailMaturityRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The view is added to parent by hand, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.content_detail_maturity_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailMaturityRatingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go header-last: English, then French, then header. A layout missing both the French
    // and header views is reported as missing the French one.
    missingId: {
      id = R.id.text_maturity_ratings_english;
      TextView textMaturityRatingsEnglish = rootView.findViewById(id);
      if (textMaturityRatingsEnglish == null) {
        break missingId;
      }

      id = R.id.text_maturity_ratings_french;
      TextView textMaturityRatingsFrench = rootView.findViewById(id);
      if (textMaturityRatingsFrench == null) {
        break missingId;
      }

      id = R.id.text_maturity_ratings_header;
      TextView textMaturityRatingsHeader = rootView.findViewById(id);
      if (textMaturityRatingsHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a different root type fails here
      // with a ClassCastException.
      return new ContentDetailMaturityRatingsBinding((LinearLayout) rootView,
          textMaturityRatingsEnglish, textMaturityRatingsFrench, textMaturityRatingsHeader);
    }
    // Reached only through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
