/*
 * View binding for alltabs_layout, with a NestedScrollView root, a main container, and content and
 * media sections that each have a header text, a section FrameLayout and a view-all layout.
 * inflate inflates without attaching, adds the root to parent when asked, then delegates to bind.
 * bind resolves seven required views in a fixed order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException that names the first missing one.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class AlltabsLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView contentHeaderText;

  @NonNull
  public final FrameLayout contentSectionContainer;

  @NonNull
  public final LinearLayout contentViewAllLayout;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView mediaHeaderText;

  @NonNull
  public final FrameLayout mediaSectionContainer;

  @NonNull
  public final LinearLayout mediaViewAllLayout;

  private AlltabsLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contentHeaderText, @NonNull FrameLayout contentSectionContainer,
      @NonNull LinearLayout contentViewAllLayout, @NonNull LinearLayout mainContainer,
      @NonNull TextView mediaHeaderText, @NonNull FrameLayout mediaSectionContainer,
      @NonNull LinearLayout mediaViewAllLayout) {
    this.rootView = rootView;
    this.contentHeaderText = contentHeaderText;
    this.contentSectionContainer = contentSectionContainer;
    this.contentViewAllLayout = contentViewAllLayout;
    this.mainContainer = mainContainer;
    this.mediaHeaderText = mediaHeaderText;
    this.mediaSectionContainer = mediaSectionContainer;
    this.mediaViewAllLayout = mediaViewAllLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlltabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and it is not added
    // to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlltabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.alltabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlltabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_header_text;
      TextView contentHeaderText = rootView.findViewById(id);
      if (contentHeaderText == null) {
        break missingId;
      }

      id = R.id.content_section_container;
      FrameLayout contentSectionContainer = rootView.findViewById(id);
      if (contentSectionContainer == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported: content views first, then main_container,
      // then media views, and only the first missing one appears in the message.
      id = R.id.contentViewAllLayout;
      LinearLayout contentViewAllLayout = rootView.findViewById(id);
      if (contentViewAllLayout == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.media_header_text;
      TextView mediaHeaderText = rootView.findViewById(id);
      if (mediaHeaderText == null) {
        break missingId;
      }

      id = R.id.media_section_container;
      FrameLayout mediaSectionContainer = rootView.findViewById(id);
      if (mediaSectionContainer == null) {
        break missingId;
      }

      id = R.id.mediaViewAllLayout;
      LinearLayout mediaViewAllLayout = rootView.findViewById(id);
      if (mediaViewAllLayout == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout whose root has another type fails here
      // with ClassCastException before the binding exists.
      return new AlltabsLayoutBinding((NestedScrollView) rootView, contentHeaderText,
          contentSectionContainer, contentViewAllLayout, mainContainer, mediaHeaderText,
          mediaSectionContainer, mediaViewAllLayout);
    }
    // This is reached only through a break, with id holding the last attempted lookup; for
    // example, if media_header_text is missing, the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
