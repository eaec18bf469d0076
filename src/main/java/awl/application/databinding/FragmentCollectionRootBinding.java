/*
 * Binds the fragment_collection_root layout, whose root view is a NoInternetIndicator, to final
 * fields for four views found under it by id. The inflate overloads inflate that layout and pass
 * the root to bind. bind looks up each view in turn and constructs the object only if none is
 * missing, so every field of an instance is non-null. A missing view stops binding with a
 * NullPointerException that names its id.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.util.errors.NoInternetIndicator;

public final class FragmentCollectionRootBinding implements ViewBinding {
  /**
   * Typed as NoInternetIndicator rather than as a general layout, so getRoot hands callers that
   * class directly.
   */
  @NonNull
  private final NoInternetIndicator rootView;

  @NonNull
  public final TextView collectionNoItem;

  @NonNull
  public final Group collectionRootEmptyGroup;

  @NonNull
  public final ImageView iconSadFace;

  @NonNull
  public final TextView txtNoResultTitle;

  private FragmentCollectionRootBinding(@NonNull NoInternetIndicator rootView,
      @NonNull TextView collectionNoItem, @NonNull Group collectionRootEmptyGroup,
      @NonNull ImageView iconSadFace, @NonNull TextView txtNoResultTitle) {
    this.rootView = rootView;
    this.collectionNoItem = collectionNoItem;
    this.collectionRootEmptyGroup = collectionRootEmptyGroup;
    this.iconSadFace = iconSadFace;
    this.txtNoResultTitle = txtNoResultTitle;
  }

  @Override
  @NonNull
  public NoInternetIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done in the next step, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_collection_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup covers only this root's subtree, so ids such as icon_sad_face, which the
      // continue-watching binding also uses, match only views inside this layout.
      id = R.id.collection_no_item;
      TextView collectionNoItem = rootView.findViewById(id);
      if (collectionNoItem == null) {
        break missingId;
      }

      id = R.id.collection_root_empty_group;
      Group collectionRootEmptyGroup = rootView.findViewById(id);
      if (collectionRootEmptyGroup == null) {
        break missingId;
      }

      id = R.id.icon_sad_face;
      ImageView iconSadFace = rootView.findViewById(id);
      if (iconSadFace == null) {
        break missingId;
      }

      id = R.id.txt_no_result_title;
      TextView txtNoResultTitle = rootView.findViewById(id);
      if (txtNoResultTitle == null) {
        break missingId;
      }

      // Casting to NoInternetIndicator throws ClassCastException if the inflated root is of
      // another class. This can only happen after all four lookups pass.
      return new FragmentCollectionRootBinding((NoInternetIndicator) rootView, collectionNoItem,
          collectionRootEmptyGroup, iconSadFace, txtNoResultTitle);
    }
    // Example: with collection_no_item present and collection_root_empty_group absent, id stays at
    // the group's id and the message names it. icon_sad_face is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
