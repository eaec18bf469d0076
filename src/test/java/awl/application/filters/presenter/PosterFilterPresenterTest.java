/*
 * Drives PosterFilterPresenter without a network. Each test first asks for the films brand screen,
 * with or without filters, then hands the presenter's content callback a one-item grid page whose
 * collection carries a language facet. It then reads the FilterView's bar: the applied-filter
 * count and which part of it is visible. The request has to come before the page, because the bar
 * is only checked after that pair of calls.
 */
package awl.application.filters.presenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import awl.application.MainActivity;
import awl.application.PhoneBackend;
import awl.application.R;
import awl.application.collections.views.PosterView;
import awl.application.filters.views.FilterView;

import bond.precious.dagger.BondPreciousComponentProvider;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.content.ContentRowItem;
import bond.raace.model.Alias;
import bond.raace.model.FacetsItem;
import bond.raace.model.MobileContentCollectionPage;
import bond.raace.model.MobileSimpleRotator;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The filter screen's bar after a page that carries facets: the filters applied and their list. */
@RunWith(RobolectricTestRunner.class)
public class PosterFilterPresenterTest {

    @Rule public final PhoneBackend phone = new PhoneBackend();

    private FilterView filterView;
    private PosterFilterPresenter presenter;

    @Before
    public void setUp() {
        // create() alone: the activity is never started or resumed, and the views below are built
        // directly rather than taken from its layout.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        filterView = new FilterView(activity);
        presenter = new PosterFilterPresenter(activity, new PosterView(activity), filterView,
                ((BondPreciousComponentProvider) activity.getApplication()).provideBondPreciousCoponent().getPrecious(),
                activity.getResources(), activity);
        // A bare view not attached to any layout, used as the presenter's progress bar.
        presenter.setProgressBar(new View(activity));
    }

    /** A page of one item whose collection page carries a language facet. */
    private void pageWithFacetsArrives() {
        MobileContentCollectionPage page = new MobileContentCollectionPage();
        // The page's one facet, named "language", with an empty list of values.
        page.setFacets(Collections.singletonList(new FacetsItem("language", new ArrayList<>())));
        // A "mobile-grid" rotator whose alias (contentid, films) matches the arguments passed to
        // getBrandScreenData, holding the page with the facet.
        MobileSimpleRotator grid = new MobileSimpleRotator("1", null, 1, page, null, null, null, null, null, null, null, null,
                null, null, 0, null, "mobile-grid", new Alias("contentid", "films"), false, true, false, false, null);
        // A dynamic proxy whose every method returns null; it serves only to make the row hold one
        // item.
        ContentRowItem item = (ContentRowItem) Proxy.newProxyInstance(ContentRowItem.class.getClassLoader(),
                new Class<?>[]{ContentRowItem.class}, (proxy, method, args) -> null);
        // Calls the presenter's inner callback directly, as a finished row load would.
        presenter.new FilterScreenContentCallbackImpl().onScreenRowContentLoaded(
                new SimpleScreenContentRow(grid, Collections.singletonList(item), false, null));
    }

    @Test
    public void theBarCountsAndListsTheFiltersApplied() {
        // One filter in a mutable list: a single applied filter, so the bar should read "1 filters
        // applied" and show the facets list.
        presenter.getBrandScreenData("films", "contentid", new ArrayList<>(Arrays.asList("axis-language-EN")), null, null);
        pageWithFacetsArrives();
        assertEquals("1 filters applied", ((TextView) filterView.findViewById(R.id.number_of_filters)).getText().toString());
        assertEquals(View.VISIBLE, filterView.findViewById(R.id.facets_recyclerview_container).getVisibility());
    }

    @Test
    public void aFirstLoadWithoutFiltersShowsFilterAndSort() {
        // No filter list on the first load: the count should read 0, and the filter-and-sort
        // control should show instead.
        presenter.getBrandScreenData("films", "contentid", null, null, null);
        pageWithFacetsArrives();
        assertEquals("0 filters applied", ((TextView) filterView.findViewById(R.id.number_of_filters)).getText().toString());
        assertEquals(View.VISIBLE, filterView.findViewById(R.id.filter_and_sort).getVisibility());
    }
}
