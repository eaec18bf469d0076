package ca.zenvazo.lib.bond.offline.validator.impl;

import android.os.Environment;
import android.os.StatFs;

import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider;
import ca.zenvazo.lib.bond.offline.validator.ValidateFreeDiskSpace;

/**
 * Insufficient when the free space of the data volume is at or below the configured disk usage
 * threshold, as OfflineDiskMonitor counts it.
 */
public class ValidateFreeDiskSpaceImpl implements ValidateFreeDiskSpace {
    @Override
    public boolean hasInsufficientFreeDiskSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long freeSpace = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        return OfflineDownloadProvider.getConfig().getDiskUsageThreshold() >= freeSpace;
    }
}
