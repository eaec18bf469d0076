/*
 * Contract for resolving a download manifest URL for one piece of content, returning a Result that
 * holds either the URL or an OfflineDownloadError.
 */
package ca.zenvazo.lib.bond.offline.validator;

import bond.core.BondProvider;

import ca.zenvazo.lib.bond.offline.OfflineDownloadError;

/**
 * Make sure that it is possible to get a Crave manifest.
 */
public interface ValidateManifestUrl {
    Result getManifestUrl(final String manifestUrlToConstruct, final BondProvider bondProvider, final String destinationCode, final int contentId,
                          final int contentPackageId);

    /**
     * Each constructor sets exactly one of the two fields and leaves the other null, so callers
     * test error first.
     */
    class Result {
        final String url;
        final OfflineDownloadError error;

        public Result(final String manifestUrl) {
            this.url = manifestUrl;
            this.error = null;
        }

        public Result(final OfflineDownloadError offlineDownloadError) {
            this.url = null;
            this.error = offlineDownloadError;
        }
    }
}
