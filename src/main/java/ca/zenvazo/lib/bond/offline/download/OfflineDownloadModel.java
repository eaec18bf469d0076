/*
 * Turns download records from the local database into OfflineVideo objects by pairing each record
 * with its movie or show metadata, and keeps those records in step with the ExoPlayer
 * DownloadManager. Reads go through getVideos, which keeps one record per content id and asks
 * getOfflineVideo to look that id up first in the movie table and then in the show table, dropping
 * records found in neither. The same path feeds a LiveData observer and a one-off query of active
 * records. Writes copy progress from current downloads, change the state of every record, or
 * delete a download's image and metadata rows. Each call fetches its DAOs from
 * OfflineDownloadProvider, so the provider's database must be ready first.
 */
package ca.zenvazo.lib.bond.offline.download;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import ca.zenvazo.lib.bond.offline.OfflineDownload;
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider;
import ca.zenvazo.lib.bond.offline.OfflineDownloadState;
import ca.zenvazo.lib.bond.offline.db.DownloadDao;
import ca.zenvazo.lib.bond.offline.db.DownloadDto;
import ca.zenvazo.lib.bond.offline.db.MetadataMovie;
import ca.zenvazo.lib.bond.offline.db.MetadataMovieDao;
import ca.zenvazo.lib.bond.offline.db.MetadataShow;
import ca.zenvazo.lib.bond.offline.db.MetadataShowDao;
import ca.zenvazo.lib.bond.offline.model.OfflineMovie;
import ca.zenvazo.lib.bond.offline.model.OfflineShow;
import ca.zenvazo.lib.bond.offline.model.OfflineVideo;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OfflineDownloadModel
{
    /**
     * Given a <code>LiveData{@literal <List<DownloadDto>>}</code>, get all <code>OfflineVideo</code> metadata.
     *
     * @param lifecycleOwner LifecycleOwner
     * @param observer       Observer
     */
    public void addLiveDataObserver(final LifecycleOwner lifecycleOwner, final Observer<List<OfflineVideo>> observer)
    {
        // The DAO returns LiveData that emits a fresh list whenever the downloads table changes,
        // so the mapping below runs again for each change.
        final LiveData<List<DownloadDto>> input = OfflineDownloadProvider.getDatabase().downloadDao().getAllLiveData();

        // Each emitted list goes through getVideos, so every emission costs one metadata lookup
        // per distinct content id.
        final LiveData<List<OfflineVideo>> mapped = Transformations.map(input, new Function<List<DownloadDto>, List<OfflineVideo>>()
        {
            @Override
            public List<OfflineVideo> apply(final List<DownloadDto> input)
            {
                // A null emission becomes an empty list, so the observer is never handed null.
                if (input == null)
                {
                    return new ArrayList<OfflineVideo>();
                }

                return getVideos(input);
            }
        });

        // LiveData delivers updates only while the owner is at least STARTED and removes the
        // observer when the owner is destroyed.
        mapped.observe(lifecycleOwner, observer);
    }

    /**
     * Counts only active records that also resolve to movie or show metadata, because
     * getAllActiveVideos drops records that getOfflineVideo cannot match.
     */
    public boolean hasDownloads()
    {
        final List<OfflineVideo> videos = getAllActiveVideos();

        return videos.size() > 0;
    }

    /**
     * Get all OfflineVideo marked as active.
     *
     * @return List
     */
    public List<OfflineVideo> getAllActiveVideos()
    {
        final List<DownloadDto> all = OfflineDownloadProvider.getDatabase().downloadDao().getAllActive();

        return getVideos(all);
    }

    /**
     * Result order follows the first appearance of each content id in the input; an empty input
     * gives an empty list.
     */
    public List<OfflineVideo> getVideos(final List<DownloadDto> all)
    {
        // Keyed by content id, so a later record with the same id replaces the earlier value but
        // keeps the first key's position: records A(5), B(7), C(5) yield ids 5 then 7, with C used
        // for 5.
        final Map<Integer, DownloadDto> downloads = new LinkedHashMap<>();
        for (DownloadDto dto : all)
        {
            downloads.put(dto.getContentId(), dto);
        }

        final List<OfflineVideo> videos = new ArrayList<>();
        for (Integer key : downloads.keySet())
        {
            final DownloadDto download = downloads.get(key);
            final OfflineVideo offlineVideo = getOfflineVideo(download);
            // Null means neither metadata table has this id; the record is skipped after
            // getOfflineVideo has logged it.
            if (offlineVideo != null)
            {
                videos.add(offlineVideo);
            }
        }

        return videos;
    }

    /**
     * Convert a DownloadDto in the db to OfflineVideo. <br/>
     * Movie or show is determined by whether or not the given download is found in the movie table or show table.
     *
     * @param download DownloadDto to transform.
     * @return OfflineVideo transformed from <code>DownloadDto</code>.
     */
    public OfflineVideo getOfflineVideo(final DownloadDto download)
    {
        final MetadataShowDao showDao = OfflineDownloadProvider.getDatabase().metadataShowDao();
        final MetadataMovieDao movieDao = OfflineDownloadProvider.getDatabase().metadataMovieDao();

        final int contentId = download.getContentId();

        // check if it is a movie
        final MetadataMovie movieEntity = movieDao.get(download.getContentId());
        // The movie table is checked first, so an id present in both tables always comes back as
        // an OfflineMovie.
        if (movieEntity != null)
        {
            return new OfflineMovie(download, movieEntity);
        }

        // check if it is a show
        final MetadataShow showEntity = showDao.get(download.getContentId());
        if (showEntity != null)
        {
            return new OfflineShow(download, showEntity);
        }

        OfflineDownload.LOGGER.w("Could not find show or movie for " + contentId);

        return null;
    }

    /**
     * Delete all metadata associated with the given download.
     */
    void deleteMetadata(final DownloadDto download)
    {
        final int contentId = download.getContentId();

        // remove image
        {
            OfflineDownload.LOGGER.d("Deleting image for " + contentId);
            // The image is removed before any rows, and a failed image delete is only logged; the
            // database rows are deleted either way.
            final boolean deleted = OfflineDownloadProvider.getImageDownloader().deleteImage(download.getImageUri());
            if (!deleted)
            {
                OfflineDownload.LOGGER.w("Deleting image for " + contentId + "failed, path: " + download.getImageUri());
            }
        }

        OfflineDownload.LOGGER.d("Deleting metadata for " + contentId);

        // remove download metadata
        {
            final int affectedRows = OfflineDownloadProvider.getDatabase().downloadDao().delete(contentId);
            OfflineDownload.LOGGER.v("Deleted " + affectedRows + " from downloads.");
        }

        // remove movie metadata
        {
            final int affectedRows = OfflineDownloadProvider.getDatabase().metadataMovieDao().delete(contentId);
            OfflineDownload.LOGGER.v("Deleted " + affectedRows + " from metadata_movie.");

            // Rows removed from the movie table mean the id was a movie, so the show table is left
            // alone; with zero movie rows the show delete below runs.
            if (affectedRows != 0)
            {
                return;
            }
        }

        // remove show metadata
        {
            final int affectedRows = OfflineDownloadProvider.getDatabase().metadataShowDao().delete(contentId);
            OfflineDownload.LOGGER.v("Deleted " + affectedRows + " from metadata_show");
        }
    }

    /**
     * Update the progress of the download records from the current downloads.
     */
    public void updateFromTaskStates()
    {
        final DownloadManager manager = OfflineDownloadProvider.getDownloadManager();
        final DownloadDao dao = OfflineDownloadProvider.getDatabase().downloadDao();

        // Only downloads the ExoPlayer manager currently holds are visited; records with no
        // matching download keep their stored progress.
        final List<Download> downloads = manager.getCurrentDownloads();
        for (Download download : downloads)
        {
            // Records are matched by the download request's URI string rather than by content id;
            // downloads with no matching record are skipped.
            final DownloadDto record = dao.get(download.request.uri.toString());
            if (record == null)
            {
                continue;
            }

            // The float percentage is truncated by the cast, so 42.9 percent is stored as 42.
            record.setDownloadProgress((int) download.getPercentDownloaded());
            record.setDownloadedBytes(download.getBytesDownloaded());
            dao.insert(record);
        }
    }

    /**
     * Return the <code>DownloadDto</code> representing the given offline download.
     *
     * @param contentId Video content id.
     * @return <code>DownloadDto entity</code> record if it exists, null otherwise.
     */
    DownloadDto getDownload(final int contentId)
    {
        return OfflineDownloadProvider.getDatabase().downloadDao().get(contentId);
    }

    void setStateAll(final OfflineDownloadState downloadState)
    {
        final DownloadDao downloadDao = OfflineDownloadProvider.getDatabase().downloadDao();
        downloadDao.setStateAll(downloadState);
    }

    List<DownloadDto> getAllDownloads()
    {
        final DownloadDao downloadDao = OfflineDownloadProvider.getDatabase().downloadDao();
        return downloadDao.getAll();
    }


    /**
     * @return True if there is at least one <code>DownloadDto</code> in given state.
     */
    public boolean hasDownloadInState(final OfflineDownloadState state)
    {
        // Scans every record, not only active ones, and returns false on an empty table; == works
        // here because states are compared as enum constants.
        final List<DownloadDto> allDownloads = getAllDownloads();
        for (DownloadDto dto : allDownloads)
        {
            if (state == dto.getState())
            {
                return true;
            }
        }

        return false;
    }

}
