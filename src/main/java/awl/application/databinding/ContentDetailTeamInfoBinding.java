/*
 * Wraps an inflated content_detail_team_info tree with a LinearLayout root and two required
 * TextView children; inflate builds it, and bind finds both children by ID and throws
 * NullPointerException naming the first one absent.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class ContentDetailTeamInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTeamMembers;

  @NonNull
  public final TextView textTeamName;

  private ContentDetailTeamInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTeamMembers, @NonNull TextView textTeamName) {
    this.rootView = rootView;
    this.textTeamMembers = textTeamMembers;
    this.textTeamName = textTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the root is added to parent afterwards, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_detail_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailTeamInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // text_team_members is checked before text_team_name, so when both are missing the message
    // names text_team_members.
    missingId: {
      id = R.id.text_team_members;
      TextView textTeamMembers = rootView.findViewById(id);
      if (textTeamMembers == null) {
        break missingId;
      }

      id = R.id.text_team_name;
      TextView textTeamName = rootView.findViewById(id);
      if (textTeamName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the tree's root is not a LinearLayout.
      return new ContentDetailTeamInfoBinding((LinearLayout) rootView, textTeamMembers, textTeamName);
    }
    // id holds whichever of the two IDs failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
