package ca.zenvazo.lib.bond.offline.validator;

import android.content.Context;

/**
 * Downloads are refused on a rooted device.
 */
public interface ValidateRootDetection {
    boolean isDeviceRooted(Context context);
}
