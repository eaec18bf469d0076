package ca.zenvazo.lib.bond.offline;

/**
 * The states of a download. Stored by name (DownloadDto.OfflineDownloadStateConverter), so a
 * constant must not be renamed.
 */
public enum OfflineDownloadState {
    PROCESSING,
    QUEUED,
    DOWNLOADING,
    PAUSED,
    DOWNLOADED,
    DELETING,
    UNAVAILABLE,
    ERROR
}
