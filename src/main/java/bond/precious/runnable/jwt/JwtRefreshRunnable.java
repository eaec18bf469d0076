/*
 * Refreshes the JWT through the user-management client with basic authorization, and run() calls
 * doWait until the listener signals. If the listener stored a UserMgmtLogin, run() first hands its
 * access and refresh tokens to the API auth manager. Only then does it post onRequestSuccess with
 * a SimpleJwt built from the same login. Any other outcome is posted as error code 0, including an
 * unsuccessful status, an empty body or a failed call.
 */
package bond.precious.runnable.jwt;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.jwt.JwtRefreshCallback;
import bond.precious.model.jwt.SimpleJwt;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.UserMgmtLogin;

import retrofit2.Call;
import retrofit2.Response;

public class JwtRefreshRunnable extends PreciousRunnable<JwtRefreshCallback> {


    public JwtRefreshRunnable(BondProvider bondProvider, BondApiClientProvider bondApiClientProvider,
                              JwtRefreshCallback callback, Handler handler) {

        super(bondProvider, bondApiClientProvider, callback, handler);
    }

    @Override
    public void run() {

        super.run();

        getLog().v("Refreshing JWT.");

        // Use UserMgmt with basic authorization to refresh the JWT.
        UserMgmtApiClient mgmtApiClient = getBondApiClientProvider()
                .newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC);


        // Submit the request.
        final Handler h = getHandler();
        final JwtRefreshCallback callback = getCallback();
        final JwtRefreshListener listener = new JwtRefreshListener(h, callback);
        // doWait follows the submit, and userMgmtLogin is read only after doWait returns true.
        mgmtApiClient.doJwtRefresh(listener);

        if (!doWait()) {
            // Stop if waiting for the response failed.
            return;
        }


        // Non-null only when onSuccess saw a successful status together with a body.
        if (listener.userMgmtLogin != null) {
            getLog().d("Updating BondApiAuthManager with new JWT and refresh.");
            // The tokens are stored before the success post is queued, so the auth manager already
            // holds the new pair when the callback runs.
            getBondProvider().getApiAuthManager().setAccessTokens(
                    listener.userMgmtLogin.accessToken,
                    listener.userMgmtLogin.refreshToken);

            // Notify the request result as "success" with a new JWT.
            getLog().d("Notifying JWT refresh success.");
            h.post(new Runnable() {
                @Override
                public void run() {
                    // listener.userMgmtLogin is read when the posted Runnable executes on the
                    // Handler's thread, not at the moment it is posted.
                    callback.onRequestSuccess(new SimpleJwt(listener.userMgmtLogin));
                }
            });

        } else {
            // Notify the request result as "error". Something went wrong.
            getLog().d("Notifying JWT refresh error.");
            h.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRequestError(0, "Error", null);
                }
            });

        }
    }

    private class JwtRefreshListener extends PreciousNetworkRequestListener<UserMgmtLogin> {

        /**
         * Written only in onSuccess and left null by failures, which sends run() into its error
         * branch.
         */
        private UserMgmtLogin userMgmtLogin;

        private JwtRefreshListener(Handler h, PreciousCallback callback) {

            super(h, callback);
        }

        @Override
        public void onSuccess(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response) {

            if (response.isSuccessful() && response.body() != null) {
                JwtRefreshRunnable.this.getLog().v("JWT refresh retrieved.");
                userMgmtLogin = response.body();
            }
            JwtRefreshRunnable.this.doNotifyAll();
        }

        @Override
        public void onFailure(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response, Throwable t) {

            // Does not call super.onFailure, so the error the caller receives is the code 0 error
            // that run() posts after the wait.
            JwtRefreshRunnable.this.getLog().e("Failed to refresh JWT.");
            // Signalled on failure as well, so that run() can get past doWait and reach its error
            // branch.
            JwtRefreshRunnable.this.doNotifyAll();
        }
    }


}
