package bond.precious.callback.profile;

import bond.precious.callback.PreciousCallback;

import evdanix.awl.core.session.SimpleProfile;

/**
 * Callback for creating a new profile
 */
public interface ProfileCreateCallback extends PreciousCallback<SimpleProfile> {
}
