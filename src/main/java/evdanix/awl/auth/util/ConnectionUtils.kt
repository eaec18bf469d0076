package evdanix.awl.auth.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

/**
 * The connection flag lives in the companion object, so every instance reads the same value,
 * whichever callback last wrote it.
 */
class ConnectionUtils(private val context: Context) {
    companion object {
        var isNetworkConnected = false
    }
    /**
     * getter method for checking if network is connected or not
     */
    fun isNetworkConnected(): Boolean {
        return isNetworkConnected
    }

    /**
     * register the network callback for connection changes
     */
    fun registerNetworkCallback() {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val builder: NetworkRequest.Builder = NetworkRequest.Builder()
            // The default network callback follows only the network the system is using now;
            // onAvailable and onLost flip the shared flag as it comes and goes.
            connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    isNetworkConnected = true
                }

                override fun onLost(network: Network) {
                    isNetworkConnected = false
                }
            })
            // The network the device has now: onAvailable may already have run on the system's thread.
            isNetworkConnected = connectivityManager.activeNetwork != null
        } catch (e: Exception) {
            // If registration throws, the flag stays false and callers treat the device as
            // offline.
            isNetworkConnected = false
        }
    }

}
