package ca.zenvazo.lib.vidi.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * Watches the network connection, in the form of zenvazo.network.ConnectionMonitor, and also
 * keeps the mobile network generation. Registers itself as a receiver when built; release()
 * unregisters it.
 */
class ConnectionMonitor @JvmOverloads constructor(
    context: Context,
    var listener: Listener? = null
) : BroadcastReceiver() {

    private var context: Context? = context
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    var connectionType: ConnectionType? = null
        private set

    var mobileConnectionType: MobileConnectionType? = null
        private set

    init {
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        readConnectionType()
        updateMobileConnectionType()
    }

    @Suppress("DEPRECATION")
    private fun readConnectionType() {
        val networkInfo = connectivityManager?.activeNetworkInfo
        connectionType = when {
            networkInfo == null -> null
            // Still connecting: keep the previous type until it settles.
            networkInfo.isConnectedOrConnecting && !networkInfo.isConnected -> connectionType
            else -> ConnectionType.valueOf(networkInfo.type)
        }
    }

    /**
     * Reads the mobile network generation again; it is null when it can't be read.
     */
    @Suppress("DEPRECATION", "MissingPermission")
    fun updateMobileConnectionType() {
        mobileConnectionType = try {
            val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            telephonyManager?.let { MobileConnectionType.fromNetworkType(it.networkType) }
        } catch (e: SecurityException) {
            null
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The sticky broadcast sent on registration only refreshes the stored type.
        val previous = connectionType
        readConnectionType()
        if (!isInitialStickyBroadcast && (previous != connectionType || connectionType == null)) {
            listener?.onNetworkChange(connectionType)
        }
    }

    /**
     * A second call does nothing.
     */
    fun release() {
        context?.unregisterReceiver(this)
        context = null
    }

    interface Listener {
        /**
         * @param connectionType the current connection type, or null when not connected.
         */
        fun onNetworkChange(connectionType: ConnectionType?)
    }

    enum class ConnectionType(private val type: Int) {
        WIFI(ConnectivityManager.TYPE_WIFI),
        MOBILE(ConnectivityManager.TYPE_MOBILE),
        ETHERNET(ConnectivityManager.TYPE_ETHERNET);

        companion object {
            /**
             * Null when no type matches.
             */
            fun valueOf(type: Int): ConnectionType? = values().firstOrNull { it.type == type }
        }
    }

    /**
     * The mobile network generation, with the tag reported to analytics ("NA" when unknown).
     */
    enum class MobileConnectionType(val tag: String) {
        MOBILE_2G("2G"),
        MOBILE_3G("3G"),
        MOBILE_4G("4G"),
        MOBILE_5G("5G"),
        UNKNOWN("NA");

        companion object {
            fun fromNetworkType(networkType: Int): MobileConnectionType = when (networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN -> MOBILE_2G
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP -> MOBILE_3G
                TelephonyManager.NETWORK_TYPE_LTE -> MOBILE_4G
                TelephonyManager.NETWORK_TYPE_NR -> MOBILE_5G
                else -> UNKNOWN
            }
        }
    }
}
