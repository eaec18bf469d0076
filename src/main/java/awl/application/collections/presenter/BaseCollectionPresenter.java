/*
 * Abstract presenter that loads a paged collection through the Precious client and feeds the
 * results to a BaseCollectionView, with subclasses turning ContentRowItem data into their own view
 * models. A startLoadData overload records the screen, media type, alias, namespace and filters,
 * then requestData picks the Precious call; replies reach onRequestSuccess and onRequestError, or
 * AppScreenContentCallbackImpl for brand and genre screens. The view asks for further pages
 * through loadMore. When a load restarts after pages past 0 were shown, those pages are fetched
 * again in turn into reLoadList and then shown together at the saved scroll position.
 */
package awl.application.collections.presenter;

import android.content.Context;
import android.view.View;

import awl.application.AbstractWindowFragment;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.app.base.WindowComponent;
import awl.application.collections.CollectionFragment;
import awl.application.collections.interfaces.CollectionPresenterInterface;
import awl.application.collections.mixed.AllTabFragment;
import awl.application.collections.views.BaseCollectionView;
import awl.application.mydownloads.NavigationToMyDownload;
import awl.application.network.error.AlertDialogMessage;
import awl.application.profile.login.Screen;
import awl.application.row.AbstractContentPresenter;
import awl.application.row.AbstractContentView;
import awl.application.util.ConnectionUtils;
import awl.application.util.errors.OnErrorDisplayActions;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;

import bond.raace.model.MobileScreen;
import bond.precious.Precious;
import bond.precious.callback.collections.CollectionTypeCallback;
import bond.precious.callback.collections.CollectionsCallback;
import bond.precious.callback.screen.ScreenContentCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.content.CollectionContentRow;
import bond.precious.model.content.ContentRowItem;
import bond.raace.model.MobileLink;
import bond.raace.model.MobileSimpleAxisCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;

public abstract class BaseCollectionPresenter<VM> extends AbstractContentPresenter<VM, CollectionContentRow> implements CollectionsCallback, CollectionPresenterInterface<VM> {

    private static String ENGLISH_FILTER = "axis-language-EN";
    private static String FRENCH_FILTER = "axis-language-FR";

    protected int currentPage = 0;
    protected boolean loadingMore = false;
    /**
     * Above 0 only while earlier pages are being fetched again after a restart; it holds the page
     * reached before startLoadData, and moveToLastPos sets it back to 0.
     */
    protected int lastCurrentPage = 0;
    /**
     * Collects view models of refetched pages while lastCurrentPage is above 0, in place of
     * updating the view page by page.
     */
    private List<VM> reLoadList = new ArrayList<>();
    public boolean isContinueWatching = false;
    protected boolean loadMoreDisabled = false;
    /**
     * -1 means no limit; when loadMoreDisabled is true this value is passed as the second argument
     * of onData.
     */
    protected int dataLimit = 0;
    protected BaseCollectionView collectionView;
    protected String alias;
    private Precious precious;
    private boolean isGrid = false;
    protected Context context;
    protected String namespace;
    protected ArrayList<String> filterParams;
    protected String orderDirection, orderMethod;
    /**
     * The running Precious request. onStop sets it to null after cancelling, after which
     * setDataToView and onDataError drop late results.
     */
    protected Future job;
    protected Screen screenType;
    private MobileSimpleAxisCollection.MediaType mediaType;

    public BaseCollectionPresenter(final WindowComponent _windowComponent,
                                   BaseCollectionView<VM> collectionView,
                                   final Precious precious,
                                   final Context context) {
        super(_windowComponent);
        this.collectionView = collectionView;
        windowComponent = _windowComponent;
        this.precious = precious;
        this.context = context;
        // Hands this presenter to the view so the view's callbacks reach it.
        collectionView.setPresenterCallback(this);
    }

    public void onStop() {
        // Cancels only a request still running, with interruption allowed; a finished job stays
        // set.
        if (job != null && !job.isDone() && !job.isCancelled()) {
            job.cancel(true);
            job = null;
        }
        loadingMore = false;
    }

    public void resetPagination() {
        currentPage = 0;
        loadingMore = false;
        loadMoreDisabled = false;
        dataLimit = -1;
    }

    /**
     * @param screenType : the type of the screen being loaded
     * @param mediaType: the media type of the collection
     * @param alias: collection alias
     * @param namespace  : collection namespace
     * @param filterParams    : the language filter to apply to the content
     * @param isGrid: To display the list in a grid or in list format
     */
    public final void startLoadData(Screen screenType,  final MobileSimpleAxisCollection.MediaType mediaType, final String alias, final String namespace, final FilterType filterParams, boolean isGrid) {
        // Only this overload changes isGrid, so later loads through the other overloads keep the
        // last value.
        this.isGrid = isGrid;
        startLoadData(screenType, mediaType, alias, namespace, filterParams);
    }
    /**
     * @param screenType : the type of the screen being loaded
     * @param mediaType: the media type of the collection
     * @param alias: collection alias
     * @param namespace  : collection namespace
     * @param filterParams    : the language filter to apply to the content
     */
    public final void startLoadData(Screen screenType, final MobileSimpleAxisCollection.MediaType mediaType, final String alias, final String namespace, final FilterType filterParams) {
        this.mediaType = mediaType;
        this.screenType = screenType;
        this.alias = alias;
        this.namespace = namespace;
        // ENGLISH_AND_FRENCH maps to a null list, which getFilters turns into a null array so no
        // language filter is sent; the other two values send one filter each.
        switch (filterParams) {
            case ENGLISH_AND_FRENCH:
                this.filterParams = null;
                break;
            case ENGLISH_ONLY:
                this.filterParams = new ArrayList<>(Arrays.asList(ENGLISH_FILTER));
                break;
            case FRENCH_ONLY:
                this.filterParams = new ArrayList<>(Arrays.asList(FRENCH_FILTER));
                break;
        }
        dataLimit = -1; // no datalimit
        loadMoreDisabled = false;
        windowComponent.showNetworkProgressDialog(true);
        // Saves the page reached so far; if above 0, responses collect in reLoadList and
        // preLoadNext steps forward until that page is reached again.
        lastCurrentPage = currentPage;
        currentPage = 0;
        reLoadList.clear();
        // loadMoreDisabled was just set to false, so load more is turned off here only when
        // earlier pages are about to be refetched.
        if (lastCurrentPage > 0 || loadMoreDisabled) {
            collectionView.setLoadmoreState(false);
        }

        requestData();
    }

    /**
     *
     * @param loadMoreDisabled: Load More disabled
     * @param screenType : the type of the screen being loaded
     * @param mediaType: the media type of the collection
     * @param alias: collection alias
     * @param namespace  : collection namespace
     * @param filterParams    : A list of strings that would be used to filter out the language of the content, if not null
     * @param orderDirection direction (asc or desc)
     * @param orderMethod ordering method
     */
    @Deprecated
    public final void startLoadData(boolean loadMoreDisabled, int dataCount, Screen screenType, final MobileSimpleAxisCollection.MediaType mediaType, final String alias, final String namespace, final ArrayList<String> filterParams, String orderDirection, String orderMethod) {
        this.mediaType = mediaType;
        this.screenType = screenType;
        this.alias = alias;
        this.namespace = namespace;
        this.filterParams = filterParams;
        this.orderDirection = orderDirection;
        this.orderMethod =  orderMethod;

        windowComponent.showNetworkProgressDialog(true);
        lastCurrentPage = currentPage;
        currentPage = 0;
        reLoadList.clear();
        // Unlike the other overloads, the caller sets loadMoreDisabled and the data count, and
        // only this overload sets orderDirection and orderMethod.
        this.loadMoreDisabled = loadMoreDisabled;
        dataLimit = dataCount;
        if (lastCurrentPage > 0 || loadMoreDisabled) {
            collectionView.setLoadmoreState(false);
        }
        requestData();
    }

    /**
     * Reloads page 0 with the stored parameters, as the inline-error retry does; lastCurrentPage
     * and the filters are left as they are.
     */
    public final void startLoadData() {
        windowComponent.showNetworkProgressDialog(true);
        currentPage = 0;
        reLoadList.clear();

        requestData();
    }

    /**
     * windowComponent must be an AbstractWindowFragment, as the cast that dismisses the inline
     * error is not checked. Grid mode wins over brand and genre screens, which win over the media
     * type.
     */
    protected void requestData() {
        ((AbstractWindowFragment)windowComponent).getErrorInlineViewManager().dismiss();

        if (isGrid) {
            getAxisMediaCollections(alias, namespace);
        } else if (screenType != null && (screenType == Screen.BRAND_COLLECTION || screenType == Screen.GENRES)) {
            getBrandScreenData(alias, namespace, filterParams, orderDirection, orderMethod);
        } else {
            switch (mediaType) {
                case COLLECTION:
                    // An alias that begins with the text "axis" goes through
                    // getAxisMediaCollections for both media types; other COLLECTION aliases use
                    // getMediaCollections and other CONTENT aliases getContentCollection.
                    if (alias.indexOf("axis") == 0) {
                        getAxisMediaCollections(alias, namespace);
                    } else {
                        getMediaCollections(alias, namespace);
                    }
                    break;
                case CONTENT:
                    if (alias.indexOf("axis") == 0) {
                        getAxisMediaCollections(alias, namespace);
                    } else {
                        getContentCollection(alias, namespace);
                    }
                    break;
                default:
                    getMediaCollections(alias, namespace);

            }
        }
    }


    /**
     * Data is dropped when onStop has cleared job, unless isAPreciousCall returns false. During a
     * refetch pages only accumulate and loadingMore stays as it is; otherwise a load-more page is
     * appended, an empty appended page hides the indicator, and a first load replaces the view's
     * list.
     */
    protected void setDataToView(final List<VM> data) {
        if (job == null && isAPreciousCall()) return;
        if (lastCurrentPage > 0) {
            reLoadList.addAll(data);
        } else {
            if (loadingMore) {
                collectionView.addViewModels(data);
                if (data.isEmpty()) {
                    collectionView.hideLoadMoreIndicator();
                }
            } else {
                collectionView.setViewModel(data);
            }
            loadingMore = false;
        }
    }

    public List<VM> getViewModels() {
        return collectionView.getViewModel();
    }
    /**
     * Loads the brand or genre screen content for the current page.
     * @param alias               axis-alias
     * @param namespace           namespace
     * @param filters             content filters
     * @param orderDirection      direction (asc or desc)
     * @param orderMethod ordering method
     */

    protected void getBrandScreenData(final String alias, final String namespace, final ArrayList<String> filters, final String orderDirection, final String orderMethod) {
        // The page index comes from currentPage, so loadMore pages brand screens too; replies
        // arrive in AppScreenContentCallbackImpl, not in this presenter's CollectionsCallback
        // methods.
        job = precious.getAppScreenContents(namespace, alias, "", currentPage, true, null, null,  new AppScreenContentCallbackImpl(), AwlApplication.bondComponent.getAuthManager().isAuthorized(), false);
    }

    private void getContentCollection(String collectionId, String namespace) {
        job = precious.getContentCollections(namespace, collectionId, currentPage, getFilters(), this);
    }

    private void getMediaCollections(final String alias, final String namespace) {
        job = precious.getAllMediaCollections(namespace, alias, false, currentPage, getFilters(), this, isGrid);
    }

    protected void fetchCollectionType(final String namespace, final String collectionId, CollectionTypeCallback callback) {
        precious.getAxisCollectionType(namespace, collectionId, callback);
    }

    private void getAxisMediaCollections(final String alias, final String namespace) {
        // Differs from getMediaCollections only by passing true as the third argument.
        job = precious.getAllMediaCollections(namespace, alias, true, currentPage, getFilters(), this, isGrid);
    }

    /**
     * Returns null when no filter list is set, as for ENGLISH_AND_FRENCH, or else an array with
     * the same entries in the same order.
     */
    protected String[] getFilters() {
        String[] filtersTemp = null;
        if (filterParams != null) {
            filtersTemp = new String[filterParams.size()];
            filterParams.toArray(filtersTemp);
        }
        return filtersTemp;
    }

    /**
     * The base versions only close the progress dialog, and not during a refetch, where
     * preLoadNext closes it after the last page.
     */
    public void onData(List<ContentRowItem> data) {
        if (lastCurrentPage == 0 && windowComponent != null) {
            windowComponent.dismissNetworkProgressDialog();
        }
    }

    public void onData(List<ContentRowItem> data, final int section) {
        if (lastCurrentPage == 0 && windowComponent != null) {
            windowComponent.dismissNetworkProgressDialog();
        }
    }

    /**
     * Ends a refetch: shows all of reLoadList, restores the saved scroll position, tells the view
     * the current page and turns load more back on. Called after an error or empty page
     * mid-refetch, it shows only the pages collected so far.
     */
    private void moveToLastPos() {
        if (lastCurrentPage == 0) {
            return;
        }
        collectionView.setViewModel(reLoadList);
        collectionView.moveToSavedPos();
        lastCurrentPage = 0;
        collectionView.setCurrePage(currentPage);
        collectionView.setLoadmoreState(true);
    }

    /**
     * The progress dialog is closed even for a request cancelled by onStop, whose error is
     * otherwise ignored.
     */
    protected void onDataError(int errorCode) {
        if(windowComponent != null) {
            windowComponent.dismissNetworkProgressDialog();
        }
        if (job == null) {
            return;
        }
        // Past page 0 the refetch or load more is wound up, and a dialog appears only for
        // NETWORK_FAIL: a retry dialog when offline, a generic error when online.
        if (currentPage > 0) {
            moveToLastPos();
            collectionView.hideLoadMoreIndicator();

            if(windowComponent != null) {
                if (errorCode == ErrorCodes.NETWORK_FAIL && ConnectionUtils.hasNoInternetConnection(context)) {
                    windowComponent.showErrorDialog(new AlertDialogMessage(context, R.string.retry_dialog_title, R.string.retry_dialog_message, R.string.ok,
                            new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)));
                } else if (errorCode == ErrorCodes.NETWORK_FAIL) {
                    windowComponent.showErrorDialog(new AlertDialogMessage(context, R.string.error, R.string.generic_error_msg, R.string.ok,
                            new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)));
                }
            }
        } else {
            if(windowComponent != null && context != null ) {
                // On page 0, NETWORK_FAIL while online shows a generic error, any code other than
                // EMPTY while offline shows the inline error with retry and downloads, and every
                // other case, such as EMPTY, shows the empty notice.
                if (errorCode == ErrorCodes.NETWORK_FAIL && !ConnectionUtils.hasNoInternetConnection(context)) {
                    windowComponent.showErrorDialog(new AlertDialogMessage(context, R.string.error, R.string.generic_error_msg, R.string.ok,
                            new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)));
                } else if (errorCode != ErrorCodes.EMPTY && ConnectionUtils.hasNoInternetConnection(context)) {
                    if (windowComponent instanceof AbstractWindowFragment) {
                        ((AbstractWindowFragment) windowComponent).getErrorInlineViewManager().onError(null, new OnErrorDisplayActions() {
                            @Override
                            public void onRetryClicked() {
                                // Retry reloads page 0 with the stored alias, namespace and
                                // filters.
                                startLoadData();
                            }
                            @Override
                            public void gotoMyDownload() {
                                NavigationToMyDownload.gotoMyDownload(fragmentNavigation, ((AbstractWindowFragment)windowComponent).getLifecycleActivity());
                            }

                        });
                    }
                } else  if (windowComponent instanceof AbstractWindowFragment &&
                                ((AbstractWindowFragment) windowComponent).getLifecycleActivity() != null) {
                    ((AbstractWindowFragment) windowComponent).getLifecycleActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            collectionView.showEmptyNotice();
                        }
                    });
                }
            }
        }
    }

    @Override
    public final void onRequestSuccess(final CollectionContentRow response) {
        // Nothing is done once the window component is gone.
        if(windowComponent == null) return;

        if (response == null) {
            onDataError(ErrorCodes.GENERIC);
        } else {
            List<ContentRowItem> data = response.content;
            // An empty first page shows the empty notice; past page 0 the collected pages are shown.
            if (data == null || data.isEmpty()) {
                windowComponent.dismissNetworkProgressDialog();
                if (currentPage > 0) {
                    moveToLastPos();
                    collectionView.hideLoadMoreIndicator();
                    loadingMore = false;
                } else {
                    collectionView.showEmptyNotice();
                }
            } else {
                // With load more disabled dataLimit goes to the two-argument onData; otherwise the
                // one-argument form is used.
                if (loadMoreDisabled) {
                    onData(data, dataLimit);
                } else {
                    onData(data);
                }
                // Continues or completes a refetch; in a normal load it does nothing.
                preLoadNext();
                collectionView.scrollBy(0, 1);
                windowComponent.showFilter(response.isFilterable);
            }
        }
    }

    /**
     * Example with lastCurrentPage 2: after page 0 it requests page 1, after page 1 page 2, and
     * after page 2 it closes the dialog and calls moveToLastPos.
     */
    protected void preLoadNext() {
        if (lastCurrentPage == 0) {
            return;
        }
        if (currentPage < lastCurrentPage) {
            loadingMore = true;
            loadMore(currentPage + 1, 0);
        } else {
            windowComponent.dismissNetworkProgressDialog();
            moveToLastPos();
        }
    }

    @Override
    public final void onRequestError(final int code, final String message, final Throwable throwable) {
        // UNAUTH closes the dialog and shows login when the host is a CollectionFragment or
        // AllTabFragment; other hosts get no further action. Every other code goes through
        // onDataError.
        if (code == ErrorCodes.UNAUTH) {
            windowComponent.dismissNetworkProgressDialog();
            if(windowComponent instanceof CollectionFragment){
                ((CollectionFragment) windowComponent).showLogin();
            } else if(windowComponent instanceof AllTabFragment){
                ((AllTabFragment) windowComponent).showLogin();
            }
        } else {
            onDataError(code);
        }
    }

    @Override
    public boolean loadMore(final int nextPage, final int totalItems) {
        // The page is set before requestData because each request method reads it from
        // currentPage; the method always returns true.
        currentPage = nextPage;
        loadingMore = true;
        collectionView.showLoadMoreIndicator();
        requestData();
        return true;
    }

    protected boolean isAPreciousCall() {
        // Returning false in a subclass lets setDataToView accept data even when job is null.
        return true;
    }

    @Override
    public void onContentRowClicked(final AbstractContentView v) {
    }

    @Override
    public void onHeaderTitleClicked(final View v, final String title, final String id) {
    }


    @Override
    public void onItemClick(VM viewModel) {
    }

    public enum FilterType {
        ENGLISH_AND_FRENCH,
        ENGLISH_ONLY,
        FRENCH_ONLY
    }

    /**
     * Callback for the content rows of the brand screen.
     */
    public class AppScreenContentCallbackImpl implements ScreenContentCallback {

        @Override
        public void onScreenPreload(List<SimpleScreenContentRow> simpleScreenContentRow, MobileScreen mobileScreen) {}

        @Override
        public void onSecondaryNavTitle(ScreenContentCallback.RenderAs renderAs, String secondaryNavValue) {
        }

        @Override
        public void onSecondaryNavLinks(List<MobileLink> secondaryNavLinks) {
        }

        @Override
        public void onScreenRowContentLoaded(SimpleScreenContentRow content) {
            /* Wrap the single row in a list so it is handled like a multi-row result */
            List<SimpleScreenContentRow> rows = new ArrayList<>();
            rows.add(content);
            onScreenRowContentLoaded(rows);
        }

        @Override
        public void onRequestSuccess(List<SimpleScreenContentRow> response) {}

        /**
         * Only the first row is used. If that row's content is null, onDataError is called.
         */
        public void onScreenRowContentLoaded(final List<SimpleScreenContentRow> simpleScreenContentRow) {
            // As an inner class it acts on the enclosing presenter's paging state through
            // onDataError, onData and preLoadNext. An empty first row maps to EMPTY, which
            // onDataError never turns into the inline offline error.
            if (simpleScreenContentRow == null || simpleScreenContentRow.isEmpty()) {
                onDataError(ErrorCodes.GENERIC);
            } else if (!simpleScreenContentRow.isEmpty() && simpleScreenContentRow.get(0).content != null) {
                if(simpleScreenContentRow.get(0).content.isEmpty()) {
                    onDataError(ErrorCodes.EMPTY);
                } else {
                    // Always the one-argument onData, whatever loadMoreDisabled is.
                    onData(simpleScreenContentRow.get(0).content);
                    preLoadNext();
                }
            } else {
                onDataError(ErrorCodes.GENERIC);
            }
        }

        @Override
        public void onRequestError(final int code, final String message, final Throwable throwable) {
            // A failure while loading more is reported as LOAD_MORE_FAIL, which past page 0 winds
            // up without a dialog; UNAUTH from this callback is not routed to login.
            if (!loadingMore) {
                onDataError(code);
            } else  {
                onDataError(ErrorCodes.LOAD_MORE_FAIL);
            }

        }
    }
}
