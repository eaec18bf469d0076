package awl.application.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import awl.application.collections.views.PosterView;
import awl.application.row.baselist.PosterContentItemLayout;

import java.util.List;

/**
 * PosterView that adds an optional result count, a progress indicator and empty-state handling.
 * Every method here still works before setResultView is called or when emptyView is absent.
 */
public class SearchResultView extends PosterView {
    private View searchResultTextView;
    private View progress;
    private TextView resultCount;

    public SearchResultView(final Context context) {
        super(context);
    }

    public SearchResultView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchResultView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Connects the views used to show the result count and the loading state.
     * The result view is hidden initially.
     *
     * @param searchResultTextView The {@link View} that is used to display the result count.
     * @param resultCount          The {@link TextView} that will show the result number.
     * @param progress             The progress view used to indicate the loading state.
     */
    public void setResultView(View searchResultTextView, TextView resultCount, View progress) {
        this.searchResultTextView = searchResultTextView;
        this.progress = progress;
        // The count view stays hidden until showResultCount gets a non-zero number.
        this.searchResultTextView.setVisibility(View.GONE);
        this.resultCount = resultCount;
    }


    /**
     * Call this method when search view is opened to clear the {@link SearchResultView} to its
     * initial state.
     */
    public void clearResultView() {
        // Hides this view, the count and the empty message. Callers must make the view visible
        // again themselves.
        setVisibility(View.GONE);
        showResultCount(0);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Call when the search result query yields no result to display the proper message.
     */
    public void noResult() {
        showResultCount(0);
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(final int state) {
        super.onScrollStateChanged(state);
        // 1: the user started dragging the list
        if (state == 1) {
            // Only state 1 hides the keyboard; idle or settling states leave it as it is.
            this.hideSoftKeyboard();
        }
    }

    /**
     * Show or hide progress indicator
     *
     * @param isLoading Set true to show progress indicator.
     */
    public void progressIndicator(boolean isLoading) {
        if (progress != null) {
            progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * An optional setup method to show the number of search result that is
     * displayed in this view.
     *
     * @param resultCount - The total number of results; 0 hides the result view
     */
    public void showResultCount(int resultCount) {
        // Both views must have been set through setResultView; otherwise this call does nothing.
        if (searchResultTextView != null && this.resultCount != null) {
            if (resultCount == 0) {
                // The old count text is kept, only hidden, so a later non-zero count overwrites
                // it.
                searchResultTextView.setVisibility(View.GONE);
            } else {
                this.resultCount.setText(String.valueOf(resultCount));
                searchResultTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setViewModel(final List<PosterContentItemLayout.ViewModel> data) {
        super.setViewModel(data);

        // A non-empty list leaves the count as it was; callers update it with showResultCount.
        if (data == null || data.isEmpty()) {
            showResultCount(0);
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
