/*
 * Tracks the device's current connection type by listening for connectivity broadcasts, and can
 * report changes to a Listener. The constructor registers the receiver and reads the state at
 * once. onReceive updates the cached type as broadcasts arrive, and getConnectionType returns the
 * last value seen. release unregisters the receiver. A null type means no usable connection or a
 * connected type outside the enum.
 */
package zenvazo.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import zenvazo.log.Log;

public class ConnectionMonitor extends BroadcastReceiver
{
    /**
     * See {@link Network#LOG}.
     */
    private static final Log LOG = Log.Companion.getInstance();

    private Context context;
    private Listener listener;
    private ConnectivityManager connectivityManager;
    private ConnectionType connectionType;

    public ConnectionMonitor (Context context)
    {
        this(context, null);
    }

    public ConnectionMonitor (Context context, Listener listener)
    {
        this.context = context;
        this.listener = listener;

        this.connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Registering for this sticky action delivers the current state right away; onReceive
        // recognises that first delivery with isInitialStickyBroadcast.
        this.context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setConnectionType();
    }

    private void setConnectionType ()
    {
        final NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();

        if (networkInfo == null)
        {
            LOG.v("No network connection available.");
            this.connectionType = null;
        }
        else if (networkInfo.isConnectedOrConnecting() && !networkInfo.isConnected())
        {
            // The connection is still being established; keep the previous type until it settles
            LOG.v("Waiting for the network connection to settle...");
        }
        else if (networkInfo.isConnected())
        {
            // valueOf(int) returns null for types the enum lacks, such as TYPE_BLUETOOTH, so a
            // connected device can still report null here.
            this.connectionType = ConnectionType.valueOf(networkInfo.getType());
            LOG.v("Network connection " + this.connectionType + " available.");
        }
        else
        {
            LOG.v("No network connection available.");
            this.connectionType = null;
        }
    }

    @Override
    public void onReceive (final Context context, final Intent intent)
    {
        // With no listener, or for the sticky delivery sent at registration, the type is refreshed
        // silently, so the listener hears only changes after construction.
        if (this.listener == null || this.isInitialStickyBroadcast())
        {
            setConnectionType();
        }
        else
        {
            LOG.d("Network change broadcast received.");

            final NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();

            if (networkInfo == null)
            {
                this.connectionType = null;
                LOG.d("No network connection available, notifying network connection listener.");
                listener.onNetworkChange(null);
            }
            else if (networkInfo.isConnectedOrConnecting() && !networkInfo.isConnected())
            {
                // The connection is still being established; the listener is notified once it settles
                LOG.d("Waiting for the network connection to settle...");
            }
            else
            {
                // Refreshes through setConnectionType first, so the listener gets the same value
                // getConnectionType returns. That value is null for a disconnected network or a
                // type outside the enum.
                setConnectionType();
                LOG.d("Notifying network connection listener.");
                listener.onNetworkChange(this.connectionType);
            }
        }
    }

    public ConnectionType getConnectionType ()
    {
        return this.connectionType;
    }

    public void release ()
    {
        // The null check makes a second release skip unregisterReceiver, which throws for a
        // receiver that is no longer registered.
        if (this.context != null)
        {
            this.context.unregisterReceiver(this);
            this.context = null;
        }

        this.connectivityManager = null;
    }

    public interface Listener
    {
        /**
         * Called whenever we detect a change in network connection.
         *
         * @param connectionType Current connection type or null if not connected.
         */
        void onNetworkChange(ConnectionType connectionType);
    }

    public enum ConnectionType
    {
        WIFI(ConnectivityManager.TYPE_WIFI),
        MOBILE(ConnectivityManager.TYPE_MOBILE),
        ETHERNET(ConnectivityManager.TYPE_ETHERNET);

        private final int type;

        ConnectionType (int t)
        {
            this.type = t;
        }

        /**
         * Scans the values in order and returns the one whose ConnectivityManager constant
         * matches, for example TYPE_WIFI gives WIFI. Any other constant gives null.
         */
        static ConnectionType valueOf (int i)
        {
            for (ConnectionType t : ConnectionType.values())
            {
                if (t.type == i)
                    return t;
            }

            return null;
        }
    }
}
