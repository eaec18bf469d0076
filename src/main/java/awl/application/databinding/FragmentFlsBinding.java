/*
 * Binds the fragment_fls layout to final fields holding a TextView, a Button and three
 * SelectableLanguageView instances found under its LinearLayout root. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks each view up by id and constructs the
 * binding only when all five exist; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.v4.vls.SelectableLanguageView;

public final class FragmentFlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bondTextView;

  @NonNull
  public final Button flsApply;

  @NonNull
  public final SelectableLanguageView flsLanguageEn;

  /**
   * The three SelectableLanguageView fields share a type, so only their ids tell them apart. The
   * constructor and bind must keep them in matching positions.
   */
  @NonNull
  public final SelectableLanguageView flsLanguageEnAndFr;

  @NonNull
  public final SelectableLanguageView flsLanguageFr;

  private FragmentFlsBinding(@NonNull LinearLayout rootView, @NonNull TextView bondTextView,
      @NonNull Button flsApply, @NonNull SelectableLanguageView flsLanguageEn,
      @NonNull SelectableLanguageView flsLanguageEnAndFr,
      @NonNull SelectableLanguageView flsLanguageFr) {
    this.rootView = rootView;
    this.bondTextView = bondTextView;
    this.flsApply = flsApply;
    this.flsLanguageEn = flsLanguageEn;
    this.flsLanguageEnAndFr = flsLanguageEnAndFr;
    this.flsLanguageFr = flsLanguageFr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout's own root. With attachToParent true and a
    // null parent, addView fails after inflation has already happened.
    View root = inflater.inflate(R.layout.fragment_fls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bondTextView;
      TextView bondTextView = rootView.findViewById(id);
      if (bondTextView == null) {
        break missingId;
      }

      id = R.id.fls_apply;
      Button flsApply = rootView.findViewById(id);
      if (flsApply == null) {
        break missingId;
      }

      id = R.id.fls_language_en;
      // The three language views are checked one after another. If fls_language_en is missing, id
      // is left at its value and the last two are not looked up.
      SelectableLanguageView flsLanguageEn = rootView.findViewById(id);
      if (flsLanguageEn == null) {
        break missingId;
      }

      id = R.id.fls_language_en_and_fr;
      SelectableLanguageView flsLanguageEnAndFr = rootView.findViewById(id);
      if (flsLanguageEnAndFr == null) {
        break missingId;
      }

      id = R.id.fls_language_fr;
      SelectableLanguageView flsLanguageFr = rootView.findViewById(id);
      if (flsLanguageFr == null) {
        break missingId;
      }

      // The root's class is checked only by this cast, so a root of another class throws
      // ClassCastException only after all lookups succeed.
      return new FragmentFlsBinding((LinearLayout) rootView, bondTextView, flsApply, flsLanguageEn,
          flsLanguageEnAndFr, flsLanguageFr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
