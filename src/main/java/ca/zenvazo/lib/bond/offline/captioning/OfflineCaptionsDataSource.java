/*
 * Serves a stored WebVTT captions file to ExoPlayer's data-loading pipeline in place of a network
 * request. The file sits under the "captions" storage location and is named after the stream id
 * given at construction. open decides for each request whether to attach a file stream: only URIs
 * whose last path segment ends in ".vtt" get one. Any other request opens with no stream, so read
 * reports end of input at once. read, getUri and close all depend on whether inputStream is set,
 * so open must come before read, and close resets the source so it can be used again.
 */
package ca.zenvazo.lib.bond.offline.captioning;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import ca.zenvazo.lib.bond.offline.OfflineDownload;
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class OfflineCaptionsDataSource implements DataSource {
    /**
     * Resolved once at construction; whether the file exists is checked again on each open and in
     * isValid.
     */
    private final File captionsFile;
    private final String streamId;
    private DataSpec dataSpec;
    private InputStream inputStream;

    public OfflineCaptionsDataSource(final Context context, final String streamId) {
        this.streamId = streamId;
        captionsFile = new File(OfflineDownloadProvider.getStorageLocation(context,
                "captions"), streamId);
    }

    @Override
    public void addTransferListener(final TransferListener transferListener) {
    }

    @Override
    public long open(final DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        OfflineDownload.LOGGER.v("dataSpec=" + dataSpec);

        final String path = dataSpec.uri.getLastPathSegment();
        if (path.endsWith(".vtt")) {
            if (captionsFile.exists()) {
                OfflineDownload.LOGGER.d("Found captions for " + streamId);
                inputStream = new FileInputStream(captionsFile);
            } else {
                OfflineDownload.LOGGER.w("Captions for " + streamId + " not found.");
                // Reports a length of zero; with no stream opened, any read that follows returns
                // end of input.
                return 0;
            }
        } else {
            OfflineDownload.LOGGER.v("Ignoring " + path);
        }
        // The length is left unknown, so the player keeps reading until read reports end of input.
        return C.LENGTH_UNSET;
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int readLength) throws IOException {
        if (inputStream == null) {
            return C.RESULT_END_OF_INPUT;
        }

        final int read = inputStream.read(buffer, offset, readLength);
        // Any count of zero or less, including the -1 returned when the file is exhausted, is
        // reported as end of input.
        return read > 0 ? read : C.RESULT_END_OF_INPUT;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return inputStream == null ? null : dataSpec.uri;
    }

    @Override
    public void close() throws IOException {
        if (inputStream != null) {
            inputStream.close();
            // Clearing the field makes later read calls return end of input, makes getUri return
            // null and turns a second close into a no-op.
            inputStream = null;
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return null;
    }

    /**
     * Checks only that the captions file exists, without opening it or calling open.
     */
    public boolean isValid() {
        return captionsFile.exists();
    }
}
