/*
 * Publishes the device's connectivity as a ConnectivityState subject, read from
 * ConnectivityManager. The value is computed at construction and refreshed when the first
 * subscriber arrives. After that, a default-network callback keeps it current, and that callback
 * is registered only while subscribers exist. When the last subscriber leaves, the callback is
 * unregistered and the held value is cleared. Wi-Fi, Ethernet and VPN transports all map to WIFI,
 * any other capability set maps to CELLULAR, and having no readable active network maps to NONE.
 */
package ca.zenvazo.jasper.common

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl

class JasperAndroidConnectivityPublisher(application: ContextWrapper) : BehaviorSubjectImpl<ConnectivityState>() {
    private val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            updateActiveNetworkState(networkCapabilities)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            updateActiveNetworkState()
        }
    }

    init {
        updateActiveNetworkState()
    }

    /**
     * Both an exception from ConnectivityManager and a null active network or null capabilities
     * give NONE instead of propagating.
     */
    private fun getActiveNetworkState(): ConnectivityState = runCatching {
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.asConnectivityState()
    }.getOrNull() ?: ConnectivityState.NONE

    /**
     * onCapabilitiesChanged passes the new capabilities so they are used directly. onLost passes
     * nothing, so the state is re-read from whichever network is active at that moment.
     */
    private fun updateActiveNetworkState(networkCapabilities: NetworkCapabilities? = null) {
        val previousValue = value
        val state = networkCapabilities?.asConnectivityState() ?: getActiveNetworkState()
        value = state
        JasperLogger.instance.d("JasperAndroidConnectivityPublisher", "Updating value from $previousValue to $state")
    }

    override fun onFirstSubscription() {
        super.onFirstSubscription()
        updateActiveNetworkState()
        // The value is read before the callback is registered, so the first subscriber already
        // sees a current state before any callback arrives.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    // When no more subscriber exists, unregister the network callback
    override fun onNoSubscription() {
        super.onNoSubscription()
        connectivityManager.unregisterNetworkCallback(networkCallback)
        cleanupValues()

        JasperLogger.instance.d("JasperAndroidConnectivityPublisher", "Cleaning connectivity publisher value")
    }

    /**
     * The transport checks come first, so a VPN running over cellular reports WIFI.
     */
    private fun NetworkCapabilities.asConnectivityState(): ConnectivityState = when {
        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> ConnectivityState.WIFI
        else -> ConnectivityState.CELLULAR
    }

    @Suppress("DEPRECATION")
    private fun NetworkInfo.asConnectivityState(): ConnectivityState {
        return when (type) {
            ConnectivityManager.TYPE_MOBILE -> ConnectivityState.CELLULAR
            ConnectivityManager.TYPE_WIFI -> ConnectivityState.WIFI
            ConnectivityManager.TYPE_ETHERNET -> ConnectivityState.WIFI
            else -> ConnectivityState.NONE
        }
    }
}
