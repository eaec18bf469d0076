/*
 * Sends a change-password request through the user-management client, using bearer authorization,
 * and blocks the calling thread in doWait. The listener posts every outcome to the handler.
 * Success is reported with an empty string. Failure is reported with the "message" field of the
 * JSON error body, or with "Error" when that cannot be read.
 */
package bond.precious.runnable.login;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.login.ChangePasswordCallback;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordRunnable extends PreciousRunnable<ChangePasswordCallback> {

    private String newPassword;
    private String oldPassword;

    public ChangePasswordRunnable(String newPassword, String oldPassword, final BondProvider bondProvider, final BondApiClientProvider apiClientProvider, final ChangePasswordCallback callback, final Handler handler) {
        super(bondProvider, apiClientProvider, callback, handler);
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

    @Override
    public void run() {
        super.run();
        final UserMgmtApiClient userMgmtApiClient = getBondApiClientProvider()
                .newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);

        // The new password is passed first and the old one second, in the order the constructor
        // received them.
        userMgmtApiClient.doChangePassword(newPassword, oldPassword, new ChangePasswordListener(getHandler(), getCallback()));

        // The caller gets a result only through the handler posts in the listener, not from this
        // method.
        doWait();
    }

    private class ChangePasswordListener extends PreciousNetworkRequestListener<String> {

        public ChangePasswordListener(Handler handler, PreciousCallback callback) {
            super(handler, callback);
        }

        @Override
        public void onFailure(final Call<String> call, final Response<String> response, final Throwable exception) {
            // Overrides without calling super, so this post is the only error report the listener
            // sends.
            ChangePasswordRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    String errorMessage;
                    try {
                        // Any exception falls back to "Error", including a null response or error
                        // body, malformed JSON or a missing "message" key; a body of
                        // {"message":"Too short"} yields "Too short".
                        errorMessage = new JSONObject(response.errorBody().string()).getString("message");
                    } catch (Exception e) {
                        errorMessage = "Error";
                    }
                    ChangePasswordRunnable.this.getCallback().onRequestError(0, errorMessage, null);
                }
            });
        }

        @Override
        public void onSuccess(final Call<String> call, final Response<String> response) {
            ChangePasswordRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The response body is not used, so success always carries an empty string.
                    ChangePasswordRunnable.this.getCallback().onRequestSuccess("");
                }
            });
        }
    }
}
