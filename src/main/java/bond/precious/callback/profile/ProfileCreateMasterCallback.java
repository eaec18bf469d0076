package bond.precious.callback.profile;

import bond.precious.callback.PreciousCallback;

import evdanix.awl.core.session.SimpleProfile;

/**
 * Callback used for creating a master profile.
 */
public interface ProfileCreateMasterCallback extends PreciousCallback<SimpleProfile> {
}
