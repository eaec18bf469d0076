/*
 * Presents a rotator-style home screen. It binds to a model, a view and a secondary navigation
 * view, and receives screen data through the listener callbacks it implements: preload, per-row
 * fetch, failure, genre links and the secondary nav link. The preloaded row list is the state
 * these parts share: later updates from fetched rows and from the watch-list LiveData find their
 * position by searching it. The constructor registers the watch-list observer, bind() must succeed
 * before start() does anything, and destroy() detaches everything. The presenter also times each
 * load and broadcasts it, routes activity results to playback, and handles subscription dialog
 * buttons and genre clicks.
 */
package awl.application.screen;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import awl.application.AbstractCastActivity;
import awl.application.AbstractCastFragment;
import awl.application.AbstractWindowFragment;
import awl.application.AwlApplication;
import awl.application.app.base.CastComponent;
import awl.application.app.navigation.ActivityNavigation;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.app.navigation.FragmentOperation;
import awl.application.content.ContentValidateAndNavigate;
import awl.application.mvp.ContentMvpContract;
import awl.application.mvp.OnRotatorScreenDataFetchedListener;
import awl.application.mvp.RotatorScreenMvpContract;
import awl.application.mydownloads.NavigationToMyDownload;
import awl.application.network.error.ErrorMapping;
import awl.application.row.AbstractMediaContentViewModel;
import awl.application.util.ContentRowType;
import awl.application.util.PurchaseFlowWebView;
import awl.application.util.errors.OnErrorDisplayActions;
import awl.application.v4.session.AuthManager;
import awl.application.widget.button.media.AbstractMediaContentButtonLayout;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.application.widget.dialog.AlertDialogFragment;
import awl.application.widget.genre.GenreHorizontalScrollView;
import awl.application.widget.genre.OnGenreClickedListener;

import bond.precious.Precious;
import bond.precious.callback.magiclink.MagicLinkCallback;
import bond.precious.callback.screen.ScreenContentCallback;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.application.SimpleNavigationScreen;
import bond.precious.model.content.SubType;
import bond.raace.model.MobileLink;

import ca.zenvazo.lib.bond.offline.analytics.RotatorScreenLoadEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Raw ContentMvpContract.Presenter lists come from the adapter, hence the rawtypes suppression.
 */
@SuppressWarnings("rawtypes")
public class RotatorHomeScreenPresenter  implements RotatorScreenMvpContract.Presenter<SimpleScreenContentRow>
        ,OnRotatorScreenDataFetchedListener, AlertDialogFragment.DialogCallback {

    private Object Optional;
    /**
     * onPreNetwork sets loadStartTime and onPostNetwork sets loadEndTime. onPreNetwork must run
     * first, because unboxing a null start time in the subtraction throws a NullPointerException.
     */
    private Long loadEndTime;
    private Long loadStartTime;
    /**
     * Holds a closure that unregisters the watch-list observer. destroy() runs it once and then
     * clears it.
     */
    private Runnable watchListObserverRemoval;

    /**
     * Observation is tied to the activity's lifecycle. Only the latest registration is kept for
     * removal, which is enough because the constructor calls this once.
     */
    private <T> void observeWatchList(LiveData<T> liveData, Observer<T> observer) {
        liveData.observe(abstractCastActivity, observer);
        watchListObserverRemoval = () -> liveData.removeObserver(observer);
    }

    private void observeWatchlistItems() {
        if (castComponent.getMediaManager() != null) {
            // On each emission, the first preloaded row whose collection type is the watch list is
            // rebuilt with the new items and pushed to the view at that position. For rows [hero,
            // watchlist, movies], index is 1. Before any preload the list is empty and the
            // emission is dropped.
            observeWatchList(castComponent.getMediaManager().getWatchListRows(), contentRowItems -> {
                int index = preloadedCollectionItem.stream().filter(simpleScreenContentRow -> simpleScreenContentRow != null && simpleScreenContentRow.collectionType != null &&
                        simpleScreenContentRow.collectionType.equals(SubType.WATCH_LIST.getCollectionName())).
                        findFirst().map(simpleScreenContentRow -> preloadedCollectionItem.indexOf(simpleScreenContentRow)).orElse(-1);
                if (preloadedCollectionItem != null && preloadedCollectionItem.size() > 0) {
                    if (index >= 0) {
                        SimpleScreenContentRow simpleScreenContentRow = new SimpleScreenContentRow(preloadedCollectionItem.get(index), contentRowItems, false);
                        if (view != null) {
                            view.updateData(simpleScreenContentRow, index);
                        }
                    }
                }
            });
        }
    }

    /**
     * Set through the members injector, which the constructor triggers on its first line.
     */
    @Inject
    public Precious precious;
    /**
     * Starts true, and only a bind() with a non-null model and view clears it. Callbacks check it
     * so that late results are ignored.
     */
    private boolean                   isDestroyed = true;
    private final AbstractCastActivity abstractCastActivity;
    private RotatorScreenMvpContract.Model<SimpleScreenContentRow>     model;
    private RotatorScreenMvpContract.View<SimpleScreenContentRow>      view;
    private RotatorScreenMvpContract.SecondaryNavView          navView;
    private AuthManager               authManager = AwlApplication.bondComponent.getAuthManager();
    /**
     * Mirrors the rows from the last onScreenPreload, in order. The indexes found here are the row
     * positions passed to view.updateData.
     */
    private List<SimpleScreenContentRow> preloadedCollectionItem;
    protected CastComponent castComponent;
    protected ActivityNavigation activityNavigation;
    protected FragmentNavigation fragmentNavigation;
    private String navTabTitle;
    private String    screenName;
    private String    screenAlais;
    /**
     * Both counts are recomputed on every preload and sent with the load event.
     */
    private int       numberOfRotators;
    private int       numberOfUserBasedRows;
    /**
     * Injection comes first so that precious is set before use. The list is created before
     * observeWatchlistItems so the observer's lambda can search it. An emission that arrives
     * before bind finds view null and is skipped.
     */
    RotatorHomeScreenPresenter(CastComponent castComponent, String analyticsTag, String navTabTitle, AbstractCastActivity abstractCastActivity, String screenName, String screenAlais) {
        AwlApplication.bondComponent.injectRotatorHomeScreenPresenter(this);
        preloadedCollectionItem = new ArrayList<>();
        this.castComponent     = castComponent;
        this.activityNavigation = castComponent.getActivityNavigation();
        this.fragmentNavigation = castComponent.getFragmentNavigation();
        this.navTabTitle       = navTabTitle;
        this.abstractCastActivity = abstractCastActivity;
        this.screenName           = screenName;
        this.screenAlais          = screenAlais;
        observeWatchlistItems();
    }

    @Override
    public void bind(RotatorScreenMvpContract.Model<SimpleScreenContentRow> model, RotatorScreenMvpContract.View<SimpleScreenContentRow> view, RotatorScreenMvpContract.SecondaryNavView navView) {
        // A navView is not required and is stored even when null. When the model or view is
        // missing, the previous references stay in place and the presenter is marked destroyed.
        if (view == null || model == null) {
            this.isDestroyed = true;
            AwlApplication.LOGGER.d("Model and View objects are mandatory for a Presenter to function. Make sure the MVP module is bound and is not destroyed.");
        } else {
            this.isDestroyed  = false;                 // mark Presenter as active
            this.model        = model;
            this.view         = view;
            this.navView      = navView;
        }
    }

    @Override
    public void start() {
        // start() only asks the model to fetch. The results come back through the listener
        // callbacks below.
        if (this.isDestroyed) {
            AwlApplication.LOGGER.d("Cannot start an already destroyed MVP Module. Call start() on a newly created MVP module.");
        } else {
            model.start();
        }
    }

    @Override
    public void startContentPresenters(ContentRowType contentRowType) {
        // Needs a bound view. Each presenter the adapter holds for the given row type is started
        // in turn.
        List<ContentMvpContract.Presenter> presenters = view.getAdapter().getPresenters(contentRowType);
        if (!presenters.isEmpty()) {
            for (ContentMvpContract.Presenter presenter : presenters) {
                presenter.start();
            }
        }
    }

    @Override
    public void cancelInlineError() {
        // Only fragment hosts have an inline error manager, so other hosts are left alone.
        if (castComponent instanceof  AbstractCastFragment){
        ((AbstractWindowFragment)castComponent).getErrorInlineViewManager().onDestroy();
        }
    }

    @Override
    public void stop() {
        // The null check covers calls made after destroy(), which sets the model to null.
        if(model!=null){
            model.stop();
        }
    }

    @Override
    public void destroy() {
        // The flag is set first so that any callback still in flight returns early. The model is
        // stopped while it is still referenced, the observer is removed, and then the references
        // are dropped.
        this.isDestroyed = true;
        this.stop();
        if (watchListObserverRemoval != null) {
            watchListObserverRemoval.run();
            watchListObserverRemoval = null;
        }
        this.model              = null;
        this.view               = null;
        this.castComponent    = null;
        this.activityNavigation = null;
        this.fragmentNavigation = null;
    }

    @Override
    public RotatorScreenMvpContract.Model<SimpleScreenContentRow> getModel() {
        return this.model;
    }

    @Override
    public RotatorScreenMvpContract.View<SimpleScreenContentRow> getView() {
        return this.view;
    }

    @Override
    public void onPreNetwork() {
        // Starts the load timer that onPostNetwork and trackNewRelic read.
        loadStartTime = System.currentTimeMillis();

        this.castComponent.showNetworkProgressDialog(false);
    }

    @Override
    public void onPostNetwork() {
        loadEndTime = System.currentTimeMillis();
        Log.d("Time taken from Post Network ", String.valueOf(loadEndTime - loadStartTime));
        this.castComponent.dismissNetworkProgressDialog();
    }

    /**
     * Called when the screen data request fails. Unless the presenter is destroyed,
     * the progress dialog is dismissed and the inline error is shown.
     * @param errorMapping the mapped error of the failed request.
     */
    @Override
    public void onDataFetchFail(ErrorMapping errorMapping) {
        if(isDestroyed){
            return;
        }
        onPostNetwork();
        showErrorMessage();
    }

    @Override
    public void onDataFetchFail(int code, String message, Throwable exception) {
        // Handled the same way as the ErrorMapping overload. The code, message and exception are
        // not used.
        if(isDestroyed){
            return;
        }
        onPostNetwork();
        showErrorMessage();
    }

    private void showErrorMessage(){
        // The retry action re-runs the model's fetch, which leads to a new preload or failure
        // callback. The downloads action uses the fragment's activity for navigation.
        if (castComponent instanceof  AbstractCastFragment){
        ((AbstractWindowFragment)castComponent).getErrorInlineViewManager().onError(null, new OnErrorDisplayActions() {
            @Override
            public void onRetryClicked() {
                if(model != null) {
                    model.start();
                }
            }

            @Override
            public void gotoMyDownload() {
                // Navigate to MyDownloads screen
                NavigationToMyDownload.gotoMyDownload(fragmentNavigation, ((AbstractCastFragment)castComponent).getLifecycleActivity());
            }
        });
        }
    }

    /**
     * Updates the preloaded rotator row with the same alias once its data is fetched.
     * @param simpleScreenContentRow the fetched rotator data.
     */
    @Override
    public synchronized void onDataFetched(SimpleScreenContentRow simpleScreenContentRow) {
        if (simpleScreenContentRow == null) {
            return;
        }
        // The row is matched to the first preloaded row with an equal alias. For example, a
        // fetched row with alias "b" against preloaded aliases [a, b, c] updates position 1, and
        // an alias that is not present is ignored.
        int index = preloadedCollectionItem.stream().filter(contentRow -> contentRow != null && contentRow.alias != null && contentRow.alias.equals(simpleScreenContentRow.alias)).
                findFirst().map(contentRow -> preloadedCollectionItem.indexOf(contentRow)).orElse(-1);
        if (index >= 0) {
            if (view != null) {
                view.updateData(simpleScreenContentRow, index);
            }
        }

    }

    /**
     *  Stores the preloaded rotator rows, counts the user based rows and hands the rows to the view.
     * @param screenRow RotatorCollection Item
     */
    @Override
    public void onScreenPreload(List<SimpleScreenContentRow> screenRow) {
        // The list is cleared and refilled, so positions always match the latest preload.
        preloadedCollectionItem.clear();
        preloadedCollectionItem.addAll(screenRow);
        // The count includes null rows.
        numberOfRotators = screenRow.size();
        numberOfUserBasedRows = 0;
        for (SimpleScreenContentRow rotatorRow : screenRow) {
            if(rotatorRow == null) {
                continue;
            }
            // A continue-watching row counts as user-based only when its item count is 0.
            // Recommendation and watch-list rows count by collection type. For five rows, made up
            // of an empty continue-watching row, a watch-list row and three others, the result is
            // 2.
            if(ContentRowType.CONTINUE_WATCHING.getRaaceStyle().equals(rotatorRow.style) &&
                    rotatorRow.itemCount == 0){
                numberOfUserBasedRows++;
            }
            else if(SubType.RECOMMENDED_FOR_YOU.getCollectionName().equals(rotatorRow.collectionType) ||
                    SubType.RECOMMENDED_FOR_YOU_GENRE.getCollectionName().equals(rotatorRow.collectionType) ||
            SubType.RECOMMENDED_FOR_YOU_KEYWORD.getCollectionName().equals(rotatorRow.collectionType) ||
                    SubType.WATCH_LIST.getCollectionName().equals(rotatorRow.collectionType) ){
                numberOfUserBasedRows++;
            }
        }
        // Clears any inline error left by an earlier failure. This runs before the destroyed
        // check.
        if (castComponent instanceof  AbstractCastFragment){
            ((AbstractWindowFragment)castComponent).getErrorInlineViewManager().dismiss();
        }
        if(isDestroyed) {
            return;
        }
        // Counts rows that can show content on their own: null rows and continue-watching or live
        // on-air rows are subtracted. For 4 rows with one null and one continue-watching row, the
        // count is 2, so setData runs. A count of 0 shows the inline error instead.
        int totalItemCount = screenRow.size();
        for(SimpleScreenContentRow currentRow : screenRow) {
            if(currentRow == null) {
                totalItemCount-=1;
                continue;
            } if(currentRow.style != null && (currentRow.style.equals(ContentRowType.CONTINUE_WATCHING.getRaaceStyle()) ||
                    currentRow.style.equals(ContentRowType.LIVE_LINEAR_ON_AIR.getRaaceStyle()))) {
                totalItemCount-=1;
            }
        }
        // Must come before trackNewRelic, which reads loadEndTime.
        onPostNetwork();
        // The view still receives the full list, including null rows, so that its positions match
        // preloadedCollectionItem.
        trackNewRelic();
        if (totalItemCount > 0 && view != null) {
            view.setData(screenRow);
        } else {
            showErrorMessage();
        }
    }

    @Override
    public void onGenreContentLoaded(List<MobileLink> mobileLinks) {
    	if (isDestroyed) {
    		return;
    	}
    	// Links without internal content apps or with an empty title are skipped. Duplicates are
    	// removed through ViewModel equality. A screen content type of "grid", in any letter case,
    	// marks the genre as a grid screen.
    	List<GenreHorizontalScrollView.ViewModel> genres = new ArrayList<>();
    	for (MobileLink genre : mobileLinks) {
    		if (genre.internalContentApps != null) {
    			String labelText = genre.title;
    			String alias = genre.internalContentApps.getAlias().alias;
        		String parameter = genre.filterParameter;
    	    	if (!TextUtils.isEmpty(labelText)) {
    				GenreHorizontalScrollView.ViewModel vm = new GenreHorizontalScrollView.ViewModel(alias, labelText, parameter, "grid".equalsIgnoreCase(genre.internalContentApps.getScreenContentType()));
    	    		if (!genres.contains(vm)) {
    	    			genres.add(vm);
    	    		}
    	    	}
    		}
    	}
        navView.setGenres(genres);
        navView.setOnGenreTitleClickListener(new OnGenreClickedListenerImpl());
    }

    @Override
    public void onAppScreenNavLinkLoaded(final ScreenContentCallback.RenderAs renderAs, final String secondaryNavContent) {
        if (isDestroyed) {
    		return;
    	}
    	// A null renderAs hides the whole secondary nav, and NONE hides only its section. LOGO and
    	// LABEL fill in the logo or the title. Any other value shows the section with no content
    	// set.
    	if (renderAs == null) {
            navView.setSecondaryNavVisibility(View.GONE);
    	} else {
    		if (renderAs == ScreenContentCallback.RenderAs.NONE) {
    			navView.setSecondaryNavSectionVisibility(View.GONE);
	        } else {
                navView.setSecondaryNavSectionVisibility(View.VISIBLE);
		        switch (renderAs) {
                    case LOGO: navView.setLogo(secondaryNavContent);
		            	       break;
                    case LABEL: navView.setTitle(secondaryNavContent);
		            		   break;
		            default: break;
		        }
                navView.setOnSecondaryNavLinkClickListener(new OnSecondaryNavLinkClickListenerImpl());
	        }
    	}
    }

    private class OnSecondaryNavLinkClickListenerImpl implements OnSecondaryNavLinkClickListener {

		@Override
		public void onSecondaryNavLinkClicked(String navContent) {
		}
	}

    @Override
    public ContentMvpContract.Presenter getContentPresenter(int rowPosition) {
        // Looks up the content presenter by adapter row position. The view must be bound.
        return view.getAdapter().getPresenter(rowPosition);
    }

    /**
     * Forwards network failure results to the continue watching and episodic presenters,
     * otherwise plays the content returned in the result.
     *
     * @param requestCode code
     * @param resultCode  value
     * @param data        bundle
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 6 go to every continue-watching and episodic presenter, but
        // only while no cast session is connected.
        if (requestCode == 6) {
            if (!castComponent.isCastConnected()) {
                List<ContentMvpContract.Presenter> startOverPresenters = getView().getAdapter().getPresenters(ContentRowType.CONTINUE_WATCHING);
                startOverPresenters.addAll(getView().getAdapter().getPresenters(ContentRowType.EPISODIC));
                if (!startOverPresenters.isEmpty()) {
                    for (ContentMvpContract.Presenter presenter : startOverPresenters) {
                        presenter.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        } else {
            // For every other request code, cancelled results are dropped before the switch.
            if (resultCode == Activity.RESULT_CANCELED) {
                return;
            }
            switch (requestCode) {
                case 2:
                    // Playback only happens when result code 3 comes with data.
                    if (data != null && resultCode == 3) {
                        AbstractMediaContentViewModel baseButtonViewModel = data.getParcelableExtra("EXTRA_MEDIA_CONTENT_VIEW_MODEL");
                        playContent(baseButtonViewModel);
                    }
                    break;
                case 3:
                    // Plays the returned view model, then passes the same result to the content
                    // presenter at that model's rotator position.
                    AbstractMediaContentButtonLayout.PromoTeaserButtonViewModel model = data.getParcelableExtra("EXTRA_MEDIA_CONTENT_VIEW_MODEL");
                    playContent(model);
                    getContentPresenter(model.getRotatorPosition()).onActivityResult(requestCode, resultCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    private void playContent(AbstractMediaContentViewModel baseButtonViewModel){
        // An axis id of 0 means nothing is played. A current profile is also needed. The content
        // type comes from the internal content's screen content type when present, and otherwise
        // from the model's own content type.
        if (baseButtonViewModel.getAxisId() != 0) {
            if(authManager.getCurrentProfile() == null) {
                AwlApplication.LOGGER.w("SimpleProfile is missing.");
                return;
            }
            String contentRowType = baseButtonViewModel.getInternalContent()!=null ? baseButtonViewModel.getInternalContent().getScreenContentType() : baseButtonViewModel.getContentType();
            ContentValidateAndNavigate contentValidateAndNavigate=new ContentValidateAndNavigate(abstractCastActivity);

            contentValidateAndNavigate.checkAndPlayContent(baseButtonViewModel.getAxisId(), baseButtonViewModel.getAvailablePlaybackOptions(),
                    baseButtonViewModel.getResourceCodes(), baseButtonViewModel.getAgvot(), baseButtonViewModel.getOriginalPlaybackLanguage(), contentRowType);
        }
    }

    /**
     * Performs the action of the clicked alert dialog button.
     * @param alertDialog the alert dialog currently shown to the user.
     * @param actionCode the action to be taken.
     * @return false by default.
     */
    @Override
    public boolean onAlertDialogButtonClicked(AlertDialog alertDialog, AlertDialogActionCode actionCode) {
        // Handles the subscription action. An authorized user with no BDU provider goes through a
        // magic link, but only without a profile or on the master profile; other profiles get no
        // action. Everyone else goes to the browser, using the BDU subscribe URL when the provider
        // is null and the plain subscribe URL otherwise. The method always returns false.
        if (actionCode == AlertDialogActionCode.GET_CRAVE_PLUS_SUBSCRIPTION) {

            if (authManager.isAuthorized() && authManager.getBduProvider() == null) {

                // Only without a profile or with the master profile the purchase flow is opened
                if (authManager.getCurrentProfile() == null || authManager.getCurrentProfile().isMaster()) {

                    precious.getMagicLink(new MagicLinkCallback() {
                        @Override
                        public void onRequestSuccess(String magicLinkToken) {

                            // Fills the {token} and {redir} placeholders of the configured
                            // template with the token and "subscriptions".
                            String magicLinkUrl = AwlApplication.appConfig.getMAGIC_LINK_URL()
                                    .replace("{token}", magicLinkToken)
                                    .replace("{redir}", "subscriptions");
                            // Extras are staged on next() before navigateTo. The URL travels under
                            // the screen-title key.
                            activityNavigation.next().putExtra("EXTRA_SCREEN_TITLE", magicLinkUrl);
                            activityNavigation.navigateTo(PurchaseFlowWebView.class);

                        }

                        @Override
                        public void onRequestError(int errorCode, String errorText, Throwable throwable) {
                            // When the magic link request fails, the plain subscribe URL opens in
                            // the browser.
                            castComponent.getBrowserNavigation().navigateTo(AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL());
                        }
                    });
                }

            } else {
                castComponent.getBrowserNavigation().navigateTo((authManager.getBduProvider() == null) ?
                        AwlApplication.appConfig.getCRAVE_SUBSCRIBE_BDU_URL() : AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL());
            }
        } else if (actionCode == AlertDialogActionCode.DISMISS_DIALOG)
            alertDialog.dismiss();
        return false;
    }

    private void trackNewRelic() {
        // Narrows the elapsed milliseconds to an int. For example, a start of 1000 and an end of
        // 1450 give 450, which is passed as both durations. The event is sent as a local broadcast
        // with action "RotatorScreenLoad" and the extra "EventData".
        int pageLoadDuration =(int)(loadEndTime - loadStartTime) ;
        RotatorScreenLoadEvent rotatorScreenLoadEvent = new RotatorScreenLoadEvent(pageLoadDuration, pageLoadDuration,screenAlais , screenName, numberOfRotators, numberOfUserBasedRows, true);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(abstractCastActivity.getApplicationContext());
        Intent intent = new Intent("RotatorScreenLoad");
        intent.putExtra("EventData",rotatorScreenLoadEvent);
        broadcastManager.sendBroadcast(intent);
    }

    private class OnGenreClickedListenerImpl implements OnGenreClickedListener {
        @Override
        public void onGenreClicked(View view, GenreHorizontalScrollView.ViewModel viewModel) {
            // Grid genres open a collection fragment for the alias. Other genres replace the
            // current fragment with a new rotator home screen for that alias, passing the title as
            // both the analytics tag and the screen title, with the last navigateTo flag set to
            // true.
            if (viewModel.isGridScreen()) {
                GridScreenModule gridScreenModule = new GridScreenModule(precious, abstractCastActivity, "");
                gridScreenModule.navigateToCollectionFragment(viewModel.getAlias());
            } else {
                fragmentNavigation.next().putExtra("EXTRA_ANALYTICS_TAG", viewModel.getTitle());
                fragmentNavigation.next().putExtra("EXTRA_NAV_TAB_TITLE", navTabTitle);
                fragmentNavigation.next().putExtra("EXTRA_NAV_TAB_TYPE", SimpleNavigationScreen.ScreenType.SERIES);
                fragmentNavigation.next().putExtra("EXTRA_ALIAS", viewModel.getAlias());
                fragmentNavigation.next().putExtra("EXTRA_SCREEN_TITLE", viewModel.getTitle());
                fragmentNavigation.navigateTo(RotatorHomeScreenFragment.class, FragmentOperation.REPLACE, true);
            }
        }
    }
}
