package bond.precious.callback.profile;

import bond.precious.callback.PreciousCallback;

import evdanix.awl.core.session.SimpleProfile;

/**
 * Callback for requesting a profile
 */
public interface GetProfileCallback extends PreciousCallback<SimpleProfile> {
}
