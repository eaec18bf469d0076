/*
 * Loads everything a media details screen needs, for a series or a single title, and reports it
 * through SeriesDetailsCallback on the Handler. run() starts getMediaDetail(). Its ShoeQl response
 * fills mobileAxisMedia, featuredContent and specialContent, and gotMedialDetail() then fans out
 * to bookmarks from the reco API, the first season, promos and related items. Each of those paths
 * reports to gotSeasonDetail(), which counts the calls in loadCount and goes on only at the
 * fourth, building the episode list with bookmark progress. getHeroBookmarkDetail() picks the hero
 * content, sometimes with one more ShoeQl call, and setHeroDetail() posts all results through
 * finishLoadingContent().
 */
package bond.precious.runnable.details;

import android.os.Handler;

import zenvazo.log.Log;
import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondApiAuthManager;
import bond.core.BondProvider;
import bond.precious.ParsingHelper;
import bond.precious.callback.details.SeriesDetailsCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.bookmark.SimpleBookmark;
import bond.precious.model.content.SimpleEpisodeItem;
import bond.precious.model.details.SimpleMediaDetails;
import bond.precious.model.details.SimplePromoContent;
import bond.precious.model.details.SimpleSeasonDetails;
import bond.precious.runnable.PreciousRunnable;
import bond.raace.ShoehornUtil;
import bond.raace.model.MetaDataUpgrade;
import bond.raace.model.MobileAceDynamicPaginatedObject;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisMedia;
import bond.raace.model.MobileAxisSeason;
import bond.reco.RecoApiClient;
import bond.reco.model.Bookmark;
import bond.shoeql.ShoeQl;
import bond.shoeql.ShoeQlCallback;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import evdanix.cms.graphql.AxisContentQuery;
import evdanix.cms.graphql.AxisMediaQuery;
import evdanix.cms.graphql.AxisSeasonQuery;
import evdanix.cms.graphql.fragment.AxisContentFragment;
import evdanix.cms.graphql.fragment.AxisMediaInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import retrofit2.Call;

public class SeriesDetailsRunnable extends PreciousRunnable<SeriesDetailsCallback> {

    /**
     * Logger taken once from getLog() when the instance is built.
     */
    final Log log = getLog();

    private MobileAxisMedia mobileAxisMedia = null;
    private SimpleSeasonDetails simpleSeasonDetails = null;
    /**
     * Starts as an empty list, so the bookmark loops can iterate when no bookmarks were fetched;
     * it is replaced only after a successful bookmark response.
     */
    private List<SimpleBookmark> simpleBookmarks = new ArrayList<>();
    private List<SimplePromoContent> promoContents = null;
    /**
     * Promotional items of the media. They are set in gotMedialDetail before getLastWatch() runs,
     * so getPromoList() reads them.
     */
    private List<AxisMediaQuery.Item> promoItems = new ArrayList<>();
    private MobileAxisSeason season = null;

    private MobileAceDynamicPaginatedObject mobileAceDynamicPaginatedObject;
    private List<MobileAxisContent> specialContent = null;
    private MobileAxisContent featuredContent = null;
    private SimpleMediaDetails heroDetail = null;
    /**
     * Defaults to true until loadFirstSeason() sets it from whether the media has any seasons;
     * gotSeasonDetail() reads it.
     */
    private boolean isSeries = true;

    private final RecoApiClient recoApiClient;
    private final BondApiAuthManager apiAuthManager;
    private final String namespace;
    private final String alias;
    private final ShoeQl shoeQl;
    /**
     * Counts gotSeasonDetail() calls; it is reset in gotMedialDetail before the loads start.
     */
    private int loadCount = 0;

    public SeriesDetailsRunnable(String namespace, String alias, BondProvider bondProvider, BondApiClientProvider bondApiClientProvider,
                                 SeriesDetailsCallback callback, Handler handler) {
        super(bondProvider, bondApiClientProvider, callback,handler);

        this.namespace = namespace;
        this.alias = alias;
        // Reco client with bearer authorization, used here only to fetch bookmarks.
        this.recoApiClient = bondApiClientProvider.newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);
        this.apiAuthManager = getBondProvider().getApiAuthManager();

        String shoeQlBaseUri = getBondProvider()
                .getNetworkConfigProvider()
                .getShoeqlNetworkConfig()
                .getBaseUri()
                .toString();

        // A single ShoeQl client, built once here and reused for the media, season and hero
        // content requests.
        this.shoeQl = new ShoeQl(shoeQlBaseUri, apiAuthManager);
    }


    @Override
    public void run() {
        super.run();
        getMediaDetail();
    }

    /**
     * Relies on getMediaDetail() having set mobileAxisMedia just before; loadFirstSeason() and
     * getLastWatch() both dereference it.
     */
    private void gotMedialDetail(AxisMediaQuery.AxisMedia axisMedia) {
        // Posts an error and returns.
        if (this.mobileAxisMedia == null) {
            //fail to load
            onError("Fail to load content");
            return;
        }
        try {
            // TODO: verify that taking the first related collection will only grab the expected collection
            // we might need to use a more complex filtering
            Optional<AxisMediaQuery.RelatedCollection> firstRelatedCollection = axisMedia.relatedCollections().stream().findFirst();

            // four loads (bookmarks, season, promos, related) report to gotSeasonDetail()
            loadCount = 0;

            // Each call reports to gotSeasonDetail() on success, failure, unauthorized user and
            // media without seasons alike, so the count can reach 4.
            // Promos are built once the bookmarks have reported.
            promoItems = axisMedia.promotionalContents() != null ? axisMedia.promotionalContents().page().items() : new ArrayList<>();
            getLastWatch();
            loadFirstSeason();

            // Only the items of the first related collection are used. With no related collection
            // an empty list is passed, and getRelatedList() still counts it as a report.
            getRelatedList(firstRelatedCollection.isPresent() ? firstRelatedCollection.get().collection().page().items() : new ArrayList<>());
        }catch (Exception e){
            // Any exception during the fan-out is logged at info level and turned into a load
            // error.
            getLog().i("Skipping gotMedialDetail for " + alias, e);
            onError("Fail to load content");
        }
    }

    /**
     * Example for an unauthorized user and media without seasons, where every step runs
     * synchronously: getLastWatch() reaches 1 through getPromoList() and 2 through its own call,
     * loadFirstSeason() reaches 3, and getRelatedList() reaches 4. Only that fourth call gets past
     * this check.
     */
    private void gotSeasonDetail() {
        loadCount ++;
        if (loadCount < 4) {
            return;
        }

        // Cleared so the hero detail carries null season details on the paths that build no
        // episode list.
        simpleSeasonDetails = null;

        // Media that is not a series and has no special content skips the episode list and goes
        // straight to the hero.
        if (!isSeries && (specialContent == null || specialContent.isEmpty())) {
            getHeroBookmarkDetail();
            return;
        }

        // A series whose season request failed still has a null season here.
        if (season == null && isSeries) {
            onError("Fail to load season");
            return;
        }

        // Empty defaults mean that a non-series with exactly one special content item produces no
        // episodes.
        MobileAxisContent[] mobileAxisMainContents = new MobileAxisContent[0];
        String[] resourceCodes = new String[0];

        if (isSeries) {
            mobileAxisMainContents = season.episodes;
            resourceCodes = season.resourceCodes;
        } else if (specialContent != null && specialContent.size() > 1) {
            mobileAxisMainContents = new MobileAxisContent[specialContent.size()];
            specialContent.toArray(mobileAxisMainContents);
            // For special content, the resource codes come from the first item.
            resourceCodes = mobileAxisMainContents[0].resourceCodes;
        }

        // The season number defaults to 1 when no season was loaded, for example for special
        // content.
        int seasonNumber = season != null ? season.number : 1;
        List<SimpleEpisodeItem> content = new ArrayList<>();

        for (MobileAxisContent mobileAxisContent : mobileAxisMainContents) {
            SimpleBookmark simpleBookmark = getContinueWatchingByContentId(mobileAxisContent.axisId);

            log.v("Bookmark for " +
                    mobileAxisContent.axisId +
                    " is " +
                    simpleBookmark);

            // Progress comes from the matching bookmark. The offset is 0 when there is no bookmark
            // or the bookmark is completed, so a completed bookmark with progression 100 and
            // offset 1200 gives (100, 0).
            SimpleEpisodeItem simpleEpisodeItem = new SimpleEpisodeItem(
                    mobileAxisContent,
                    simpleBookmark == null ? 0 : simpleBookmark.getProgression(),
                    simpleBookmark == null || simpleBookmark.getCompleted() ? 0 : simpleBookmark.getOffset()
            );

            content.add(simpleEpisodeItem);
        }
        // An empty episode list is passed as null, and a missing season passes an empty metadata
        // upgrade array.
        simpleSeasonDetails = new SimpleSeasonDetails(
                seasonNumber,
                resourceCodes,
                content.size() > 0 ? content : null,
                season != null ? season.metadataUpgrade : new MetaDataUpgrade[0]
        );
        getHeroBookmarkDetail();
    }

    /**
     * All four callbacks are posted in one runnable, so they run in this order on the handler
     * thread, ending with onRequestSuccess(null).
     */
    private void finishLoadingContent() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                log.d("Notifying onSeriesDetailsLoaded() callback.");
                getCallback().onSeriesDetailsLoaded(heroDetail);
                getCallback().onSeriesPromoLoaded(promoContents);
                getCallback().onSeriesRelatedContentLoaded(mobileAceDynamicPaginatedObject);
                getCallback().onRequestSuccess(null);
            }
        });
    }

    /**
     * Linear scan that returns the first bookmark whose content id matches, or null.
     */
    private SimpleBookmark getContinueWatchingByContentId(int axisId) {
        if(simpleBookmarks != null) {
            for (SimpleBookmark simpleBookmark : simpleBookmarks) {
                if (simpleBookmark.getContentId() == axisId) {
                    return simpleBookmark;
                }
            }
        }
        return null;
    }

    /**
     * The first non-promo bookmark in list order becomes the hero bookmark.
     */
    private SimpleBookmark getHeroBookmark() {
        if (simpleBookmarks != null) {
            for (SimpleBookmark simpleBookmark : simpleBookmarks) {
                if (!simpleBookmark.isPromo()) {
                    return simpleBookmark;
                }
            }
        }
        return null;
    }

    /**
     * Every error is posted as NETWORK_FAIL with no throwable. The callers return right after
     * calling it.
     */
    private void onError(String errorMessage) {
        getHandler().post(() -> getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, errorMessage, null));
    }


    /**
     * Builds promoContents, attaching the progress and offset of the first bookmark with the same
     * content id. Items that throw while parsing are logged and skipped, and the method ends by
     * reporting to gotSeasonDetail().
     */
    private void getPromoList(List<AxisMediaQuery.Item> items) {
        promoContents = new ArrayList<>();
        items.forEach(item -> {
            try {
                AxisContentFragment axisContentFragment = item.fragments().axisContentFragment();
                int progress = 0;
                int offset = 0;
                // simpleBookmarks is never null here, because it starts empty and is only ever
                // replaced by a new list.
                for (SimpleBookmark simpleBookmark : simpleBookmarks) {
                    if (axisContentFragment.axisId() == simpleBookmark.getContentId()) {
                        progress = simpleBookmark.getProgression();
                        offset = simpleBookmark.getOffset();
                        break;
                    }
                }

                promoContents.add(ParsingHelper.getPromoContent(axisContentFragment, -1, progress, offset));

            }catch (Exception e){
                getLog().i("Skipping promoItem: "+ item, e);
            }
        });

        gotSeasonDetail();
    }

    /**
     * With no items, mobileAceDynamicPaginatedObject stays null, and that null is what
     * onSeriesRelatedContentLoaded receives.
     */
    private void getRelatedList(List<AxisMediaQuery.Item1> items) {
        if (items.size() > 0) {
            log.v("Finding related content for specific trailer");
            mobileAceDynamicPaginatedObject = ParsingHelper.getRelatedContentInfo(items);
        }
        gotSeasonDetail();
    }

    /**
     * With no non-promo bookmark, featuredContent is used with zero progress and offset. Otherwise
     * the bookmarked content is fetched, and on failure the hero gets null content but keeps the
     * bookmark's progress and offset.
     */
    private void getHeroBookmarkDetail() {
        SimpleBookmark heroBookmark = getHeroBookmark();
        if (heroBookmark == null) {
            setHeroDetail(featuredContent, 0, 0);
        } else {
            log.v("Loading details for last watched episode.");

            final SimpleBookmark heroBookMarkFinal = heroBookmark;
            // The bookmark's axis id is converted to the id form ShoeQl expects with ShoehornUtil.
            shoeQl.getContentDetail(ShoehornUtil.axisIdToSqlId(heroBookmark.getContentId()), new ShoeQlCallback<AxisContentQuery.Data>() {
                @Override
                public void onResponseSuccess(Response<AxisContentQuery.Data> response) {
                    AxisContentFragment axisContentFragment = response.getData().axisContent().fragments().axisContentFragment();
                    MobileAxisContent mobileAxisContent = ParsingHelper.getAxisContent(axisContentFragment, null,-1);
                    setHeroDetail(mobileAxisContent, heroBookMarkFinal.getProgression(), heroBookMarkFinal.getOffset());
                }

                @Override
                public void onResponseFailure(ApolloException e, String message) {
                    setHeroDetail(null, heroBookMarkFinal.getProgression(), heroBookMarkFinal.getOffset());
                }
            });
        }
    }

    /**
     * Combines the media, the chosen content, the season details and the bookmarks into
     * heroDetail, and then posts every result.
     */
    private void setHeroDetail(MobileAxisContent mobileAxisContent, int progression, int offset) {
        heroDetail = new SimpleMediaDetails(
                mobileAxisMedia,
                mobileAxisContent,
                simpleSeasonDetails,
                simpleBookmarks,
                progression,
                offset
        );

        finishLoadingContent();
    }


    /**
     * isSeries is set here before any count can complete, because gotSeasonDetail() depends on it.
     * Only the first season in the array is requested.
     */
    private void loadFirstSeason() {
        isSeries = (mobileAxisMedia.seasons != null) && mobileAxisMedia.seasons.length > 0;
        if (isSeries) {
            String axisNamespace = mobileAxisMedia.alias.namespace;
            String axisAlias = mobileAxisMedia.alias.alias;
            String seasonAlias = mobileAxisMedia.seasons[0].alias.alias;
            log.v("Loading season " + mobileAxisMedia.seasons[0].number);
            // Success and failure both count as one report; after a failure season stays null, and
            // gotSeasonDetail() then posts a season error.
            shoeQl.getSeason(axisNamespace, seasonAlias, new ShoeQlCallback<AxisSeasonQuery.Data>() {
                @Override
                public void onResponseSuccess(Response<AxisSeasonQuery.Data> response) {
                    season = ParsingHelper.getRaaceSeason(response);
                    gotSeasonDetail();
                }
                @Override
                public void onResponseFailure(ApolloException e, String message) {
                    gotSeasonDetail();
                }
            });
        } else {
            gotSeasonDetail();
        }
    }

    /**
     * On a null axisMedia or a failed request, only an error is posted and none of the follow-up
     * loads start.
     */
    private void getMediaDetail() {
        shoeQl.getMediaDetails(namespace, alias, new ShoeQlCallback<AxisMediaQuery.Data>() {
            @Override
            public void onResponseSuccess(Response<AxisMediaQuery.Data> response) {
                AxisMediaQuery.AxisMedia axisMedia = response.getData().axisMedia();
                if (axisMedia == null) {
                    onError("Network fail to load Media detail");
                    return;
                }
                AxisMediaInfo mediaInfo =  axisMedia.fragments().axisMediaInfo();
                // The promo count passed to the parser is the number of promotional items, or 0
                // when there are none.
                mobileAxisMedia = ParsingHelper.getAxisMedia(mediaInfo, axisMedia.seasons(), axisMedia.promotionalContents() != null ? axisMedia.promotionalContents().page().items().size() : 0);
                featuredContent = mediaInfo.firstPlayableContent() != null ? ParsingHelper.getAxisContent(mediaInfo.firstPlayableContent().fragments().axisContentFragment(), null, -1) : null;
                // specialContent is null when mainContents is missing or has no items, which
                // gotSeasonDetail() checks for.
                specialContent = (mediaInfo.mainContents() != null && mediaInfo.mainContents().page().items().size() > 0) ? ParsingHelper.getSpecialContentList(mediaInfo.mainContents().page().items()) : null;
                gotMedialDetail(axisMedia);

            }

            @Override
            public void onResponseFailure(ApolloException e, String message) {
                onError("Network fail to load Media detail");
            }
        });
    }

    private void getLastWatch() {
        if (apiAuthManager.isAuthorized()) {
            log.v("Checking for last watched episode.");
            // Bookmarks are requested by the media's axis id, sent as a string.
            recoApiClient.getMediaIdBookmarks(String.valueOf(mobileAxisMedia.axisId), new AbstractNetworkRequestListener<List<Bookmark>>() {
                @Override
                public void onSuccess(Call<List<Bookmark>> call, retrofit2.Response<List<Bookmark>> response) {
                    // An unsuccessful response or a null body keeps the existing list, which is
                    // still the initial empty one.
                    if (response.isSuccessful() && response.body() != null) {
                        List<Bookmark> bookmarkList = response.body();
                        simpleBookmarks = new ArrayList<>();
                        for (Bookmark b : bookmarkList) {
                            simpleBookmarks.add(new SimpleBookmark(b));
                        }
                    }
                    // Promos are built only after the bookmarks are known, so they can carry
                    // progress; this path then reports once more for the bookmarks themselves.
                    getPromoList(promoItems);
                    gotSeasonDetail();
                }

                @Override
                public void onFailure(Call<List<Bookmark>> call, retrofit2.Response<List<Bookmark>> response, Throwable cause) {
                    getPromoList(promoItems);
                    gotSeasonDetail();
                }
            });
        } else {
            log.d("User is not authorized, skipping last watched episode.");
            getPromoList(promoItems);
            gotSeasonDetail();
        }
    }

}
