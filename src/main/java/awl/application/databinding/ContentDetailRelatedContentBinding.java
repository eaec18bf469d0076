/*
 * Wraps an inflated content_detail_related_content tree, whose root must be a LinearLayout, and
 * holds a reference to its single required child; inflate builds the tree and hands it to bind,
 * which finds the child and constructs the binding.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.row.baselist.PosterRecyclerContentItemView;

public final class ContentDetailRelatedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosterRecyclerContentItemView relatedContent;

  private ContentDetailRelatedContentBinding(@NonNull LinearLayout rootView,
      @NonNull PosterRecyclerContentItemView relatedContent) {
    this.rootView = rootView;
    this.relatedContent = relatedContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailRelatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root; attaching is
    // done next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_detail_related_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailRelatedContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.related_content;
      PosterRecyclerContentItemView relatedContent = rootView.findViewById(id);
      if (relatedContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when
      // related_content was found.
      return new ContentDetailRelatedContentBinding((LinearLayout) rootView, relatedContent);
    }
    // id still holds R.id.related_content here, the only ID checked, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
