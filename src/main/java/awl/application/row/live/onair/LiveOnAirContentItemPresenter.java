/*
 * Drives the live on-air row by turning live schedule rows into per-channel item data, each backed
 * by its own upcoming-schedule model. The list is published to the row view once every row has
 * been counted, and again on each later fetch result. For each shown channel, a shared Timer fires
 * when the current show ends or the next one starts, advances that channel to its next item on the
 * timer thread, posts a view refresh through handler and schedules the next firing. Clicks run a
 * platform, entitlement and sign-in check that starts the player, opens sign-in or channel access,
 * or offers a subscription path.
 */
package awl.application.row.live.onair;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import awl.application.AwlApplication;
import awl.application.MainActivity;
import awl.application.R;
import awl.application.analytics.AnalyticsData;
import awl.application.app.base.CastComponent;
import awl.application.app.navigation.FragmentOperation;
import awl.application.mvp.ContentMvpContract;
import awl.application.mvp.OnDataFetchedListener;
import awl.application.network.error.AlertDialogMessage;
import awl.application.network.error.ErrorMapping;
import awl.application.profile.manage.access.ChannelAccessFragment;
import awl.application.row.AbstractContentItemPresenter;
import awl.application.row.ContentData;
import awl.application.row.header.HeaderViewModel;
import awl.application.row.live.upcoming.LiveUpcomingContentModel;
import awl.application.util.CapiDateUtil;
import awl.application.util.ContentRowType;
import awl.application.util.PurchaseFlowWebView;
import awl.application.v4.session.AuthManager;
import awl.application.vidi.VidiPreferences;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.application.widget.dialog.AlertDialogFragment;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;
import awl.vidi.VidiPlayerStreamingActivity;
import awl.vidi.util.URIBuilderUtil;

import bond.core.auth.VideoEntitlementsManager;
import bond.core.dagger.BondCoreComponentProvider;
import bond.precious.Precious;
import bond.precious.callback.magiclink.MagicLinkCallback;
import evdanix.awl.core.session.SimpleProfile;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.application.SimpleNavigationScreen;
import bond.precious.model.live.LiveScheduleCollectionContentRow;
import bond.precious.model.live.LiveScheduleContentRowItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class LiveOnAirContentItemPresenter extends AbstractContentItemPresenter<LiveOnAirItemLayout.ViewModel, SimpleScreenContentRow> implements AlertDialogFragment.DialogCallback
{

    /**
     * Number of placeholder items shown while collections are preloaded.
     */
    private static final int MAX_PRELOAD_ROWS = 10;
    private VideoEntitlementsManager entitlementsManager;
    private BrandConfiguration brandConfiguration;

    @Inject
    public Precious precious;
    /**
     * Shared by all channels. destroy sets it to null, after which no further tasks are scheduled.
     */
    private Timer timer = new Timer();
    // Each channel's one pending timer task, by channel tag.
    private final Map<String, TimerTask> pendingTasks = new HashMap<>();
    /**
     * Full list from the last setOnAirData call, including items with no current show.
     * setOnAirItemData searches it by tag, so setOnAirData must have run first.
     */
    private List<LiveOnAirItemData> liveContentData;
    // Items that have a view model, in view order.
    private List<LiveOnAirItemData> shownItemData = new ArrayList<>();
    private boolean isHome = true;
    /**
     * Every upcoming model created by setContentData, kept so stop can reach them all. destroy
     * sets it to null.
     */
    private List<LiveUpcomingContentModel> models = new ArrayList<>();

    /**
     * Counts calls to onLiveChannelData: one per row while building, plus one per fetch result.
     * Publishing starts once it reaches the row count.
     */
    private int responseCounter = 0;

    private final Resources resources;
    private final MainActivity mainActivity;
    private AuthManager authManager = AwlApplication.bondComponent.getAuthManager();


    public LiveOnAirContentItemPresenter(CastComponent castComponent, Resources resources, MainActivity activity) {
        super(castComponent);
        entitlementsManager = ((BondCoreComponentProvider) activity.getApplication()).provideBondCoreComponent().getVideoEntitlementsManager();
        brandConfiguration = ((AwlCoreComponentProvider) activity.getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration();
        // precious is injected here, before any row can build an upcoming model with it.
        AwlApplication.bondComponent.injectLiveOnAirContentItemPresenter(this);
        this.resources = resources;
        this.mainActivity = activity;
    }

    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }

    public void setContentData(final List<LiveScheduleCollectionContentRow> contentRows, boolean preLoadCollections) {
        // With preloading on, the rows are ignored and placeholders are shown. Otherwise an empty
        // row list hides the whole row.
        if (preLoadCollections) {
            view.setVisibility(View.VISIBLE);
            setOnAirData(getEmptyOnAirData());
        } else {
            if (contentRows.size() == 0) {
                view.setVisibility(View.GONE);
                return;
            }

            final List<LiveOnAirItemData> liveOnAirItemData = new ArrayList<>();
            for (int index = 0; index < contentRows.size(); index++) {
                final LiveScheduleCollectionContentRow row = contentRows.get(index);
                // We cannot create new list item if items is empty
                if (row.items.size() <= 0) {
                    // An empty row still counts toward the total, so publishing is not held back
                    // waiting for it.
                    this.onLiveChannelData(contentRows.size(), liveOnAirItemData);
                    continue;
                }

                // Important: final variable is required inside OnDataFetchedListener
                final int rowIndex = index;
                LiveUpcomingContentModel upcomingContentModel = new LiveUpcomingContentModel(precious, null, new OnDataFetchedListener<List<LiveScheduleContentRowItem>>() {
                    @Override
                    public void onDataFetched(final List<LiveScheduleContentRowItem> data) {
                        // Items are looked up by their original row index rather than list
                        // position, because empty rows are skipped and items may be removed. A
                        // fetch result replaces the channel's current item with the first fetched
                        // entry.
                        LiveOnAirItemData target = findItemData(liveOnAirItemData, rowIndex);
                        if (target != null && !data.isEmpty()) {
                            target.setItem(data.get(0));
                        }
                        onLiveChannelData(contentRows.size(), liveOnAirItemData);
                    }

                    @Override
                    public void onDataFetchFail(final ErrorMapping errorMapping) {
                        onLiveChannelData(contentRows.size(), liveOnAirItemData);
                    }

                    @Override
                    public void onDataFetchFail(final int code, final String message, final Throwable t) {
                        // For this error code the channel is dropped from the list before it is
                        // published.
                        if(code == 8075){
                            liveOnAirItemData.remove(findItemData(liveOnAirItemData, rowIndex));
                        }
                        onLiveChannelData(contentRows.size(), liveOnAirItemData);
                    }
                });

                upcomingContentModel.setRefreshInterval(LiveUpcomingContentModel.RefreshInterval.REFRESH_WHEN_FOUR_ITEMS_AVAILABLE);
                upcomingContentModel.setChannelCode(row.getTagName());
                upcomingContentModel.setDestination(row.getDestination());
                upcomingContentModel.setItems(row.items);

                LiveScheduleContentRowItem item = null;
                // The second schedule entry becomes the upcoming item only off the home screen and
                // only when the row has at least two items. On home it stays null.
                if (!isHome && !row.items.isEmpty() && row.items.size() > 1) {
                    item = (LiveScheduleContentRowItem) row.items.get(1);
                }
                LiveOnAirItemData liveOnAirData = new LiveOnAirItemData(
                        index, row.getAdUnit(), row.getAxisId(), row.getChannelLogoUrl(),
                        row.getTagName(), (LiveScheduleContentRowItem) row.items.get(0), item, upcomingContentModel,
                        row.getResourceCode(), row.getDestination(), row.getAuthRequired());

                liveOnAirItemData.add(liveOnAirData);

                // Kept so stop and destroy can reach every model.
                models.add(upcomingContentModel);
                // Example: with rows A, an empty B and C, the counter reaches 1, 2 and 3 in order,
                // so publishing happens at C with A and C. Each fetch callback also adds one, so a
                // callback arriving before the loop ends can trigger an earlier publish.
                onLiveChannelData(contentRows.size(), liveOnAirItemData);
            }
        }
    }

    private static LiveOnAirItemData findItemData(List<LiveOnAirItemData> itemDataList, int rowIndex) {
        for (LiveOnAirItemData itemData : itemDataList) {
            if (itemData.getIndex() == rowIndex) {
                return itemData;
            }
        }
        return null;
    }

    private void onLiveChannelData(final int size, final List<LiveOnAirItemData> liveOnAirItemData) {
        responseCounter++;
        // Nothing is published after the presenter is destroyed.
        if (!isDestroyed && responseCounter >= size) {
            setOnAirData(new ContentData<>(liveOnAirItemData, resources.getString(R.string.live_on_air)));
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (LiveUpcomingContentModel model : models) {
            model.stop();
        }
    }

    @NonNull
    private ContentData<List<LiveOnAirItemData>> getEmptyOnAirData() {
        List<LiveOnAirItemData> preLoadRows = new ArrayList<>();
        for (int i = 0; i < MAX_PRELOAD_ROWS; i++) {
            // Placeholders carry only an index. setOnAirData keeps them through their preload
            // flag, and scheduleUpcomingTimerTask skips them.
            preLoadRows.add(new LiveOnAirItemData(i));
        }

        return new ContentData<>(preLoadRows, resources.getString(R.string.live_on_air));
    }

    @SuppressWarnings("WeakerAccess")
    public void setOnAirData(ContentData<List<LiveOnAirItemData>> data) {
        // Stored before filtering so that setOnAirItemData can also find channels that currently
        // have no item.
        liveContentData = data.getContent();

        final List<LiveOnAirItemData> itemDataList = data.getContent();
        List<LiveOnAirItemLayout.ViewModel> viewModels = new ArrayList<>();
        List<LiveOnAirItemData> viewItemData = new ArrayList<>();
        for (LiveOnAirItemData itemData : itemDataList) {
            // Only items with a current show, or placeholders, get a view model. shownItemData
            // keeps them in the same order, so a view position maps back to its data.
            if (itemData.getItem() != null || itemData.isPreload) {
                viewModels.add(getViewModel(itemData));
                viewItemData.add(itemData);
                // Rescheduling cancels any task already pending for the same channel tag, so
                // republishing does not stack timers.
                this.scheduleUpcomingTimerTask(itemData);
            }
        }
        shownItemData = viewItemData;
        // The header takes the data's title. A list that yields no view models hides the whole
        // row.
        if (!viewModels.isEmpty()) {
            final HeaderViewModel headerViewModel = new HeaderViewModel();
            headerViewModel.setTitle(data.getTitle());
            view.setHeaderViewModel(headerViewModel);
            view.setViewModel(viewModels);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void setContentData(ContentData<SimpleScreenContentRow> data) {
        super.setContentData(data);
        // Forwards to the list overload with preloading off.
        setContentData(data.getContent().liveCollectionContentRows, false);
    }

    @Override
    public void onContentRowItemClicked(View view, LiveOnAirItemLayout.ViewModel viewModel) {
        super.onContentRowItemClicked(view, viewModel);
        playVideo(viewModel);
    }

    @Override
    public void onHeaderTitleClicked(View v, String alias, String title) {
        super.onHeaderTitleClicked(v, alias, title);
        // A header click switches the tab controller to the live screen.
        mainActivity.getNavTabController().selectTab(SimpleNavigationScreen.ScreenType.LIVE);
    }

    /**
     * Checks run in order: platform support first, then entitlement. Only when the user lacks
     * entitlement for the resource code and the channel requires auth does the sign-in,
     * channel-access or subscription branch run; otherwise the player starts.
     */
    private void playVideo(LiveOnAirItemLayout.ViewModel viewModel) {
        boolean notSupported = checkPlatformNotSupported();
        if(notSupported){
            return;
        }

        if (viewModel != null) {
            SimpleProfile currentProfile = authManager.getCurrentProfile();

            if (!entitlementsManager.isAuthorized(viewModel.getResourceCode()) && viewModel.getAuthRequired()) {
                // With the auth constraint on, a signed-in user is sent to channel access with
                // back navigation forced on and the button hidden, and a signed-out user is sent
                // to sign-in.
                if (brandConfiguration.isAuthConstraintEnabled()) {
                    if (authManager.isAuthorized()) {
                        fragmentNavigation.next().putExtra("EXTRA_ALWAYS_ENABLE_BACK_NAVIGATION", true);
                        fragmentNavigation.next().putExtra("SHOW_BUTTON", false);
                        fragmentNavigation.navigateTo(ChannelAccessFragment.class, FragmentOperation.REPLACE, true);
                    } else {
                        mainActivity.launchAwlAuthActivity();
                    }
                } else {
                    if (!authManager.isAuthorized()) {
                        mainActivity.launchAwlAuthActivity();
                    } else {
                        // Master profiles on home get a dialog offering a subscription, which
                        // onAlertDialogButtonClicked handles. Off home they go straight to
                        // navigate(). Other profiles get only an OK dialog with the full message.
                        if (currentProfile.isMaster()) {
                            if (viewModel.isHome()) {
                                String subscriptionMessage = viewModel.getSubscriptionMessage();
                                // Keeps the first sentence. For "Subscribe now. Enjoy live TV."
                                // the period is at index 13, so substring(0, 14) gives "Subscribe
                                // now." With no period, the whole message is used.
                                int periodIndex = subscriptionMessage.indexOf(".");
                                String shortMessage = periodIndex >= 0 ? subscriptionMessage.substring(0, periodIndex + 1) : subscriptionMessage;

                                castComponent.showInformationDialog(new AlertDialogMessage(mainActivity, shortMessage, R.string.get_it_now, R.string.cancel, new AlertDialogAction(AlertDialogActionCode.GET_CRAVE_PLUS_SUBSCRIPTION, AlertDialogActionCode.DISMISS_DIALOG)), this);
                            } else {
                                navigate();
                            }
                        } else {
                            castComponent.showInformationDialog(new AlertDialogMessage(mainActivity, viewModel.getSubscriptionMessage(), R.string.ok, new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)));
                        }
                    }
                }
            } else {
                // Entitled path: the analytics extra is set and the provider label falls back to
                // "site membership" when no BDU provider exists. The player URI is then built from
                // brand name, axis id, subscription package, Widevine level and ad unit.
                fragmentNavigation.next().putExtra("EXTRA_ANALYTICS_PARAMS", new AnalyticsData(castComponent.getAnalyticsScreenName()));
                String bduProvider = AwlApplication.bondComponent.getAuthManager().getBduProvider();
                if (bduProvider == null)
                    bduProvider = "site membership";
                URIBuilderUtil.VideoURIBuilder.setAnalyticsParams(castComponent.getAnalyticsScreenName(), bduProvider);
                Intent intent = new Intent(mainActivity, VidiPlayerStreamingActivity.class);
                VidiPreferences vidiPreferences = new VidiPreferences(mainActivity);
                String widevineLevel = vidiPreferences.getWidevineLevel();
                intent.setData(URIBuilderUtil.VideoURIBuilder.buildURI(brandConfiguration.getBrandName(), String.valueOf(viewModel.getAxisId()), null, viewModel.getSubscriptionPackage(), widevineLevel, viewModel.getAdUnit()));
                mainActivity.startActivityForResult(intent, 6);
            }
        }
    }

    /**
     * Each call builds a fresh view model carrying the current home flag, so a refresh reflects
     * the item data's latest current and upcoming items.
     */
    private LiveOnAirItemLayout.ViewModel getViewModel(LiveOnAirItemData itemData) {
        LiveOnAirItemLayout.ViewModel viewModel = new LiveOnAirItemLayout.ViewModel(resources, itemData, AwlApplication.capiDateUtil);
        viewModel.setHome(isHome);
        return viewModel;
    }

    /**
     * The delay runs until the current show's end if now falls within it, otherwise until its
     * start. A time already past gives a delay of 0, so the task runs at once. Example: show ends
     * 10:30, now 10:00, delay 1,800,000 ms.
     */
    private void scheduleUpcomingTimerTask(final LiveOnAirItemData itemData) {
        if (itemData.isPreload) {
            return;
        }
        final CapiDateUtil dateUtil = AwlApplication.capiDateUtil;
        Date startDate = dateUtil.capiResponseToDate(itemData.getItem().getStartTime());
        Date endDate = dateUtil.capiResponseToDate(itemData.getItem().getEndTime());

        //if we don't know when the show starts/ends, then bail out
        if (startDate == null || endDate == null) {
            AwlApplication.LOGGER.w("Got null date for " + itemData.getChannelTagName() + " start=" + startDate + ", end=" + endDate);
            return;
        }

        Calendar calendar = Calendar.getInstance();
        if (dateUtil.isNowBetween(startDate, endDate)) {
            calendar.setTime(endDate);
        } else {
            calendar.setTime(startDate);
        }
        Date date = calendar.getTime();

        Date refreshDateTimeReference = new Date();
        long currentTime = refreshDateTimeReference.getTime();
        long refreshTime = date.getTime();
        long refreshTimeDiff = 0;
        if (refreshTime > currentTime) {
            refreshTimeDiff = refreshTime - currentTime;
        }
        // Synchronized with destroy. Once destroy has cancelled and nulled the timer, scheduling
        // is skipped, because a cancelled Timer rejects new tasks with IllegalStateException.
        synchronized (this) {
            if (timer != null) {
                TimerTask task = new UpcomingLiveOnAirTimerTask(itemData);
                // put returns the task previously registered for this tag. Cancelling it keeps at
                // most one pending task per channel.
                TimerTask pendingTask = pendingTasks.put(itemData.getChannelTagName(), task);
                if (pendingTask != null) {
                    pendingTask.cancel();
                }
                timer.schedule(task, refreshTimeDiff);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        models.clear();
        models = null;
        synchronized (this) {
            // Cancelling discards all pending tasks. Nulling under the lock makes a concurrent
            // scheduleUpcomingTimerTask skip.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public ContentRowType getContentRowType() {
        return ContentRowType.LIVE_LINEAR_ON_AIR;
    }

    /**
     * Updates the first channel whose non-empty tag equals channelTag, then refreshes its view, if
     * the row shows it.
     */
    public void setOnAirItemData(final String channelTag,
                                 final LiveScheduleContentRowItem currentlyPlaying,
                                 final LiveScheduleContentRowItem upcomingItem) {
        LiveOnAirItemData targetData = null;
        for (int i = 0; i < liveContentData.size(); i++) {
            LiveOnAirItemData itemData = liveContentData.get(i);
            String tagName = itemData.getChannelTagName();
            if (!TextUtils.isEmpty(tagName) && tagName.equals(channelTag)) {
                targetData = itemData;
                break;
            }
        }

        if (targetData != null) {
            targetData.setItem(currentlyPlaying);
            targetData.setUpcomingItem(upcomingItem);
        }
        // If no channel matched, targetData is null and indexOf returns -1, so the view is not
        // touched. A matched channel that is not currently shown is updated in data only.
        int index = shownItemData.indexOf(targetData);
        if (index >= 0) {
            LiveOnAirItemLayout.ViewModel receivedViewModel = getViewModel(targetData);
            ((ContentMvpContract.CollectionView) getView()).setViewModel(index, receivedViewModel);
        }
    }

    // Handles the button clicks of the alert dialog
    @Override
    public boolean onAlertDialogButtonClicked(AlertDialog dialog, AlertDialogActionCode actionCode) {
        // The subscription action starts navigate(), and dismiss closes the dialog. Every action
        // returns false.
        if (actionCode == AlertDialogActionCode.GET_CRAVE_PLUS_SUBSCRIPTION) {
            navigate();
        } else if (actionCode == AlertDialogActionCode.DISMISS_DIALOG) {
            dialog.dismiss();
        }
        return false;
    }

    public void navigate() {
        // Signed-in users without a BDU provider get a magic link token, and the purchase flow web
        // view opens with the token and a subscriptions redirect filled into the configured
        // template. If the request fails, or the user is signed out or has a provider, a subscribe
        // URL opens in the browser instead, using the BDU URL when a provider exists.
        if (authManager.isAuthorized() && authManager.getBduProvider() == null) {
            precious.getMagicLink(new MagicLinkCallback() {
                @Override
                public void onRequestSuccess(String token) {
                    String url = AwlApplication.appConfig.getMAGIC_LINK_URL()
                            .replace("{token}", token)
                            .replace("{redir}", "subscriptions");
                    activityNavigation.next().putExtra("EXTRA_SCREEN_TITLE", url);
                    activityNavigation.navigateTo(PurchaseFlowWebView.class);
                }

                @Override
                public void onRequestError(int errorCode, String msg, Throwable throwable) {
                    // default to the subscription url
                    castComponent.getBrowserNavigation().navigateTo(AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL());
                }
            });
        } else {
            castComponent.getBrowserNavigation().navigateTo(authManager.getBduProvider() != null ?
                    AwlApplication.appConfig.getCRAVE_SUBSCRIBE_BDU_URL() :
                    AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL());
        }
    }

    /**
     * Shows an admin or a regular not-supported dialog depending on whether the current profile is
     * master. A true result tells playVideo to stop.
     */
    private boolean checkPlatformNotSupported() {
        boolean notSupported =  !authManager.getApiAuthManager().isPlatformSupported();
        if (notSupported) {
            if (authManager.getCurrentProfile().isMaster()) {
                castComponent.showInformationDialog(new AlertDialogMessage(mainActivity, R.string.platform_not_supported_admin_title, R.string.platform_not_supported_admin_message, R.string.ok, new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)));
            } else {
                castComponent.showInformationDialog(new AlertDialogMessage(mainActivity, R.string.platform_not_supported_title, R.string.platform_not_supported_message, R.string.ok, new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)));
            }
        }
        return notSupported;
    }

    /**
     * Runs on the Timer's thread. It advances one channel to its next show, posts the view refresh
     * through handler and chains the next firing.
     */
    private class UpcomingLiveOnAirTimerTask extends TimerTask {
        private final LiveOnAirItemData itemData;

        UpcomingLiveOnAirTimerTask(final LiveOnAirItemData itemData) {
            this.itemData = itemData;
        }

        @Override
        public void run() {
            final LiveUpcomingContentModel upcomingContentModel = itemData.getUpcomingModel();
            final LiveScheduleContentRowItem currentItem = upcomingContentModel.getAndRemoveCurrentItem();
            // When the model has no current item left, this channel's chain ends: nothing is
            // posted or rescheduled.
            if (currentItem == null) {
                return;
            }

            final LiveScheduleContentRowItem upComingItem = upcomingContentModel.getNextUpcomingItem();

            itemData.setItem(currentItem);
            itemData.setUpcomingItem(upComingItem);

            // View changes go through handler instead of the timer thread. The index is looked up
            // at post time because shownItemData may have been replaced in the meantime.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    final int itemIndex = shownItemData.indexOf(itemData);
                    LiveOnAirRecyclerContentItemView recyclerContentItemView = (LiveOnAirRecyclerContentItemView) LiveOnAirContentItemPresenter.this.view;
                    if (recyclerContentItemView != null && itemIndex >= 0) {
                        if (currentItem != null) {
                            recyclerContentItemView.setViewModel(itemIndex, getViewModel(itemData));
                        } else {
                            recyclerContentItemView.removeViewModel(itemIndex);
                        }
                    }
                }
            });
            // Scheduling from inside run on the same Timer is allowed. It registers the new task
            // under the tag, and cancelling this already-running task does not interrupt it.
            scheduleUpcomingTimerTask(itemData);
        }
    }
}
