/*
 * Answers the root check by passing the given context to RootDetection.isRooted and returning its
 * result unchanged.
 */
package ca.zenvazo.lib.bond.offline.validator.impl;

import android.content.Context;

import ca.zenvazo.lib.bond.offline.validator.ValidateRootDetection;

import zenvazo.security.RootDetection;

public class ValidateRootDetectionImpl implements ValidateRootDetection {
    @Override
    public boolean isDeviceRooted(Context context) {
        return RootDetection.isRooted(context);
    }
}
