/*
 * Runs content searches for the search screen on top of PosterPresenter. requestSearch cancels any
 * previous request, clears results and starts a Precious search whose OnSearchResult callback
 * turns the returned media into poster view models. Each request gets its own callback object, and
 * cancel flips that object's isActive flag so a late response from an older query is ignored.
 * Entitlement and brand settings taken from the application's component providers decide whether
 * each poster shows as locked. Analytics events are pushed on results, errors and item clicks.
 */
package awl.application.search;

import android.content.Context;
import android.content.res.Resources;

import awl.application.AbstractWindowFragment;
import awl.application.analytics.AnalyticsHelper;
import awl.application.analytics.AnalyticsScreenData;
import awl.application.app.base.CastComponent;
import awl.application.collections.presenter.PosterPresenter;
import awl.application.collections.views.PosterView;
import awl.application.mydownloads.NavigationToMyDownload;
import awl.application.row.baselist.PosterContentItemLayout;
import awl.application.util.errors.ErrorInlineViewManager;
import awl.application.util.errors.OnErrorDisplayActions;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

import zenvazo.util.AspectRatio;

import bond.core.auth.VideoEntitlementsManager;
import bond.core.dagger.BondCoreComponentProvider;
import bond.precious.Precious;
import bond.precious.callback.search.SearchCallback;
import bond.raace.ImageUtil;
import bond.raace.model.MobileAxisMedia;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter
    extends PosterPresenter {
    private final Precious  precious;
    private OnSearchResult  callback;
    private VideoEntitlementsManager entitlementsManager;
    private final            BrandConfiguration brandConfiguration;
    private AnalyticsScreenData analyticsScreenData;

    public SearchPresenter(
        final CastComponent windowComponent,
        final PosterView view,
        AnalyticsScreenData analyticsScreenData,
        final Precious precious,
        final Resources resources,
        final Context context
    ) {
        super(windowComponent, view, precious, resources, context);

        this.precious = precious;
        this.analyticsScreenData = analyticsScreenData;
        // The application context must implement both BondCoreComponentProvider and
        // AwlCoreComponentProvider, or these casts fail.
        this.entitlementsManager = ((BondCoreComponentProvider) context.getApplicationContext()).provideBondCoreComponent().getVideoEntitlementsManager();
        this.brandConfiguration = ((AwlCoreComponentProvider) context.getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration();
    }

    public void requestSearch(final String queryText) {

        // Queries under 2 characters after trimming only cancel and clear; for example, ' a '
        // trims to 'a' and runs no search.
        if (queryText.trim().length() < 2) {

            cancelSearch();
            ((SearchResultView)collectionView).clearResultView();
        } else {

            ((SearchResultView)collectionView).progressIndicator(true);

            // The old callback is deactivated and the old job cancelled before the new one starts,
            // so only the newest query can update the view.
            if (callback != null) {
                callback.cancel();
            }

            if (job != null && !job.isCancelled() && !job.isDone()) {
                job.cancel(true);
            }

            ((SearchResultView)collectionView).clearResultView();

            // The callback keeps the untrimmed text for analytics and retry, while the request
            // gets the trimmed text and the value 30 as a string.
            callback = new OnSearchResult(queryText);
            job =
                precious.searchContent(
                    queryText.trim(), String.valueOf(30),
                    callback
                );
        }
    }

    public void cancelSearch() {

        // The progress indicator is hidden only when a job exists. The callback is deactivated
        // separately, so a response already in flight is dropped.
        if (job != null) {
            job.cancel(true);
            ((SearchResultView)collectionView).progressIndicator(false);
        }

        if (callback != null) {
            callback.cancel();
        }
    }

    @Override
    public void onItemClick(final PosterContentItemLayout.ViewModel data) {

        if (collectionView != null) {
            ((SearchResultView)collectionView).hideSoftKeyboard();
        }

        // Clicking a result pushes a 'searched' event with its title before the inherited click
        // handling runs.
        logAnalytics("", "", data.getTitle());

        super.onItemClick(data);
    }

    public void logAnalytics(String searchTerm, String bSearch, String showName) {
        AnalyticsHelper.Builder builder;

        // A non-empty show name selects a 'searched' event. Otherwise a 'screen load' event
        // records the search term and bSearch, which callers pass as '1' when results came back
        // and '0' otherwise.
        if (showName!=null && !showName.isEmpty()){
            builder = new AnalyticsHelper.Builder("searched")
                    .addScreenName(analyticsScreenData.getAnalyticsScreenName())
                    .addScreenType(analyticsScreenData.getAnalyticsScreenType())
                    .addShowName(showName);
        } else {
            builder = new AnalyticsHelper.Builder("screen load")
                    .addAuthStart("1")
                    .addScreenName(analyticsScreenData.getAnalyticsScreenName())
                    .addScreenType(analyticsScreenData.getAnalyticsScreenType())
                    .addSearchItem(searchTerm)
                    .addSearch(bSearch);
        }
        builder.build().pushEvent();
    }

    class OnSearchResult
        implements SearchCallback {
        private final String queryText;
        /**
         * Cleared by cancel(); both result callbacks return at once when it is false.
         */
        private boolean      isActive = true;

        public OnSearchResult(final String queryText) {
            this.queryText = queryText;
        }

        public void cancel() {
            isActive = false;
        }

        @Override
        public void onRequestSuccess(final List<MobileAxisMedia> response) {

            if (!isActive) {
                return;
            }

            if (windowComponent != null) {
                windowComponent.dismissNetworkProgressDialog();
            }

            // Null and empty responses are handled the same way: analytics flag '0', an empty list
            // in the view and the no-result state.
            boolean no_result = response == null || response.isEmpty();
            logAnalytics(queryText, no_result ? "0" : "1", "");
            if (no_result) {

                setDataToView(new ArrayList<>());
                    ((SearchResultView)collectionView).noResult();

                    ((SearchResultView)collectionView).progressIndicator(false);
            } else {

                List<PosterContentItemLayout.ViewModel>
                    viewData =
                    new ArrayList<>();

                PosterContentItemLayout.ViewModel data;
                String url;

                for (MobileAxisMedia item : response) {

                    // Each item takes its 2:3 image URL and badge settings. It is marked locked
                    // when the entitlements manager reports that a subscription is needed for its
                    // resource codes under the brand's no-subscriptions setting.
                    url =
                        ImageUtil.getImageUrl(item.images, AspectRatio.AR_2_3);

                    data =
                            new PosterContentItemLayout.ViewModel(
                                url,
                                false,
                                item,
                                null
                            );

                    data.setFlagVisibility(item.badgeVisibility);
                    data.setFlagTitle(item.badgeTitle);

                    data.setContentLocked(entitlementsManager.isSubscriptionRequired(item.resourceCodes, brandConfiguration.isNoSubscriptionsAllowed()));

                    viewData.add(data);
                }

                // The count shown equals the number of mapped items, which is the response size.
                setDataToView(viewData);
                    ((SearchResultView)collectionView).showResultCount(viewData.size());

                    ((SearchResultView)collectionView).progressIndicator(false);
            }
        }

        @Override
        public void onRequestError(final int code, final String message, final Throwable e) {

            if (!isActive) {
                return;
            }

            if (windowComponent != null) {
                windowComponent.dismissNetworkProgressDialog();
            }

            ((SearchResultView)collectionView).progressIndicator(false);

            // An inline error only appears when the window component is an AbstractWindowFragment.
            // Retry repeats the same query through requestSearch, which cancels whatever is
            // current.
            if (windowComponent instanceof AbstractWindowFragment) {
                ErrorInlineViewManager
                    viewManager =
                    ((AbstractWindowFragment)windowComponent).getErrorInlineViewManager();

                viewManager.onError(
                    null,
                    new OnErrorDisplayActions() {
                        @Override
                        public void onRetryClicked() {
                            requestSearch(queryText);
                        }

                        @Override
                        public void gotoMyDownload() {
                            if (windowComponent != null) {
                                NavigationToMyDownload.gotoMyDownload(fragmentNavigation,((AbstractWindowFragment)windowComponent).getLifecycleActivity());
                            }
                        }
                    }
                );
            }
            // Errors are logged with the no-results flag '0'.
            logAnalytics(queryText, "0", "");
        }
    }
}
