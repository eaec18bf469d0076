/*
 * Builds the manifest request URL from a format template, asks CapiApiClient for the download URL,
 * and blocks until the listener notifies this instance. The listener turns the response into a
 * Result: the response body as the URL on success, otherwise an error taken from the error body or
 * UNKNOWN.
 */
package ca.zenvazo.lib.bond.offline.validator.impl;

import zenvazo.network.AbstractNetworkRequestListener;

import bond.core.BondApiAuthManager;
import bond.core.BondProvider;

import ca.zenvazo.lib.bond.api.capi.CapiApiClient;
import ca.zenvazo.lib.bond.offline.OfflineDownload;
import ca.zenvazo.lib.bond.offline.OfflineDownloadError;
import ca.zenvazo.lib.bond.offline.validator.ThreadUtil;
import ca.zenvazo.lib.bond.offline.validator.ValidateManifestUrl;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ValidateManifestUrlImpl implements ValidateManifestUrl {
    @Override
    public Result getManifestUrl(final String manifestUrlToConstruct, final BondProvider bondProvider, final String destinationCode, final int contentId,
                                 final int contentPackageId) {

        final BondApiAuthManager bondApiAuthManager = bondProvider.getApiAuthManager();
        // Arguments fill the template in this order: destination code, content id, package id,
        // JWT, device id; for example "%s/%d/%d?j=%s&d=%s" with "dest", 5, 7, "tok", "dev" gives
        // "dest/5/7?j=tok&d=dev".
        String manifestUrl = String.format(manifestUrlToConstruct, destinationCode, contentId, contentPackageId, bondApiAuthManager.getJwt(),
                bondApiAuthManager.getDeviceId());

        CapiApiClient capiApiClient = new CapiApiClient(bondProvider);
        NetworkRequestListener networkRequestListener = new NetworkRequestListener();

        capiApiClient.getManifestDownloadUrl(manifestUrl, networkRequestListener);

        // A failed wait means no listener result can be relied on.
        if (!ThreadUtil.doWait(ValidateManifestUrlImpl.this)) {
            return new Result(OfflineDownloadError.UNKNOWN);
        }

        // A missing result is also reported as UNKNOWN, so callers always get a non-null Result.
        return networkRequestListener.result != null ? networkRequestListener.result : new Result(OfflineDownloadError.UNKNOWN);
    }

    private class NetworkRequestListener extends AbstractNetworkRequestListener<String> {
        private Result result;

        @Override
        public void onSuccess(final Call<String> call, final Response<String> response) {
            // A success needs both a successful status and a body; the body itself is returned as
            // the download URL.
            if (response.isSuccessful() && response.body() != null) {
                OfflineDownload.LOGGER.v("Received manifest, setting success result.");
                result = new Result(response.body());

            } else {
                // Catching NullPointerException covers a response with no error body; either way
                // the result is UNKNOWN.
                try {
                    OfflineDownload.LOGGER.w("Error checking manifest: " + response.errorBody().string());
                } catch (IOException | NullPointerException ex) {
                    OfflineDownload.LOGGER.w("Error checking manifest.", ex);
                }

                result = new Result(OfflineDownloadError.UNKNOWN);
            }

            ThreadUtil.doNotifyAll(ValidateManifestUrlImpl.this);
        }

        @Override
        public void onFailure(final Call<String> call, final Response<String> response, final Throwable throwable) {
            OfflineDownload.LOGGER.w("Failed to check manifest: " + response + ", throwable=" + throwable);
            try {
                // With a throwable the cause is generic; otherwise the error body text is mapped
                // to a specific manifest error, and a missing response or body falls to UNKNOWN in
                // the catch.
                result = throwable != null ? new Result(OfflineDownloadError.UNKNOWN) :
                        new Result(OfflineDownloadError.getManifestError(response.errorBody().string()));

            } catch (IOException | NullPointerException ioEx) {
                result = new Result(OfflineDownloadError.UNKNOWN);
            }

            ThreadUtil.doNotifyAll(ValidateManifestUrlImpl.this);
        }
    }
}
