package bond.precious.callback.profile;

import bond.precious.callback.PreciousCallback;

/**
 * Callback for profile deletion outcome.
 * No response.
 */
public interface ProfileDeleteCallback extends PreciousCallback<Void> {
}
