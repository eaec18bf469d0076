package bond.precious.callback.login;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.SimpleLogin;

import evdanix.awl.core.session.SimpleProfile;

import java.util.List;

/**
 * An abstract callback interface for login-related callbacks (user login or profile login).
 */

public interface LogInCallback extends PreciousCallback<SimpleLogin> {

    /**
     * These outcomes sit alongside onRequestSuccess and onRequestError, so implementers must
     * handle every one of them.
     */
    void onSelectProfile(List<SimpleProfile> profiles);

    void onEnterPin(SimpleProfile profile);

    void onCreateMasterProfile();

    void onEmailValidationRequired();
}
