/*
 * Base for the profile runnables. It holds a user management client, created in the constructor
 * with bearer authorization, which subclasses fetch through getApiClient.
 */
package bond.precious.runnable.profile;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.callback.PreciousCallback;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;

abstract class AbstractProfileRunnable<T extends PreciousCallback>
		extends PreciousRunnable<T> {
	
	/**
	 * Some subclasses set the authorization method again on this same client before their request.
	 */
	private final UserMgmtApiClient apiClient;

	public AbstractProfileRunnable(BondProvider bondProvider,
			BondApiClientProvider bondApiClientProvider, T callback,
			Handler handler) {
		super(bondProvider, bondApiClientProvider, callback, handler);
		apiClient = bondApiClientProvider
				.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);
	}

	protected UserMgmtApiClient getApiClient() {
		return apiClient;
	}
}
