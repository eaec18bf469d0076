package bond.precious.callback.profile;

import bond.precious.callback.PreciousCallback;

import evdanix.awl.core.session.SimpleProfile;

/**
 * Callback for updating a profile
 */
public interface ProfileUpdateCallback extends PreciousCallback<SimpleProfile> {
}
