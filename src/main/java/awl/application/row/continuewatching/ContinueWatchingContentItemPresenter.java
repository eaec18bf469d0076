/*
 * Drives one horizontal row of video thumbnails, used for continue-watching and episodic rows.
 * setContentData formats each item's summary, then decides whether the row is a rotator: a
 * non-EPISODIC row with at least one item that has progress above zero. Rotator rows, empty rows
 * and signed-out users get their tiles built at once by setData. Other rows first fetch bookmarks
 * through loadEpisodicItems to fill in progress and playback position. Cast progress updates and
 * activity results refresh the row afterwards, either by reordering tiles or by reloading. The
 * constructor registers cast listeners and destroy must be called to remove them and cancel a
 * pending bookmark request.
 */
package awl.application.row.continuewatching;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.app.base.CastComponent;
import awl.application.app.navigation.FragmentOperation;
import awl.application.chromecast.ChromeCastProgressUpdateListener;
import awl.application.content.ContentDetailFragment;
import awl.application.content.ContentValidateAndNavigate;
import awl.application.mvp.ContentMvpContract;
import awl.application.mvp.OnDataFetchedListener;
import awl.application.network.error.ErrorMapping;
import awl.application.row.AbstractContentItemPresenter;
import awl.application.row.AbstractMediaContentViewModel;
import awl.application.row.ContentData;
import awl.application.row.baselist.TitleAndItemCountHeaderViewModel;
import awl.application.util.ContentRowType;
import awl.application.v4.session.AuthManager;
import awl.vidi.util.URIBuilderUtil;

import zenvazo.util.AspectRatio;

import bond.precious.Precious;
import bond.precious.callback.bookmark.BookmarkListCallback;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.bookmark.SimpleBookmark;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.ContinueShowRowItem;
import bond.precious.model.content.MobileAxisContentRowItem;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileSimpleAxisCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class ContinueWatchingContentItemPresenter extends AbstractContentItemPresenter<VideoThumbnailItemLayout.ViewModel, SimpleScreenContentRow>
        implements VideoThumbnailItemLayout.OnVideoThumbnailClickListener, OnDataFetchedListener<List<ContentRowItem>>, ChromeCastProgressUpdateListener {
    /**
     * Holds the latest bookmark request so destroy can cancel it; each loadEpisodicItems call
     * replaces it.
     */
    private Future bookmarkListFuture;
    /**
     * Chooses between the rotator path and the bookmark path. It is set true in
     * processContinueWatchingRow when an item has progress. It is set false only for EPISODIC
     * rows.
     */
    private boolean isContinueWatchingRotator;
    /**
     * Kept as a field so destroy can unregister the same instance the constructor registered.
     */
    private ContinueWatchingCastListener continueWatchingCastListener;

    /**
     * Public so the generated members injector can assign it. It is set during construction,
     * before any request uses it.
     */
    @Inject
    public Precious precious;

    /**
     * Total item count reported by the row content. setData compares it with rotatorCount to
     * decide whether a view-all tile is appended.
     */
    private int itemCount;
    private int rotatorCount;
    /**
     * -1 means no tile has been played yet. onPlayClicked sets it, and the bookmark callback uses
     * it to refresh only that one tile.
     */
    private int clickedItemPosition = -1;
    private AuthManager authManager = AwlApplication.bondComponent.getAuthManager();
    private final Resources resources;
    private ContentRowType contentRowType;
    /**
     * Number of empty placeholder tiles put in front of the real tiles when the row content is
     * marked as preload.
     */
    private final int MAX_PRELOAD_ROW_ITEMS = 21;

    /**
     * Injection runs before the listeners are registered. The cast listener calls back into this
     * presenter when casting finishes, so destroy must undo both registrations.
     */
    public ContinueWatchingContentItemPresenter(CastComponent castComponent, ContentRowType contentRowType, Resources resources) {
        super(castComponent);

        AwlApplication.bondComponent.injectContinueWatchingContentItemPresenter(this);
        this.resources = resources;
        this.continueWatchingCastListener = new ContinueWatchingCastListener(this);
        castComponent.addCastListener(continueWatchingCastListener);
        castComponent.addCastProgressListener(this);
        this.contentRowType = contentRowType;
    }

    @Override
    public void setContentData(ContentData<SimpleScreenContentRow> contentData) {
        super.setContentData(contentData);
        // Hands the alias, the item list and the preload flag from the same row content to the
        // processing step.
        processContinueWatchingRow(contentData.getContent().alias.alias, contentData.getContent().content, contentData.getContent().isPreload);
    }

    /**
     * Sets summaries on the items themselves, then picks the path that fills the view. The items
     * are changed in place, so getViewModel later reads these summaries.
     */
    private void processContinueWatchingRow(final String alias, final List<ContentRowItem> contentRowItems, boolean isPreload) {
        final List<ContentRowItem> contentRowItemList = contentRowItems;
        // The season and episode ints are passed to %s. For example, season 2, episode 5, primary
        // text "Pilot" gives "S2 E5 - Pilot".
        String showTitleFormat = "S%s E%s - %s";
        for (ContentRowItem item : contentRowItemList) {
            if (item instanceof MobileAxisContentRowItem) {
                MobileAxisContentRowItem rowItem = (MobileAxisContentRowItem) item;
                MobileAxisContent preloadContent = rowItem.getPreloadData(MobileAxisContent.class);
                // The season label is used only when both numbers are positive and the preload
                // data is typed "episode", ignoring case. Every other item uses its primary text
                // as the summary.
                if (rowItem.getSeason() > 0 && rowItem.getEpisode() > 0 && preloadContent != null && "episode".equalsIgnoreCase(preloadContent.contentType)) {
                    rowItem.setSummary(String.format(showTitleFormat, rowItem.getSeason(), rowItem.getEpisode(), rowItem.getPrimaryText()));
                } else {
                    rowItem.setSummary(rowItem.getPrimaryText());
                }
            }
        }

        // One item with progress 0.4 among items with 0 is enough to make a non-EPISODIC row a
        // rotator. The loop stops at the first match.
        if (contentRowType != ContentRowType.EPISODIC) {
            for (ContentRowItem item : contentRowItemList) {
                if (item.getProgress() > 0) {
                    isContinueWatchingRotator = true;
                    break;
                }
            }
        } else {
            isContinueWatchingRotator = false;
        }
        // Only a non-empty, non-rotator row for an authorized user goes through bookmarks.
        // loadEpisodicItems reads the items from the contentData field rather than from these
        // parameters.
        if (contentRowItems.isEmpty() || (isContinueWatchingRotator) || (!authManager.isAuthorized())) {
            setData(alias, contentRowItems, isPreload);
        } else {
            loadEpisodicItems();
        }
    }

    /**
     * Collects the axis id of every MobileAxisContentRowItem and requests their bookmarks. On
     * success it writes progression and offset into the matching items before the tiles are
     * redrawn.
     */
    private void loadEpisodicItems() {
        final List<Integer> axisIds = new ArrayList<>();
        final List<ContentRowItem> contentRowItems = contentData.getContent().content;
        final String alias = contentData.getContent().alias.alias;


        for (ContentRowItem item : contentRowItems) {
            if (item instanceof MobileAxisContentRowItem) {
                axisIds.add(((MobileAxisContentRowItem) item).getAxisId());
            }
        }
        this.bookmarkListFuture = precious.getBookmarkList(axisIds, new BookmarkListCallback() {
            @Override
            public void onRequestSuccess(List<SimpleBookmark> response) {
                if (response != null) {
                    // Bookmarks are keyed by content id. If two bookmarks share an id, the later
                    // one in the response wins.
                    Map<Integer, SimpleBookmark> bookmarks = new HashMap<>();
                    for (SimpleBookmark bookmark : response) {
                        bookmarks.put(bookmark.getContentId(), bookmark);
                    }
                    for (ContentRowItem item : contentRowItems) {
                        if (item instanceof MobileAxisContentRowItem) {
                            MobileAxisContentRowItem rowItem = ((MobileAxisContentRowItem) item);
                            // An item's axis id is looked up against bookmark content ids. Items
                            // with no bookmark keep whatever progress and position they already
                            // had.
                            if (bookmarks.get(rowItem.getAxisId()) != null) {
                                SimpleBookmark bookmark = bookmarks.get(rowItem.getAxisId());
                                rowItem.setProgress(bookmark.getProgression());
                                rowItem.setPlaybackPosition(bookmark.getOffset());
                            }
                        }
                    }
                    // After a tile was played, only that index is rebuilt, provided it is valid
                    // for both the view's list and the item list. Otherwise the whole row is
                    // rebuilt without preload placeholders.
                    if (clickedItemPosition >= 0 && clickedItemPosition < view.getViewModel().size() && clickedItemPosition < contentRowItems.size()) {
                        VideoThumbnailItemLayout.ViewModel viewModel = getViewModel(contentRowItems.get(clickedItemPosition));
                        ((ContentMvpContract.CollectionView) view).setViewModel(clickedItemPosition, viewModel);
                    } else {
                        setData(alias, contentRowItems, false);
                    }
                }
            }

            @Override
            public void onRequestError(int code, String message, Throwable throwable) {
                // A failed bookmark request only dismisses the progress dialog. The row keeps its
                // current tiles.
                castComponent.dismissNetworkProgressDialog();
            }
        });
    }

    /**
     * Builds the full tile list in this order: optional placeholders, one tile per item that has
     * preload data, then a view-all tile if more items exist than were received. It then pushes
     * the header and tiles to the view. Nothing happens when contentData or its content is null.
     */
    private void setData(String alias, List<ContentRowItem> contentRowItems, boolean isPreload) {
        List<VideoThumbnailItemLayout.ViewModel> viewModelList = new ArrayList<>();
        // Counts every received item, including items that getViewModel later skips for lacking
        // preload data.
        rotatorCount = contentRowItems.size();
        VideoThumbnailItemLayout.ViewModel viewModel;
        if (contentData != null && contentData.getContent() != null) {
            itemCount = contentData.getContent().itemCount;
            if (isPreload) {
                for (int i = 0; i < MAX_PRELOAD_ROW_ITEMS; i++) {
                    viewModelList.add(new VideoThumbnailItemLayout.ViewModel(""));
                }
            }
            for (ContentRowItem item : contentRowItems) {
                viewModel = getViewModel(item);
                if (viewModel != null) {
                    viewModel.setAxisCollectionId(contentData.getContent().axisCollectionId);
                    viewModel.setAxisCollectionName(contentData.getContent().title);
                    // The position comes from the source item list, so placeholders and skipped
                    // items do not shift it. indexOf returns the first equal element.
                    viewModel.setHorizontalPosition(contentRowItems.indexOf(item));
                    viewModel.setFlagVisibility(!contentData.getContent().disableBadges);
                    viewModel.setLockIconVisibility(AwlApplication.bondComponent.getAuthConstraints().isContentLocked(viewModel.getAvailablePlaybackOptions(), viewModel.getResourceCodes()));
                    viewModelList.add(viewModel);
                }
            }
            // Example: a reported itemCount of 30 with 12 received items appends a view-all tile
            // carrying the title and the count 30.
            if (itemCount > rotatorCount) {
                viewModelList.add(new VideoThumbnailItemLayout.ViewModel(contentData.getTitle(), true, itemCount));
            }

            TitleAndItemCountHeaderViewModel headerViewModel = new TitleAndItemCountHeaderViewModel();
            headerViewModel.setAlias(alias);

            // Headers of CONTINUE_WATCHING rows are not clickable. The recycler view then installs
            // no header click listener.
            headerViewModel.isClickable(!ContentRowType.CONTINUE_WATCHING.equals(contentRowType));

            headerViewModel.setDisplayTotalItemCount(contentData.getContent().displayTotalItemCount);
            headerViewModel.setDisplayTitle(contentData.getContent().displayTitle);
            // This value is always overwritten below. A rotator shows the number of received
            // items; any other row shows the content's reported total.
            headerViewModel.setItemCount(itemCount);
            if (!this.isContinueWatchingRotator) {
                headerViewModel.setItemCount(contentData.getContent().itemCount);
            } else {
                headerViewModel.setItemCount(contentRowItems.size());
            }
            headerViewModel.setTitle(contentData.getTitle());
            // The click listener and header are set before the tile list is handed to the view.
            view.setOnContentViewClickListener(this);
            view.setHeaderViewModel(headerViewModel);
            view.setViewModel(viewModelList);
        }
    }

    /**
     * Returns null when the item has no MobileAxisContent preload data, and setData drops such
     * items. The description defaults to the secondary text. Movies with a first-air year show it
     * in parentheses, for example "(2019)". VIDEO items use the resource season format.
     */
    private VideoThumbnailItemLayout.ViewModel getViewModel(ContentRowItem contentRowItem) {
        MobileAxisContent content = contentRowItem.getPreloadData(MobileAxisContent.class);
        if (content == null) {
            return null;
        }
        String description = contentRowItem.getSecondaryText();
        // Stores the enum constant's name, or null when the item has no type.
        String contentType = contentRowItem.getType() != null ? contentRowItem.getType().name() : null;
        if (contentRowItem.getType() == ContentRowItem.Type.MOVIE && !TextUtils.isEmpty(content.axisMediaFirstAirYear)) {
            description = "(" + content.axisMediaFirstAirYear + ")";
        }

        if (contentRowItem.getType() == ContentRowItem.Type.VIDEO) {
            String showTitleFormat = resources.getString(R.string.continue_watching_season_title_format).toString();
            // VIDEO items are expected to be ContinueShowRowItem instances; this cast relies on
            // it.
            ContinueShowRowItem item = ((ContinueShowRowItem) contentRowItem);
            if (item.getSeasonNumber() > 0 && item.getEpisodeNumber() > 0) {
                // Locale.CANADA is fixed here, so the number formatting does not follow the device
                // locale.
                description = String.format(Locale.CANADA, showTitleFormat, item.getSeasonNumber(), item.getEpisodeNumber(), item.getTitle());
            } else {
                description = item.getTitle();
            }
        }


        VideoThumbnailItemLayout.ViewModel viewModel = new VideoThumbnailItemLayout.ViewModel(content, AspectRatio.AR_16_9, description,
                contentRowItem.getProgress(), contentRowItem.getPlaybackPosition(), contentRowItem.getNamespace());
        viewModel.setType(contentType);
        // Carries over the summary that processContinueWatchingRow set on the item.
        if (contentRowItem instanceof MobileAxisContentRowItem) {
            viewModel.setSummary(((MobileAxisContentRowItem) contentRowItem).getSummary());
        }
        return viewModel;
    }

    /**
     * Header clicks do nothing in rotator rows. Other rows mark the next navigation as a video
     * collection before the superclass handles the click.
     */
    @Override
    public void onHeaderTitleClicked(View view, String alias, String title) {
        if (!isContinueWatchingRotator) {
            fragmentNavigation.next().putExtra("EXTRA_VIDEO_COLLECTION", true);
            super.onHeaderTitleClicked(view, alias, title);
        }
    }

    /**
     * The superclass always sees the click first. A view-all tile in a non-rotator row then
     * navigates like a header click, using the row's alias and title.
     */
    @Override
    public void onContentRowItemClicked(View view, VideoThumbnailItemLayout.ViewModel viewModel) {
        super.onContentRowItemClicked(view, viewModel);
        if (viewModel.isViewAllEnabled() && !isContinueWatchingRotator) {
            fragmentNavigation.next().putExtra("EXTRA_VIDEO_COLLECTION", true);
            super.onHeaderTitleClicked(view, contentData.getContent().alias.alias, contentData.getTitle());
        }
    }

    /**
     * Records the position so a later bookmark reload refreshes just this tile. The session tags
     * are read from the view's tile at that position, while playback data comes from the passed
     * view model.
     */
    @Override
    public void onPlayClicked(View view, final AbstractMediaContentViewModel viewModel, int position) {
        clickedItemPosition = position;
        // Session tagging uses the tile's collection id, collection name and horizontal position,
        // plus the row's vertical position from the superclass.
        URIBuilderUtil.VideoURIBuilder
                .createSession(String.valueOf(viewModel.getAxisMediaAxisId()))
                .addShelfPage(AnalyticsHelper.getScreenTag(castComponent.getAnalyticsScreenName()))
                .addCollectionId(String.valueOf(this.view.getViewModel().get(position).getAxisCollectionId()))
                .addCollectionName(String.valueOf(this.view.getViewModel().get(position).getAxisCollectionName()))
                .addHorizontalPosition(String.valueOf(this.view.getViewModel().get(position).getHorizontalPosition()))
                .addVerticalPosition(String.valueOf(super.getPosition()));

        String screenType;

        // The internal content's screen type takes precedence. The view model's own content type
        // is used only when there is no internal content.
        if (viewModel.getInternalContent() != null) {
            screenType = viewModel.getInternalContent().getScreenContentType();
        } else {
            screenType = viewModel.getContentType();
        }

        // Requires the clicked view's context to be an Activity, since it is cast directly.
        ContentValidateAndNavigate contentValidateAndPlay = new ContentValidateAndNavigate((Activity) view.getContext());
        contentValidateAndPlay.checkAndPlayContent(viewModel, viewModel.getAxisId(),
                viewModel.getAvailablePlaybackOptions(), viewModel.getResourceCodes(), viewModel.getAgvot(),
                viewModel.getOriginalPlaybackLanguage(), screenType);
    }

    /**
     * Tiles without an alias, such as placeholders built with an empty string, are ignored.
     * Otherwise the session is tagged from the tile's own values and the detail screen opens for
     * that alias.
     */
    @Override
    public void onDetailsClicked(VideoThumbnailItemLayout.ViewModel viewModel) {
        if (TextUtils.isEmpty(viewModel.getAlias())) {
            return;
        }

        URIBuilderUtil.VideoURIBuilder
                .createSession(String.valueOf(viewModel.getAxisMediaAxisId()))
                .addShelfPage(AnalyticsHelper.getScreenTag(castComponent.getAnalyticsScreenName()))
                .addCollectionId(String.valueOf(viewModel.getAxisCollectionId()))
                .addCollectionName(String.valueOf(viewModel.getAxisCollectionName()))
                .addHorizontalPosition(String.valueOf(viewModel.getHorizontalPosition()))
                .addVerticalPosition(String.valueOf(super.getPosition()));

        fragmentNavigation.next().putExtra("EXTRA_ALIAS", viewModel.getAlias());
        fragmentNavigation.navigateTo(ContentDetailFragment.class, FragmentOperation.REPLACE, true);
    }

    @Override
    protected MobileSimpleAxisCollection.MediaType getMediaType() {
        return MobileSimpleAxisCollection.MediaType.CONTENT;
    }

    /**
     * The superclass handles every result first. Request codes 6 and 2 then trigger a refresh:
     * continue-watching rows restart the model, and other rows refetch bookmarks for their current
     * items.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 || requestCode == 2) {
            if (contentRowType == ContentRowType.CONTINUE_WATCHING) {
                model.start();
            } else {
                loadEpisodicItems();
            }
        }
    }

    /**
     * Receives the list from the row model, which is never null. Rows that still hold non-empty
     * content, are not rotators and belong to an authorized user refresh through bookmarks, and
     * this response is not used. Any other row is rebuilt from the response.
     */
    @Override
    public void onDataFetched(List<ContentRowItem> response) {
        if (contentData != null && contentData.getContent() != null) {
            if ((contentData.getContent().content != null && !contentData.getContent().content.isEmpty() && (!isContinueWatchingRotator))
                    && (authManager != null && authManager.isAuthorized())) {
                loadEpisodicItems();
            } else {
                setData(contentData.getContent().alias.alias, response, contentData.getContent().isPreload);
            }
        }
    }

    /**
     * Fetch failures leave the row unchanged.
     */
    @Override
    public void onDataFetchFail(int code, String message, Throwable throwable) {

    }

    @Override
    public void onDataFetchFail(ErrorMapping errorMapping) {

    }

    /**
     * Keeps the tile being cast up to date. A destroyed presenter unregisters itself and stops. An
     * empty row, or a row with no tile for this axis id, is reloaded: rotators through the model,
     * other rows through bookmarks.
     */
    @Override
    public void onChromeCastProgressUpdated(int axisId, int progress, String mediaTitle, int playbackPosition) {
        if (isDestroyed) {
            castComponent.removeCastProgressListener(this);
            return;
        }
        // Works on a copy of the view's list, so removing and adding tiles in the view does not
        // disturb the loop.
        List<VideoThumbnailItemLayout.ViewModel> currentMediaViewModels = new ArrayList<>(view.getViewModel());
        if (currentMediaViewModels.isEmpty()) {
            if (isContinueWatchingRotator) {
                this.model.start();
            } else {
                loadEpisodicItems();
            }
        } else {
            boolean hasMedia = false;
            for (int i = 0; i < currentMediaViewModels.size(); i++) {
                VideoThumbnailItemLayout.ViewModel viewModel = currentMediaViewModels.get(i);
                // Only the first tile with a matching axis id is updated; the loop breaks right
                // after it.
                if (viewModel.getAxisId() != axisId) {
                    continue;
                }
                hasMedia = true;
                viewModel.setPlaybackPosition(playbackPosition);
                viewModel.setPlayProgress(progress);
                // A matching tile away from the front is moved there and focused. For example,
                // index 3 is removed, inserted at 0 and focus set to 0. A tile already at 0 is
                // only replaced in place.
                if (i != 0) {
                    ((ContentMvpContract.CollectionView) view).removeViewModel(i);
                    ((ContentMvpContract.CollectionView) view).addViewModel(0, viewModel);
                    ((ContentMvpContract.CollectionView) view).setFocus(0);
                } else {
                    ((ContentMvpContract.CollectionView) view).setViewModel(i, viewModel);
                }
                break;
            }

            if (!hasMedia) {
                if (isContinueWatchingRotator) {
                    this.model.start();
                } else {
                    loadEpisodicItems();
                }
            }
        }
    }

    @Override
    public ContentRowType getContentRowType() {
        return contentRowType;
    }

    /**
     * Cancels a pending bookmark request, interrupting it if it is running, and removes both cast
     * registrations before the superclass tears down the rest.
     */
    @Override
    public void destroy() {
        if (bookmarkListFuture != null) {
            bookmarkListFuture.cancel(true);
        }

        castComponent.removeCastListener(continueWatchingCastListener);
        castComponent.removeCastProgressListener(this);
        super.destroy();
    }
}
