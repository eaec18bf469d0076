/*
 * Binds the clip_extra_fragment layout: a ConstraintLayout root and the RecyclerView found under
 * it by the extras_recycler id. inflate inflates and optionally attaches the root before calling
 * bind. bind throws a NullPointerException carrying the resource name when that RecyclerView is
 * absent.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class ClipExtraFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView extrasRecycler;

  private ClipExtraFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView extrasRecycler) {
    this.rootView = rootView;
    this.extrasRecycler = extrasRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipExtraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipExtraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs
    // to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.clip_extra_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipExtraFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extras_recycler;
      RecyclerView extrasRecycler = (RecyclerView) rootView.findViewById(id);
      if (extrasRecycler == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException instead of the missing-id error.
      return new ClipExtraFragmentBinding((ConstraintLayout) rootView, extrasRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
