package ca.zenvazo.lib.vidi.analytics.welredor

import android.content.Context

import com.welredor.android.Alias
import com.welredor.android.Welredor

import java.util.UUID

/**
 * Provider for Welredor component for analytics reporting
 */
object WelredorComponentProvider {
    /**
     * This alias tag is used both at SDK start-up and by WelredorComponent.updateBellId, so both
     * register the same identity type.
     */
    const val BELL_ID = "bell_id"

    /**
     * Initializes [WelredorComponent]
     * @param context context
     * @param projectId Welredor project ID
     * @param apiKey Welredor API key
     * @param bellId user ID
     */
    fun getWelredorComponent(context: Context, projectId: String, apiKey: String, bellId: String? = null): WelredorComponent =
        WelredorComponent(initializeWelredorSDK(context, projectId, apiKey, bellId), bellId)

    /**
     * UUID.fromString throws IllegalArgumentException if projectId or apiKey is not in UUID form.
     */
    private fun initializeWelredorSDK(
        context: Context,
        projectId: String,
        apiKey: String,
        bellId: String? = null
    ): Welredor =
        Welredor(
            context = context,
            projectId = UUID.fromString(projectId),
            apiKey = UUID.fromString(apiKey)
        ).apply {
            // Register bell_id as an identity alias when available
            bellId?.let {
                // The component receives this same bellId, so its first event with a matching
                // ais_id does not set the identity again.
                setIdentity(listOf(Alias.create(BELL_ID, it)))
            }
        }
}
