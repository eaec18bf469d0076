package ca.zenvazo.lib.bond.offline.validator;

/**
 * Make sure that the device has room for a download.
 */
public interface ValidateFreeDiskSpace {
    boolean hasInsufficientFreeDiskSpace();
}
