/*
 * Gives typed access to the video language selection layout, whose root is a LinearLayout. inflate
 * builds the tree and calls bind. bind looks up eight child views by id in declaration order and
 * throws with the name of the first one it cannot find. Otherwise the private constructor stores
 * them together with the root. No reference here is optional, so none of the public fields is null
 * once a binding exists.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.v4.vls.VlsLanguageView;

public final class FragmentVideoLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bondTextView;

  @NonNull
  public final TextView bondTextView2;

  @NonNull
  public final TextView bondTextView3;

  @NonNull
  public final Button vlsContinue;

  /**
   * bind requires both this switch and its container below, so removing either id from the layout
   * makes bind throw.
   */
  @NonNull
  public final Switch vlsDoNotAsk;

  @NonNull
  public final ConstraintLayout vlsDoNotAskContainer;

  /**
   * In bind, findViewById's result is typed as VlsLanguageView by inference. A view with this id
   * of another type fails that assignment with a ClassCastException.
   */
  @NonNull
  public final VlsLanguageView vlslLanguageEn;

  @NonNull
  public final VlsLanguageView vlslLanguageFr;

  private FragmentVideoLanguageSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bondTextView, @NonNull TextView bondTextView2,
      @NonNull TextView bondTextView3, @NonNull Button vlsContinue, @NonNull Switch vlsDoNotAsk,
      @NonNull ConstraintLayout vlsDoNotAskContainer, @NonNull VlsLanguageView vlslLanguageEn,
      @NonNull VlsLanguageView vlslLanguageFr) {
    this.rootView = rootView;
    this.bondTextView = bondTextView;
    this.bondTextView2 = bondTextView2;
    this.bondTextView3 = bondTextView3;
    this.vlsContinue = vlsContinue;
    this.vlsDoNotAsk = vlsDoNotAsk;
    this.vlsDoNotAskContainer = vlsDoNotAskContainer;
    this.vlslLanguageEn = vlslLanguageEn;
    this.vlslLanguageFr = vlslLanguageFr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoLanguageSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoLanguageSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // and it returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_video_language_selection, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLanguageSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several are missing: only the first absent
    // one is named. If both vls_continue and vlsl_language_fr are missing, id still holds
    // vls_continue at the break, and the later lookups never run.
    missingId: {
      id = R.id.bondTextView;
      TextView bondTextView = rootView.findViewById(id);
      if (bondTextView == null) {
        break missingId;
      }

      id = R.id.bondTextView2;
      TextView bondTextView2 = rootView.findViewById(id);
      if (bondTextView2 == null) {
        break missingId;
      }

      id = R.id.bondTextView3;
      TextView bondTextView3 = rootView.findViewById(id);
      if (bondTextView3 == null) {
        break missingId;
      }

      id = R.id.vls_continue;
      Button vlsContinue = rootView.findViewById(id);
      if (vlsContinue == null) {
        break missingId;
      }

      id = R.id.vls_do_not_ask;
      Switch vlsDoNotAsk = rootView.findViewById(id);
      if (vlsDoNotAsk == null) {
        break missingId;
      }

      id = R.id.vls_do_not_ask_container;
      ConstraintLayout vlsDoNotAskContainer = rootView.findViewById(id);
      if (vlsDoNotAskContainer == null) {
        break missingId;
      }

      id = R.id.vlsl_language_en;
      VlsLanguageView vlslLanguageEn = rootView.findViewById(id);
      if (vlslLanguageEn == null) {
        break missingId;
      }

      id = R.id.vlsl_language_fr;
      VlsLanguageView vlslLanguageFr = rootView.findViewById(id);
      if (vlslLanguageFr == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a LinearLayout; the cast throws otherwise.
      return new FragmentVideoLanguageSelectionBinding((LinearLayout) rootView, bondTextView,
          bondTextView2, bondTextView3, vlsContinue, vlsDoNotAsk, vlsDoNotAskContainer,
          vlslLanguageEn, vlslLanguageFr);
    }
    // The resource name of the last id looked up becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
