/*
 * Wraps the bmlib_player_cast_controller_layout layout: a ConstraintLayout root holding five
 * custom cast view types and one FrameLayout. inflate builds the hierarchy, optionally adds it to
 * a parent, and passes the root to bind. bind fetches the six children by id in a fixed order and
 * stops at the first one that is absent. It constructs the binding only if all six exist, so every
 * public field is non-null once a binding is returned.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import ca.zenvazo.lib.vidi.player.cast.view.VidiAdsCastView;
import ca.zenvazo.lib.vidi.player.cast.view.VidiExpandedCastView;
import ca.zenvazo.lib.vidi.player.cast.view.VidiMiniCastView;
import ca.zenvazo.lib.vidi.player.cast.view.VidiSkipBreakCastView;
import ca.zenvazo.lib.vidi.player.cast.view.VidiUpNextCastView;

public final class BmlibPlayerCastControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VidiAdsCastView adsCastView;

  /**
   * The only child typed as a plain FrameLayout rather than one of the cast view classes.
   */
  @NonNull
  public final FrameLayout bottomCastView;

  @NonNull
  public final VidiSkipBreakCastView breaksCastView;

  @NonNull
  public final VidiExpandedCastView expandedCastView;

  @NonNull
  public final VidiMiniCastView miniCastView;

  @NonNull
  public final VidiUpNextCastView upNextCastView;

  private BmlibPlayerCastControllerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VidiAdsCastView adsCastView, @NonNull FrameLayout bottomCastView,
      @NonNull VidiSkipBreakCastView breaksCastView, @NonNull VidiExpandedCastView expandedCastView,
      @NonNull VidiMiniCastView miniCastView, @NonNull VidiUpNextCastView upNextCastView) {
    this.rootView = rootView;
    this.adsCastView = adsCastView;
    this.bottomCastView = bottomCastView;
    this.breaksCastView = breaksCastView;
    this.expandedCastView = expandedCastView;
    this.miniCastView = miniCastView;
    this.upNextCastView = upNextCastView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmlibPlayerCastControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached and without layout params from a parent, so the caller must
    // attach getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmlibPlayerCastControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attachment is done manually so the returned view is
    // the layout's own root, as bind requires.
    View root = inflater.inflate(R.layout.bmlib_player_cast_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmlibPlayerCastControllerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order follows field order. If, say, both miniCastView and upNextCastView are missing,
    // id still holds R.id.miniCastView when the block is left, and only that name is reported.
    missingId: {
      id = R.id.adsCastView;
      VidiAdsCastView adsCastView = rootView.findViewById(id);
      if (adsCastView == null) {
        break missingId;
      }

      id = R.id.bottomCastView;
      FrameLayout bottomCastView = rootView.findViewById(id);
      if (bottomCastView == null) {
        break missingId;
      }

      id = R.id.breaksCastView;
      VidiSkipBreakCastView breaksCastView = rootView.findViewById(id);
      if (breaksCastView == null) {
        break missingId;
      }

      id = R.id.expandedCastView;
      VidiExpandedCastView expandedCastView = rootView.findViewById(id);
      if (expandedCastView == null) {
        break missingId;
      }

      id = R.id.miniCastView;
      VidiMiniCastView miniCastView = rootView.findViewById(id);
      if (miniCastView == null) {
        break missingId;
      }

      id = R.id.upNextCastView;
      VidiUpNextCastView upNextCastView = rootView.findViewById(id);
      if (upNextCastView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id message.
      return new BmlibPlayerCastControllerLayoutBinding((ConstraintLayout) rootView, adsCastView,
          bottomCastView, breaksCastView, expandedCastView, miniCastView, upNextCastView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
