/*
 * Coordinates offline video downloads. A requested video is validated and licensed on a single
 * background worker, each step is recorded in the download database, and the DASH manifest is
 * handed to ExoPlayer's download machinery through a DownloadHelper. As ExoPlayer's
 * DownloadManager.Listener, the class mirrors task state changes back into database rows, starts
 * and stops a disk-usage polling timer, and sends analytics broadcasts and server calls. Deletion
 * runs through delete(), which either asks the download service to remove files or only moves the
 * row to a destination state; the expiry sweep, resumed deletions and failed submissions all reuse
 * it. Once setListener has been called, a second timer periodically refreshes the shared model
 * from task states, and release() stops both timers and the worker.
 */
package ca.zenvazo.lib.bond.offline.download;

import static ca.zenvazo.lib.bond.offline.OfflineDownload.LOGGER;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TimingLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import zenvazo.network.AbstractNetworkRequestListener;
import zenvazo.util.ApplicationUtil;

import bond.precious.Precious;
import bond.usermgmt.model.UserMgmtOfflineDownload;

import ca.zenvazo.lib.bond.offline.OfflineDownloadConfig;
import ca.zenvazo.lib.bond.offline.OfflineDownloadError;
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider;
import ca.zenvazo.lib.bond.offline.OfflineDownloadState;
import ca.zenvazo.lib.bond.offline.analytics.OfflineDownloadEvent;
import ca.zenvazo.lib.bond.offline.db.DownloadDao;
import ca.zenvazo.lib.bond.offline.db.DownloadDto;
import ca.zenvazo.lib.bond.offline.db.MetadataMovie;
import ca.zenvazo.lib.bond.offline.db.MetadataShow;
import ca.zenvazo.lib.bond.offline.db.OfflineDownloadDatabase;
import ca.zenvazo.lib.bond.offline.jobs.DeleteExpiredDownloadJob;
import ca.zenvazo.lib.bond.offline.jobs.NotifExpiredDownloadJob;
import ca.zenvazo.lib.bond.offline.model.OfflineMovie;
import ca.zenvazo.lib.bond.offline.model.OfflineShow;
import ca.zenvazo.lib.bond.offline.model.OfflineVideo;
import ca.zenvazo.lib.bond.offline.monitor.OfflineDiskMonitor;
import ca.zenvazo.lib.bond.offline.notification.OfflineDownloadNotification;
import ca.zenvazo.lib.bond.offline.validator.OfflineDownloadValidator;
import ca.zenvazo.lib.bond.offline.validator.ThreadUtil;
import ca.zenvazo.lib.bond.offline.validator.impl.MagicLinkCallbackImpl;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Response;

public class OfflineDownloadController implements DownloadManager.Listener {

  /**
   * Names each worker thread "Offline Download"; with the one-thread pool below, at most one such
   * worker exists at a time.
   */
  private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
    @Override
    public Thread newThread(@NonNull final Runnable r) {
      return new Thread(r, "Offline Download");
    }
  };
  /**
   * A single instance is shared by all downloads. It is created on a STATE_DOWNLOADING event while
   * null, then split, dumped and cleared on STATE_COMPLETED. Android's TimingLogger records only
   * when its tag is loggable at VERBOSE.
   */
  private TimingLogger timingLogger;

  /**
   * The instance is held in a plain field and can be swapped or cleared at any time through
   * setListener.
   */
  public interface Listener {

    /**
     * Called from doSubmitDownloadError only when isListenerAttachedToUi() returns true; otherwise
     * the error becomes a system notification or a magic-link request.
     */
    void onSubmitDownloadError(
        @NonNull final OfflineDownloadError error,
        @NonNull final OfflineVideo offlineVideo);

    /**
     * Called on the UI thread right after DownloadHelper preparation has been started, not after
     * it completes. It is not called when the files were already fully present.
     */
    void onSubmitDownloadSuccess(@NonNull final OfflineVideo offlineVideo);

    /**
     * Chooses between the in-app error callback and the notification path in
     * doSubmitDownloadError.
     */
    @Deprecated
    boolean isListenerAttachedToUi();

    /**
     * Called from onDownloadChanged on STATE_COMPLETED, after updateDB has marked the row
     * downloaded.
     */
    @Deprecated
    void onDownloadComplete(final int contentId);
  }

  /**
   * Created once in the constructor and shut down in release(). After shutdown, submit throws
   * RejectedExecutionException under the default rejection handler.
   */
  private ThreadPoolExecutor threadPoolExecutor;

  /**
   * Read once in the constructor; DiskPollingTimerTask fetches the provider's model again instead
   * of using this field.
   */
  private OfflineDownloadModel offlineDownloadModel;

  /**
   * Read from the worker thread, the UI thread and ExoPlayer callbacks, and null-checked at each
   * use.
   */
  private Listener listener;

  private Context appContext;

  /**
   * Non-null only while disk polling runs. It is created on STATE_DOWNLOADING and cancelled and
   * nulled on removal, idle, a threshold breach or release().
   */
  private Timer diskPollingTimer;

  /**
   * Created by the first setListener call and kept until release(), whatever listener is set
   * later.
   */
  private Timer listenerTimer;

  /**
   * Keeps the application context, so the timers, jobs and notifications that use it never hold
   * the caller's Activity or Service context.
   */
  public OfflineDownloadController(@NonNull final Context context) {
    appContext = context.getApplicationContext();
    offlineDownloadModel = OfflineDownloadProvider.getModel();

    setThreadPoolExecutor();
  }

  /**
   * One core thread, one maximum thread and an effectively unbounded queue make submitted
   * downloads run strictly one after another, in submission order. The five-second keep-alive only
   * applies to threads beyond the core size, so the single worker lives until shutdown.
   */
  private void setThreadPoolExecutor() {
    if (threadPoolExecutor == null) {
      threadPoolExecutor =
          new ThreadPoolExecutor(
              1,
              1,
              5,
              TimeUnit.SECONDS,
              new LinkedBlockingQueue<Runnable>(Integer.MAX_VALUE),
              THREAD_FACTORY);
    }
  }

  /**
   * Runs after ExoPlayer's DownloadManager has loaded its index: the expired-download sweep runs
   * first, then deletions left in the deleting state are restarted.
   */
  @Override
  public void onInitialized(@NonNull final DownloadManager downloadManager) {
    LOGGER.v("Download manager initialized.");

    checkForExpiredDownloads();
    checkForZombies();
  }

  private void checkForExpiredDownloads() {
    LOGGER.d("Checking for expired downloads.");

    for (final DownloadDto downloadDto : OfflineDownloadProvider.getDatabase().downloadDao().getAll()) {
      // An expiry of 0 is skipped as unset. Otherwise the row expires once the clock reaches its
      // expiry; e.g. expiry 1000 with now at 1500 expires.
      if (downloadDto.getExpiry() != 0 && System.currentTimeMillis() >= downloadDto.getExpiry()) {
        final int contentId = downloadDto.getContentId();

        LOGGER.w("Download " + contentId + " has expired.");

        // With destination UNAVAILABLE a completed download keeps its row, and keeps its files too
        // when the config says to keep downloaded files.
        delete(contentId, OfflineDownloadState.UNAVAILABLE);
      }
    }
  }

  private void checkForZombies() {
    LOGGER.d("Checking for zombies.");

    for (final DownloadDto downloadDto : OfflineDownloadProvider.getDatabase().downloadDao().getAll()) {
      // DELETING is one of the states for which delete() removes files, so the removal request is
      // sent to the download service anew.
      if (downloadDto.isDeleting()) {
        final int contentId = downloadDto.getContentId();

        LOGGER.w("Resuming deleting " + contentId);

        delete(contentId, OfflineDownloadState.UNAVAILABLE);
      }
    }
  }

  /**
   * The row is looked up by the request's manifest URI, the same key onDownloadChanged uses.
   */
  @Override
  public void onDownloadRemoved(
      @NonNull final DownloadManager downloadManager,
      @NonNull final Download download) {
    LOGGER.v("Deleting files completed.");

    final DownloadDao downloadDao = OfflineDownloadProvider.getDatabase().downloadDao();
    DownloadDto downloadDto = downloadDao.get(download.request.uri.toString());
    // A progress of exactly 100 is reported as deleted; anything lower, e.g. 42, as canceled.
    if(downloadDto.getDownloadProgress() == 100) {
      sendAnalyticsEvent(downloadDto, "deleted");
    } else {
      sendAnalyticsEvent(downloadDto, "canceled");
    }

    // Delete the metadata too, unless we're going to re-display the download info in UI as
    // unavailable. ("delete" vs "remove")
    if (downloadDto.getState() == OfflineDownloadState.UNAVAILABLE) {
      // Writing the row back keeps the entry so it can be shown as unavailable after its files are
      // gone.
      downloadDao.insert(downloadDto);
    } else {
      LOGGER.v("Deleting metadata as state is not unavailable.");
      offlineDownloadModel.deleteMetadata(downloadDto);
    }
  }

  @Override
  public void onDownloadChanged(
      @NonNull final DownloadManager downloadManager,
      @NonNull final Download download,
      @Nullable final Exception finalException) {
    final DownloadDao downloadDao = OfflineDownloadProvider.getDatabase().downloadDao();
    // Events with no matching row are logged and ignored, and in that case the model refresh at
    // the end of this method is skipped.
    final DownloadDto downloadDto = downloadDao.get(download.request.uri.toString());
    if (downloadDto == null) {
      LOGGER.w("download is null for " + download.request.uri);
      return;
    }

    LOGGER.v("Task state change " + download.state + " for " + downloadDto.getContentId());

    // Each branch maps an ExoPlayer task state to the stored download state.
    switch (download.state) {
      // We are actively downloading
      case Download.STATE_DOWNLOADING:
        if (timingLogger == null) {
          timingLogger = new TimingLogger("OfflineDownload", "v6 Time");
        }
        // Update database
        downloadDto.setState(OfflineDownloadState.DOWNLOADING);
        // The start time is overwritten on each DOWNLOADING event. The duration in analytics
        // events is measured from it.
        downloadDto.setDownloadStartTimeToNowUTC();
        downloadDao.insert(downloadDto);

        sendAnalyticsEvent(downloadDto, "started");

        // Only one polling timer exists at a time. Timer values are milliseconds, so a polling
        // value of 30000 runs the first disk check 30 seconds after downloading starts and then
        // every 30 seconds.
        if (diskPollingTimer == null) {
          // Begin disc polling
          final long pollingTime = OfflineDownloadProvider.getConfig().getDiskUsagePolling();

          diskPollingTimer = new Timer();
          diskPollingTimer.scheduleAtFixedRate(
              new DiskPollingTimerTask(),
              pollingTime, // delay
              pollingTime); // period
        }
        break;
      case Download.STATE_COMPLETED:
        if (timingLogger != null) {
          timingLogger.addSplit("Done.");
          timingLogger.dumpToLog();
          timingLogger = null;
        }
        LOGGER.d("Finished downloading " + downloadDto.getContentId());
        // Update download
        downloadDto.setDownloadCompletedTimeToNowUTC();
        // updateDB sets DOWNLOADED at 100%, gives the row an expiry, schedules the expiry jobs and
        // reports completion to the server.
        updateDB(downloadDto, downloadDao);

        sendAnalyticsEvent(downloadDto, "completed");

        if (listener != null) {
          listener.onDownloadComplete(downloadDto.getContentId());
        }


        LOGGER.v("Restarting downloads.");
        break;
      case Download.STATE_FAILED:
        // Update database
        downloadDto.setState(OfflineDownloadState.ERROR);

        // A later download() call for this content is let through only if the stored row reports
        // hasError().
        downloadDao.insert(downloadDto);

        LOGGER.w("Download failed, Restarting downloads.");
        break;
      case Download.STATE_QUEUED:
        // A queued task with some progress is shown as paused. For example, progress 35 gives
        // PAUSED and progress 0 gives QUEUED.
        downloadDto.setState((downloadDto.getDownloadProgress() > 0) ?
            OfflineDownloadState.PAUSED :
            OfflineDownloadState.QUEUED);

        downloadDao.insert(downloadDto);
        break;
      case Download.STATE_REMOVING:
        LOGGER.d("Deleting files for " + downloadDto.getContentId() + " started.");

        // If the state is "unavailable", it means we're going to insert a new row into the
        // DB when removal is finished to hold the state. We don't want to change that state
        // to "deleting"
        if (downloadDto.getState() != OfflineDownloadState.UNAVAILABLE) {
          downloadDto.setState(OfflineDownloadState.DELETING);
          downloadDao.insert(downloadDto);
        }

        // Polling stops as soon as any removal begins, even if other downloads are still active.
        // It starts again on the next DOWNLOADING event.
        if (diskPollingTimer != null) {
          LOGGER.d("Stopping disk usage polling.");

          diskPollingTimer.cancel();
          diskPollingTimer = null;
        }
        break;
      default:
        break;
    }

    // Runs for every state, unhandled ones included, once a row was found.
    doNotifyListenerDownloadsChanged();
  }

  @Override
  public void onIdle(@NonNull final DownloadManager downloadManager) {
    // ExoPlayer reports idle when no task is running, so disk polling also stops here.
    if (diskPollingTimer != null) {
      LOGGER.d("Idle, stopping disk polling.");

      diskPollingTimer.cancel();
      diskPollingTimer = null;
    }
  }

  /**
   * shutdownNow interrupts a running submission and returns the queued ones without running them.
   * The count of those dropped tasks is logged, and then both timers are cancelled.
   */
  public void release() {
    if (threadPoolExecutor != null &&
        !threadPoolExecutor.isTerminating() &&
        !threadPoolExecutor.isTerminated()) {
      final List<Runnable> tasks = threadPoolExecutor.shutdownNow();
      LOGGER.d("Dropped" + tasks.size() + " tasks while shutting down");
    }

    if (listenerTimer != null) {
      listenerTimer.cancel();
      listenerTimer = null;
    }

    if (diskPollingTimer != null) {
      diskPollingTimer.cancel();
      diskPollingTimer = null;
    }
  }

  /**
   * Only the first current download's state is checked; if it is being removed, nothing is paused.
   * Otherwise ExoPlayer pauses every download and the model marks all rows PAUSED.
   */
  public void maybePauseDownloads() {
    final DownloadManager downloadManager =  OfflineDownloadProvider.getDownloadManager();
    final List<Download> downloads = downloadManager.getCurrentDownloads();
    if (downloads.isEmpty()) {
      LOGGER.w("Nothing to pause.");
    } else if (downloads.get(0).state == Download.STATE_REMOVING){
      LOGGER.d("Deleting a download, not pausing.");
    } else {
      LOGGER.d("Pausing downloads.");

      OfflineDownloadProvider.getDownloadManager().pauseDownloads();

      offlineDownloadModel.setStateAll(OfflineDownloadState.PAUSED);
    }
  }

  /**
   * Resumes only when the disk monitor no longer reports the threshold as exceeded. All rows are
   * first set to QUEUED, and ExoPlayer resumes once at least one row reports queued; with no rows,
   * nothing resumes.
   */
  public void maybeResumeDownloads() {
    final OfflineDiskMonitor offlineDiskMonitor = OfflineDownloadProvider.getDiskMonitor();
    if (offlineDiskMonitor.isThresholdExceeded()) {
      // Still above threshold
      LOGGER.w("Not resuming, disk threshold exceeded.");
    } else {
      offlineDownloadModel.setStateAll(OfflineDownloadState.QUEUED);

      for (final DownloadDto downloadDto : offlineDownloadModel.getAllDownloads()) {
        if (downloadDto.isQueued()) {
          LOGGER.d("Resuming downloads.");
          OfflineDownloadProvider.getDownloadManager().resumeDownloads();
          return;
        }
      }
    }
  }

  /**
   * Replaces the listener on every call, null included. The refresh timer starts only on the first
   * call, using the configured frequency as both the initial delay and the fixed delay between
   * runs.
   */
  public void setListener(@Nullable final Listener listener) {
    this.listener = listener;

    if (listenerTimer == null) {
      listenerTimer = new Timer();
      final long listenerFrequency = OfflineDownloadProvider.getConfig().getListenerFrequency();
      listenerTimer.schedule(
          new ListenerTimerTask(),
          listenerFrequency,
          listenerFrequency);
    }
  }

  @Nullable
  public Future download(@NonNull final OfflineVideo offlineVideo) {
    DownloadDto downloadDto = offlineDownloadModel.getDownload(offlineVideo.getContentId());
    if (downloadDto != null) {
      if (downloadDto.isDeleting()) {
        LOGGER.w("Download is being deleted: " + downloadDto);

        doSubmitDownloadError(OfflineDownloadError.IS_DELETING, offlineVideo);
        return null;
      }

      // An existing row blocks a new request unless hasError() is true. The exception is an
      // UNAVAILABLE row when downloaded files are not kept. Such a row may be re-downloaded once
      // it has no bytes, but with bytes still recorded (e.g. 1024) it counts as still being
      // deleted.
      if (OfflineDownloadProvider.getConfig().isKeepDownloadedFiles() ||
          downloadDto.getState() != OfflineDownloadState.UNAVAILABLE) {
        if (!downloadDto.hasError()) {
          LOGGER.w("Download already exists: " + downloadDto.toString());

          doSubmitDownloadError(OfflineDownloadError.ALREADY_EXISTS, offlineVideo);
          return null;
        } else {
          LOGGER.d("Retrying download for " + offlineVideo.getContentId());
        }
      } else if (downloadDto.getDownloadedBytes() > 0) {
        LOGGER.w("Download is being deleted: " + downloadDto);

        doSubmitDownloadError(OfflineDownloadError.IS_DELETING, offlineVideo);
        return null;
      }
    }

    // The state used here is the requested video's, not the stored row's. UNAVAILABLE reuses the
    // stored row, and every other state builds a fresh one.
    downloadDto = populateAndGetDownload(offlineVideo, offlineVideo.getState());

    LOGGER.v("Submitting download for " + offlineVideo.getContentId());
    // Validation, licensing and hand-off to ExoPlayer continue on the single worker thread.
    return threadPoolExecutor.submit(new SubmitDownloadRunnable(downloadDto, offlineVideo));
  }

  /**
   * An error analytics event is sent before any reporting. Without an attached UI listener, the
   * too-many-devices error requests a magic link, and every other error posts an error
   * notification with the fixed id 2.
   */
  private void doSubmitDownloadError(
      @NonNull final OfflineDownloadError error,
      @NonNull final OfflineVideo offlineVideo) {
    sendAnalyticsEvent(
        getDownloadForAnalytics(offlineVideo, offlineVideo.getState()),
        "error");

    if (listener != null && listener.isListenerAttachedToUi()) {
      listener.onSubmitDownloadError(error, offlineVideo);
    } else {
      LOGGER.v("Submit download callback is gone, using system notification for "
          + offlineVideo.getContentId());

      if (error == OfflineDownloadError.VALIDATION_REGISTRATION_TOO_MANY_DEVICE) {
        new Precious(OfflineDownloadProvider.getBondProvider())
            .getMagicLink(
                new MagicLinkCallbackImpl(offlineVideo, error, appContext));
      } else {

        OfflineDownloadNotification
            .getManager(appContext)
            .notify(
                2,
                OfflineDownloadNotification.getErrorNotification(appContext, offlineVideo, error));
      }
    }
  }

  private void doDownloadCaptions(
      @NonNull final Context context,
      @NonNull final OfflineVideo offlineVideo) {

    LOGGER.d("Downloading captions.");

    // Captions are stored in the captions directory as a file named by the content id. If the
    // directory cannot be created, captions are skipped and the video download goes on.
    final File dir = OfflineDownloadProvider.getStorageLocation(context, "captions");

    if (!dir.exists() && !dir.mkdirs()) {
      LOGGER.w("Failed to create " + dir);
      return;
    }

    final File file = new File(dir, String.valueOf(offlineVideo.getContentId()));
    // The manifest template is filled with the destination code, content id, content package id
    // and two empty strings. Then every ".mpd" is replaced by ".vtt".
    final String dashManifest = String.format(
        OfflineDownloadProvider.getConfig().getManifestTemplate(),
        offlineVideo.getDestinationCode(),
        offlineVideo.getContentId(),
        offlineVideo.getContentPackageId(),
        "",
        "").replace(".mpd", ".vtt");

    // The path segment /offline/ becomes /bond/. For example, .../offline/.../123.vtt?x=1 becomes
    // .../bond/.../123.vtt?jwt= followed by the token.
    final String bond =
        dashManifest
            .replace("/offline/", "/bond/")
            .split("\\?")[0] // Strip away the query string because we're going to add our JWT.
            + "?jwt=" + OfflineDownloadProvider.getApiAuthManager().getJwt(); // Add the JWT

    try {
      // The connection is wrapped by the New Relic instrumentation and then used as an HTTPS
      // connection.
      final HttpsURLConnection urlConnection =
          (HttpsURLConnection) URLConnectionInstrumentation.openConnection(new URL(bond).openConnection());
      try {
        urlConnection.setDoInput(true);
        urlConnection.connect();

        try (final InputStream inputStream = urlConnection.getInputStream();
             final FileOutputStream outputStream = new FileOutputStream(file)) {
          int bytesRead;
          final byte[] buffer = new byte[1024];
          // read returns -1 at end of stream, which ends the copy; each chunk is at most 1024
          // bytes. An existing captions file for the same content is overwritten.
          while ((bytesRead = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, bytesRead);
          }
        }

        LOGGER.d("Captions downloaded.");
      } finally {
        urlConnection.disconnect();
      }
    } catch (IOException e) {
      // I/O failures are only logged, and the submission continues without captions.
      LOGGER.w("Failed to download captions.", e);
    }
  }

  /**
   * For UNAVAILABLE the stored row is reported. For any other state, a fresh row built from the
   * video is reported and never saved.
   */
  @NonNull
  private DownloadDto getDownloadForAnalytics(
      @NonNull final OfflineVideo offlineVideo,
      @NonNull final OfflineDownloadState offlineDownloadState) {
    if (offlineDownloadState == OfflineDownloadState.UNAVAILABLE) {
      return offlineDownloadModel.getDownload(offlineVideo.getContentId());
    } else {
      return new DownloadDto(offlineVideo);
    }
  }
  private DownloadDto populateAndGetDownload(
      @NonNull final OfflineVideo offlineVideo,
      @NonNull final OfflineDownloadState offlineDownloadState) {
    DownloadDto downloadDto;

    // An UNAVAILABLE video reuses its stored row, with its image, URI and metadata, and only moves
    // it to PROCESSING.
    if (offlineDownloadState == OfflineDownloadState.UNAVAILABLE) {
      downloadDto = offlineDownloadModel.getDownload(offlineVideo.getContentId());
      downloadDto.setState(OfflineDownloadState.PROCESSING);
      OfflineDownloadProvider.getDatabase().downloadDao().insert(downloadDto);
    } else {
      downloadDto = new DownloadDto(offlineVideo);
      // For ERROR the video's image URI is stored unchanged. Otherwise the image downloader is
      // given that URI, and its return value is stored.
      if (offlineDownloadState == OfflineDownloadState.ERROR) {
        downloadDto.setImageUri(offlineVideo.getImageUri()); //No need to fetch again
      } else {
        downloadDto.setImageUri(OfflineDownloadProvider.getImageDownloader().download(offlineVideo.getImageUri()));
      }
      downloadDto.setDestinationCode(offlineVideo.getDestinationCode());
      downloadDto.setState(OfflineDownloadState.PROCESSING);
      OfflineDownloadProvider.getDatabase().downloadDao().insert(downloadDto);

      // Any video that is not a show is cast to OfflineMovie, so show and movie metadata go to
      // their own tables.
      if (offlineVideo instanceof OfflineShow) {
        final MetadataShow metadataShow = new MetadataShow((OfflineShow) offlineVideo);
        OfflineDownloadProvider.getDatabase().metadataShowDao().insert(metadataShow);
      } else {
        final MetadataMovie metadataMovie = new MetadataMovie((OfflineMovie) offlineVideo);
        OfflineDownloadProvider.getDatabase().metadataMovieDao().insert(metadataMovie);
      }
    }

    return downloadDto;
  }

  /**
   * Downloads the Widevine license for the download's manifest.
   * @return the keyset id, an empty array when the video is not DRM protected, or null on failure
   */
  private byte[] getWidevineLicense(@NonNull final DownloadDto downloadDto)
      throws IOException, InterruptedException, DrmSession.DrmSessionException {

    LOGGER.d("Retrieving license for " + downloadDto.getContentId());

    final HttpDataSource dataSource = OfflineDownloadProvider.getDataSourceFactory().createDataSource();
    final String dashManifestUrl = downloadDto.getUri();

    if (dashManifestUrl == null) {
      LOGGER.w("Manifest URI is null for " + downloadDto.getContentId());
      return null;
    }

    // Only the first period is inspected for DRM init data. A null format there is treated as
    // unprotected and yields an empty array rather than null, so the caller proceeds.
    final DashManifest manifest = DashUtil.loadManifest(dataSource, Uri.parse(dashManifestUrl));
    final Format format = DashUtil.loadFormatWithDrmInitData(dataSource, manifest.getPeriod(0));
    if (format == null) {
      LOGGER.w("Video " + downloadDto.getContentId() + " appears to not be DRM protected.");
      return new byte[0];
    }

    // Null from the license helper is the failure signal, which the caller turns into a
    // LICENSE_DOWNLOAD error.
    final byte[] keysetId =
        OfflineDownloadProvider
            .getLicenseHelper()
            .downloadLicense(format);

    if (keysetId != null) {
      LOGGER.d("License retrieved for " + downloadDto.getContentId());
    } else {
      LOGGER.w("Failed to get license for " + downloadDto.getContentId());
      return null;
    }

    return keysetId;
  }

  /**
   * ExoPlayer's Util.startForegroundService calls startForegroundService on Android 8.0 and later
   * and startService before that.
   */
  private void startServiceWithAction(@NonNull final String action) {
    final Intent intent =
        new Intent(appContext, OfflineDownloadService.class)
            .setAction(action)
            .putExtra("foreground", true);

    Util.startForegroundService(appContext, intent);
  }

  /**
   * Active rows (DELETING, DOWNLOADING, PAUSED, QUEUED) always become DELETING and have their
   * files removed, whatever destinationState is. Other rows lose their files unless the
   * destination is UNAVAILABLE and files are kept, and then take destinationState.
   */
  public void delete(final int contentId, @NonNull final OfflineDownloadState destinationState) {
    LOGGER.d("Deleting download for " + contentId);

    final DownloadDao downloadDao = OfflineDownloadProvider.getDatabase().downloadDao();
    final DownloadDto downloadDto = downloadDao.get(contentId);
    if (downloadDto == null) {
      LOGGER.w("Could not find download " + contentId);
      return;
    }

    // Download was submitted but had an error. Remove the row from the database (it was marked as
    // processing but it will never become downloadable)
    if (downloadDto.getUri() == null) {
      // Returns before the job cancellation and server call below.
      downloadDao.delete(downloadDto);
      return;
    }

    // Both expiry jobs for this content are cancelled before any state change.
    cancelJobs(contentId);

    // We need to delete the files
    if (downloadDto.getState() == OfflineDownloadState.DELETING ||
        downloadDto.getState() == OfflineDownloadState.DOWNLOADING ||
        downloadDto.getState() == OfflineDownloadState.PAUSED ||
        downloadDto.getState() == OfflineDownloadState.QUEUED) {
      downloadDto.setState(OfflineDownloadState.DELETING);
      downloadDao.insert(downloadDto);

      deleteFiles(downloadDto);
    } else {
      // Delete the files only if we are destroying the download (aka not showing it as unavailable)
      if (destinationState == OfflineDownloadState.UNAVAILABLE) {
        // For example, a DOWNLOADED row sent to UNAVAILABLE with keepDownloadedFiles true keeps
        // its files. Sent to DELETING instead, its files are removed and the row becomes DELETING.
        if (!OfflineDownloadProvider.getConfig().isKeepDownloadedFiles()) {
          deleteFiles(downloadDto);
        }
      } else {
        deleteFiles(downloadDto);
      }

      downloadDto.setState(destinationState);
      downloadDao.insert(downloadDto);
    }

    LOGGER.d("Sending delete download request.");
    final UserMgmtOfflineDownload download = new UserMgmtOfflineDownload(
        downloadDto.getContentId(),
        OfflineDownloadProvider.getApiAuthManager().getDeviceId());
    // The server request is asynchronous and its outcome is only logged; the local deletion
    // neither waits for it nor depends on it.
    OfflineDownloadProvider
        .getUserMgmtApiClient()
        .deleteOfflineDownload(download, new AbstractNetworkRequestListener<Void>() {
          @Override
          public void onSuccess(
              @NonNull final Call<Void> call,
              @NonNull final Response<Void> response) {
            LOGGER.d("Download deleted API call completed.");
          }

          @Override
          public void onFailure(
              @NonNull final Call<Void> call,
              @NonNull final Response<Void> response,
              @NonNull final Throwable t) {
            LOGGER.w("Download deleted API call failed.");
          }
        });
  }
  /**
   * Cancels every scheduled job of both expiry job types.
   */
  public void cancelAllDownloadsJobs() {
    DeleteExpiredDownloadJob.cancelAllJobs(appContext);
    NotifExpiredDownloadJob.cancelAllJobs(appContext);
  }
  /**
   * Cancels only the two expiry jobs scheduled for this content id.
   */
  public void cancelJobs(final int contentId ) {
    DeleteExpiredDownloadJob.cancelJob(appContext, contentId);
    NotifExpiredDownloadJob.cancelJob(appContext, contentId);
  }

  public void cancelAllNotification(){
    OfflineDownloadNotification.cancelAllNotification(appContext);
  }

  public void deleteAll(@NonNull final OfflineDownloadState destinationState) {
    LOGGER.d("Deleting all downloads.");

    // Each active row goes through delete(), so each one also makes its own server call.
    final List<DownloadDto> downloadDtoList =
        OfflineDownloadProvider.getDatabase().downloadDao().getAllActive();

    for (final DownloadDto downloadDto : downloadDtoList) {
      delete(downloadDto.getContentId(), destinationState);
    }
  }

  private void deleteFiles(@NonNull final DownloadDto downloadDto) {
    LOGGER.d("Deleting downloaded files for " + downloadDto.getContentId());

    // The removal is keyed by the manifest URI string, so it only affects an ExoPlayer download
    // whose id equals that string. The row is then updated from onDownloadChanged and
    // onDownloadRemoved.
    DownloadService.sendRemoveDownload(
        appContext,
        OfflineDownloadService.class,
        String.valueOf(downloadDto.getUri()),
        /* foreground= */ false);
  }


  @Nullable
  public String getContentName(DownloadDto downloadDto){
    final OfflineDownloadDatabase database = OfflineDownloadProvider.getDatabase();

    // Show metadata takes priority and yields e.g. "Name S2 E5 - Pilot" from show name, season,
    // episode and episode name. A movie yields its title. Null means no database or no metadata,
    // in which case updateDB schedules no expiry notification.
    if (database != null) {
      final MetadataShow metadataShow = database.metadataShowDao().get(downloadDto.getContentId());
      if (metadataShow != null) {
        return String.format(
                "%s S%s E%s - %s",
                metadataShow.getShowName(),
                metadataShow.getSeason(),
                metadataShow.getEpisode(),
                metadataShow.getEpisodeName());
      } else {
        final MetadataMovie metadataMovie =
          database.metadataMovieDao().get(downloadDto.getContentId());
        if (metadataMovie != null) {
          return metadataMovie.getTitle();
        }
      }
    }
    return null;
  }

  /**
   * Each instance handles one video: validation, then license download, then hand-off to ExoPlayer
   * on the UI thread.
   */
  private class SubmitDownloadRunnable implements Runnable {

    private final DownloadDto downloadDto;
    private final OfflineVideo offlineVideo;
    /**
     * Set by the validation error callback and checked after the wait to decide whether to stop.
     */
    private boolean errorInProcessing;

    private SubmitDownloadRunnable(
        @NonNull final DownloadDto downloadDto,
        @NonNull final OfflineVideo offlineVideo) {
      this.downloadDto = downloadDto;
      this.offlineVideo = offlineVideo;
    }

    @Override
    public void run() {
      LOGGER.d("Starting validation checks for " + offlineVideo.getContentId());

      // Both callback paths call ThreadUtil.doNotifyAll on the controller, which is the same
      // object this thread then passes to ThreadUtil.doWait.
      OfflineDownloadProvider
          .getDownloadValidator()
          .doValidation(
              offlineVideo.getDestinationCode(),
              offlineVideo.getContentId(),
              offlineVideo.getContentPackageId(),
              new OfflineDownloadValidator.Callback() {

                @Override
                public void onValidationSuccess(@NonNull final String manifestUrl) {
                  LOGGER.v("Received manifest URL: " + manifestUrl);

                  // Once the manifest URL is stored, delete() treats the row as a real download
                  // instead of simply dropping it.
                  downloadDto.setUri(manifestUrl);
                  OfflineDownloadProvider.getDatabase().downloadDao().insert(downloadDto);

                  ThreadUtil.doNotifyAll(OfflineDownloadController.this);
                }

                @Override
                public void onValidationError(@NonNull final OfflineDownloadError error) {
                  errorInProcessing = true;
                  // Before the error is reported, a row with downloaded bytes becomes UNAVAILABLE
                  // and a row without bytes is deleted.
                  checkForDeleteFiles(downloadDto);
                  doSubmitDownloadError(error, offlineVideo);

                  ThreadUtil.doNotifyAll(OfflineDownloadController.this);
                }
              });

      // If doWait returns false, the run stops without reporting anything to the listener.
      if (!ThreadUtil.doWait(OfflineDownloadController.this)) {
        LOGGER.v("Interrupted, aborting.");
        return;
      }

      if(errorInProcessing){
        LOGGER.v("Validation error, aborting.");
        return;
      }

      byte[] keysetId = null;
      try {
        // A null result and a thrown failure get the same cleanup and a LICENSE_DOWNLOAD error. An
        // empty array from an unprotected video counts as success.
        keysetId = getWidevineLicense(downloadDto);
        if (keysetId == null) {
          checkForDeleteFiles(downloadDto);
          doSubmitDownloadError(OfflineDownloadError.LICENSE_DOWNLOAD, offlineVideo);
          return;
        }
      } catch (InterruptedException | IOException e) {
        LOGGER.w("Error downloading license: " + e.getMessage());
        checkForDeleteFiles(downloadDto);
        doSubmitDownloadError(OfflineDownloadError.LICENSE_DOWNLOAD, offlineVideo);
        return;
      }

      // The keyset id reaches the database with the QUEUED insert below, or through updateDB when
      // the files are already complete.
      downloadDto.setKeysetId(keysetId);

      // Check if the offline content file is available and do nothing it is available
      if (!isDownloadFileAvailable(downloadDto)) {
        downloadDto.setState(OfflineDownloadState.QUEUED);
        OfflineDownloadProvider.getDatabase().downloadDao().insert(downloadDto);

        // Captions are fetched synchronously on this worker, so a slow captions request delays
        // handing the video to ExoPlayer.
        doDownloadCaptions(appContext, offlineVideo);

        LOGGER.d("Submitting download for " + offlineVideo.getContentId());

        final OfflineDownloadConfig offlineDownloadConfig = OfflineDownloadProvider.getConfig();

        // The download helper is created and prepared on the UI thread.
        ApplicationUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            final DownloadHelper downloadHelper = DownloadHelper.forDash(
                appContext,
                Uri.parse(downloadDto.getUri()),
                OfflineDownloadProvider.getDataSourceFactory(),
                new DefaultRenderersFactory(appContext));
            // With HD enabled, the configured HD bitrate is passed to DownloadHelperCallback;
            // otherwise the SD bitrate is passed.
            final int preferredBitrate = offlineDownloadConfig.isDownloadingHd() ?
                offlineDownloadConfig.getHdBitrate() : offlineDownloadConfig.getSdBitrate();
            // prepare returns before preparation finishes and DownloadHelperCallback receives the
            // result, so the success callback below runs right after the request starts.
            downloadHelper.prepare(new DownloadHelperCallback(
                offlineVideo.getContentId(),
                preferredBitrate,
                OfflineDownloadProvider.getDatabase().exoPlayerTrackKeyDao(),
                appContext));

            if (listener != null) {
              listener.onSubmitDownloadSuccess(offlineVideo);
            }
          }
        });
      }
    }
  }

  public void doNotifyListenerDownloadsChanged() {
    // Called from ExoPlayer callbacks and from the listener timer's thread.
    offlineDownloadModel.updateFromTaskStates();
  }

  /**
   * Runs on the listener Timer's own thread at the configured frequency.
   */
  private class ListenerTimerTask extends TimerTask {

    @Override
    public void run() {
      doNotifyListenerDownloadsChanged();
    }
  }

  private class DiskPollingTimerTask extends TimerTask {

    @Override
    public void run() {
      final OfflineDownloadModel offlineDownloadModel = OfflineDownloadProvider.getModel();
      final OfflineDiskMonitor offlineDiskMonitor = OfflineDownloadProvider.getDiskMonitor();

      // Acts only when a download is in progress and the threshold is exceeded; otherwise polling
      // continues.
      final boolean diskThresholdExceeded = offlineDiskMonitor.isThresholdExceeded();

      // Download in progress and above threshold
      if (offlineDownloadModel.hasDownloadInState(OfflineDownloadState.DOWNLOADING) &&
          diskThresholdExceeded) {

        // Stop polling for disk space and pause downloads
        final Timer timer = diskPollingTimer;
        // Cancelling from inside its own task lets this run finish but stops later runs. The field
        // is read into a local first because other threads may null it.
        if (timer != null) {
          timer.cancel();
        }
        diskPollingTimer = null;

        // After pausing, the disk notification is shown and OfflineDownloadProvider.releaseAll()
        // is called.
        maybePauseDownloads();

        offlineDiskMonitor.showNotification();
        LOGGER.e("offline download kill itself");
        OfflineDownloadProvider.releaseAll();
      }
    }
  }

  /**
   * True only when there are bytes and progress is exactly 100; e.g. 500000 bytes at progress 99
   * gives false. A true result also refreshes expiry, jobs and completion reporting through
   * updateDB.
   */
  private boolean isDownloadFileAvailable(@NonNull final DownloadDto downloadDto) {
    if (downloadDto.getDownloadedBytes() > 0 &&
        downloadDto.getDownloadProgress() == 100) {
      updateDB(downloadDto, OfflineDownloadProvider.getDatabase().downloadDao());

      return true;
    }

    return false;
  }

  private void updateDB(@NonNull final DownloadDto downloadDto,
                        @NonNull final DownloadDao downloadDao) {
    //Download has finished, mark it downloaded and give it an expiry time
    downloadDto.setState(OfflineDownloadState.DOWNLOADED);
    downloadDto.setDownloadProgress(100);
    // The expiry is an absolute time in milliseconds: now plus the configured unwatched lifetime.
    // For example, now 1000 with a lifetime of 5000 gives 6000, which checkForExpiredDownloads
    // compares with the clock.
    downloadDto.setExpiry(
            System.currentTimeMillis() + OfflineDownloadProvider.getConfig().getTimeToExpiryUnwatchedDownloads());

    downloadDao.insert(downloadDto);

    // The delete job is scheduled at the stored expiry. The notification job is scheduled only
    // when a content name is found, with the configured notify time passed through.
    DeleteExpiredDownloadJob.scheduleJob(appContext, downloadDto.getContentId(), downloadDto.getExpiry());

    final String contentName = getContentName(downloadDto);

    if(contentName != null) {
      NotifExpiredDownloadJob.scheduleJob(appContext, downloadDto.getContentId(), contentName,
              OfflineDownloadProvider.getConfig().getTimeToNotifyExpiryOfDownloads());
    }

    // Also sent again when a submission finds the files already complete.
    sendOfflineDownloadComplete(downloadDto);
  }

  private void checkForDeleteFiles(@NonNull final DownloadDto downloadDto){
    // With no bytes, delete() drops the row when no manifest URI was stored, and otherwise removes
    // its files and marks it DELETING.
    if (downloadDto.getDownloadedBytes() > 0) {
      downloadDto.setState(OfflineDownloadState.UNAVAILABLE);
      OfflineDownloadProvider.getDatabase().downloadDao().insert(downloadDto);
    } else {
      delete(downloadDto.getContentId(), OfflineDownloadState.DELETING);
    }
  }
  private void sendOfflineDownloadComplete(@NonNull final DownloadDto downloadDto) {
    // Asynchronous server call whose success and failure are only logged.
    final UserMgmtOfflineDownload download = new UserMgmtOfflineDownload(
            downloadDto.getContentId(),
            OfflineDownloadProvider.getApiAuthManager().getDeviceId());

    OfflineDownloadProvider.
            getUserMgmtApiClient().sendOfflineDownloadComplete(download, new AbstractNetworkRequestListener<Void>() {
              @Override
              public void onSuccess(@NonNull final Call<Void> call,
                                    @NonNull final Response<Void> response) {
                LOGGER.d("Notify download completed successfully.");
              }

              @Override
              public void onFailure(@NonNull final Call<Void> call,
                                    @NonNull final Response<Void> response,
                                    @NonNull final Throwable t) {
                LOGGER.w("Failured to notify download complete.");
              }

            });
  }

  private void sendAnalyticsEvent(@NonNull final DownloadDto downloadDto,
                                  @NonNull final String  downloadActionStatus){
    final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(appContext);

    // The event name and label are both "Download " plus the status, e.g. "Download completed".
    // The count is every row in the download table at send time.
    final OfflineDownloadEvent downloadEvent = new OfflineDownloadEvent("Download " + downloadActionStatus,
            "Download " + downloadActionStatus, downloadDto.getDownloadStartTime(),
            downloadDto.getContentId() + "",
            OfflineDownloadProvider.getDatabase().downloadDao().getAll().size(),
            downloadDto.getDurationSinceDownloadStart());
    // Delivered only within this app through LocalBroadcastManager, under the action
    // OfflineDownloadEvent with the event in the extra EventData.
    final Intent intent = new Intent("OfflineDownloadEvent");
    intent.putExtra("EventData", downloadEvent);
    broadcastManager.sendBroadcast(intent);
  }
}
