/*
 * Gives typed access to the two image buttons and two text views in the chrome_cast_up_next_bar
 * layout, rooted at a ConstraintLayout. The inflate overloads inflate the layout and hand the root
 * to bind. bind looks up the four children in declaration order and throws a NullPointerException
 * naming the first missing id; otherwise it returns an instance whose fields are fixed for its
 * lifetime.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class ChromeCastUpNextBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton castUpNextPlay;

  @NonNull
  public final ImageButton castUpNextStop;

  @NonNull
  public final TextView castUpNextText;

  @NonNull
  public final TextView castUpNextTitle;

  private ChromeCastUpNextBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton castUpNextPlay, @NonNull ImageButton castUpNextStop,
      @NonNull TextView castUpNextText, @NonNull TextView castUpNextTitle) {
    this.rootView = rootView;
    this.castUpNextPlay = castUpNextPlay;
    this.castUpNextStop = castUpNextStop;
    this.castUpNextText = castUpNextText;
    this.castUpNextTitle = castUpNextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeCastUpNextBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeCastUpNextBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation; attachment is
    // done by the addView call below.
    View root = inflater.inflate(R.layout.chrome_cast_up_next_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeCastUpNextBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run play, stop, text, title, and the first break wins. If both play and title are
    // missing, the error names cast_up_next_play.
    missingId: {
      id = R.id.cast_up_next_play;
      ImageButton castUpNextPlay = (ImageButton) rootView.findViewById(id);
      if (castUpNextPlay == null) {
        break missingId;
      }

      id = R.id.cast_up_next_stop;
      ImageButton castUpNextStop = (ImageButton) rootView.findViewById(id);
      if (castUpNextStop == null) {
        break missingId;
      }

      id = R.id.cast_up_next_text;
      TextView castUpNextText = (TextView) rootView.findViewById(id);
      if (castUpNextText == null) {
        break missingId;
      }

      id = R.id.cast_up_next_title;
      TextView castUpNextTitle = (TextView) rootView.findViewById(id);
      if (castUpNextTitle == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind accepts only a view of that type.
      return new ChromeCastUpNextBarBinding((ConstraintLayout) rootView, castUpNextPlay,
          castUpNextStop, castUpNextText, castUpNextTitle);
    }
    // id still holds the failed lookup's identifier at this point because each break happens right
    // after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
