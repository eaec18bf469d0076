/*
 * Wraps the Bond API in asynchronous calls. Most public methods build a task from their arguments,
 * the shared BondProvider and BondApiClientProvider, the caller's callback and one Handler, then
 * pass it to a private pool through submitRunnable and return its Future. The Handler defaults to
 * one on the main looper, and every task receives that same instance. Two kinds of mutable state
 * sit beside the pool. One is an app-defined pagination object shared by the watchlist,
 * continue-watching and watch-history calls. The other is a server-defined pagination with the
 * alias it belongs to, which the collection calls read before submitting and
 * RacePaginationInterceptor writes when a response arrives.
 */
package bond.precious

import android.os.Handler
import android.os.Looper

import bond.BondApiClientProvider
import bond.core.BondProvider
import bond.precious.callback.PreciousCallback
import bond.precious.callback.account.CreateAccountCallback
import bond.precious.callback.account.EmailExistsCallback
import bond.precious.callback.account.EmailPasswordRecoveryCallback
import bond.precious.callback.account.EmailValidationCallback
import bond.precious.callback.bdu.BduContentCallback
import bond.precious.callback.bookmark.BookmarkCallback
import bond.precious.callback.bookmark.BookmarkListCallback
import bond.precious.callback.collections.CollectionTypeCallback
import bond.precious.callback.collections.CollectionsCallback
import bond.precious.callback.details.SeriesDetailsCallback
import bond.precious.callback.device.DeleteDeviceCallback
import bond.precious.callback.device.IsDeviceRegisterCallback
import bond.precious.callback.device.RegisterDeviceCallback
import bond.precious.callback.expireBDULinkFromAccount.ExpireBDULinkFromAccountCallback
import bond.precious.callback.frontdoor.FrontDoorCallback
import bond.precious.callback.iap.GetActiveSubscriptionCallback
import bond.precious.callback.iap.GetSubscriptionStateCallback
import bond.precious.callback.iap.IAPInfoCallback
import bond.precious.callback.iap.PurchaseTokenSubscriptionStateCallback
import bond.precious.callback.iap.RestorePurchaseCallback
import bond.precious.callback.iap.VerifyPurchaseCallback
import bond.precious.callback.jwt.JwtRefreshCallback
import bond.precious.callback.live.LiveChannelScheduleCallback
import bond.precious.callback.login.ChangePasswordCallback
import bond.precious.callback.login.LogInBduCallback
import bond.precious.callback.login.LogInDtcCallback
import bond.precious.callback.login.LogInSecondStageCallback
import bond.precious.callback.login.LogInShortCodeCallback
import bond.precious.callback.magiclink.MagicLinkCallback
import bond.precious.callback.media.GetSeasonCallback
import bond.precious.callback.profile.GetProfileCallback
import bond.precious.callback.profile.ProfileCreateCallback
import bond.precious.callback.profile.ProfileCreateMasterCallback
import bond.precious.callback.profile.ProfileDeleteCallback
import bond.precious.callback.profile.ProfileSwitchCallback
import bond.precious.callback.profile.ProfileUpdateCallback
import bond.precious.callback.profile.ProfilesCallback
import bond.precious.callback.profile.SendForgottenPasscodeEmailCallback
import bond.precious.callback.relinkProvider.LinkedBDUFromDTCAccountsCallback
import bond.precious.callback.screen.ContinueWatchingCallback
import bond.precious.callback.screen.NavigationScreensCallback
import bond.precious.callback.screen.ScreenContentCallback
import bond.precious.callback.screen.WatchListCallback
import bond.precious.callback.search.SearchCallback
import bond.precious.callback.subscription.GetSubscriptionCallback
import bond.precious.callback.unlinkBDUFromDTCAccount.UnlinkBDUFromDTCAccountCallback
import bond.precious.callback.video.VideoMetadataCallback
import bond.precious.callback.watchhistory.DeleteFromHistoryCallback
import bond.precious.callback.watchhistory.GetProfileWatchHistoryCallback
import bond.precious.callback.watchlist.AddToWatchlistCallback
import bond.precious.callback.watchlist.DeleteFromWatchlistCallback
import bond.precious.callback.watchlist.GetProfileWatchlistCallback
import bond.precious.model.bookmark.SimpleBookmark
import bond.precious.model.content.CollectionContentRow
import bond.precious.model.pagination.AppDefinedPagination
import bond.precious.model.pagination.raace.RaaceDefinedPagination
import bond.precious.runnable.account.CreateAccountRunnable
import bond.precious.runnable.account.EmailExistsRunnable
import bond.precious.runnable.account.EmailPasswordRecoveryRunnable
import bond.precious.runnable.account.EmailValidationRunnable
import bond.precious.runnable.bdu.BduContentRunnable
import bond.precious.runnable.bookmark.BookmarkListRunnable
import bond.precious.runnable.bookmark.BookmarkRunnable
import bond.precious.runnable.collections.AxisCollectionRunnable
import bond.precious.runnable.collections.AxisCollectionTypeRunnable
import bond.precious.runnable.collections.CollectionContentRunnable
import bond.precious.runnable.collections.CollectionsMediaRunnable
import bond.precious.runnable.deeplink.DeepLinkRunnable
import bond.precious.runnable.details.SeriesDetailsRunnable
import bond.precious.runnable.device.DeleteDeviceRunnable
import bond.precious.runnable.device.IsDeviceRegisterRunnable
import bond.precious.runnable.device.RegisterDeviceRunnable
import bond.precious.runnable.expireBDULinkFromAccount.ExpireBDULinkFromAccountRunnable
import bond.precious.runnable.iap.GetActiveSubscriptionRunnable
import bond.precious.runnable.iap.GetIAPInfoRunnable
import bond.precious.runnable.iap.GetSubscriptionStateRunnable
import bond.precious.runnable.iap.PurchaseTokenSubscriptionStateRunnable
import bond.precious.runnable.iap.RestorePurchaseRunnable
import bond.precious.runnable.iap.VerifyPurchaseRunnable
import bond.precious.runnable.jwt.JwtRefreshRunnable
import bond.precious.runnable.live.LiveChannelScheduleRunnable
import bond.precious.runnable.login.AccountRunnable
import bond.precious.runnable.login.ChangePasswordRunnable
import bond.precious.callback.promotions.FreeTrialCallBack
import bond.precious.runnable.promotions.FreeTrialRunnable
import bond.precious.runnable.subid2.SubIdCallback
import bond.precious.runnable.subid2.SubIdRunnable
import bond.precious.runnable.login.LogInBduFirstStageRunnable
import bond.precious.runnable.login.LogInBduRunnable
import bond.precious.runnable.login.LogInDtcFirstStageRunnable
import bond.precious.runnable.login.LogInDtcRunnable
import bond.precious.runnable.login.LogInSecondStageRunnable
import bond.precious.runnable.login.LoginShortCodeRunnable
import bond.precious.runnable.magiclink.MagicLinkRunnable
import bond.precious.runnable.media.GetSeasonRunnable
import bond.precious.runnable.profile.GetProfileRunnable
import bond.precious.runnable.profile.ProfileCreateMasterRunnable
import bond.precious.runnable.profile.ProfileCreateRunnable
import bond.precious.runnable.profile.ProfileDeleteRunnable
import bond.precious.runnable.profile.ProfileSwitchRunnable
import bond.precious.runnable.profile.ProfileUpdateRunnable
import bond.precious.runnable.profile.ProfilesRunnable
import bond.precious.runnable.profile.SendForgottenPasscodeEmailRunnable
import bond.precious.runnable.relinkProviderScreen.LinkedBDUFromDTCAccountsRunnable
import bond.precious.runnable.screen.ContinueWatchingRunnable
import bond.precious.runnable.screen.FilterScreenContentRunnable
import bond.precious.runnable.screen.FrontDoorScreenRunnable
import bond.precious.runnable.screen.NavigationScreensRunnable
import bond.precious.runnable.screen.ScreenContentRunnable
import bond.precious.runnable.screen.WatchListRunnable
import bond.precious.runnable.search.SearchRunnable
import bond.precious.runnable.subscriptiion.GetSubscriptionRunnable
import bond.precious.runnable.unlinkBDUFromDTCAccount.UnlinkBDUFromDTCAccountRunnable
import bond.precious.runnable.video.VideoMetadataRunnable
import bond.precious.runnable.watchhistory.DeleteFromHistoryRunnable
import bond.precious.runnable.watchhistory.GetProfileWatchHistoryRunnable
import bond.precious.runnable.watchlist.AddToWatchlistRunnable
import bond.precious.runnable.watchlist.DeleteFromWatchlistRunnable
import bond.precious.runnable.watchlist.GetProfileWatchlistRunnable
import bond.reco.model.Watchlist
import bond.shoeql.ShoeQl
import bond.usermgmt.model.UserMgmtDevice
import bond.usermgmt.model.UserMgmtSubscriptionStatePayload

import evdanix.awl.core.session.ProfilePayload
import evdanix.awl.core.session.SimpleProfile

import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Precious is a class providing complete Bond Api's functionality.
 *
 * To use this class, bondProvider must be specified via its constructor
 *
 * Please note that this class has no construct to get the current instance.
 */
class Precious @JvmOverloads constructor(internal val bondProvider: BondProvider, mainHandler: Handler = Handler(Looper.getMainLooper())) {

    /**
     * Both the core and the maximum thread count equal the processor count, read once when the
     * class loads. For example, a 4-core device runs at most 4 requests at once.
     */
    companion object {
        private val POOL_SIZE = Runtime.getRuntime().availableProcessors()
        private const val KEEP_ALIVE_TIME: Long = 5
        /**
         * Together with KEEP_ALIVE_TIME this gives a 5-minute idle period, after which a pool
         * thread is released.
         */
        private val KEEP_ALIVE_TIME_UNIT = TimeUnit.MINUTES
    }

    /**
     * Pagination taken from the server for the collection named in raacePaginationAlias. It is
     * null until a paginated collection response arrives, and it is reset to null when a different
     * alias is requested; while it is null the collection calls use page 0.
     */
    private var raaceDefinedPagination: RaaceDefinedPagination? = null

    /**
     * Built in init. Core and maximum sizes are equal and the queue is effectively unbounded, so
     * extra tasks wait in the queue instead of adding threads.
     */
    private val threadPoolExecutor: ThreadPoolExecutor
    /**
     * Built from the same BondProvider and handed to every task, so all requests from this
     * instance share one client provider.
     */
    private val bondApiClientProvider = BondApiClientProvider(bondProvider)
    /**
     * Replaced with a fresh instance whenever getWatchListContent, getContinueWatching(page, ...)
     * or getWatchHistory gets page 0. All three read this one field, so a page-0 call on any of
     * them swaps the instance that later non-zero pages of the others receive.
     */
    private var appDefinedPagination: AppDefinedPagination
    /**
     * The same Handler is passed to AppDefinedPagination in init and to every task built below.
     */
    private val handler = mainHandler
    /**
     * Compared case-insensitively with each requested collection alias. It is written only by
     * RacePaginationInterceptor, together with raaceDefinedPagination.
     */
    private var raacePaginationAlias: String = ""

    init {
        // Every pool thread gets the same name, so work from this class can be spotted in thread
        // dumps, but the threads cannot be told apart by name.
        val factory = ThreadFactory { runnable -> Thread(runnable, "Precious") }
        // With a queue capacity of Integer.MAX_VALUE, submit practically never rejects for lack of
        // room, so rejections come from shutdown.
        threadPoolExecutor = ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, LinkedBlockingQueue<Runnable>(Integer.MAX_VALUE), factory)
        // Even core threads exit after KEEP_ALIVE_TIME of idleness, so an unused instance holds no
        // threads; the next submit starts them again.
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        // A pagination object exists from construction onward, so a first getWatchListContent call
        // with a non-zero page still has an instance to pass.
        appDefinedPagination = AppDefinedPagination(bondApiClientProvider, this.bondProvider, mainHandler)
    }

    /**
     * This method is responsible for shutting down Precious's ThreadPoolExecutor
     * A shutdown Precious may not operate properly and will push an IllegalStateException as a result
     *
     * @param mayInterruptIfRunning true if the thread executing this task should be interrupted; otherwise, in-progress tasks are allowed to complete
     */
    fun shutdown(mayInterruptIfRunning: Boolean) {
        // shutdownNow interrupts running tasks and drops queued ones; the list of dropped tasks it
        // returns is discarded here. Either branch makes later submits throw from submitRunnable.
        if (mayInterruptIfRunning) {
            threadPoolExecutor.shutdownNow()
        } else {
            // shutdown lets running and queued tasks finish but accepts no new ones.
            threadPoolExecutor.shutdown()
        }
    }

    /**
     * Private method responsible for accepting the selected Runnable and submitting to
     *
     * @param runnable the task to submit
     * @return a Future representing pending completion of the task, or null if submition is rejected due to an ongoing system shutdown
     * @throws IllegalStateException if Precious is shutdown
     */
    private fun submitRunnable(runnable: Runnable): Future<*>? {
        // All three states are checked, so a pool that is still draining after shutdown counts as
        // shut down just like a fully terminated one.
        if (!threadPoolExecutor.isShutdown && !threadPoolExecutor.isTerminating && !threadPoolExecutor.isTerminated) {
            var future: Future<*>? = null
            try {
                // If shutdown happens between the check above and this call, the executor rejects
                // the task, it never runs, and the caller gets null instead of an exception.
                future = threadPoolExecutor.submit(runnable)
            } catch (rejectedExecutionException: RejectedExecutionException) {
                // a rejected task yields a null Future
            }
            // Callers therefore see one of three outcomes: a Future, null after a rejection, or
            // IllegalStateException when the shutdown was seen first.
            return future
        }
        // Callers that can overlap with shutdown must handle both this exception and a null
        // Future.
        throw IllegalStateException("Precious has been shut down.")
    }

    fun getNavigationScreens(appId: String, callback: NavigationScreensCallback): Future<*>? {
        // Like most methods below, this only packages its arguments with the shared providers,
        // callback and handler into a task and submits it. The returned Future can be used to
        // cancel the request.
        return submitRunnable(NavigationScreensRunnable(appId, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getFrontDoorMetadata(appId: String, callback: FrontDoorCallback): Future<*>? {
        return submitRunnable(FrontDoorScreenRunnable(appId, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getIAPInfo(iapID: String, callback: IAPInfoCallback): Future<*>? {
        return submitRunnable(GetIAPInfoRunnable(iapID, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun clearShoeqlCache() {
        // Calls clearCache on ShoeQl itself rather than on anything this instance owns. It runs on
        // the caller's thread, not in the pool.
        ShoeQl.clearCache()
    }

    /**
     * Main method responsible for getting the bdu content for the given brand
     */
    fun getBduContent(brand: String, callback: BduContentCallback): Future<*>? {
        return submitRunnable(BduContentRunnable(brand, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun doShortCodeLogIn(retryInterval: Long, retryAttempts: Int, callback: LogInShortCodeCallback): Future<*>? {
        // retryInterval and retryAttempts are bundled unchanged into the task's
        // RetryConfiguration; no check for zero or negative values is made here.
        val retryConfiguration = LoginShortCodeRunnable.RetryConfiguration(retryInterval, retryAttempts)
        return submitRunnable(LoginShortCodeRunnable(retryConfiguration, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun doDtcLogIn(email: String, password: String, callback: LogInDtcCallback): Future<*>? {
        return submitRunnable(LogInDtcRunnable(email, password, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun doChangePassword(newPassword: String, oldPassword: String, callback: ChangePasswordCallback): Future<*>? {
        return submitRunnable(ChangePasswordRunnable(newPassword, oldPassword, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getFreeTrialContent(callback: FreeTrialCallBack): Future<*>? {
        return submitRunnable(FreeTrialRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Asks the BISP service for the mobility subscriber (subid2) of this device.
     */
    fun getMobilitySubscriber(bispUrl: String, subIdEndpoint: String, callback: SubIdCallback): Future<*>? {
        // Both URL parts go straight into SubIdRunnable; this method neither joins nor checks
        // them.
        return submitRunnable(SubIdRunnable(bispUrl, subIdEndpoint, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun doDtcLogPrimaryLogIn(email: String, password: String, callback: PreciousCallback<List<SimpleProfile>>): Future<*>? {
        // Unlike doDtcLogIn, the result type here is a generic PreciousCallback over a list of
        // SimpleProfile values.
        return submitRunnable(LogInDtcFirstStageRunnable(email, password, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun doBduLogIn(callback: LogInBduCallback): Future<*>? {
        return submitRunnable(LogInBduRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    fun doAwlAuthBduLogIn(callback: PreciousCallback<List<SimpleProfile>>): Future<*>? {
        return submitRunnable(LogInBduFirstStageRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    fun doSecondStageLogIn(profileId: String, pin: String?, callback: LogInSecondStageCallback): Future<*>? {
        // pin is nullable and passed through as given; whether null is accepted is up to the task.
        return submitRunnable(LogInSecondStageRunnable(profileId, pin, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun doJwtRefresh(callback: JwtRefreshCallback): Future<*>? {
        return submitRunnable(JwtRefreshRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getMagicLink(callback: MagicLinkCallback): Future<*>? {
        return submitRunnable(MagicLinkRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Main method to check if an email address exists
     */
    fun doEmailExistsCheck(emailAddress: String, callback: EmailExistsCallback): Future<*>? {
        return submitRunnable(EmailExistsRunnable(emailAddress, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun doEmailValidationEmail(emailAddress: String, callback: EmailValidationCallback): Future<*>? {
        return submitRunnable(EmailValidationRunnable(emailAddress, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun doPasswordRecoveryEmail(emailAddress: String, callback: EmailPasswordRecoveryCallback): Future<*>? {
        return submitRunnable(EmailPasswordRecoveryRunnable(emailAddress, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun doProfileSwitch(profileId: String, pin: String?, callback: ProfileSwitchCallback): Future<*>? {
        // The profileId and optional pin are forwarded in the same shape as doSecondStageLogIn.
        return submitRunnable(ProfileSwitchRunnable(profileId, pin, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getProfiles(callback: ProfilesCallback): Future<*>? {
        return submitRunnable(ProfilesRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getProfile(profileId: String, callback: GetProfileCallback): Future<*>? {
        // The argument order differs here: profileId goes last, after the handler, while most
        // tasks take their request values first.
        return submitRunnable(GetProfileRunnable(bondProvider, bondApiClientProvider, callback, handler, profileId))
    }

    /**
     * Creates an account based on the provided email, password, and an optional phone number.
     * @param emailAddress Email the user will use as their username
     * @param password Password for the new account
     * @param phoneNumber Optional phone number of the account holder
     * @param callback Callback responsible for pushing the friendly connection message if successfull and error message otherwise
     */
    fun createDTCAccount(emailAddress: String, password: String, phoneNumber: String?, callback: CreateAccountCallback): Future<*>? {
        // phoneNumber may be null and is forwarded unchanged.
        return submitRunnable(CreateAccountRunnable(emailAddress, password, phoneNumber, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getAccount(callback: AccountRunnable.AccountCallback): Future<*>? {
        return submitRunnable(AccountRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Verifies in_app_purchase.
     *
     * @param apiVersion     the current API version.
     * @param subscriptionId the ID of the subscription.
     * @param packageName    the current package name.
     * @param token          the received purchase Token.
     * @param signature      the signature.
     * @param callback       the callback invoked with either a non-empty purchase ID or one of the possible errors.
     */
    fun verifyInAppPurchase(apiVersion: String, subscriptionId: String, packageName: String, token: String, signature: String, callback: VerifyPurchaseCallback): Future<*>? {
        // All five purchase values are forwarded unchanged and in this order; nothing is checked
        // before submission.
        return submitRunnable(VerifyPurchaseRunnable(apiVersion, subscriptionId, packageName, token, signature, bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Restores purchase using sybscriptionID and purchase token.
     *
     * @param packageName    the current package name.
     * @param subscriptionId the ID of the subscription.
     * @param purchaseToken  the received purchase Token.
     * @param callback       the callback invoked with either a non-empty purchase ID or one of the possible errors.
     */
    fun restoreInAppPurchase(packageName: String, subscriptionId: String, purchaseToken: String, callback: RestorePurchaseCallback): Future<*>? {
        // The package name, subscription ID and token are forwarded unchanged; this method does no
        // lookup of its own.
        return submitRunnable(RestorePurchaseRunnable(packageName, subscriptionId, purchaseToken, bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Gets in_app_purchase's subscriptionState in the current package.
     *
     * @param callback the callback invoked with either a non-empty purchase ID or one of the possible errors.
     */
    fun getIAPSubscriptionState(callback: GetSubscriptionStateCallback): Future<*>? {
        return submitRunnable(GetSubscriptionStateRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Gets active subscription list of the corresponding user.
     *
     * @param callback the callback invoked with either a non-empty purchase ID or one of the possible errors.
     */
    fun getActiveSubscription(callback: GetActiveSubscriptionCallback): Future<*>? {
        return submitRunnable(GetActiveSubscriptionRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Get linked BDU
     */
    fun getLinkedBDUFromDTCAccounts(callback: LinkedBDUFromDTCAccountsCallback): Future<*>? {
        return submitRunnable(LinkedBDUFromDTCAccountsRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * expire linked BDU
     */
    fun doExpireBDULinkFromAccount(providerId: String, callback: ExpireBDULinkFromAccountCallback): Future<*>? {
        return submitRunnable(ExpireBDULinkFromAccountRunnable(providerId, bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * unlink linked BDU
     */
    fun doUnlinkBDUFromDTCAccount(callback: UnlinkBDUFromDTCAccountCallback): Future<*>? {
        return submitRunnable(UnlinkBDUFromDTCAccountRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Gets the subscriptionState using its purchaseToken.
     *
     * @param payload the payload used to get the appropriate subscription state
     * @param callback the callback invoked with either a non-empty purchase ID or one of the possible errors.
     */
    fun getReturningUserSubscriptionState(payload: UserMgmtSubscriptionStatePayload, callback: PurchaseTokenSubscriptionStateCallback): Future<*>? {
        // The payload object is forwarded whole.
        return submitRunnable(PurchaseTokenSubscriptionStateRunnable(payload, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getSubscriptionList(callback: GetSubscriptionCallback): Future<*>? {
        return submitRunnable(GetSubscriptionRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Main method responsible for creating the master profile from the given ProfilePayload.
     *
     * The callback will be executed through the main handler.
     */
    fun createMasterProfile(payload: ProfilePayload, callback: ProfileCreateMasterCallback): Future<*>? {
        // The task gets the handler from the constructor, which is the main-looper handler unless
        // another one was supplied.
        return submitRunnable(ProfileCreateMasterRunnable(payload, bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Method responsible for creating a profile from the given ProfilePayload.
     */
    fun createProfile(payload: ProfilePayload, callback: ProfileCreateCallback): Future<*>? {
        return submitRunnable(ProfileCreateRunnable(payload, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun updateProfile(payload: ProfilePayload, callback: ProfileUpdateCallback): Future<*>? {
        return submitRunnable(ProfileUpdateRunnable(payload, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun deleteProfile(id: String, callback: ProfileDeleteCallback): Future<*>? {
        return submitRunnable(ProfileDeleteRunnable(id, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun sendForgottenPasscodeEmail(profileId: String, callback: SendForgottenPasscodeEmailCallback): Future<*>? {
        return submitRunnable(SendForgottenPasscodeEmailRunnable(profileId, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getAppScreenContents(namespace: String, alias: String, brandName: String, page: Int, isGridMode: Boolean, startTime: String? = null, endTime: String? = null, callback: ScreenContentCallback, isUserAuthorized: Boolean, isPapiFeatureEnabled: Boolean): Future<*>? {
        // A negative page is clamped to 0 before it reaches the task. For example, page -3 becomes
        // 0 while page 2 stays 2; the optional time window is forwarded as given.
        val runnable =
                ScreenContentRunnable(namespace, alias, brandName, startTime, endTime, bondProvider,
                        bondApiClientProvider, if (page < 0) 0 else page, isGridMode,
                        callback, handler, isUserAuthorized, isPapiFeatureEnabled)
        return submitRunnable(runnable)
    }

    fun getAppFilterScreenContents(namespace: String, alias: String, page: Int, isGridMode: Boolean, filters: Array<String>?, orderDirection: String?, orderMethod: String?, callback: ScreenContentCallback): Future<*>? {
        // Negative pages are clamped as in getAppScreenContents. The filters and the two ordering
        // values may be null and are forwarded unchanged.
        val runnable = FilterScreenContentRunnable(namespace,
                alias,
                bondProvider,
                bondApiClientProvider,
                if (page < 0) 0 else page,
                isGridMode,
                filters,
                orderDirection,
                orderMethod,
                callback,
                handler)
        return submitRunnable(runnable)
    }

    /**
     * Searches the Content using a string query
     *
     * @param query the string given as the search query.
     * @param rows  the number of items provided per page;
     * @param callback the callback invoked when the search result finished.
     */
    fun searchContent(query: String, rows: String?, callback: SearchCallback): Future<*>? {
        // rows is a nullable String rather than a number and is forwarded as given.
        return submitRunnable(SearchRunnable(query, rows, bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Gives the series details of the provided alias.
     *
     * @param namespace the namespace of the detail page
     * @param alias the alias of the detail page
     * @param callback the callback invoked when the details request finished.
     */
    fun getSeriesDetails(namespace: String, alias: String, callback: SeriesDetailsCallback): Future<*>? {
        return submitRunnable(SeriesDetailsRunnable(namespace, alias, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getSeason(namespace: String, alias: String, seasonAlias: String, season: Int, bookmarks: List<SimpleBookmark>?, callback: GetSeasonCallback): Future<*>? {
        // bookmarks may be null; the season number and both aliases are forwarded unchanged.
        return submitRunnable(GetSeasonRunnable(namespace, alias, seasonAlias, season, bookmarks, bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Main method responsible for gathering the profile's watchlist content
     */
    fun getProfileWatchlist(callback: GetProfileWatchlistCallback): Future<*>? {
        return submitRunnable(GetProfileWatchlistRunnable(bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getWatchListContent(page: Int, itemPerPage: Int, callback: WatchListCallback): Future<*>? {
        //if this is a fresh call, then create a new pagination instance
        if (page == 0) {
            // Page 0 starts a fresh AppDefinedPagination, so a new listing does not inherit
            // position from an earlier one; later pages reuse whatever instance the field holds.
            appDefinedPagination = AppDefinedPagination(bondApiClientProvider, this.bondProvider, handler)
        }
        // The task gets the current appDefinedPagination object with page and itemPerPage.
        // Negative pages are not clamped here.
        return submitRunnable(WatchListRunnable(bondProvider, bondApiClientProvider, callback, handler, appDefinedPagination, page, itemPerPage))
    }

    fun addToWatchlist(mediaId: Int, callback: AddToWatchlistCallback): Future<*>? {
        return submitRunnable(AddToWatchlistRunnable(mediaId, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun deleteFromWatchlist(watchlistList: List<Watchlist>, callback: DeleteFromWatchlistCallback): Future<*>? {
        return submitRunnable(DeleteFromWatchlistRunnable(watchlistList, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getContinueWatching(page: Int, itemPerPage: Int, callback: ContinueWatchingCallback): Future<*>? {
        if (page == 0) {
            // Shares the page-0 reset of appDefinedPagination with the watchlist and watch-history
            // calls.
            appDefinedPagination = AppDefinedPagination(bondApiClientProvider, this.bondProvider, handler)
        }
        // The trailing true, together with the pagination object, page and size, sets this call
        // apart from the overload below, which passes false and none of those values.
        return submitRunnable(ContinueWatchingRunnable(bondProvider, bondApiClientProvider, callback, handler, appDefinedPagination, page, itemPerPage, true))
    }

    fun getContinueWatching(callback: ContinueWatchingCallback): Future<*>? {
        // Takes no page or size and leaves appDefinedPagination untouched.
        return submitRunnable(ContinueWatchingRunnable(bondProvider, bondApiClientProvider, callback, handler, false))
    }

    fun getAllMediaCollections(namespace: String, alias: String, isAppDefined: Boolean, page: Int, filters: Array<String>?, callback: CollectionsCallback, isGridMode: Boolean): Future<*>? {
        // Aliases starting with the exact lower-case text "axis" go to getAxisCollections, which
        // ignores isAppDefined and isGridMode. For example, "axis-123" is routed there while
        // "Axis-123" is not.
        if (alias.indexOf("axis") == 0) return getAxisCollections(namespace, alias, page, filters, callback)

        // A different alias, compared ignoring case, discards the stored server pagination, so
        // page numbers from one collection are not applied to another.
        if (!alias.equals(raacePaginationAlias, ignoreCase = true)) {
            raaceDefinedPagination = null
        }

        // With no stored pagination the requested page is ignored and 0 is used, so a first call
        // with page 3 still fetches page 0. Otherwise getValidPage decides which page to fetch.
        var tryPage = raaceDefinedPagination?.getValidPage(page) ?: 0

        // A result of -1 from getValidPage means there is no page to load. The callback gets
        // success with null right here, on the caller's thread rather than through the handler,
        // and the method returns null without touching the pool.
        if (tryPage == -1) {
            callback.onRequestSuccess(null)
            return null
        }

        // The interceptor records any pagination in the response before passing it on, so the next
        // call can consult getValidPage.
        val pageInterceptor = RacePaginationInterceptor(callback)
        return submitRunnable(CollectionsMediaRunnable(namespace, alias, isAppDefined, tryPage, bondProvider, bondApiClientProvider, pageInterceptor, filters, handler, isGridMode))
    }

    fun getBoomkark(axisID: Int, callback: BookmarkCallback): Future<*>? {
        return submitRunnable(BookmarkRunnable(axisID, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getBookmarkList(axisIDs: List<Int>?, callback: BookmarkListCallback): Future<*>? {
        // axisIDs may be null and is passed through unchanged.
        return submitRunnable(BookmarkListRunnable(axisIDs, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getContentCollections(namespace: String, alias: String, page: Int, filters: Array<String>?, callback: CollectionsCallback): Future<*>? {
        // Uses the same alias reset, page fallback and early return on -1 as
        // getAllMediaCollections, and shares the same stored pagination state.
        if (!alias.equals(raacePaginationAlias, ignoreCase = true)) {
            raaceDefinedPagination = null
        }
        val tryPage = raaceDefinedPagination?.getValidPage(page) ?: 0

        if (tryPage == -1) {
            callback.onRequestSuccess(null)
            return null
        }

        val pageInterceptor = RacePaginationInterceptor(callback)
        // The argument order differs from CollectionsMediaRunnable: providers, callback and
        // handler come first and the request values follow.
        return submitRunnable(CollectionContentRunnable(bondProvider, bondApiClientProvider, pageInterceptor, handler, namespace, alias, tryPage, filters))
    }

    private fun getAxisCollections(namespace: String, alias: String, page: Int, filters: Array<String>?, callback: CollectionsCallback): Future<*>? {

        if (!alias.equals(raacePaginationAlias, ignoreCase = true)) {
            raaceDefinedPagination = null
        }
        // Page selection works as in getAllMediaCollections; this method is reached only from
        // there, for aliases starting with "axis".
        var tryPage = raaceDefinedPagination?.getValidPage(page) ?: 0

        if (tryPage == -1) {
            callback.onRequestSuccess(null)
            return null
        }

        val pageInterceptor = RacePaginationInterceptor(callback)
        return submitRunnable(AxisCollectionRunnable(namespace, alias, tryPage, bondProvider, bondApiClientProvider, pageInterceptor, filters, handler))
    }

    fun getAxisCollectionType(namespace: String, alias: String, callback: CollectionTypeCallback): Future<*>? {
        return submitRunnable(AxisCollectionTypeRunnable(namespace, alias, bondProvider, bondApiClientProvider, callback, handler))
    }

    /**
     * Method to get Lives screen contents
     */
    fun getLiveScreenContents(namespace: String, alias: String, startTime: String, endTime: String, callback: ScreenContentCallback, isUserAuthorized: Boolean): Future<*>? {
        // The brand name is fixed to an empty string, the page to 0, isGridMode to false and the
        // last flag to false; only the time window and the authorization flag vary.
        return submitRunnable(ScreenContentRunnable(namespace,
                alias,
                "",
                startTime,
                endTime,
                bondProvider,
                bondApiClientProvider,
                0,
                false,
                callback,
                handler,
                isUserAuthorized,
                false))
    }

    fun getLiveChannelSchedules(destination: String, channelCode: String, startTime: String?, endTime: String?, callback: LiveChannelScheduleCallback): Future<*>? {
        // startTime and endTime may be null; destination and channelCode are forwarded unchanged.
        return submitRunnable(LiveChannelScheduleRunnable(destination, channelCode, startTime, endTime, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getWatchHistory(page: Int, itemPerPage: Int, callback: GetProfileWatchHistoryCallback): Future<*>? {
        if (page == 0) {
            // Page 0 resets the shared appDefinedPagination, as in the watchlist and
            // continue-watching calls.
            appDefinedPagination = AppDefinedPagination(bondApiClientProvider, bondProvider, handler)
        }
        return submitRunnable(GetProfileWatchHistoryRunnable(bondProvider, bondApiClientProvider, callback, handler, appDefinedPagination, page, itemPerPage))
    }

    fun deleteFromWatchHistory(contentId: Int, callback: DeleteFromHistoryCallback): Future<*>? {
        return submitRunnable(DeleteFromHistoryRunnable(contentId, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun isDeviceRegistered(deviceId: String, callback: IsDeviceRegisterCallback): Future<*>? {
        return submitRunnable(IsDeviceRegisterRunnable(deviceId, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun registerDevice(userMgmtDevice: UserMgmtDevice, callback: RegisterDeviceCallback): Future<*>? {
        return submitRunnable(RegisterDeviceRunnable(userMgmtDevice, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun deleteRegisteredDevice(physicalId: String, callback: DeleteDeviceCallback): Future<*>? {
        return submitRunnable(DeleteDeviceRunnable(physicalId, bondProvider, bondApiClientProvider, callback, handler))
    }

    fun getVideoMetadata(axisId: Int, callback: VideoMetadataCallback): Future<*>? {
        // axisId goes last in this constructor, after the handler.
        return submitRunnable(VideoMetadataRunnable(bondProvider, bondApiClientProvider, callback, handler, axisId))
    }

    fun resolveDeepLinkPath(url: String, callback: DeepLinkRunnable.DeepLinkCallback): Future<*>? {
        // DeepLinkCallback is a type nested inside the task class rather than one from the
        // callback packages.
        return submitRunnable(DeepLinkRunnable(url, bondProvider, bondApiClientProvider, callback, handler))
    }

    /*************************** default parameter = null *************************************************/

    fun getAppScreenContents(namespace: String, alias: String, brandName: String, page: Int, isGridMode: Boolean, callback: ScreenContentCallback, isUserAuthorized: Boolean, isPapiFeatureEnabled: Boolean): Future<*>? {
        // Forwards with both times null. These overloads let callers, Java callers in particular,
        // leave out the optional times, which come before the required callback and so cannot be
        // dropped by position.
        return getAppScreenContents(namespace, alias, brandName, page, isGridMode, null, null, callback, isUserAuthorized, isPapiFeatureEnabled)
    }

    fun getAppScreenContents(namespace: String, alias: String, brandName: String, page: Int, isGridMode: Boolean, startTime: String?, callback: ScreenContentCallback, isUserAuthorized: Boolean, isPapiFeatureEnabled: Boolean): Future<*>? {
        // Forwards startTime and leaves endTime null.
        return getAppScreenContents(namespace, alias, brandName, page, isGridMode, startTime, null, callback, isUserAuthorized, isPapiFeatureEnabled)
    }

    /**
     * An inner class so it can write the outer pagination fields. It wraps the caller's
     * CollectionsCallback for the three collection methods above.
     */
    private inner class RacePaginationInterceptor(var callback: CollectionsCallback) : CollectionsCallback {
        override fun onRequestSuccess(collection: CollectionContentRow) {
            // A response without pagination leaves the previously stored alias and pagination in
            // place.
            if (collection.pagination != null) {
                // The stored alias comes from the response, not from the request; the later
                // case-insensitive comparison tolerates differences in case only.
                raacePaginationAlias = collection.alias.alias
                raaceDefinedPagination = RaaceDefinedPagination(collection.pagination)
            }

            // State is updated before forwarding, so if the caller's callback asks for another
            // page from inside, the new pagination is already in place.
            callback.onRequestSuccess(collection)
        }

        override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
            // Errors pass through without changing the stored pagination, so after a failed page
            // the earlier state still applies.
            callback.onRequestError(code, message, throwable)
        }
    }
}
