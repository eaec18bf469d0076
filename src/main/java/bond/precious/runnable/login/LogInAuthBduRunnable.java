/*
 * Does stage 1 of the shared login flow with a magic link held by the auth manager, taking a
 * LogInBduCallback. The later stages come from the base class. This class matches LogInBduRunnable
 * except for the callback type it accepts and its log levels.
 */
package bond.precious.runnable.login;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.login.LogInBduCallback;
import bond.usermgmt.model.UserMgmtLogin;

import retrofit2.Call;
import retrofit2.Response;

public class LogInAuthBduRunnable extends AbstractLogInRunnable
{
    /**
     * Kept here to look up the magic link when doPrimaryLogin() runs.
     */
    private final BondProvider bondProvider;

    public LogInAuthBduRunnable(BondProvider bondProvider, BondApiClientProvider bondApiClientProvider,
                                LogInBduCallback preciousCallback, Handler handler)
    {
        super(bondProvider, bondApiClientProvider, preciousCallback, handler);

        this.bondProvider = bondProvider;
    }

    @Override
    UserMgmtLogin doPrimaryLogin()
    {
        // The link is read at login time, not at construction, so a link set after the runnable
        // was built is still used.
        String bduMagicLinkUri = bondProvider.getApiAuthManager().getBduLoginMagicLink();

        // With no link, no request is made and null is returned, which makes the base flow post
        // its generic log-in error.
        if (bduMagicLinkUri == null)
        {
            getLog().d("Magic Link Missing");

            return null;
        }

        LogInListener logInListener = new LogInListener(getHandler(), (PreciousCallback) getCallback());

        getLog().d("Logging in with magic link.");
        getApiClient().doMagicLinkAuthentication(bduMagicLinkUri, logInListener);

        // If the wait is cut short, null is returned and the base flow posts its generic error.
        if (!doWait())
            return null;

        // Null unless the magic-link request returned a successful response with a body.
        return logInListener.login;
    }

    private class LogInListener extends PreciousNetworkRequestListener<UserMgmtLogin>
    {
        private UserMgmtLogin login;

        private LogInListener(Handler handler, PreciousCallback callback)
        {
            super(handler, callback);
        }

        @Override
        public void onSuccess(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response)
        {
            // Only a successful response stores the body; otherwise login stays null and stage 1
            // counts as failed.
            if (response.isSuccessful())
                login = response.body();

            doNotifyAll();
        }

        @Override
        public void onFailure(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response, Throwable t)
        {
            super.onFailure(call, response, t);
            // The base failure handling runs, then the waiting thread is woken with login still
            // null.
            doNotifyAll();
        }
    }
}
