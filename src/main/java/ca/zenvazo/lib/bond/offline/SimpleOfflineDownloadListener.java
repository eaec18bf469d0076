package ca.zenvazo.lib.bond.offline;

import androidx.annotation.Nullable;

import ca.zenvazo.lib.bond.offline.model.OfflineVideo;

/**
 * A Listener that ignores every event, for listeners that want only some of them. It reports
 * itself as not attached to a UI.
 */
public class SimpleOfflineDownloadListener implements OfflineDownload.Listener {
    @Override
    public void onDownloadComplete(final int contentId) {
    }

    @Override
    public void onSubmitDownloadSuccess(final OfflineVideo offlineVideo) {
    }

    @Override
    public void onSubmitDownloadError(final OfflineDownloadError error, @Nullable final OfflineVideo _video) {
    }

    @Override
    public boolean isListenerAttachedToUi() {
        return false;
    }
}
