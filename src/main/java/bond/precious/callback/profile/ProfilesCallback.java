package bond.precious.callback.profile;

import bond.precious.callback.PreciousCallback;

import evdanix.awl.core.session.SimpleProfile;

import java.util.List;

/**
 * Callback for requesting all profiles
 */
public interface ProfilesCallback extends PreciousCallback<List<SimpleProfile>> {
}
