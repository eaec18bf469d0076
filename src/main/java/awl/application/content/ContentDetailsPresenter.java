/*
 * Mediates between a content-detail view and its model: each request method hands the model a
 * callback that relays the result to the view. All callbacks first check the shared isDestroyed
 * flag, so nothing reaches the view before bind or after destroy. bind must run before any request
 * method, because view and model stay null until then. destroy sets the flag, tears down the model
 * and drops the view and cast component. Media load errors are shown through the cast component's
 * inline error manager when it is an AbstractWindowFragment, with a retry that repeats the same
 * request.
 */
package awl.application.content;

import android.content.Context;
import android.content.res.Resources;

import awl.application.AbstractWindowFragment;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.app.base.CastComponent;
import awl.application.mvp.ContentDetailMvpContract;
import awl.application.mydownloads.NavigationToMyDownload;
import awl.application.util.errors.OnErrorDisplayActions;
import awl.application.v4.session.AuthManager;

import bond.precious.Precious;
import bond.precious.callback.bookmark.BookmarkCallback;
import bond.precious.callback.details.SeriesDetailsCallback;
import bond.precious.callback.media.GetSeasonCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.bookmark.SimpleBookmark;
import bond.precious.model.details.SimpleMediaDetails;
import bond.precious.model.details.SimplePromoContent;
import bond.precious.model.details.SimpleSeasonDetails;
import bond.raace.model.MobileAceDynamicPaginatedObject;

import ca.zenvazo.lib.bond.offline.model.OfflineVideo;

import java.util.List;

import javax.inject.Inject;

public class ContentDetailsPresenter implements ContentDetailMvpContract.Presenter {

    private ContentDetailMvpContract.View view;

    private ContentDetailMvpContract.Model model;

    @Inject
    public Precious precious;
    /**
     * Starts true so callbacks are dropped until bind clears it; destroy sets it again, and every
     * callback below returns early while it is set.
     */
    private boolean isDestroyed = true;

    private AuthManager authManager;

    private final Context context;

    private CastComponent castComponent;

    public ContentDetailsPresenter(final CastComponent castComponent, final Context context) {
        authManager = AwlApplication.bondComponent.getAuthManager();
        // Fills the injected precious field through the application-wide component, so that
        // component must already exist when a presenter is built.
        AwlApplication.bondComponent.injectContentDetailsPresenter(this);
        this.castComponent = castComponent;
        this.context = context;
    }

    @Override
    public void bind(final ContentDetailMvpContract.View view, final ContentDetailMvpContract.Model model) {
        this.view = view;
        this.model = model;
        isDestroyed = false;
    }

    @Override
    public void getMedia(final String mediaId, final boolean refresh, final Resources resource) {
        model.getMedia(mediaId, new SeriesDetailsCallback() {
            @Override
            public void onSeriesDetailsLoaded(SimpleMediaDetails mediaDetails) {
                // Unlike the other callbacks, this one also drops a null result and a null view,
                // so the view never gets null media details.
                if (ContentDetailsPresenter.this.view == null || mediaDetails == null || isDestroyed) return;
                // The refresh flag given to getMedia decides which view method gets the same
                // details, letting the view tell a reload from a first load.
                if (refresh) {
                    view.onMediaRefreshed(mediaDetails);
                } else {
                    view.onMediaReceived(mediaDetails);
                }
            }

            @Override
            public void onSeriesPromoLoaded(List<SimplePromoContent> promos) {
                if (isDestroyed) return;
                view.onPromoReceived(promos);
            }

            @Override
            public void onSeriesRelatedContentLoaded(MobileAceDynamicPaginatedObject dynamicPaginatedObject) {
                if (isDestroyed) return;
                view.onRelatedContentReceived(dynamicPaginatedObject);
            }

            @Override
            public void onRequestSuccess(Void response) {
                if (isDestroyed) return;
                // A successful load hides any inline error left by an earlier failed attempt, such
                // as one followed by a retry.
                if (castComponent instanceof AbstractWindowFragment) {
                    ((AbstractWindowFragment) castComponent).getErrorInlineViewManager().dismiss();
                }
                view.onRequestFinished();
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage, Throwable throwable) {
                if (isDestroyed) return;
                // Both are used below to dismiss the progress dialog and reach the error manager.
                if (castComponent == null || context == null) {
                    return;
                }
                castComponent.dismissNetworkProgressDialog();
                // Only LOAD_SEASON_FAIL gets the detail-page message; every other code passes null
                // text to onError.
                final String errorText = errorCode == ErrorCodes.LOAD_SEASON_FAIL ? resource.getString(R.string.detail_page_load_error) : null;
                if (castComponent instanceof AbstractWindowFragment) {
                    ((AbstractWindowFragment) castComponent).getErrorInlineViewManager().onError(errorText, new OnErrorDisplayActions() {
                        @Override
                        public void onRetryClicked() {
                            // Retry re-enters getMedia with the same id, refresh flag and
                            // resources, so its result reaches the same view method as the first
                            // try.
                            getMedia(mediaId, refresh, resource);
                        }

                        @Override
                        public void gotoMyDownload() {
                            ((AbstractWindowFragment) castComponent).getErrorInlineViewManager().dismiss();
                            NavigationToMyDownload.gotoMyDownload(castComponent.getFragmentNavigation(), ((AbstractWindowFragment) castComponent).getLifecycleActivity());
                        }
                    });
                }
            }

        });
    }

    @Override
    public void getSeason(String seriesId, String programId, int season, List<SimpleBookmark> bookmarks) {
        model.getSeason(seriesId, programId, season, bookmarks, new GetSeasonCallback() {
            @Override
            public void onRequestSuccess(SimpleSeasonDetails seasonDetails) {
                if (isDestroyed) return;
                view.onSeasonReceived(seasonDetails);
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage, Throwable throwable) {
                if (isDestroyed) return;
                // Season failures go to the view with only the error code; no inline error is
                // shown here.
                view.onRequestSeasonFail(errorCode);
            }
        });
    }

    @Override
    public void getBookmark(int axisId, final boolean isEpisode) {
        model.getBookmark(axisId, new BookmarkCallback() {
            @Override
            public void onRequestSuccess(SimpleBookmark bookmark) {
                if (isDestroyed) return;
                view.onBookmarkReceived(bookmark, isEpisode);
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage, Throwable throwable) {
                if (isDestroyed) return;
                // A failed bookmark request is reported as a null bookmark through the same view
                // method, so the view must accept null. isEpisode is passed back unchanged in both
                // cases.
                view.onBookmarkReceived(null, isEpisode);
            }
        });
    }

    /**
     * Reads the screen name and type from castComponent, which destroy sets to null, so this must
     * run between construction and destroy.
     */
    public void logAnalytics(int contentId) {
        AwlApplication.LOGGER.d("DOWNLOAD_ATTEMPT contentID" + contentId);
        new AnalyticsHelper.Builder("download content start")
                .addScreenName(castComponent.getAnalyticsScreenName())
                .addScreenType(castComponent.getAnalyticsScreenType())
                .addMediaID(String.valueOf(contentId)).build().pushEvent();
    }

    @Override
    public void destroy() {
        isDestroyed = true;
        // The model is null if destroy runs without a prior bind.
        if (model != null) {
            model.destroy();
        }
        this.view = null;
        this.castComponent = null;
    }

    /**
     * True only when some bytes exist and progress is exactly 100; for example 99 percent with
     * bytes downloaded gives false.
     */
    private boolean isRenewLicense(OfflineVideo offlineVideo) {
        return offlineVideo.getDownloadedBytes() > 0 && offlineVideo.getDownloadProgress() == 100;
    }
}
