/*
 * Shows video rows as 16:9 thumbnails with progress, and plays or opens them. onData turns rows
 * into view models with a position, a lock state and episode or year text, then hands them to
 * setDataToView and registers the presenter for cast progress, which destroy undoes. Playing an
 * item records its axis id in lastWatchId. When an activity result comes back, updateWatchProgress
 * fetches that item's bookmark and pushes the new offset to the VideoView. Each cast progress
 * update runs on a worker thread kept in t, which finds the track among the view models and moves
 * it to the front of the row on the UI thread.
 */
package awl.application.collections.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import awl.application.AbstractWindowFragment;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.app.base.CastComponent;
import awl.application.app.navigation.FragmentOperation;
import awl.application.chromecast.ChromeCastProgressUpdateListener;
import awl.application.collections.interfaces.VideoPresenterInterface;
import awl.application.collections.views.VideoView;
import awl.application.content.ContentDetailFragment;
import awl.application.content.ContentValidateAndNavigate;
import awl.application.row.AbstractMediaContentViewModel;
import awl.application.row.continuewatching.VideoThumbnailItemLayout;
import awl.application.util.CollectionBundleExtra;
import awl.application.util.ContentRowType;
import awl.application.v4.session.AuthManager;
import awl.vidi.util.URIBuilderUtil;

import zenvazo.util.AspectRatio;

import bond.precious.Precious;
import bond.precious.callback.bookmark.BookmarkCallback;
import bond.precious.model.bookmark.SimpleBookmark;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.ContinueShowRowItem;
import bond.raace.model.MobileAxisContent;

import zenvazo.util.ApplicationUtil;
import zenvazo.util.DefensiveUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoPresenter extends BaseCollectionPresenter<VideoThumbnailItemLayout.ViewModel> implements VideoPresenterInterface<VideoThumbnailItemLayout.ViewModel>, ChromeCastProgressUpdateListener {
    /**
     * Holds only the most recently started cast progress thread; earlier threads are not tracked,
     * so only this one can be interrupted.
     */
    private Thread t;
    /**
     * Axis id of the last item played through playContent. 0 means nothing has been played, and
     * updateWatchProgress then returns early.
     */
    private int lastWatchId = 0;
    private String screenContentType = null;
    private Precious precious;
    private Resources resources;
    private AuthManager authManager;
    private CastComponent castComponent;

    public VideoPresenter(final CastComponent castComponent, final VideoView collectionView,
                          final Precious precious, final Resources resources, final Context context) {
        super(castComponent, collectionView, precious, context);
        this.authManager = AwlApplication.bondComponent.getAuthManager();
        this.precious = precious;
        this.castComponent = castComponent;
        this.resources = resources;
    }


    @Override
    public void onData(final List<ContentRowItem> items) {
        super.onData(items);

        List<VideoThumbnailItemLayout.ViewModel> viewModels = null;

        // The progress dialog is dismissed and models are built only when there is a window
        // component. Without one, this overload leaves the view untouched and does not register
        // for cast progress.
        if (windowComponent != null) {
            windowComponent.dismissNetworkProgressDialog();
            viewModels = getViewModelList(items);
        }

        if (viewModels == null) return;
        setDataToView(viewModels);

        // Registration happens after the models are set; destroy removes this listener.
        castComponent.addCastProgressListener(this);
    }

    @Override
    public void onData(final List<ContentRowItem> items, int limit) {
        super.onData(items, limit);
        if(windowComponent != null){
            windowComponent.dismissNetworkProgressDialog();
        }
        // Unlike the single-argument overload, this one builds models even without a window
        // component.
        final List<VideoThumbnailItemLayout.ViewModel> viewModels = getViewModelList(items);
        if (viewModels == null) return;
        // Copies the first limit models into a new list. With 10 models and a limit of 4, only
        // positions 0 to 3 reach the view.
        if(viewModels.size() > limit) {
            setDataToView(new ArrayList<>(viewModels.subList(0, limit)));
        } else {
            setDataToView(viewModels);
        }

        castComponent.addCastProgressListener(this);
    }


    /**
     * Returns null after showing the empty notice for null or empty input. The position counter
     * advances only for rows with preload data, so it matches each model's index in the returned
     * list. For rows [A without data, B, C], B gets 0 and C gets 1.
     */
    private List<VideoThumbnailItemLayout.ViewModel> getViewModelList(final List<ContentRowItem> items) {
        if(items == null || items.isEmpty()) {
            collectionView.showEmptyNotice();
            return null;
        }

        final List<VideoThumbnailItemLayout.ViewModel> viewModels = new ArrayList<>();
        int position = 0;
        for(final ContentRowItem contentRowItem : items) {
            final MobileAxisContent mediaContentItem = contentRowItem.getPreloadData(MobileAxisContent.class);
            if(mediaContentItem != null) {
                String text = contentRowItem.getSecondaryText();
                //check to see if this should be using the episode secondary text
                //and if its a movie for changing the first air year format
                if(isContinueWatching && contentRowItem.getType() == ContentRowItem.Type.MOVIE && !TextUtils.isEmpty(mediaContentItem.axisMediaFirstAirYear)) {
                    // A continue-watching movie with a first air year shows that year in
                    // parentheses instead of the row's secondary text.
                    text = "(" + mediaContentItem.axisMediaFirstAirYear + ")";
                }
                // Every VIDEO row given here must be a ContinueShowRowItem; any other class throws
                // ClassCastException at the cast.
                if(contentRowItem.getType() == ContentRowItem.Type.VIDEO) {
                    final String continue_watching_season_title_format = resources.getString(R.string.continue_watching_season_title_format);
                    ContinueShowRowItem contentItem = (ContinueShowRowItem) contentRowItem;
                    // With season 2 and episode 5, the format string receives (2, 5, title). A
                    // season or episode of zero or less shows the title alone.
                    if (contentItem.getSeasonNumber() > 0 && contentItem.getEpisodeNumber() > 0){
                        text = String.format(Locale.CANADA, continue_watching_season_title_format,contentItem.getSeasonNumber(), contentItem.getEpisodeNumber(),contentItem.getTitle());
                    } else {
                        text = contentItem.getTitle();
                    }
                }

                final VideoThumbnailItemLayout.ViewModel viewModel = new VideoThumbnailItemLayout.ViewModel(mediaContentItem, AspectRatio.AR_16_9, text, contentRowItem.getProgress(), contentRowItem.getPlaybackPosition(), contentRowItem.getNamespace());
                // Stores the row type as its enum name, or null when the row has no type.
                viewModel.setType(contentRowItem.getType() != null ? contentRowItem.getType().name() : null);
                // The lock icon shows whether the auth constraints judge the model's playback
                // options and resource codes as locked.
                boolean isContentLocked = AwlApplication.bondComponent.getAuthConstraints().isContentLocked(viewModel.getAvailablePlaybackOptions(), viewModel.getResourceCodes());
                viewModel.setLockIconVisibility(isContentLocked);
                viewModel.setHorizontalPosition(position);
                viewModels.add(viewModel);
                position ++;
            }
        }
        return viewModels;
    }

    @Override
    public void onItemClick(final VideoThumbnailItemLayout.ViewModel data) {
        // Taps on models without an alias are ignored. Otherwise analytics are recorded before
        // navigating to ContentDetailFragment with the alias.
        if (!TextUtils.isEmpty(data.getAlias())) {
            updateGridAnalytics(data);
            fragmentNavigation.next().putExtra("EXTRA_ALIAS", data.getAlias());
            fragmentNavigation.navigateTo(ContentDetailFragment.class, FragmentOperation.REPLACE, true);
        }
    }

    @Override
    public void onPlayClicked(final AbstractMediaContentViewModel mediaContentViewModel) {
        if (mediaContentViewModel == null) {
            return;
        }

        // screenContentType uses the internal content's screen content type when there is internal
        // content, and falls back to the model's content type.
        if (mediaContentViewModel.getInternalContent() != null) {
            screenContentType = mediaContentViewModel.getInternalContent().getScreenContentType();
        } else {
            screenContentType = mediaContentViewModel.getContentType();
        }

        // Unlike playContent, this passes the view model itself to checkAndPlayContent. It records
        // neither lastWatchId nor analytics, so updateWatchProgress does not follow this play.
        new ContentValidateAndNavigate((Activity)collectionView.getContext()).checkAndPlayContent(mediaContentViewModel, mediaContentViewModel.getAxisId(), mediaContentViewModel.getAvailablePlaybackOptions(), mediaContentViewModel.getResourceCodes(),
                mediaContentViewModel.getAgvot(), mediaContentViewModel.getOriginalPlaybackLanguage(), screenContentType);
    }


    /**
     * Plays the model returned with request code 6. It records analytics and sets lastWatchId so
     * that the following updateWatchProgress fetches this item's bookmark. A null model or a
     * missing activity skips everything.
     */
    private void playContent(AbstractMediaContentViewModel mediaViewModel) {
        final Activity activity =  (Activity)collectionView.getContext();
        if(mediaViewModel != null && activity != null) {
            updateGridAnalytics(mediaViewModel);
            lastWatchId = mediaViewModel.getAxisId();
            if (mediaViewModel.getInternalContent() != null) {
                screenContentType = mediaViewModel.getInternalContent().getScreenContentType();
            } else {
                screenContentType = mediaViewModel.getContentType();
            }
            new ContentValidateAndNavigate((Activity) collectionView.getContext()).checkAndPlayContent(mediaViewModel.getAxisId(), mediaViewModel.getAvailablePlaybackOptions(), mediaViewModel.getResourceCodes(), mediaViewModel.getAgvot(), mediaViewModel.getOriginalPlaybackLanguage(), screenContentType);
        }
    }

    /**
     * Updates the watch progress in the background and the user experience is not affected
     * if an error occurs
     */
    public void updateWatchProgress() {
        // Interrupts a running cast progress scan. The scan checks the flag on each loop step and
        // stops there.
        if(t != null) {
            t.interrupt();
        }
        // Nothing has been played yet, so there is no bookmark to fetch
        if(lastWatchId == 0) {
            return;
        }
        // Keeps the request in the base class's job field. A completed bookmark sends offset 0
        // rather than its stored offset, together with the progression. The progress dialog is
        // dismissed on both success and error.
        job = precious.getBoomkark(lastWatchId, new BookmarkCallback() {
            @Override
            public void onRequestSuccess(final SimpleBookmark result) {
                if(result != null) {
                    ((VideoView)collectionView).updateWatchedProgress(result.getCompleted() ? 0 : result.getOffset(), result.getProgression());
                }
                if(windowComponent != null){
                    windowComponent.dismissNetworkProgressDialog();
                }
            }

            @Override
            public void onRequestError(final int errorCode, final String result, final Throwable throwable) {
                if(windowComponent != null){
                    windowComponent.dismissNetworkProgressDialog();
                }
            }
        });
    }

    @Override
    public ContentRowType getContentRowType() {
        return ContentRowType.NO_ROW_TYPE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first, and 5 only refreshes progress. Otherwise request code
        // 6 requires a non-null intent carrying EXTRA_MEDIA_CONTENT_VIEW_MODEL; that model is
        // played and progress is refreshed.
        if (5 == resultCode) {
            updateWatchProgress();
        } else if (6 == requestCode) {
            final AbstractMediaContentViewModel mediaContentViewModel = data.getParcelableExtra("EXTRA_MEDIA_CONTENT_VIEW_MODEL");
            playContent(mediaContentViewModel);
            updateWatchProgress();
        }
    }

    @Override
    public void onChromeCastProgressUpdated(final int trackId, final int progress, final String progressText, final int playbackPosition) {
        // Each update starts a new thread over the list that DefensiveUtil.copyList returns for
        // the current view models. Only the newest thread is kept in t.
        Thread t = new Thread(new ChromeCastProgressUpdateTask(DefensiveUtil.copyList(getViewModels()), this, trackId, progress, playbackPosition));
        this.t = t;
        t.start();
    }

    @Override
    public void destroy() {
        super.destroy();
        if(t != null) {
            t.interrupt();
        }
        castComponent.removeCastProgressListener(this);
    }


    /**
     * Runs off the UI thread. It finds the first model whose axis id matches the cast track,
     * updates that model's progress and playback position, and posts the row change to the UI
     * thread.
     */
    private static class ChromeCastProgressUpdateTask implements Runnable {
        private List<VideoThumbnailItemLayout.ViewModel> viewModels;
        private final VideoPresenter presenter;
        private final int trackId;
        private final int progress;
        private final int playbackPosition;

        ChromeCastProgressUpdateTask(final List<VideoThumbnailItemLayout.ViewModel> viewModels, final VideoPresenter presenter, final int trackId, final int progress,final int playbackPosition) {
            // A null list becomes empty, so run finds nothing.
            this.viewModels = viewModels == null ? new ArrayList<>() : viewModels;
            this.presenter = presenter;
            this.trackId = trackId;
            this.progress = progress;
            this.playbackPosition = playbackPosition;
        }

        @Override
        public void run() {
            // The interrupt flag is read once per model. An interrupt stops the scan at the next
            // step, but not a UI change that has already been posted.
            for(int i=0; i < viewModels.size () && !Thread.currentThread().isInterrupted(); i++) {
                final VideoThumbnailItemLayout.ViewModel viewModel = viewModels.get(i);
                if(viewModel.getAxisId() == trackId) {
                    viewModel.setPlayProgress(progress);
                    viewModel.setPlaybackPosition(playbackPosition);
                    final int viewModelIndex = i;
                    ApplicationUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Move the updated item to the front of the row
                            if (viewModelIndex != 0) {
                                presenter.collectionView.removeViewModel(viewModelIndex);
                                presenter.collectionView.addViewModel(0, viewModel);
                            }else{
                                presenter.collectionView.setViewModel(viewModelIndex, viewModel);
                            }
                        }
                    });
                    // Only the first matching model is updated.
                    break;
                }
            }
        }
    }

    /**
     * Resolves the title the same way onItemClick does in PosterPresenter: the current entry's
     * EXTRA_COLLECTION title, else the top AbstractWindowFragment's title, else empty. It then
     * starts a shelf-tracking session keyed by the media axis id, with the screen name, the
     * model's position, the literal "index" and the title.
     */
    private void updateGridAnalytics(AbstractMediaContentViewModel data){
        String title = "";
        final CollectionBundleExtra collectionsBundles = fragmentNavigation.current().getParcelableExtra("EXTRA_COLLECTION");
        if(collectionsBundles != null) {
            title = collectionsBundles.getTitle();
        }
        else if(fragmentNavigation.getTopFragment() instanceof AbstractWindowFragment){
            title = ((AbstractWindowFragment)fragmentNavigation.getTopFragment()).title;
        }

        URIBuilderUtil.VideoURIBuilder.createSession(String.valueOf(data.getAxisMediaAxisId()))
                .addShelfPage(windowComponent.getAnalyticsScreenName())
                .addVerticalPosition(String.valueOf(data.getHorizontalPosition()))
                .addHorizontalPosition("index")
                .addCollectionName(title);
    }
}
