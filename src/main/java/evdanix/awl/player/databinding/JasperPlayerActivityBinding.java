/*
 * Binds the jasper_player_activity layout. inflate builds the views and attaches them to a parent
 * only when asked. bind then looks up the required JasperTvPlayerView child and keeps it together
 * with the ConstraintLayout root. If that child is missing, bind throws NullPointerException
 * naming the resource id.
 */
package evdanix.awl.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.common.ui.JasperTvPlayerView;

import evdanix.awl.player.R;

public final class JasperPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JasperTvPlayerView jasperPlayerView;

  private JasperPlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull JasperTvPlayerView jasperPlayerView) {
    this.rootView = rootView;
    this.jasperPlayerView = jasperPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JasperPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JasperPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the layout root itself reaches bind. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.jasper_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JasperPlayerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block to the shared error path below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.jasperPlayerView;
      JasperTvPlayerView jasperPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (jasperPlayerView == null) {
        break missingId;
      }

      // The layout root is cast to ConstraintLayout; any other root type throws
      // ClassCastException.
      return new JasperPlayerActivityBinding((ConstraintLayout) rootView, jasperPlayerView);
    }
    // Reports the missing view by resource name, in the form package:id/name, e.g.
    // "evdanix.awl.player:id/jasperPlayerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
