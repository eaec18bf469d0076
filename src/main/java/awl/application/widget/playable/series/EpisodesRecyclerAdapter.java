/*
 * Binds a list of SimpleEpisodeItem entries to EpisodeDetailItemLayout rows. When the brand allows
 * offline download, rows that qualify get a download control backed by a shared OdlActionModel and
 * one cached OdlActionViewModel per axisId. While attached to a RecyclerView, the adapter listens
 * for cast progress; each update runs a ChromeProgressUpdateTask on its own thread, which finds
 * the on-screen row for the axisId and posts the new progress and playback position to the UI
 * thread, where the row redraws through setViewModel. Detaching stops listening, clears the stored
 * RecyclerView and interrupts the latest task.
 */
package awl.application.widget.playable.series;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.app.base.CastComponent;
import awl.application.chromecast.ChromeCastProgressUpdateListener;
import awl.application.v4.odl.OdlComponentProvider;
import awl.application.v4.odl.OdlMetadataDto;
import awl.application.v4.odl.action.OdlActionModel;
import awl.application.v4.odl.action.OdlActionViewModel;
import awl.core.application.BrandConfiguration;

import bond.core.auth.VideoEntitlementsManager;
import bond.precious.model.content.SimpleEpisodeItem;
import bond.raace.model.MobileAxisContent;

import zenvazo.util.ApplicationUtil;

import java.util.List;

public class EpisodesRecyclerAdapter extends RecyclerView.Adapter<EpisodesRecyclerAdapter.EpisodeHolder> implements
        ChromeCastProgressUpdateListener {
    private List<SimpleEpisodeItem> episodes;
    private Context context;
    private RecyclerView recyclerView;
    private CastComponent castComponent;
    /**
     * Only the most recently started progress thread; this is the one interrupted on detach.
     */
    private Thread t;
    private final VideoEntitlementsManager videoEntitlementsManager;
    private final BrandConfiguration brandConfiguration;
    /**
     * Null when the brand has offline download disabled; each use in this class is guarded by that
     * same brand check.
     */
    public OdlActionModel odlActionModel;
    private final LifecycleOwner lifecycleOwner;
    /**
     * One OdlActionViewModel per axisId, created on first bind and reused across rebinds and
     * recycled holders; entries are never removed here.
     */
    private final SparseArray<OdlActionViewModel> viewModels = new SparseArray<>();

    public EpisodesRecyclerAdapter(final CastComponent castComponent, final List<SimpleEpisodeItem> episodes,final String originalPlaybackLanguage,final String showTitle,
                                   final Context context, final OdlActionModel.OnLanguageSelectionListener onLanguageSelectionListener,
                                   final OdlActionModel.OnDownloadErrorListener onDownloadErrorListener,
                                   final OdlActionModel.OnUserActionRequiredListener onDownloadRequested,
                                   final BrandConfiguration brandConfiguration,
                                   final OdlComponentProvider odlComponentProvider,
                                   final VideoEntitlementsManager videoEntitlementsManager) {
        this.brandConfiguration = brandConfiguration;
        this.castComponent = castComponent;
        this.episodes = episodes;
        this.context = context;
        // The context must be a LifecycleOwner, or this cast throws.
        this.lifecycleOwner = (LifecycleOwner) context;
        this.videoEntitlementsManager = videoEntitlementsManager;
        if (brandConfiguration.isOfflineDownloadEnabled()) {
            // ODL LOGIC
            odlActionModel = odlComponentProvider.provideOdlActionComponent(
                    onDownloadRequested,
                    onLanguageSelectionListener,
                    onDownloadErrorListener
            ).getOdlActionModel();

            odlActionModel.setLifecycleOwner(lifecycleOwner);

            // Metadata for every episode is registered up front, before any row is bound.
            for (SimpleEpisodeItem item : episodes) {
                odlActionModel.addMetadata(new OdlMetadataDto(showTitle, item, originalPlaybackLanguage));
            }
        }
    }

    @Override
    public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpisodeDetailItemLayout episodeDetailItemLayout = new EpisodeDetailItemLayout(parent.getContext());

        return new EpisodeHolder(episodeDetailItemLayout);
    }

    @Override
    public void onBindViewHolder(final EpisodeHolder holder, int position) {
        SimpleEpisodeItem episodeItem = episodes.get(position);
        MobileAxisContent episode = episodeItem.getEpisode();

        // Passes the episode's own number, not the list position, so a title reads e.g. "5. Title"
        // wherever the row sits.
        holder.episodeDetailItemLayout.updateUIData(position, episode.episodeNumber, episodeItem);

        // odl logic ------
        int axisId = episodes.get(position).getEpisode().axisId;

        // indexOfKey below 0 means no ViewModel exists yet for this axisId.
        if (viewModels.indexOfKey(axisId) < 0 && brandConfiguration.isOfflineDownloadEnabled()) {
            viewModels.put(axisId, new OdlActionViewModel(
                    odlActionModel,
                    lifecycleOwner,
                    episodes.get(position).getEpisode().axisId
            ));
        }

        if(holder.episodeDetailItemLayout.odlActionView != null) {
            // The control shows only when the episode has a download, the brand allows offline
            // download and the entitlements allow downloading for its resource codes and rating;
            // otherwise it is GONE.
            if (episode.hasDownload() && brandConfiguration.isOfflineDownloadEnabled()
                    && videoEntitlementsManager.isDownloadAuthorized(episode.resourceCodes, episode.agvotCode)) {
                OdlActionViewModel odlViewModel = viewModels.get(axisId);
                holder.episodeDetailItemLayout.odlActionView.setVisibility(View.VISIBLE);
                holder.episodeDetailItemLayout.odlActionView.setViewModel(viewModels.get(axisId), lifecycleOwner);
            } else {
                holder.episodeDetailItemLayout.odlActionView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Progress tasks find on-screen rows through this stored RecyclerView, and cast progress
        // is received only while attached.
        this.recyclerView = recyclerView;

        castComponent.addCastProgressListener(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Clearing recyclerView makes a task that has not yet started its scan return at once; the
        // interrupt stops the latest task between loop steps.
        this.castComponent.removeCastProgressListener(this);
        this.recyclerView = null;
        if (t != null) {
            t.interrupt();
        }

    }

    @Override
    public void onChromeCastProgressUpdated(int axisId, int progress, String title, int playbackPosition) {
        ChromeProgressUpdateTask task = new ChromeProgressUpdateTask(axisId, progress, playbackPosition, this);
        // Each update starts a new thread, and t is replaced by the newest one.
        t = new Thread(task);
        t.start();
    }

    private EpisodeDetailItemLayout getCurrentEpisodeItemLayout(int position) {
        EpisodeDetailItemLayout currentLayout = null;

        RecyclerView currentRecyclerView = recyclerView;
        // Returns null when the RecyclerView is gone or has no holder laid out at that position,
        // such as a row scrolled off screen.
        if (currentRecyclerView != null && (position >= 0 || position >= getItemCount())) {
            EpisodeHolder holder = (EpisodeHolder) currentRecyclerView.findViewHolderForAdapterPosition(position);

            if (holder != null && holder.itemView instanceof EpisodeDetailItemLayout) {
                currentLayout = (EpisodeDetailItemLayout) holder.itemView;
            }
        }

        return currentLayout;
    }

    public static class EpisodeHolder extends RecyclerView.ViewHolder {
        public EpisodeDetailItemLayout episodeDetailItemLayout;

        EpisodeHolder(EpisodeDetailItemLayout itemView) {
            super(itemView);

            episodeDetailItemLayout = itemView;
        }
    }

    /**
     * Keeps the adapter until run ends and then drops it.
     */
    private static class ChromeProgressUpdateTask implements Runnable {
        private int axisId, progress, playbackPosition;
        private EpisodesRecyclerAdapter episodesRecyclerAdapter;

        ChromeProgressUpdateTask(int axisId, int progress, int playbackPosition, EpisodesRecyclerAdapter episodesRecyclerAdapter) {
            this.axisId = axisId;
            this.progress = progress;
            this.playbackPosition = playbackPosition;
            this.episodesRecyclerAdapter = episodesRecyclerAdapter;
        }

        @Override
        public void run() {
            if (episodesRecyclerAdapter.recyclerView == null) {
                return;
            }
            SimpleEpisodeItem episodeItem;
            EpisodeDetailItemLayout currentEpisodeItemLayout;
            EpisodeDetailItemLayout.ViewModel viewModel;

            // Linear scan by axisId. Example: axisId 42 at index 3 with its row on screen updates
            // that row and stops; if row 3 is off screen, the scan goes on, and episodes that are
            // not visible get no update.
            for (int i = 0; !Thread.currentThread().isInterrupted() && i < episodesRecyclerAdapter.episodes.size(); i++) {
                episodeItem = episodesRecyclerAdapter.episodes.get(i);
                if (episodeItem.getEpisode() != null && episodeItem.getEpisode().axisId == axisId) {
                    currentEpisodeItemLayout = episodesRecyclerAdapter.getCurrentEpisodeItemLayout(i);
                    if (currentEpisodeItemLayout != null) {
                        viewModel = currentEpisodeItemLayout.getViewModel();

                        // The values and the view are updated only through runOnUiThread.
                        final EpisodeDetailItemLayout itemLayout = currentEpisodeItemLayout;
                        final EpisodeDetailItemLayout.ViewModel itemViewModel = viewModel;

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                itemViewModel.setProgress(progress);
                                itemViewModel.setPlaybackPosition(playbackPosition);
                                itemLayout.setViewModel(itemViewModel);
                            }
                        };

                        ApplicationUtil.runOnUiThread(runnable);

                        // Only the first visible row with the matching axisId is updated.
                        break;
                    }
                }
            }
            // Drops the adapter reference so the finished task no longer holds it.
            episodesRecyclerAdapter = null;
        }
    }
}
