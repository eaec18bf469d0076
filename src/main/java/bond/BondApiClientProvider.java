/*
 * Builds the per-service API clients on one shared BondProvider and sets the caller's
 * authorization method on each before returning it. Each call creates a new client, so changing
 * one client's authorization method leaves the others as they were.
 */
package bond;

import bond.core.BondProvider;
import bond.papi.PapiApiClient;
import bond.reco.RecoApiClient;
import bond.usermgmt.UserMgmtApiClient;

import ca.zenvazo.lib.bond.api.capi.CapiApiClient;

public class BondApiClientProvider {
    /**
     * Passed to every client constructor, so all clients from one provider share the same
     * instance.
     */
    private final BondProvider bondProvider;

    public BondApiClientProvider(BondProvider bondProvider) {
        this.bondProvider = bondProvider;
    }

    public UserMgmtApiClient newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod authorizationMethod) {
        UserMgmtApiClient apiClient = new UserMgmtApiClient(bondProvider);
        apiClient.setAuthorizationMethod(authorizationMethod);
        return apiClient;
    }

    public RecoApiClient newRecoInstance(SimpleBondApiClient.AuthorizationMethod authorizationMethod) {
        RecoApiClient apiClient = new RecoApiClient(bondProvider);
        apiClient.setAuthorizationMethod(authorizationMethod);
        return apiClient;
    }

    public PapiApiClient newPapiInstance(SimpleBondApiClient.AuthorizationMethod authorizationMethod) {
        PapiApiClient apiClient = new PapiApiClient(bondProvider);
        apiClient.setAuthorizationMethod(authorizationMethod);
        return apiClient;
    }

    public CapiApiClient newCapiInstance(SimpleBondApiClient.AuthorizationMethod authorizationMethod) {
        CapiApiClient apiClient = new CapiApiClient(bondProvider);
        apiClient.setAuthorizationMethod(authorizationMethod);
        return apiClient;
    }
}
