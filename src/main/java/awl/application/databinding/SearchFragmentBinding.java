/*
 * Binds the search screen layout: a ConstraintLayout root holding an image, a progress indicator,
 * a result view, result and no-result text views, and two constraint Group views. inflate builds
 * the layout unattached, optionally adds it to a parent, and passes the root to bind, which
 * resolves all nine children by id in a fixed order. The holder is created only when every lookup
 * succeeds; otherwise a NullPointerException names the first id that was not found.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.search.SearchResultView;

/**
 * Holds final references set once through the private constructor; the only way to obtain an
 * instance is through bind or inflate.
 */
public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references together rather
   * than holding them as children.
   */
  @NonNull
  public final Group noSearchResultGroup;

  @NonNull
  public final ProgressBar searchProgressIndicator;

  @NonNull
  public final Group searchResultGroup;

  @NonNull
  public final SearchResultView searchResultView;

  @NonNull
  public final TextView textNoResultsDesc;

  @NonNull
  public final TextView txtNoResultTitle;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtResultCount;

  private SearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Group noSearchResultGroup,
      @NonNull ProgressBar searchProgressIndicator, @NonNull Group searchResultGroup,
      @NonNull SearchResultView searchResultView, @NonNull TextView textNoResultsDesc,
      @NonNull TextView txtNoResultTitle, @NonNull TextView txtResult,
      @NonNull TextView txtResultCount) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.noSearchResultGroup = noSearchResultGroup;
    this.searchProgressIndicator = searchProgressIndicator;
    this.searchResultGroup = searchResultGroup;
    this.searchResultView = searchResultView;
    this.textNoResultsDesc = textNoResultsDesc;
    this.txtNoResultTitle = txtNoResultTitle;
    this.txtResult = txtResult;
    this.txtResultCount = txtResultCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root; parent, if given, only
    // supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // The nine lookups below run top to bottom and stop at the first miss; with both
    // search_progress_indicator and txt_result absent, the message names
    // search_progress_indicator.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.no_search_result_group;
      Group noSearchResultGroup = rootView.findViewById(id);
      if (noSearchResultGroup == null) {
        break missingId;
      }

      id = R.id.search_progress_indicator;
      ProgressBar searchProgressIndicator = rootView.findViewById(id);
      if (searchProgressIndicator == null) {
        break missingId;
      }

      id = R.id.search_result_group;
      Group searchResultGroup = rootView.findViewById(id);
      if (searchResultGroup == null) {
        break missingId;
      }

      id = R.id.search_result_view;
      SearchResultView searchResultView = rootView.findViewById(id);
      if (searchResultView == null) {
        break missingId;
      }

      id = R.id.text_no_results_desc;
      TextView textNoResultsDesc = rootView.findViewById(id);
      if (textNoResultsDesc == null) {
        break missingId;
      }

      id = R.id.txt_no_result_title;
      TextView txtNoResultTitle = rootView.findViewById(id);
      if (txtNoResultTitle == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_result_count;
      TextView txtResultCount = rootView.findViewById(id);
      if (txtResultCount == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done last, so a root of another type passes all the lookups
      // and then throws ClassCastException.
      return new SearchFragmentBinding((ConstraintLayout) rootView, appCompatImageView,
          noSearchResultGroup, searchProgressIndicator, searchResultGroup, searchResultView,
          textNoResultsDesc, txtNoResultTitle, txtResult, txtResultCount);
    }
    // Only a break reaches here; id then holds the lookup that returned null, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
