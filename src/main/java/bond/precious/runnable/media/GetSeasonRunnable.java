/*
 * Loads one season's episodes through a ShoeQl GraphQL client built on each run from the
 * configured base URI and auth manager. Each episode is merged with its matching bookmark to
 * report progress and a resume offset. run starts the query and returns at once. SeasonListener
 * parses the response on the handler, builds SimpleSeasonDetails or an error, and calls
 * doNotifyAll.
 */
package bond.precious.runnable.media;

import android.os.Handler;

import zenvazo.log.Log;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.ParsingHelper;
import bond.precious.callback.media.GetSeasonCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.bookmark.SimpleBookmark;
import bond.precious.model.content.SimpleEpisodeItem;
import bond.precious.model.details.SimpleSeasonDetails;
import bond.precious.runnable.PreciousRunnable;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisSeason;
import bond.shoeql.ShoeQl;
import bond.shoeql.ShoeQlCallback;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import evdanix.cms.graphql.AxisSeasonQuery;

import java.util.ArrayList;
import java.util.List;

public class GetSeasonRunnable extends PreciousRunnable<GetSeasonCallback> {

  private final String namespace;
  private final String alias;
  private final String seasonAlias;
  /**
   * Passed unchanged into SimpleSeasonDetails; the query itself is chosen by namespace and
   * seasonAlias.
   */
  private final int season;
  private final List<SimpleBookmark> bookmarks;

  public GetSeasonRunnable(final String namespace,
                           final String alias,
                           final String seasonAlias,
                           final int season,
                           final List<SimpleBookmark> bookmarks,
                           final BondProvider bondProvider,
                           final BondApiClientProvider apiClientProvider,
                           final GetSeasonCallback callback,
                           final Handler handler) {
    super(bondProvider, apiClientProvider, callback, handler);
    this.namespace = namespace;
    this.alias = alias;
    this.seasonAlias = seasonAlias;
    this.season = season;
    this.bookmarks = bookmarks;
  }

  @Override
  public void run() {
    super.run();

    final String endpoint = getBondProvider().getNetworkConfigProvider().getShoeqlNetworkConfig().getBaseUri().toString();
    final ShoeQl client = new ShoeQl(endpoint, getBondProvider().getApiAuthManager());

    final Log log = getLog();
    final SeasonListener listener = new SeasonListener();

    log.d("Loading season 1");
    client.getSeason(namespace, seasonAlias, listener);
  }

  /**
   * Linear scan that returns the first bookmark whose content id matches. It returns null for a
   * null list or no match.
   */
  private SimpleBookmark getContinueWatching(final int contentId) {

    if (null != bookmarks) {
      for (final SimpleBookmark bookmark : bookmarks) {
        if (bookmark.getContentId() == contentId) {
          return bookmark;
        }
      }
    }

    return null;
  }

  private class SeasonListener extends ShoeQlCallback<AxisSeasonQuery.Data> {
    @Override
    public void onResponseSuccess(Response<AxisSeasonQuery.Data> response) {
      getHandler().post(() -> {
        // Parsing happens inside the posted block, so it runs on the handler's thread; a null
        // season is reported as a network failure.
        final MobileAxisSeason season = ParsingHelper.getRaaceSeason(response);
        if (null == season) {
          getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Network fail", null);
        } else {
          StringBuilder sb = new StringBuilder();
          for (MobileAxisContent episode: season.episodes) {
            sb.append(episode.axisId + ",");
          }

          final List<SimpleEpisodeItem> items = new ArrayList<>();
          for (final MobileAxisContent mobileContent : season.episodes) {

            final SimpleBookmark bookmark = getContinueWatching(mobileContent.axisId);
            // For example, progression 40 with offset 1200 and not completed gives (40, 1200). The
            // same bookmark completed gives (40, 0), and no bookmark gives (0, 0).
            items.add(new SimpleEpisodeItem(
              mobileContent,
              bookmark == null ? 0 : bookmark.getProgression(),
              bookmark == null || bookmark.getCompleted() ? 0 : bookmark.getOffset()));
          }

          // A season with no episodes passes null instead of an empty list.
          getCallback().onRequestSuccess(
            new SimpleSeasonDetails(
              GetSeasonRunnable.this.season,
              season.resourceCodes,
              items.size() > 0 ? items : null,
              season.metadataUpgrade));
        }
      });
      // Called right after posting, so waiters wake before the posted block has run.
      doNotifyAll();
    }

    @Override
    public void onResponseFailure(ApolloException apolloException, String errorMessage) {
      getHandler().post(() -> {
        // The caller's errorMessage is used only when there is no exception; otherwise the fixed
        // "Network fail" text is sent.
        String errorMessageString = apolloException != null ? "Network fail" : errorMessage;
        getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, errorMessageString, apolloException);
      });
      doNotifyAll();
    }
  }
}
