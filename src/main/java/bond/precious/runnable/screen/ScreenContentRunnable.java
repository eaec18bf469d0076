/*
 * Loads one screen and its rows in stages. run asks ShoeQl for the screen by namespace and alias,
 * and the response is parsed into a MobileScreen. getCollectionContent filters its collections
 * into placeholder rows and posts them through onScreenPreload, then posts the secondary
 * navigation data. loadNextRowDetail then sends each placeholder to a loader chosen by style, type
 * or collection type: live streams through CAPI plus schedule runnables, continue-watching,
 * recommendations, personalized collections, the watch list, or ShoeQl rotators. Each loaded row
 * goes back through onScreenRowContentLoaded, and failures go through onRequestError. Shared state
 * ties these stages together: preloadRowsCount is decremented by rotator callbacks, while
 * liveScheduleCollectionRowList and liveCounter coordinate the schedule callbacks for a live row.
 */
package bond.precious.runnable.screen;

import android.os.Handler;
import android.text.TextUtils;

import zenvazo.log.Log;
import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.ParsingHelper;
import bond.precious.RotatorParsingFactory;
import bond.precious.callback.live.LiveChannelScheduleCallback;
import bond.precious.callback.screen.ScreenContentCallback;
import bond.precious.callback.screen.WatchListCallback;
import bond.precious.model.DisplayAdContentRow;
import bond.precious.model.ErrorCodes;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.RecommendedRowItem;
import bond.precious.model.content.SubType;
import bond.precious.model.live.LiveScheduleCollectionContentRow;
import bond.precious.model.live.LiveScheduleContentRowItem;
import bond.precious.model.pagination.AppDefinedPagination;
import bond.precious.runnable.PreciousRunnable;
import bond.precious.runnable.live.LiveChannelScheduleRunnable;
import bond.raace.model.MobileScreen;
import bond.raace.model.MobileSimpleAxisMedia;
import bond.raace.model.MobileSimpleRotator;
import bond.raace.model.MobileVideoStream;
import bond.shoeql.ShoeQl;
import bond.shoeql.ShoeQlCallback;

import ca.zenvazo.lib.bond.api.capi.CapiApiClient;
import ca.zenvazo.lib.bond.api.capi.CapiContent;
import ca.zenvazo.lib.bond.api.capi.CapiContents;

import com.apollographql.apollo.exception.ApolloException;

import evdanix.awl.core.util.ProfileMeasurementMng;
import evdanix.awl.jwt.JwtPayload;
import evdanix.cms.graphql.AxisMediasQuery;
import evdanix.cms.graphql.ScreenQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads content for the screen (title and list of rows, where a row can be a grid, a horizontal list of rows,
 * or a link to another screen).
 */
public class ScreenContentRunnable extends PreciousRunnable<ScreenContentCallback> {

    /**
     * Static logger used by RecommendedContentRequestListener; the rest of the class logs through
     * getLog().
     */
    private static final Log LOGGER = Log.Companion.getInstance("Bond");

    /**
     * Matched against a rotator's collectionType in isSupported; one match is enough for a row to
     * be preloaded.
     */
    private static final List<String> SUPPORTED_COLLECTION_TYPES = Arrays.asList(
            SubType.RECOMMENDED_FOR_YOU.getCollectionName(),
            SubType.RECOMMENDED_FOR_YOU_GENRE.getCollectionName(),
            SubType.RECOMMENDED_FOR_YOU_KEYWORD.getCollectionName(),
            SubType.PERSONALIZED.getCollectionName(),
            SubType.WATCH_LIST.getCollectionName()
    );

    /**
     * Matched against a rotator's type in isSupported, alongside the collection type and style
     * lists.
     */
    private static final List<String> SUPPORTED_TYPES = Arrays.asList(
            "mobile-grid",
            "mobile-link",
            SubType.SPONSORSHIP_PRIMARY.getCollectionName(),
            SubType.SPONSORSHIP_SECONDARY.getCollectionName()
    );

    /**
     * Supported style values.
     */
    private static final List<String> SUPPORTED_STYLES = Arrays.asList(
        "promotional-teasers-section",
        "promotional-teasers",
        "brand-icons",
        "episodic",
        "posters",
        "collections",
        "recommended",
        "upsell",
        "live",
        "continue-watching",
        "mobile-adelement",
        "personalized-collection",
        "external-link"
    );

    /**
     * The namespace of the screen to load.
     */
    private final String screenNamespace;

    /**
     * The alias of the screen to load.
     */
    private final String screenAlias;

    /**
     * The page to load.
     */
    int page;

    /**
     * The ShoeQl client.
     */
    final ShoeQl shoeQl;

    /**
     * Set to the preload size minus one after filtering, and decremented by each
     * RotatorShoeQlCallback success. When it reaches zero the row-query timing measurement ends;
     * for example, five preloaded rows set it to 4, so the fourth rotator success ends it. Other
     * loaders do not touch it.
     */
    private final AtomicInteger preloadRowsCount = new AtomicInteger();
    /**
     * Placeholder rows built by getCollectionContent; the same list goes to onScreenPreload and to
     * loadNextRowDetail.
     */
    private List<SimpleScreenContentRow> preloadRows;
    /**
     * Stored by getCollectionContent so that loadSecondNav, which takes no arguments, can reach
     * the screen's callback.
     */
    private ScreenContentCallback screenContentCallback;
    /**
     * The parsed screen, kept for loadSecondNav's secondary navigation and title checks.
     */
    private MobileScreen mobileScreen;

    /**
     * Passed as the brand to recommendation requests; it stays null when the shorter constructor
     * is used.
     */
    private String brandName;
    /**
     * Start and end of the schedule window, both handed to LiveChannelScheduleRunnable; null with
     * the shorter constructor.
     */
    private String startTime;
    private String endTime;
    /**
     * Counts live schedule fetches that have finished for the current live row; processStreams
     * resets it before starting them.
     */
    private int liveCounter = 0;
    /**
     * Rebuilt by processStreams for each live row; schedule callbacks fill entries by position,
     * and it is posted once every entry is counted.
     */
    private List<LiveScheduleCollectionContentRow> liveScheduleCollectionRowList;
    /**
     * When false, getCollectionContent drops recommendation, watch list and personalized
     * collections. The shorter constructor leaves it false.
     */
    private boolean isUserAuthorized = false;
    /**
     * When false, personalized collections are skipped before any other check.
     */
    private boolean isPapiFeatureEnabled = false;

    /**
     * Create instance.
     * @param screenNamespace A String holding the namespace of the screen to load.
     * @param screenAlias A String holding the alias of the screen to load.
     * @param page Int value specifying page to load, starting from 0.
     */
    public ScreenContentRunnable(String screenNamespace,
                                 String screenAlias,
                                 BondProvider bondProvider,
                                 BondApiClientProvider bondApiClientProvider,
                                 int page,
                                 boolean forceServerInteraction,
                                 ScreenContentCallback callback,
                                 Handler handler) {

        // Base setup gives access to the providers, callback and handler used throughout.
        super(bondProvider, bondApiClientProvider, callback, handler);

        this.screenNamespace = screenNamespace;
        this.screenAlias = screenAlias;
        this.page = page;

        // The ShoeQl client is built per runnable from the configured base URI and the auth
        // manager, and is reused for the screen query and every rotator query.
        String baseUriString = getBondProvider().getNetworkConfigProvider().getShoeqlNetworkConfig().getBaseUri().toString();
        this.shoeQl = new ShoeQl(baseUriString, getBondProvider().getApiAuthManager());
    }

    /**
     * Create instance.
     * @param screenNamespace A String holding the namespace of the screen to load.
     * @param screenAlias A String holding the alias of the screen to load.
     * @param page Int value specifying page to load, starting from 0.
     */
    public ScreenContentRunnable(String screenNamespace,
                                 String screenAlias,
                                 String brandName,
                                 String startTime,
                                 String endTime,
                                 BondProvider bondProvider,
                                 BondApiClientProvider bondApiClientProvider,
                                 int page,
                                 boolean forceServerInteraction,
                                 ScreenContentCallback callback,
                                 Handler handler,
                                 Boolean isUserAuthorized,
                                 boolean isPapiFeatureEnabled) {

        // Same setup as the shorter constructor, plus brand, schedule window and the two gating
        // flags.
        super(bondProvider, bondApiClientProvider, callback, handler);

        this.screenNamespace = screenNamespace;
        this.screenAlias = screenAlias;
        this.brandName = brandName;
        this.page = page;
        this.startTime = startTime;
        this.endTime = endTime;

        String baseUriString = getBondProvider().getNetworkConfigProvider().getShoeqlNetworkConfig().getBaseUri().toString();
        this.shoeQl = new ShoeQl(baseUriString, getBondProvider().getApiAuthManager());
        // The Boolean is unboxed into a primitive field, so a null argument throws
        // NullPointerException here.
        this.isUserAuthorized = isUserAuthorized;
        this.isPapiFeatureEnabled = isPapiFeatureEnabled;
    }

    /**
     * Only starts the screen query; everything after that runs from ScreenContentsRequestCallback
     * when ShoeQl responds.
     */
    @Override
    public void run() {
        super.run();

        ScreenContentsRequestCallback screenContentsRequestCallback = new ScreenContentsRequestCallback(getCallback());
        // The screen key joins namespace and alias with a slash, so namespace "ns" and alias
        // "home" request "ns/home".
        shoeQl.getScreenInfo(screenNamespace + "/" + screenAlias, screenContentsRequestCallback);
    }

    /**
     * Filters the screen's collections into placeholder rows, posts them, then starts detail
     * loading. On a null screen or no collections it reports a GENERIC error instead.
     */
    private void getCollectionContent(ScreenContentCallback screenContentCallback, MobileScreen<MobileSimpleRotator> mobileScreen ) {
        this.screenContentCallback = screenContentCallback;
        this.mobileScreen = mobileScreen;

        if (mobileScreen != null && mobileScreen.collections != null
                && !mobileScreen.collections.isEmpty()) { //if we found anything...

            // mock data list
            preloadRows = new ArrayList<>();

            //Loop through all the rows of the screen, and load each one individually.
            for (MobileSimpleRotator collection : mobileScreen.collections) {
                // Personalized collections are dropped before the item-count test, so the later
                // authorization and support checks never see them.
                if(!isPapiFeatureEnabled && SubType.PERSONALIZED.getCollectionName().equals(collection.collectionType)) {
                    continue;
                }
                // Ad element rows are kept whatever their item count, authorization or support
                // state; type must be non-null because equals is called on it.
                if (collection.type.equals("mobile-adelement")) {
                    DisplayAdContentRow displayAdContentRow = new DisplayAdContentRow(collection, mobileScreen.adUnit);

                    preloadRows.add(displayAdContentRow);

                } else if (collection.itemCount > 0 ||
                        "continue-watching".equals(collection.style) ||
                        "live".equals(collection.style) ||
                        "mobile-link".equals(collection.type) ||
                        SubType.SPONSORSHIP_PRIMARY.getCollectionName().equals(collection.type) ||
                        SubType.SPONSORSHIP_SECONDARY.getCollectionName().equals(collection.type) ||
                        SubType.RECOMMENDED_FOR_YOU.getCollectionName().equals(collection.collectionType) ||
                        SubType.RECOMMENDED_FOR_YOU_GENRE.getCollectionName().equals(collection.collectionType) ||
                        SubType.RECOMMENDED_FOR_YOU_KEYWORD.getCollectionName().equals(collection.collectionType) ||
                        SubType.WATCH_LIST.getCollectionName().equals(collection.collectionType) ||
                        SubType.PERSONALIZED.getCollectionName().equals(collection.collectionType)
                ) {
                    // Only collections with items, or kinds that fetch their own content, reach
                    // here. Recommendation, watch list and personalized kinds are then skipped for
                    // unauthorized users.
                    if(!isUserAuthorized && (
                            (SubType.RECOMMENDED_FOR_YOU.getCollectionName().equals(collection.collectionType) ||
                            SubType.RECOMMENDED_FOR_YOU_GENRE.getCollectionName().equals(collection.collectionType) ||
                            SubType.RECOMMENDED_FOR_YOU_KEYWORD.getCollectionName().equals(collection.collectionType) ||
                            SubType.WATCH_LIST.getCollectionName().equals(collection.collectionType) ||
                            SubType.PERSONALIZED.getCollectionName().equals(collection.collectionType))
                            )
                    ) {
                        // Skipped collections are only logged; no error reaches the callback.
                        getLog().d(collection.title + " user not authorized, ignoring.");
                    } else {
                        //Load the rows for each collection.
                        if ("live".equals(collection.style) && (collection.videoStreams == null || collection.videoStreams.length == 0)) {
                            //Ignore contentless Live Style collection row
                            getLog().d(collection.title + " has no content, ignoring.");

                        } else if (isSupported(collection)) {
                            // for fast display on screen, before the detailed network loading process,
                            // we use the simple content row.
                            preloadRows.add(new SimpleScreenContentRow(collection, new ArrayList<>(), true, mobileScreen.adUnit));
                        }
                    }
                } else {
                    //If the rotator has no items, then we ignore it.
                    getLog().d(collection.title + " has no content, ignoring.");
                }
            }

            // One less than the row count; an empty preload list gives -1, which the rotator
            // decrements never bring back to zero.
            preloadRowsCount.set(preloadRows.size() - 1);

            // for fast display on the screen
            getHandler().post(() -> {
                // The UI receives every placeholder at once, before any detail content arrives.
                screenContentCallback.onScreenPreload(preloadRows, mobileScreen);

                ProfileMeasurementMng.INSTANCE.endMeasurementBy("application started first mock on display visibility time (from App launch)");
                ProfileMeasurementMng.INSTANCE.printExeTimeBy("application started first mock on display visibility time (from App launch)");
            });

            // Navigation work is posted to the handler, while detail loading continues on the
            // current thread.
            loadSecondNav();
            //Loop through all the rows of the screen, and load each one individually.
            ProfileMeasurementMng.INSTANCE.startMeasurementBy("retrieved rows content (actual query time)");
            // The preload list includes ad rows as well as content rows.
            loadNextRowDetail(preloadRows);


        } else { //..No result
            // A null screen, a null collection list and an empty one all take this branch.
            getLog().w(screenAlias + " is empty.");
            getHandler().post(() -> getCallback().onRequestError(ErrorCodes.GENERIC, screenAlias + " is empty." , null));
        }
    }

    /**
     * True if any one of collectionType, style or type is listed; for example, a rotator with
     * style "posters" passes even if its type is unknown.
     */
    private boolean isSupported(MobileSimpleRotator rotator) {
        return SUPPORTED_COLLECTION_TYPES.contains(rotator.collectionType)
                || SUPPORTED_STYLES.contains(rotator.style)
                || SUPPORTED_TYPES.contains(rotator.type);
    }

    /**
     * Check if there are any SecondNav and notify the UI.
     * */
    private void loadSecondNav() {

        // Runs on the handler thread and reads the fields set by getCollectionContent.
        getHandler().post(() -> {
            //Check if there are any SecondNav and notify the UI.
            if (mobileScreen.secondaryNavLinks != null &&
                    mobileScreen.secondaryNavLinks.length > 0) {

                // Links are reported only if the array is non-empty.
                screenContentCallback.onSecondaryNavLinks(Arrays.asList(mobileScreen.secondaryNavLinks));
            }

            //Check if there are any title and notify the UI.
            if (!TextUtils.isEmpty(mobileScreen.renderSecondaryNavTitleAs)) {
                try {
                    // The value is upper-cased with Locale.ROOT, so "image" maps to IMAGE; an
                    // unknown name throws IllegalArgumentException, which is caught below.
                    ScreenContentCallback.RenderAs renderAs = ScreenContentCallback.RenderAs.valueOf(mobileScreen.renderSecondaryNavTitleAs.toUpperCase(Locale.ROOT));
                    // Image and logo both pass the title image; LABEL passes the title text; any
                    // other constant is reported as NONE with no value.
                    if (renderAs == ScreenContentCallback.RenderAs.IMAGE || renderAs == ScreenContentCallback.RenderAs.LOGO) {
                        screenContentCallback.onSecondaryNavTitle(renderAs, mobileScreen.secondaryNavTitleImage);
                    } else if (renderAs == ScreenContentCallback.RenderAs.LABEL) {
                        screenContentCallback.onSecondaryNavTitle(renderAs, mobileScreen.secondaryNavTitleText);
                    } else {
                        screenContentCallback.onSecondaryNavTitle(ScreenContentCallback.RenderAs.NONE, null);
                    }

                } catch (IllegalArgumentException ex) {
                    // An unparseable render value only logs, and no title callback is made.
                    getLog().e("Invalid render as.", ex);
                }
            }

            // Logged after the navigation checks, but detail rows may still be loading.
            getLog().v("Done loading screen " + screenAlias);
        });
    }

    /**
     * Loads the detailed content of each preloaded row.
     * */
    private void loadNextRowDetail(List<SimpleScreenContentRow> rows) {

        //Ensure we don't attempt to process an empty list of rows.
        if (rows.isEmpty()) {
            // Nothing is fetched or posted for an empty preload list.
            return;
        }

        //Iterate through each row of the screen.
        for (SimpleScreenContentRow row: rows) {

            // Branch order matters: style is checked first, so a live row is never routed by its
            // type or collection type.
            if ("live".equals(row.style)) {
                // processStreams may block this thread while it waits for the regional stream
                // lookup.
                processStreams(row);
            } else if ("mobile-link".equals(row.type)) {
                // skip for this type
            } else if ("continue-watching".equals(row.style) && row.itemCount == 0) {
                // getContinueWatching returns the list directly, so this row is built and posted
                // without a callback.
                RecoContentHelper recoContentProvider = new RecoContentHelper(getBondProvider(), getBondApiClientProvider(), getHandler(), getGson());
                List<ContentRowItem> continueWatchingItems = recoContentProvider.getContinueWatching();
                // The false flag marks the row as loaded, unlike the placeholders built with true.
                SimpleScreenContentRow rowToPost = new SimpleScreenContentRow(row, continueWatchingItems, false);

                // The row is posted to the handler so the UI receives it on the handler thread.
                getHandler().post(() -> getCallback().onScreenRowContentLoaded(rowToPost));
            } else if (SubType.RECOMMENDED_FOR_YOU.getCollectionName().equalsIgnoreCase(row.collectionType) ||
                       SubType.RECOMMENDED_FOR_YOU_KEYWORD.getCollectionName().equalsIgnoreCase(row.collectionType) ||
                       SubType.RECOMMENDED_FOR_YOU_GENRE.getCollectionName().equalsIgnoreCase(row.collectionType)) {
                // With no collection attribute, media types default to an empty list and genres
                // and keywords stay null.
                List<String> mediaTypeList = new ArrayList<>();
                List<Integer> genreIdList = null;
                List<String> keywordList = null;
                if(row.collectionTypeAttribute != null) {
                    // The attribute's options are dereferenced without a null check, so options
                    // must be present when the attribute is.
                    mediaTypeList = row.collectionTypeAttribute.getOptions().getMediaTypes();
                    genreIdList = getFormattedGenreList(row.collectionTypeAttribute.getOptions().getGenres());
                    keywordList = row.collectionTypeAttribute.getOptions().getKeywords();
                }

                // Continues asynchronously; RecommendedContentRequestListener posts the result or
                // the error.
                getRecommendedList(row, brandName, mediaTypeList, genreIdList, keywordList);

            } else if (SubType.PERSONALIZED.getCollectionName().equalsIgnoreCase(row.collectionType)) {
                // Personalized rows go through the PAPI helper rather than RecoContentHelper.
                getPapiRecommendedList(row);
            } else if (SubType.WATCH_LIST.getCollectionName().equalsIgnoreCase(row.collectionType)) {
                // Pagination state is built fresh for each watch list row.
                AppDefinedPagination pagination = new AppDefinedPagination(getBondApiClientProvider(), getBondProvider(), getHandler());
                // The runnable's run is called directly, so it executes on this thread, and
                // WatchListCallbackImpl delivers its result.
                new WatchListRunnable(getBondProvider(), getBondApiClientProvider(), new WatchListCallbackImpl(row), getHandler(), pagination, 0, 20).run();
            } else {
                //Load the rows for each collection.
                getLog().d("Loading " + row.title);
                // Rows that match no earlier branch, ad rows included, go to the ShoeQl rotator
                // loaders.
                getCollections(row);
            }
        }
    }

    /**
     * Turns genre strings into integer ids by dropping their first 11 characters and parsing the
     * rest. A string of 11 characters or fewer is skipped. Returns null if the input is null or
     * empty, or if nothing qualifies.
     */
    private List<Integer> getFormattedGenreList(List<String> collectionGenreList) {
        List<Integer> genreIdList = null;
        if (collectionGenreList != null && !collectionGenreList.isEmpty()) {
            // For example, a 14-character entry ending in "123" becomes "123" here and then 123
            // below.
            List<String> genreIdStringList = collectionGenreList.stream()
                    .filter(s -> !s.isEmpty() && s.length() > 11)
                    .map(s -> (s.substring(11)))
                    .collect(Collectors.toList()
                    );
            if (!genreIdStringList.isEmpty()) {
                // A remainder that is not a decimal integer throws NumberFormatException, and the
                // error leaves loadNextRowDetail.
                genreIdList = genreIdStringList.stream()
                        .map(Integer::parseInt)
                        .collect(Collectors.toList());
            }
        }
        return genreIdList;
    }

    /**
     * Delegates to RecoContentHelper with a listener bound to this row; the listener posts the
     * finished row or the error.
     */
    private void getRecommendedList(SimpleScreenContentRow row, String brand,
                                  List<String> mediaTypes, List<Integer> genres,
                                  List<String> keywords) {

        new RecoContentHelper(getBondProvider(), getBondApiClientProvider(), getHandler(), getGson())
                .getRecommended(new RecommendedContentRequestListener(row), row.collectionType, brand, mediaTypes, genres, keywords);
    }

    private void getPapiRecommendedList(SimpleScreenContentRow row) {
        // Unlike the recommendation branch, this dereferences collectionTypeAttribute without a
        // null check, so personalized rows need one.
        new PersonalizationContentHelper(getBondProvider(), getBondApiClientProvider())
                .getRecommendedCollection(new RecommendedContentRequestListener(row), row.collectionTypeAttribute.getOptions().getCollectionId());
    }

    /**
     * Process a single row of the screen.
     */
    @SuppressWarnings("unchecked")
    protected void getCollections(SimpleScreenContentRow row) {
        // Grid rows are matched by type before style and are the only ones that use the page
        // field.
        if (row.type.equals("mobile-grid")) {
            shoeQl.getGridInfo(row.alias.namespace, row.alias.alias, null, page, new RotatorShoeQlCallback<>(row));

        } else if (row.style != null) {
            // Each case calls the ShoeQl query for that style; every one reports through
            // RotatorShoeQlCallback bound to the row.
            switch (row.style) {
                case "promotional-teasers-section":
                case "promotional-teasers":
                    shoeQl.getPromoTeaserRotator(row.alias.namespace, row.alias.alias, new RotatorShoeQlCallback<>(row));
                    break;

                case "brand-icons":
                    shoeQl.getBrandsRotator(row.alias.namespace, row.alias.alias, new RotatorShoeQlCallback<>(row));
                    break;

                case "episodic":
                    shoeQl.getEpisodicRotator(row.alias.namespace, row.alias.alias, new RotatorShoeQlCallback<>(row));
                    break;

                case "posters":
                    shoeQl.getPosterRotator(row.alias.namespace, row.alias.alias, new RotatorShoeQlCallback<>(row));
                    break;

                case "collections":
                    shoeQl.getCollectionRotator(row.alias.namespace, row.alias.alias, new RotatorShoeQlCallback<>(row));
                    break;

                case "recommended":
                case "personalized-collection":
                case "external-link":
                    // These three styles share the generic rotator query, called with 0 and null.
                    shoeQl.getRotator(row.alias.namespace, row.alias.alias,0, null, new RotatorShoeQlCallback<>(row));
                    break;

                case "upsell":
                    shoeQl.getUpsellRotator(row.alias.namespace, row.alias.alias, new RotatorShoeQlCallback<>(row));
                    break;

                default:
                    // A style with no case is only logged; the row stays a placeholder and no
                    // error reaches the callback.
                    getLog().e("unidentified row.style: " + row.style);
                    break;
            }
        }
    }

    /**
     * Builds the channel list for a live row, then fetches a schedule for each entry. The finished
     * row is posted once finishFetchLiveChannelSchedule has been called for every entry.
     */
    private void processStreams(SimpleScreenContentRow row) {
        final MobileVideoStream[] videoStreams = row.videoStreams;
        if (videoStreams != null && videoStreams.length != 0) {
            // The CAPI client is created with no authorization method.
            CapiApiClient service = getBondApiClientProvider().newCapiInstance(SimpleBondApiClient.AuthorizationMethod.NONE);
            // Reset for each live row, because schedule callbacks index into this list by
            // position.
            liveScheduleCollectionRowList = new ArrayList<>();
            for(int i = 0; i < videoStreams.length; i++) {
                final MobileVideoStream linearVideoStream = videoStreams[i];

                // A stream with no axis id, tag id or tag name cannot be used directly, so it is
                // resolved through the regional lookup.
                if (linearVideoStream.axisId == 0 && linearVideoStream.tagId == 0 && linearVideoStream.tagName == null) {
                    final String bundle = "ctv_hub";
                    final int ignoredHub  = linearVideoStream.axisCollectionId;
                    // Default postal code, replaced by the account's postal code when the JWT
                    // payload has one.
                    String postalCode = "m5v";
                    JwtPayload jwtPayload = getBondProvider().getApiAuthManager().getJwtPayload();
                    if(jwtPayload != null && jwtPayload.account != null && jwtPayload.account.postalCode != null) {
                        postalCode = jwtPayload.account.postalCode;
                    }
                    // Every path through this listener ends in doNotifyAll, which pairs with the
                    // doWait that follows the request.
                    service.getRegionalLiveStream(bundle, ignoredHub, postalCode, new AbstractNetworkRequestListener<CapiContents>() {
                        @Override
                        public void onSuccess(Call<CapiContents> call, Response<CapiContents> response) {
                            CapiContents content = response.body();
                            if (content != null) {
                                List<CapiContent> liveRows = content.getItems();
                                if (liveRows != null) {
                                    for (CapiContent capiContent : liveRows) {
                                        // A null id is treated as 0, so it fails the check below.
                                        Integer capiContentID = (capiContent.getId() == null) ? 0 : capiContent.getId();
                                        String capiContentName = capiContent.getName();
                                        // The first item missing an id or name ends the scan, and
                                        // items after it are not examined.
                                        if (capiContentID == 0 || capiContentName == null) {
                                            doNotifyAll();
                                            return;
                                        }

                                        List<CapiContent.Companion.Tag> tagList = capiContent.getTags();
                                        if (tagList == null || tagList.isEmpty()) {
                                            doNotifyAll();
                                            return;
                                        }

                                        // Only the first tag's name is used as the schedule
                                        // filter.
                                        String tagName = tagList.get(0).getName();
                                        if (tagName == null) {
                                            doNotifyAll();
                                            return;
                                        }

                                        // Only the item whose media id equals this stream's
                                        // axisMediaStreamId becomes a row; non-matching items are
                                        // passed over.
                                        if (linearVideoStream.axisMediaStreamId == capiContent.getMedia().getId().intValue()) {
                                            liveScheduleCollectionRowList.add(new LiveScheduleCollectionContentRow(linearVideoStream, capiContentID, capiContentName, tagName));
                                        }
                                    }

                                    doNotifyAll();

                                } else {
                                    doNotifyAll();
                                }
                            } else {
                                doNotifyAll();
                            }
                        }

                        @Override
                        public void onFailure(Call<CapiContents> call, Response<CapiContents> response, Throwable t) {

                            // The error is delivered with code 0 and an empty message. doNotifyAll
                            // runs inside the posted task, so the wait ends only after the handler
                            // runs it.
                            getHandler().post(() -> {
                                getCallback().onRequestError(0, "", t);
                                doNotifyAll();
                            });
                        }
                    });
                    // If doWait returns false, processStreams returns at once: later streams are
                    // skipped and no schedules or row are posted for this live row.
                    if (!doWait()) {
                        return;
                    }

                } else {
                    // A stream that already carries ids becomes an entry without any lookup.
                    liveScheduleCollectionRowList.add(new LiveScheduleCollectionContentRow(videoStreams[i]));
                }
            }

            // Reset before any schedule request starts, so the count matches only this row's
            // entries.
            liveCounter = 0;
            for(int i = 0; i < liveScheduleCollectionRowList.size(); i++) {
                LiveScheduleCollectionContentRow liveScheduleCollectionContentRow = liveScheduleCollectionRowList.get(i);

                String filter = liveScheduleCollectionContentRow.getTagName();
                // An entry without a tag name or destination is counted as finished without a
                // request, so the total can still reach the list size.
                if(TextUtils.isEmpty(filter)) { finishFetchLiveChannelSchedule(row); continue; }

                String apiId = liveScheduleCollectionContentRow.getDestination();
                if(TextUtils.isEmpty(apiId)) { finishFetchLiveChannelSchedule(row); continue; }

                // Each runnable is run directly and given its list position; if the list is empty,
                // nothing here calls finishFetchLiveChannelSchedule and no row is posted.
                new LiveChannelScheduleRunnable(apiId, filter, startTime, endTime
                        , getBondProvider(), getBondApiClientProvider()
                        , new LiveChannelScheduleCallbackImpl(i, row, liveScheduleCollectionContentRow)
                        , getHandler()
                ).run();
            }
        }
    }

    /**
     * Synchronized so concurrent schedule callbacks increment liveCounter one at a time. For
     * example, with three entries the third call posts the row.
     */
    public synchronized void finishFetchLiveChannelSchedule(SimpleScreenContentRow row) {

        if(++liveCounter >= liveScheduleCollectionRowList.size()) {
            // The current list is captured before posting, so the posted task uses the list as it
            // stood when the count was reached.
            final List<LiveScheduleCollectionContentRow> rowList = liveScheduleCollectionRowList;
            getHandler().post(() -> getCallback().onScreenRowContentLoaded(
                    new SimpleScreenContentRow(row, false, rowList, false))
            );
        }
    }

    /****
     * Callbacks
     */
    private class LiveChannelScheduleCallbackImpl implements LiveChannelScheduleCallback {
        /**
         * The live row this schedule belongs to, passed through to finishFetchLiveChannelSchedule.
         */
        private final SimpleScreenContentRow row;
        /**
         * Index of this entry in liveScheduleCollectionRowList, used to write the updated entry
         * back.
         */
        private final int position;
        /**
         * The entry whose items list collects the returned schedule.
         */
        private final LiveScheduleCollectionContentRow collectionContentRow;

        /**
         * One instance is created for each schedule request, so each carries its own position and
         * entry.
         */
        LiveChannelScheduleCallbackImpl(int position, SimpleScreenContentRow row, LiveScheduleCollectionContentRow collectionContentRow) {
            this.position = position;
            this.row = row;
            this.collectionContentRow = collectionContentRow;
        }

        @Override
        public void onRequestSuccess(List<LiveScheduleContentRowItem> list) {

            // A null schedule adds nothing, but the entry still counts as finished.
            if(list != null) {
                collectionContentRow.items.addAll(list);
            }

            //not 'getHandler().post'. for concurrency control
            synchronized (liveScheduleCollectionRowList) {
                // The write is guarded by the list's own lock, since callbacks for different
                // entries may arrive on other threads.
                liveScheduleCollectionRowList.set(position, collectionContentRow);
            }

            // Counting this entry may complete the row and post it.
            finishFetchLiveChannelSchedule(row);
        }

        @Override
        public void onRequestError(int code, String message, Throwable throwable) {

            // The error is passed to the callback on the current thread, not posted to the
            // handler.
            getCallback().onRequestError(ErrorCodes.LIVE_NO_SCHEDULES
                    , "Error"
                    ,throwable
            );

            // A failed entry still counts as finished, so the row is posted with the other
            // entries.
            finishFetchLiveChannelSchedule(row);
        }
    }

    private class WatchListCallbackImpl implements WatchListCallback {

        /**
         * The placeholder row that the watch list items replace.
         */
        private final SimpleScreenContentRow row;

        /**
         * Bound to one row, so the loaded items are posted for that row.
         */
        WatchListCallbackImpl(SimpleScreenContentRow row) {
            this.row = row;
        }

        @Override
        public void onRequestSuccess(List<ContentRowItem> items) {
            // Wraps the returned items in a loaded copy of the placeholder row.
            SimpleScreenContentRow screenRow = new SimpleScreenContentRow(row, items, false);
            getHandler().post(() ->
                    getCallback().onScreenRowContentLoaded(screenRow));
        }

        @Override
        public void onRequestError(int code, String message, Throwable t) {
            // The error goes to the callback directly, not through the handler, with the code
            // GENERIC.
            getCallback().onRequestError(ErrorCodes.GENERIC, "Error", t);
        }

    }

    /*** Inner Classes */
    private class ScreenContentsRequestCallback extends ShoeQlCallback<ScreenQuery.Data> {

        /**
         * The callback given by run; it is forwarded to getCollectionContent.
         */
        private final ScreenContentCallback screenContentCallback;

        /**
         * Created in run for the single screen query.
         */
        public ScreenContentsRequestCallback (ScreenContentCallback screenContentCallback) {
            this.screenContentCallback = screenContentCallback;
        }

        @Override
        public void onResponseSuccess(com.apollographql.apollo.api.Response<ScreenQuery.Data> response) {
            // Parsing may give a null screen, and getCollectionContent turns that into the
            // empty-screen error.
            MobileScreen<MobileSimpleRotator> screen = ParsingHelper.getRotatorMobileScreen(response);

            // Runs on the thread that delivers the ShoeQl response, and may block there during
            // live stream lookups.
            getCollectionContent(screenContentCallback, screen);
        }

        @Override
        public void onResponseFailure(ApolloException e, String message) {
            // Both failure forms are reported as NETWORK_FAIL on the handler; without an
            // exception, the message is logged and wrapped in a new Throwable.
            getHandler().post( () -> {
                if (e != null) {
                    getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Error", e);
                } else {
                    getLog().e(message);
                    getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, message, new Throwable("Error"));
                }
            });
        }
    }

    /**
     * Generic over the query data type, so one callback class serves every rotator query; the
     * factory below builds the row from the result.
     */
    @SuppressWarnings("unchecked")
    class RotatorShoeQlCallback<T> extends ShoeQlCallback<T> {

        /**
         * The placeholder row that the parsed result replaces.
         */
        private final SimpleScreenContentRow rowItem;

        /**
         * Constructor.
         */
        public RotatorShoeQlCallback(SimpleScreenContentRow rowItem) {
            // One instance is created per row request.
            this.rowItem = rowItem;
        }

        @Override
        public void onResponseSuccess(com.apollographql.apollo.api.Response<T> response) {
            // A response with null data posts nothing, reports no error, and does not decrement
            // preloadRowsCount.
            T result = response.getData();

            if (result != null) {

                // The counter is atomic because rotator responses can arrive concurrently.
                if (preloadRowsCount.decrementAndGet() == 0) {
                    ProfileMeasurementMng.INSTANCE.endMeasurementBy("retrieved rows content (actual query time)");
                    ProfileMeasurementMng.INSTANCE.printExeTimeBy("retrieved rows content (actual query time)");
                }

                // The factory builds the content row from the placeholder and the query result.
                SimpleScreenContentRow simpleContentRow = RotatorParsingFactory.getSimpleContentRow(rowItem, result);

                getHandler().post(() ->
                    getCallback().onScreenRowContentLoaded(simpleContentRow)
                );
            }
        }

        @Override
        public void onResponseFailure(ApolloException e, String message) {
            // A failure with no exception is still reported, with a plain Throwable in its place.
            getHandler().post(() -> getCallback().onRequestError(ErrorCodes.GENERIC, "Error", e != null ? e : new Throwable("Error")));
        }
    }

    /**
     * Collects recommendation or personalized results for one row and posts them as a loaded row.
     * updateTitle and updatePapiCollectionId change what is posted, so they must be called before
     * onResponseSuccess to take effect.
     */
    public class RecommendedContentRequestListener extends ShoeQlCallback<AxisMediasQuery.Data> {

        /**
         * Items are appended and never cleared, so a second success would post the first
         * response's items again along with the new ones.
         */
        private final List<ContentRowItem> recommendedRowItems = new ArrayList<>();

        private final SimpleScreenContentRow row;
        /**
         * Null unless updatePapiCollectionId is called; it is passed into the posted row.
         */
        private String papiCollectionId;

        RecommendedContentRequestListener(SimpleScreenContentRow row) {
            this.row = row;
        }

        /**
         * Changes the shared row object's title directly; a null title becomes an empty string.
         */
        public void updateTitle(String collectionTitle) {
            if(collectionTitle != null) {
                row.title = collectionTitle;
            } else {
                row.title = "";
            }
        }

        public void updatePapiCollectionId(String id) {
            this.papiCollectionId = id;
        }

        @Override
        public void onResponseSuccess(com.apollographql.apollo.api.Response<AxisMediasQuery.Data> response) {
            // Null data, or any failure while converting items, is caught below and reported as a
            // GENERIC error.
            AxisMediasQuery.Data data = response.getData();

            try {
                // Each item's fragment is converted to a MobileSimpleAxisMedia and wrapped as a
                // RecommendedRowItem, keeping the response order.
                data.axisMedias().contents().forEach((axisMedia)->{
                    MobileSimpleAxisMedia itemRecommended = ParsingHelper.getMobileSimpleAxisMedia(axisMedia.fragments().axisMediaInfo());
                    recommendedRowItems.add(new RecommendedRowItem(itemRecommended));
                });

                // The row carries the collected items and the PAPI collection id.
                SimpleScreenContentRow rowToPost = new SimpleScreenContentRow(row, recommendedRowItems, papiCollectionId);

                //Return the created rows to the UI.
                getHandler().post(() -> getCallback().onScreenRowContentLoaded(rowToPost));
            } catch (Exception e) {
                // The same exception is both logged and passed on to the UI.
                LOGGER.e("Failed to parse JSON: " + e.getMessage(), e);
                getHandler().post(() -> getCallback().onRequestError(ErrorCodes.GENERIC, "Error",e));
            }
        }

        @Override
        public void onResponseFailure(ApolloException e, String message) {
            // The exception text is added only to the logged message; the UI receives "Error" and
            // the exception, which may be null.
            if (e != null) {
                message += " " + e.getMessage();
            }

            LOGGER.e("Failed loading content. " + message);
            getHandler().post(() -> getCallback().onRequestError(ErrorCodes.GENERIC, "Error", e));
        }
    }
}
