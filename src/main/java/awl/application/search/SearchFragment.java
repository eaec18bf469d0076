/*
 * Hosts the search screen. The options menu supplies an expanded SearchView whose text changes and
 * submissions go to a SearchPresenter, which fills the SearchResultView in this layout. The
 * presenter and its ContractCollection are rebuilt on every onStart and destroyed in onStop, and
 * pending searches are cancelled in onPause. The inflated layout and lastQueryTxt stay in fields,
 * so a recreated menu restores the previous query.
 */
package awl.application.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import awl.application.AbstractCastFragment;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.collections.CollectionItemDecoration;
import awl.application.collections.ContractCollection;

public class SearchFragment
    extends AbstractCastFragment
    implements SearchView.OnQueryTextListener, View.OnClickListener {
    /**
     * Created in onStart. Holds the presenter and result view used by the query callbacks,
     * configuration changes and the close button.
     */
    private ContractCollection<SearchPresenter, SearchResultView>
                               contract;
    private EditText           edtSearch;
    private SearchView         searchView;
    private SearchResultView   sview;
    private View               view;
    /**
     * The last text sent to the presenter. It is used to skip repeated requests for unchanged text
     * and to refill the search box when the menu is rebuilt.
     */
    private String             lastQueryTxt = "";

    public SearchFragment() { }

    @Override
    public void onPause() {
        super.onPause();

        if (contract != null) {
            contract.getPresenter().cancelSearch();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is inflated once, and later calls return the same view, keeping its result
        // view and decorations.
        if (view == null) {
            view = inflater.inflate(R.layout.search_fragment, container, false);
        }

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When both fields are set, the menu and presenter already exist from an earlier pass, so
        // only the column count is reapplied. Otherwise the result view is looked up and
        // configured with its decoration, result group, count, progress and empty-state views.
        if (edtSearch != null & contract != null) {
            contract.getView().configRecycleView(
                getResources().getInteger(R.integer.search_results_grid_view_column_count), 1);
        } else {
            sview = view.findViewById(R.id.search_result_view);

            int columnCount = getResources().getInteger(R.integer.search_results_grid_view_column_count);

            sview.configRecycleView(columnCount, 1);

            sview.addItemDecoration(
                new CollectionItemDecoration(
                    R.dimen.collections_content_padding,
                    R.dimen.poster_item_h_padding,
                    R.dimen.poster_recycle_view_padding
                )
            );

            sview.setResultView(
                view.findViewById(R.id.search_result_group),
                view.findViewById(R.id.txt_result_count),
                view.findViewById(R.id.search_progress_indicator)
            );

            sview.setEmptyIndicatorView(view.findViewById(R.id.no_search_result_group));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new presenter on each start pairs the same result view with this fragment as cast
        // component and analytics source; the previous presenter was destroyed in onStop.
        SearchPresenter
            presenter =
            new SearchPresenter(
                this, sview, this,
                precious, getResources(),
                getLifecycleActivity()
            );

        contract =
            new ContractCollection<>(presenter, sview);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (contract != null && contract.getPresenter() != null) {
            contract.getPresenter().destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.getErrorInlineViewManager() != null) {
            this.getErrorInlineViewManager().onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (contract != null) {
            contract.getView().configRecycleView(getResources().getInteger(R.integer.search_results_grid_view_column_count), 1);
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Hides the app-wide search item while this screen shows its own search menu.
        MenuItem item = menu.findItem(R.id.menu_item_search);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);

        MenuItem item = menu.findItem(R.id.item_search);
        searchView = (SearchView)item.getActionView();

        // Expands the search field immediately and lets it take up to 3000 pixels of width.
        searchView.onActionViewExpanded();

        searchView.setMaxWidth(3000);
        searchView.setQueryHint(getResources().getString(R.string.search_query_hint));
        searchView.setOnQueryTextListener(this);
        // If this triggers onQueryTextChange, the text equals lastQueryTxt, so no new search
        // starts.
        searchView.setQuery(lastQueryTxt, false);

        View plate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
        plate.setBackgroundResource(android.R.color.transparent);
        plate.requestFocus();

        if (!TextUtils.isEmpty(lastQueryTxt)) {
            searchView.setQuery(lastQueryTxt, false);
        }

        edtSearch = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        // Caps typed queries at 60 characters.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(60);

        edtSearch.setFilters(FilterArray);
        edtSearch.setTextAppearance(getContext(), R.style.Awl_Component_Search_Input);

        ImageView searchClose = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        searchClose.setOnClickListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        lastQueryTxt = query;
        contract.getPresenter().requestSearch(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Only changed text starts a search; SearchPresenter clears results for text shorter than
        // 2 characters after trimming. Returning false leaves default handling to the SearchView.
        if (!lastQueryTxt.equals(newText)) {
            lastQueryTxt = newText;
            contract.getPresenter().requestSearch(newText);
        }

        return false;
    }

    @Override
    public void onClick(final View v) {
        // Clearing the text reaches onQueryTextChange with an empty string, which the presenter
        // treats as too short. The result view is then cleared and any running search is
        // cancelled.
        edtSearch.setText("");
        contract.getView().clearResultView();
        contract.getPresenter().cancelSearch();
    }

    @Override
    public String getAnalyticsScreenName() {
        return AnalyticsHelper.getScreenTag("search results");
    }

    @Override
    public String getAnalyticsScreenType() {
        return "search";
    }

    @Override
    public boolean isAutoAnalyticsRequired() {
        return false;
    }
}
