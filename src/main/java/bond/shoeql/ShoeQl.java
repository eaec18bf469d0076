/*
 * Builds a user-specific query context for a GraphQL content service and sends typed queries
 * through one shared Apollo client. The constructor reads subscriptions, languages and a JWT from
 * the BondApiAuthManager and maps them to generated enum values. It then fixes the per-instance
 * context (subscriptions, maturity, display and playback language, auth state) that nearly every
 * public query method passes along. The Apollo client is a static field built by the first
 * instance, with an LRU normalized cache keyed by record "id", and every later instance reuses it
 * until it is reset to null. Most query methods go through executeCacheableRequest, which reads
 * the normalized cache before the network, and results arrive on the caller's ApolloCall callback.
 */
package bond.shoeql;

import bond.core.BondApiAuthManager;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;
import com.apollographql.apollo.cache.normalized.CacheKey;
import com.apollographql.apollo.cache.normalized.CacheKeyResolver;
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy;
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;

import evdanix.awl.jwt.JwtPayload;
import evdanix.cms.graphql.ApplicationScreensQuery;
import evdanix.cms.graphql.AxisCollectionQuery;
import evdanix.cms.graphql.AxisCollectionTypeQuery;
import evdanix.cms.graphql.AxisContentQuery;
import evdanix.cms.graphql.AxisContentsQuery;
import evdanix.cms.graphql.AxisMediaQuery;
import evdanix.cms.graphql.AxisMediasQuery;
import evdanix.cms.graphql.AxisSeasonQuery;
import evdanix.cms.graphql.BrandRotatorQuery;
import evdanix.cms.graphql.CollectionRotatorQuery;
import evdanix.cms.graphql.DeepLinkResolvedPathQuery;
import evdanix.cms.graphql.EpisodicRotatorQuery;
import evdanix.cms.graphql.GridQuery;
import evdanix.cms.graphql.IapInfoQuery;
import evdanix.cms.graphql.PosterRotatorQuery;
import evdanix.cms.graphql.PromoTeaserRotatorQuery;
import evdanix.cms.graphql.RotatorQuery;
import evdanix.cms.graphql.ScreenAdUnitQuery;
import evdanix.cms.graphql.ScreenQuery;
import evdanix.cms.graphql.SearchMediaQuery;
import evdanix.cms.graphql.UpsellRotatorQuery;
import evdanix.cms.graphql.type.AuthenticationState;
import evdanix.cms.graphql.type.FilterSelectionInput;
import evdanix.cms.graphql.type.ImageFormat;
import evdanix.cms.graphql.type.Language;
import evdanix.cms.graphql.type.Maturity;
import evdanix.cms.graphql.type.MediaFilter;
import evdanix.cms.graphql.type.PlaybackLanguage;
import evdanix.cms.graphql.type.Subscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

/**
 * The query context is read once in the constructor and never refreshed, so a change in login
 * state takes effect only in a new instance.
 */
public class ShoeQl {

    /**
     * Shared by all instances; only the first constructor call, or the first after
     * test_resetApolloClient, decides its server URL and APQ setting, and URLs passed to later
     * constructors are ignored.
     */
    private static ApolloClient apolloClient;
    private final BondApiAuthManager bondApiAuthManager;
    /**
     * Maps the auth manager's subscription keys to non-deprecated Subscription values;
     * configureUaContext translates the account's subscription strings through it.
     */
    private final Map<String, Subscription> subscriptionMap;
    private final Language defaultDisplayLanguage;
    private final PlaybackLanguage defaultPlaybackLanguage;
    /**
     * This and the fields below form the context passed to queries; all are assigned in
     * configureUaContext, after which querySubscriptions is never null or empty, while maturity
     * can be null.
     */
    private AuthenticationState authenticationState;
    private List<Subscription> querySubscriptions;
    private Maturity maturity;
    private Language displayLanguage;
    private PlaybackLanguage playbackLanguage;

    /**
     * Keys are the maturity strings read from the JWT payload; any other string, including null,
     * maps to a null Maturity.
     */
    private static final Map<String, Maturity> maturityMapping = new HashMap<String, Maturity>() {{
        put("adult", Maturity.ADULT);
        put("teen", Maturity.TEEN);
        put("older_kid", Maturity.OLDER_KID);
        put("younger_kid", Maturity.YOUNGER_KID);
        put("pre_school", Maturity.PRE_SCHOOL);
    }};

    /**
     * Passed to HeaderInterceptor when the shared OkHttp client is built.
     */
    private static final Map<String, String> headersMap = new HashMap<String, String>() {{
        put("graphql-client-platform", "evdanix_android");
    }};

    public ShoeQl(String shoeQlUrl, BondApiAuthManager bondApiAuthManager) {
        this.bondApiAuthManager = bondApiAuthManager;
        subscriptionMap =new HashMap<>();
        Map<String, String> bondSubscriptionMap= bondApiAuthManager.getSubscriptionMap();
        // Computed once before the loop, so membership is checked against a fixed list instead of
        // reflecting over the enum for each key.
        List<Subscription> subs = nonDeprecatedSubscriptions();
        for(String key:bondSubscriptionMap.keySet()){
            // An entry is kept only when its value converts to a non-null Subscription found in
            // the non-deprecated list; other keys are simply absent from subscriptionMap.
            Subscription subscription = Subscription.safeValueOf(bondSubscriptionMap.get(key));

            if(subscription != null && subs.contains(subscription)){
                subscriptionMap.put(key, subscription);
            }
        }
        // Any UI language other than exactly "en", for example "fr" or "en-CA", selects FRENCH.
        defaultDisplayLanguage = bondApiAuthManager.getUiLanguage().equals("en") ? Language.safeValueOf("ENGLISH") : Language.safeValueOf("FRENCH");
        // Exact "en" and "fr" map to their languages; any other value falls through to ALL, then
        // ENGLISH, then FRENCH, taking the first name the generated enum recognises, since
        // safeValueOf returns $UNKNOWN for names it lacks.
        if ("en".equals(bondApiAuthManager.getPlaybackLanguage())) {
            defaultPlaybackLanguage = PlaybackLanguage.safeValueOf("ENGLISH");
        }
        else if ("fr".equals(bondApiAuthManager.getPlaybackLanguage())) {
            defaultPlaybackLanguage = PlaybackLanguage.safeValueOf("FRENCH");
        }
        else if(PlaybackLanguage.safeValueOf("ALL")!= PlaybackLanguage.$UNKNOWN){
            defaultPlaybackLanguage = PlaybackLanguage.safeValueOf("ALL");
        }
		else if(PlaybackLanguage.safeValueOf("ENGLISH")!= PlaybackLanguage.$UNKNOWN){
            defaultPlaybackLanguage = PlaybackLanguage.safeValueOf("ENGLISH");
        }
		else{defaultPlaybackLanguage = PlaybackLanguage.safeValueOf("FRENCH");}
        // The null check makes client creation one-time across instances, so clearCache and every
        // query method act on the same client.
        if(apolloClient == null) {
            apolloClient = getApolloClient(shoeQlUrl, bondApiAuthManager.isAPQFeatureEnable());
        }
        // Must run last: it copies defaultDisplayLanguage and defaultPlaybackLanguage and reads
        // subscriptionMap, all of which are assigned above.
        configureUaContext();
    }

    /**
     * Drops the shared client so the next constructor builds a fresh one with its own URL and APQ
     * flag; the old client's caches are not cleared here.
     */
    public static void test_resetApolloClient()	{
        apolloClient = null;
    }

    /**
     * Clears both the HTTP cache and the normalized record cache, reporting the normalized-cache
     * result through deleteCallback; when no client has been built it does nothing and the
     * callback is never called.
     */
    public static void clearCache(ApolloStoreOperation.Callback<Boolean> deleteCallback) {
        if (apolloClient != null) {
            apolloClient.clearHttpCache();
            apolloClient.clearNormalizedCache(deleteCallback);
        }
    }
	
	/**
	 * Same as the overload above but without a completion callback, so the caller cannot tell when
	 * the normalized cache has finished clearing.
	 */
	public static void clearCache() {
        if (apolloClient != null) {
            apolloClient.clearHttpCache();
            apolloClient.clearNormalizedCache();
        }
    }
	
	/********** helper methods **********/
	private List<Subscription> nonDeprecatedSubscriptions(){
		// Enum constants are public static fields, so getField(v.name()) finds each one along with
		// its @Deprecated annotation; a lookup failure drops the constant rather than keeping it.
		return Arrays.stream(Subscription.values()).filter((Subscription v) -> {
		boolean deprecated = false;
		try {
			if (Subscription.class.getField(v.name()).isAnnotationPresent(Deprecated.class)) {
				deprecated = true;
			}
		} catch (NoSuchFieldException | SecurityException e) {
			return false;
		}

			return !deprecated;
		}).collect(Collectors.toList());
	}

    /**
     * The normalized LRU cache built here holds the parsed records that executeCacheableRequest
     * reads first.
     */
    private ApolloClient getApolloClient(String commerceGraphQLUrl, Boolean apqEnabled) {
        EvictionPolicy evictionPolicy = EvictionPolicy.builder()
                .maxSizeBytes(10 * 1000 * 1000) // 10MB.
                .expireAfterAccess(5, TimeUnit.MINUTES) // cache for 5 min after last access.
                .build();
        LruNormalizedCacheFactory cacheFactory = new LruNormalizedCacheFactory(evictionPolicy);
        // Records are identified by their "id" field alone, so the same object returned by
        // different queries is stored once and updated in place.
        CacheKeyResolver cacheKeyResolver = new CacheKeyResolver() {
            @Override
            public CacheKey fromFieldRecordSet(ResponseField field, Map<String, Object> recordSet) {
                // A record without an id yields String.valueOf(null), the text "null", which
                // formatCacheKey turns into NO_KEY.
                return formatCacheKey(String.valueOf(recordSet.get("id")));
            }

            @Override
            public CacheKey fromFieldArguments(ResponseField field, Operation.Variables variables) {
                // Lets a field queried with an "id" argument be answered from a record already
                // cached under that id, without a network call.
                return formatCacheKey((String) field.resolveArgument("id", variables));
            }
        };

        ApolloClient.Builder builder = ApolloClient.builder()
                .serverUrl(commerceGraphQLUrl)
                .okHttpClient(getOkHttpClient())
                .normalizedCache(cacheFactory, cacheKeyResolver);
        // With APQ on, persisted-query requests use HTTP GET while full query documents still go
        // by POST; with it off the builder defaults apply.
        if (apqEnabled) {
            builder
                .enableAutoPersistedQueries(true)
                .useHttpGetMethodForPersistedQueries(true)
                .useHttpGetMethodForQueries(false);
        }
        return builder.build();
    }

    private CacheKey formatCacheKey(String id){
        // Null, empty and the literal "null" all mean no id, giving NO_KEY so the record gets no
        // id-based key; an id of "42" gives CacheKey "42".
        if (id == null || id.isEmpty() || id.equals("null")) {
            return CacheKey.NO_KEY;
        } else {
            return CacheKey.from(id);
        }
    }

    /**
     * Application interceptors run in the order added, so HeaderInterceptor sees each request
     * before NewRelicInterceptor does.
     */
    private OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(headersMap))
                .addInterceptor(new NewRelicInterceptor())
                .build();
    }

    /**
     * CACHE_FIRST answers from the normalized cache when every requested field is present and goes
     * to the network otherwise; cached entries expire 5 minutes after last access.
     */
    private void executeCacheableRequest(Query query, ApolloCall.Callback callback) {
        apolloClient.query(query)
            .toBuilder()
            .responseFetcher(ApolloResponseFetchers.CACHE_FIRST)
            .build()
            .enqueue(callback);
    }

    /**
     * Assigns every context field the queries use; only the constructor calls it, so the context
     * stays fixed for the instance's lifetime.
     */
    private void configureUaContext(){
        JwtPayload jwtPayload =  bondApiAuthManager.getJwtPayload();
        // Without a JWT the user counts as unauthenticated with ADULT maturity, and
        // querySubscriptions stays null so the default list takes over.
        if(jwtPayload==null){
            authenticationState = AuthenticationState.UNAUTH;
            maturity = Maturity.ADULT;
        }else{
            authenticationState = AuthenticationState.AUTH;
            // If getSubscriptions() returns {"a", "b"} and only "a" is a key in subscriptionMap,
            // the list gets one entry; a null array leaves querySubscriptions null.
            String[] authSubs = bondApiAuthManager.getSubscriptions();
            if(authSubs != null){
                querySubscriptions = new ArrayList<>();
                for(String sub : authSubs){
                    Subscription subscription = subscriptionMap.get(sub);
                    // $UNKNOWN and the raw value "VRAK" in any letter case are excluded, matching
                    // the default list built in maybeSetDefaultQuerySubscriptions.
                    if(subscription!=null && subscription!= Subscription.$UNKNOWN && !subscription.rawValue().equalsIgnoreCase("VRAK") ){
						querySubscriptions.add(subscription);
					}
                }
            }
            // Null when the JWT maturity string is not one of the five mapping keys, and that null
            // is then passed unchanged to every query.
            maturity = maturityMapping.get(jwtPayload.getMaturity());
        }
        displayLanguage = defaultDisplayLanguage;
        playbackLanguage = defaultPlaybackLanguage;
        // Runs on both branches, so an unauthenticated user, or one whose subscriptions all failed
        // to map, still queries with a full list.
        maybeSetDefaultQuerySubscriptions();
    }

    private void maybeSetDefaultQuerySubscriptions() {
        if (querySubscriptions == null || querySubscriptions.isEmpty()) {
            querySubscriptions = new ArrayList<>();
            // Unlike the constructor's map, this list draws on all of Subscription.values(), so
            // deprecated constants are included; only $UNKNOWN and "VRAK" are left out.
            for (Subscription subscription: Subscription.values()) {
                if (subscription != Subscription.$UNKNOWN && !subscription.rawValue().equalsIgnoreCase("VRAK")) {
                    querySubscriptions.add(subscription);
                }
            }
        }
    }

    // Deep Link
    public void resolveDeepLinkPath(String deeplink, ApolloCall.Callback<DeepLinkResolvedPathQuery.Data> cb){
        // Deep-link resolution and search call apolloClient directly, so they use the client's
        // default fetcher rather than the explicit CACHE_FIRST of executeCacheableRequest.
        DeepLinkResolvedPathQuery deepLinkResolvedPathQuery = new DeepLinkResolvedPathQuery(deeplink, querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage);
        apolloClient.query(deepLinkResolvedPathQuery)
                .enqueue(cb);
    }

    // Search
    public void searchMedia(String searchTerm, ApolloCall.Callback<SearchMediaQuery.Data> cb){
        // Passes 0 as the query's optional nullable second argument; searchTerm goes through
        // unchanged.
        SearchMediaQuery searchMediaQuery = new SearchMediaQuery(searchTerm, Input.fromNullable(0), querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage);
        apolloClient.query(searchMediaQuery)
                .enqueue(cb);
    }

    public void getApplicationLinks(String applicationId, ApolloCall.Callback<ApplicationScreensQuery.Data> cb) {
        ApplicationScreensQuery applicationScreensQuery = new ApplicationScreensQuery(applicationId, querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage);
        executeCacheableRequest(applicationScreensQuery, cb);
    }

    /**
     * Any filterIds, including null, produce a LANGUAGE filter (see getFilterSelectionInput), and
     * page is sent as given, with no range check.
     */
    public void getAxisCollectionData(String collectionId, int page, String[] filterIds, ApolloCall.Callback<AxisCollectionQuery.Data> cb) {
        List<ImageFormat> collectionItemImageRatios = new ArrayList<>(Arrays.asList(ImageFormat.THUMBNAIL, ImageFormat.THUMBNAIL_WIDE, ImageFormat.POSTER));
        AxisCollectionQuery collectionQuery = new AxisCollectionQuery(querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage, collectionId, page, getFilterSelectionInput(filterIds), collectionItemImageRatios);
        executeCacheableRequest(collectionQuery,cb);
    }

    public void getAxisCollectionType(String id, ApolloCall.Callback<AxisCollectionTypeQuery.Data> cb){
        AxisCollectionTypeQuery query = new AxisCollectionTypeQuery(querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage, id);
        executeCacheableRequest(query,cb);
    }

    public void getMediaDetails(String collectionId, String mediaId, ApolloCall.Callback<AxisMediaQuery.Data> cb){
        List<ImageFormat> collectionItemImageRatios = new ArrayList<>(Arrays.asList(ImageFormat.THUMBNAIL, ImageFormat.THUMBNAIL_WIDE, ImageFormat.POSTER));
        // Ids are joined as "collectionId/mediaId", so "12" and "345" become "12/345"; the same
        // pattern builds every composite id below.
        AxisMediaQuery axisMediaQuery = new AxisMediaQuery(querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage, collectionId +"/"+ mediaId, collectionItemImageRatios);
        executeCacheableRequest(axisMediaQuery,cb);
    }

    public void getSeason(String collectionId, String seasonId, ApolloCall.Callback<AxisSeasonQuery.Data> cb) {
        List<ImageFormat> collectionItemImageRatios = new ArrayList<>(Arrays.asList(ImageFormat.THUMBNAIL, ImageFormat.THUMBNAIL_WIDE, ImageFormat.POSTER));
        AxisSeasonQuery axisSeasonQuery = new AxisSeasonQuery(
            querySubscriptions,
            maturity,
            displayLanguage,
            authenticationState,
            playbackLanguage,
            collectionId +"/"+ seasonId,
            collectionItemImageRatios);
        executeCacheableRequest(axisSeasonQuery,cb);
    }

    public void getContentDetail(String id, ApolloCall.Callback<AxisContentQuery.Data> cb){
        List<ImageFormat> collectionItemImageRatios = new ArrayList<>(Arrays.asList(ImageFormat.THUMBNAIL, ImageFormat.THUMBNAIL_WIDE, ImageFormat.POSTER));
        AxisContentQuery query = new AxisContentQuery(id, querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage, collectionItemImageRatios);
        executeCacheableRequest(query,cb);
    }

    /**
     * Lists POSTER first and includes THUMBNAIL, whereas getAxisMedias requests PROMO_TEASER
     * instead of THUMBNAIL.
     */
    public void getAxisContents(List<Integer> contentIds, ApolloCall.Callback<AxisContentsQuery.Data> cb){
        List<ImageFormat> imageRatio = new ArrayList<>(Arrays.asList(ImageFormat.POSTER, ImageFormat.THUMBNAIL_WIDE, ImageFormat.THUMBNAIL));
        AxisContentsQuery query = new AxisContentsQuery(querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage, contentIds,imageRatio);
        executeCacheableRequest(query,cb);
    }

    public void getAxisMedias(List<Integer> mediaIds, ApolloCall.Callback<AxisMediasQuery.Data> cb){
        List<ImageFormat> imageRatio = new ArrayList<>(Arrays.asList(ImageFormat.POSTER, ImageFormat.PROMO_TEASER, ImageFormat.THUMBNAIL_WIDE));
        AxisMediasQuery query = new AxisMediasQuery(querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage, mediaIds,imageRatio);
        executeCacheableRequest(query,cb);
    }

    public void getIAPInfo(String id, ApolloCall.Callback<IapInfoQuery.Data> cb){
        IapInfoQuery query = new IapInfoQuery(querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage, id);
        executeCacheableRequest(query,cb);
    }

    public void getPromoTeaserRotator(String collectionId, String rotatorId, ApolloCall.Callback<PromoTeaserRotatorQuery.Data> cb) {
        List<ImageFormat> collectionItemImageRatios = new ArrayList<>(Arrays.asList(ImageFormat.PROMO_TEASER_SMALL, ImageFormat.PROMO_TEASER));
        PromoTeaserRotatorQuery query = new PromoTeaserRotatorQuery(
                querySubscriptions,
                maturity,
                displayLanguage,
                authenticationState,
                playbackLanguage,
                collectionId +"/"+ rotatorId,
                collectionItemImageRatios);
        executeCacheableRequest(query,cb);
    }

    public void getBrandsRotator(String collectionId, String rotatorId, ApolloCall.Callback<BrandRotatorQuery.Data> cb) {
        BrandRotatorQuery query = new BrandRotatorQuery(
            querySubscriptions,
            maturity,
            displayLanguage,
            authenticationState,
            playbackLanguage,
            collectionId +"/"+ rotatorId);
        executeCacheableRequest(query,cb);
    }

    public void getEpisodicRotator(String collectionId, String rotatorId, ApolloCall.Callback<EpisodicRotatorQuery.Data> cb) {
        List<ImageFormat> collectionItemImageRatios = new ArrayList<>(Collections.singletonList(ImageFormat.THUMBNAIL));
        EpisodicRotatorQuery query = new EpisodicRotatorQuery(
            querySubscriptions,
            maturity,
            displayLanguage,
            authenticationState,
            playbackLanguage,
            collectionId +"/"+ rotatorId,
				collectionItemImageRatios);
        executeCacheableRequest(query,cb);
    }

    public void getPosterRotator(String collectionId, String rotatorId, ApolloCall.Callback<PosterRotatorQuery.Data> cb) {
        PosterRotatorQuery query = new PosterRotatorQuery(
            querySubscriptions,
            maturity,
            displayLanguage,
            authenticationState,
            playbackLanguage,
            collectionId +"/"+ rotatorId);
        executeCacheableRequest(query,cb);
    }

    public void getScreenInfo(String screenId, ApolloCall.Callback<ScreenQuery.Data> cb){
        ScreenQuery query = new ScreenQuery(screenId, querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage);
        executeCacheableRequest(query,cb);
    }

    public void getScreenAdUnit(String screenId, ApolloCall.Callback<ScreenAdUnitQuery.Data> cb) {
        // Only screenId is sent; no subscription, maturity, language or auth context goes with
        // this query.
        ScreenAdUnitQuery screenAdUnitQuery = new ScreenAdUnitQuery(screenId);
        executeCacheableRequest(screenAdUnitQuery, cb);
    }

    public void getCollectionRotator(String parent, String id, ApolloCall.Callback<CollectionRotatorQuery.Data> cb){
        CollectionRotatorQuery query = new CollectionRotatorQuery(querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage, parent +"/"+ id);
        executeCacheableRequest(query,cb);
    }

    public void getUpsellRotator(String parentID, String rotatorId, ApolloCall.Callback<UpsellRotatorQuery.Data> cb) {
        List<ImageFormat> collectionItemImageRatios = new ArrayList<>(Collections.singletonList(ImageFormat.POSTER));
        // Input.optional(0) fills the query's optional argument that comes before the composite
        // id.
        UpsellRotatorQuery query = new UpsellRotatorQuery(
                querySubscriptions,
                maturity,
                displayLanguage,
                authenticationState,
                playbackLanguage,
                Input.optional(0),
                parentID +"/"+ rotatorId,
				collectionItemImageRatios);
        executeCacheableRequest(query,cb);
    }

    /**
     * Works like getAxisCollectionData but for a collectionId/rotatorId pair, and adds SQUARE to
     * the image formats.
     */
    public void getRotator(String collectionId, String rotatorId, int page, String[] filterIds, ApolloCall.Callback<RotatorQuery.Data> cb) {
        List<ImageFormat> collectionItemImageRatios = new ArrayList<>(Arrays.asList(ImageFormat.THUMBNAIL, ImageFormat.SQUARE, ImageFormat.THUMBNAIL_WIDE, ImageFormat.POSTER));
        RotatorQuery rotatorQuery = new RotatorQuery(querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage, collectionId +"/"+ rotatorId, page, getFilterSelectionInput(filterIds), collectionItemImageRatios);
        executeCacheableRequest(rotatorQuery,cb);
    }

    public void getGridInfo(String branchId, String gridId, String[] filterIds, int page, ApolloCall.Callback<GridQuery.Data> cb){
        // Collections.singletonList is immutable, unlike the ArrayList copies in the other
        // methods; here it is only handed to the query constructor.
        List<ImageFormat> collectionItemImageRatios = Collections.singletonList(ImageFormat.POSTER);
        GridQuery gridQuery = new GridQuery(querySubscriptions, maturity, displayLanguage, authenticationState, playbackLanguage, branchId + "/" + gridId, page, getFilterSelectionInput(filterIds), collectionItemImageRatios);
        executeCacheableRequest(gridQuery,cb);
    }

    /**
     * Always returns a defined Input holding exactly one LANGUAGE filter, and null or empty
     * filterIds give it an empty selectedIds list; {"a","b"} gives one filter with selectedIds
     * ["a","b"].
     */
    private Input<List<FilterSelectionInput>> getFilterSelectionInput(String[] filterIds) {
        List<String> selectedIds = new ArrayList<>();
        if (filterIds != null) {
            selectedIds.addAll(Arrays.asList(filterIds));
        }
        List<FilterSelectionInput> filterSelectionInputList = new ArrayList<>();
        filterSelectionInputList.add(FilterSelectionInput.builder()
                .filter(MediaFilter.LANGUAGE)
                .selectedIds(selectedIds)
                .build());
        // The true flag marks the value as defined, so the variable is sent with the request
        // rather than omitted.
        return new Input<>(filterSelectionInputList, true);
    }
}
