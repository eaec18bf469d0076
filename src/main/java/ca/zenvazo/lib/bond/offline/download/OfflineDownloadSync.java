/*
 * Reconciles local offline downloads with the user-management server. doSynchronize checks
 * authentication, confirms the device is registered (deleting every download as UNAVAILABLE if
 * not), uploads the content ids of active local videos, fetches the server's list and deletes each
 * local video the server no longer lists. Every network call is asynchronous, and each step blocks
 * the calling thread in ThreadUtil.doWait on this object until the listener calls
 * ThreadUtil.doNotifyAll on the same object, so the steps run strictly one after another. Results
 * cross from the callback to the waiting thread through atomic flags and lists captured by the
 * listeners.
 */
package ca.zenvazo.lib.bond.offline.download;

import zenvazo.network.AbstractNetworkRequestListener;

import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.UserMgmtOfflineDownload;

import ca.zenvazo.lib.bond.offline.OfflineDownload;
import ca.zenvazo.lib.bond.offline.OfflineDownloadState;
import ca.zenvazo.lib.bond.offline.model.OfflineVideo;
import ca.zenvazo.lib.bond.offline.validator.ThreadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Response;

public class OfflineDownloadSync
{
    /**
     * Holds the OfflineDownloadController that performs deletions, not the ExoPlayer
     * DownloadManager.
     */
    private final OfflineDownloadController downloadManager;
    private final BondProvider bondProvider;
    private final OfflineDownloadModel offlineDownloadModel;
    private final String deviceId;
    private final UserMgmtApiClient apiClient;

    @Deprecated
    public OfflineDownloadSync(final OfflineDownloadController downloadManager, final BondProvider bondProvider, final OfflineDownloadModel offlineDownloadModel)
    {
        this.downloadManager = downloadManager;
        this.bondProvider = bondProvider;
        this.offlineDownloadModel = offlineDownloadModel;
        // Read once at construction; if it is null, isDeviceRegistered returns false and every
        // sync deletes all downloads.
        this.deviceId = bondProvider.getApiAuthManager().getDeviceId();

        apiClient = new UserMgmtApiClient(bondProvider);
        // Requests from this client carry a bearer token.
        apiClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER);
    }


    /**
     * Synchronize download information with the server.
     */
    public void doSynchronize()
    {
        OfflineDownload.LOGGER.d("Starting download synchronization.");

        // Without authentication the sync ends silently and nothing local changes.
        final boolean isAuthenticated = bondProvider.getApiAuthManager().isAuthenticated();
        if (!isAuthenticated)
        {
            return;
        }

        // check if device is registered with the server
        if (!isDeviceRegistered())
        {
            OfflineDownload.LOGGER.w("Device is not registered, deleting all downloads.");
            // Unregistered devices lose every download, each marked UNAVAILABLE.
            downloadManager.deleteAll(OfflineDownloadState.UNAVAILABLE);
            return;
        }

        final List<OfflineVideo> downloads = offlineDownloadModel.getAllActiveVideos();
        // The local list is sent before the remote list is fetched; a failed send is only logged
        // and the sync continues.
        sendLocalDownloads(downloads);

        final List<UserMgmtOfflineDownload> remoteDownloads = getRemoteDownloads();
        // Null means the fetch failed or was interrupted; stopping here keeps local downloads,
        // whereas treating failure as an empty list would delete them all.
        if (remoteDownloads == null)
        {
            OfflineDownload.LOGGER.w("Getting remote downloads failed, aborting.");
            return;
        }

        syncDownloads(downloads, remoteDownloads);
    }


    /**
     * Check if the current device is registered with the server.
     */
    private boolean isDeviceRegistered()
    {
        OfflineDownload.LOGGER.d("Checking if device is registered.");

        if (deviceId == null)
        {
            OfflineDownload.LOGGER.d("Device id is null.");
            return false;
        }

        // Shared between the callback thread and the thread waiting below; it stays false only if
        // the server answers 404.
        final AtomicBoolean result = new AtomicBoolean(false);
        apiClient.isDeviceRegistered(deviceId, new AbstractNetworkRequestListener<Void>()
        {
            @Override
            public void onSuccess(final Call<Void> call, final Response<Void> response)
            {
                OfflineDownload.LOGGER.v("Device is registered.");
                result.set(true);
                ThreadUtil.doNotifyAll(OfflineDownloadSync.this);
            }

            @Override
            public void onFailure(final Call<Void> call, final Response<Void> response, final Throwable throwable)
            {
                /*
                 * If the request failed but was not caused by a 404, fallback assume the device is registered and
                 * that the issue is temporary.
                 */
                if (throwable != null || response == null || response.code() != 404)
                {
                    OfflineDownload.LOGGER.w("Failure checking device registration.");
                    result.set(true);
                }
                else
                {
                    OfflineDownload.LOGGER.w("Device is not registered.");
                    result.set(false);
                }

                ThreadUtil.doNotifyAll(OfflineDownloadSync.this);
            }
        });

        // An interrupted wait also counts as registered, so an interruption never triggers
        // deleting everything.
        if (!ThreadUtil.doWait(this))
        {
            OfflineDownload.LOGGER.w("Interrupted while checking device registration.");
            return true;
        }

        return result.get();
    }


    /**
     * Send local downloads to the server.
     */
    private void sendLocalDownloads(final List<OfflineVideo> downloads)
    {
        // Each entry pairs one local content id with this device's id.
        final List<UserMgmtOfflineDownload> downloadsPayload = new ArrayList<>(downloads.size());
        for (OfflineVideo download : downloads)
        {
            downloadsPayload.add(new UserMgmtOfflineDownload(download.getContentId(), deviceId));
        }

        OfflineDownload.LOGGER.d("Sending " + downloads.size() + " downloads.");
        apiClient.sendOfflineDownloads(downloadsPayload, new AbstractNetworkRequestListener<Void>()
        {
            @Override
            public void onSuccess(final Call<Void> call, final Response<Void> response)
            {
                OfflineDownload.LOGGER.v("Sending download completed.");
                ThreadUtil.doNotifyAll(OfflineDownloadSync.this);
            }

            @Override
            public void onFailure(final Call<Void> call, final Response<Void> response, final Throwable throwable)
            {
                OfflineDownload.LOGGER.w("Failed sending local downloads.");
                ThreadUtil.doNotifyAll(OfflineDownloadSync.this);
            }
        });

        // Interruption is only logged; doSynchronize still goes on to fetch the remote list.
        if (!ThreadUtil.doWait(this))
        {
            OfflineDownload.LOGGER.w("Interrupted while sending downloads.");
        }
    }


    /**
     * Get downloads from the server.
     */
    private List<UserMgmtOfflineDownload> getRemoteDownloads()
    {
        OfflineDownload.LOGGER.d("Getting remote downloads.");

        // Starts true and is cleared only on the failure paths, so a completed successful call
        // leaves it set.
        final AtomicBoolean success = new AtomicBoolean(true);
        final List<UserMgmtOfflineDownload> downloads = new ArrayList<>();

        apiClient.getOfflineDownloads(new AbstractNetworkRequestListener<List<UserMgmtOfflineDownload>>()
        {
            @Override
            public void onSuccess(final Call<List<UserMgmtOfflineDownload>> call, final Response<List<UserMgmtOfflineDownload>> response)
            {
                final List<UserMgmtOfflineDownload> downloadsRemote = response.body();
                // onSuccess can still carry a non-2xx code or an empty body; both are treated as
                // failure so doSynchronize aborts.
                if (!response.isSuccessful() || downloadsRemote == null)
                {
                    OfflineDownload.LOGGER.w("Error getting remote downloads.");
                    success.set(false);
                }
                else
                {
                    OfflineDownload.LOGGER.d("Received " + downloadsRemote.size() + " downloads.");
                    downloads.addAll(downloadsRemote);
                }

                ThreadUtil.doNotifyAll(OfflineDownloadSync.this);
            }

            @Override
            public void onFailure(final Call<List<UserMgmtOfflineDownload>> call, final Response<List<UserMgmtOfflineDownload>> response, final Throwable throwable)
            {
                OfflineDownload.LOGGER.w("Error getting remote downloads.");
                success.set(false);
                ThreadUtil.doNotifyAll(OfflineDownloadSync.this);
            }
        });

        // An interrupted wait returns null, which doSynchronize handles like a failed fetch.
        if (!ThreadUtil.doWait(this))
        {
            OfflineDownload.LOGGER.w("Interrupted while getting remote downloads.");
            return null;
        }

        if (!success.get())
        {
            return null;
        }

        return downloads;
    }


    /**
     * Sync local downloads to server downloads.
     */
    private void syncDownloads(final List<OfflineVideo> localDownloads, final List<UserMgmtOfflineDownload> remoteDownloads)
    {
        OfflineDownload.LOGGER.d("Synchonizing local downloads.");

        // Starts with every local content id; ids the server reports are removed below and
        // whatever remains is deleted.
        final List<Integer> toDelete = new ArrayList<>();
        for (OfflineVideo localDownload : localDownloads)
        {
            toDelete.add(localDownload.getContentId());
        }

        for (UserMgmtOfflineDownload remoteDownload : remoteDownloads)
        {
            // Integer.valueOf selects remove(Object) rather than remove(int index); local ids [3,
            // 5, 8] with remote [5] leave 3 and 8 to delete, and remote ids missing locally are
            // ignored.
            toDelete.remove(Integer.valueOf(remoteDownload.contentId));
        }

        final int count = toDelete.size();
        OfflineDownload.LOGGER.v("Found " + count + " videos to delete.");
        for (Integer deleteContentId : toDelete)
        {
            OfflineDownload.LOGGER.w("Deleting " + deleteContentId);
            // Each unlisted video is deleted through the controller with the UNAVAILABLE state.
            downloadManager.delete(deleteContentId, OfflineDownloadState.UNAVAILABLE);
        }
    }
}
