package zenvazo.network;

import android.net.Uri;

/**
 * Implement this class and include it in {@link Network.Builder} to make additional changes to both the URI and
 * the {@link NetworkConfig}.
 */
@Deprecated
public abstract class AuthProvider
{
    /**
     * A metadata key name; nothing in this class reads it.
     */
    public static final String METADATA_AUTH_PROVIDER_NAME = "bmlib_common_auth_provider";

    /**
     * Adds more parameters to a URI builder.
     */
    public Uri.Builder getUriBuilder(final Uri.Builder uriBuilder)
    {
        // Overrides are optional: AuthProviderInterceptor treats this exception as "no URI
        // changes".
        throw new UnsupportedOperationException();
    }

    /**
     * Adds more cookies or headers to a network config builder.
     */
    public NetworkConfig.Builder getNetworkConfigBuilder(final NetworkConfig.Builder networkConfigBuilder)
    {
        // AuthProviderInterceptor passes null here, so overrides must build their own config
        // instead of extending the argument.
        throw new UnsupportedOperationException();
    }
}
