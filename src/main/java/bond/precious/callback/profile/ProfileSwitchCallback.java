package bond.precious.callback.profile;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.SimpleLogin;

/**
 * Callback for profile switching
 */
public interface ProfileSwitchCallback extends PreciousCallback<SimpleLogin> {
}
