/*
 * Binds the row header layout that carries a title, an item count and a show-all icon. inflate
 * creates the layout unattached, adds it to a parent on request, and passes its root to bind. bind
 * looks up the three children by id in order and builds the holder once all of them are found.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class RowHeaderWithTitleAndItemsBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind accepts a root of any view type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView showAllIcon;

  @NonNull
  public final TextView textContentRowTitle;

  @NonNull
  public final TextView textContentRowTitleItemCount;

  private RowHeaderWithTitleAndItemsBinding(@NonNull View rootView,
      @NonNull ImageView showAllIcon, @NonNull TextView textContentRowTitle,
      @NonNull TextView textContentRowTitleItemCount) {
    this.rootView = rootView;
    this.showAllIcon = showAllIcon;
    this.textContentRowTitle = textContentRowTitle;
    this.textContentRowTitleItemCount = textContentRowTitleItemCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderWithTitleAndItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderWithTitleAndItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root; attaching, when asked for,
    // happens below through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_header_with_title_and_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderWithTitleAndItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Checked in the order show_all_icon, text_content_row_title,
    // text_content_row_title_item_count; the first null result ends the block and its id is
    // reported.
    missingId: {
      id = R.id.show_all_icon;
      ImageView showAllIcon = rootView.findViewById(id);
      if (showAllIcon == null) {
        break missingId;
      }

      id = R.id.text_content_row_title;
      TextView textContentRowTitle = rootView.findViewById(id);
      if (textContentRowTitle == null) {
        break missingId;
      }

      id = R.id.text_content_row_title_item_count;
      TextView textContentRowTitleItemCount = rootView.findViewById(id);
      if (textContentRowTitleItemCount == null) {
        break missingId;
      }

      // The root is passed through uncast, so no ClassCastException can arise at this step.
      return new RowHeaderWithTitleAndItemsBinding(rootView, showAllIcon, textContentRowTitle,
          textContentRowTitleItemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
