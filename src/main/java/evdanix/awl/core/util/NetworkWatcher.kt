/*
 * Answers, on each call, whether the active network reports internet capability. It keeps no
 * callback and no state of its own.
 */
package evdanix.awl.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Reads whether the device is connected to the internet.
 */
class NetworkWatcher(context: Context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * With no active network or no capabilities the chain yields null, which == true turns into
     * false.
     */
    fun isConnected(): Boolean =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
