/*
 * Supplies the Cast framework's configuration: the receiver application id, plus media options in
 * which both the notification and the expanded controller open
 * JasperCastExpandedControllerActivity. The framework creates this provider and calls
 * getCastOptions with a context, which this code does not read.
 */
package ca.zenvazo.jasper.common.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(JasperCastExpandedControllerActivity::class.java.name)
            .build()

        val castMediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(JasperCastExpandedControllerActivity::class.java.name)
            .build()
        return CastOptions.Builder()
            .setReceiverApplicationId("CAST_RECEIVER_APP_ID")
            .setCastMediaOptions(castMediaOptions)
            .build()
    }

    /**
     * Returns an empty list, so no session providers are registered beyond the framework's own
     * Cast session.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider> = mutableListOf()
}
