/*
 * Context helpers that gate Cast use. They fetch the shared CastContext without throwing, and they
 * treat Cast as available only when Play services report success and the device lacks the leanback
 * (TV) feature.
 */
package ca.zenvazo.jasper.common.cast.utils

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Returns null when getSharedInstance throws, so callers must handle a missing Cast context.
 */
public fun Context.getCastContext(): CastContext? = try {
    CastContext.getSharedInstance(this)
} catch (ex: Exception) {
    // Do nothing
    null
}

public fun Context.isPlayServicesConnected(): Boolean {
    return GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
}

public fun Context.isCastApiAvailable(): Boolean {
    return isPlayServicesConnected() && !isTv()
}

public fun Context.isTv(): Boolean {
    return this.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
}
