package ca.zenvazo.lib.bond.offline.validator;

import bond.core.BondProvider;

import ca.zenvazo.lib.bond.offline.OfflineDownloadError;

/**
 * Make sure that this device is registered for downloads, registering it if needed; null when it
 * is.
 */
public interface ValidateDeviceRegistration {
    OfflineDownloadError checkDeviceRegistration(BondProvider bondProvider);
}
