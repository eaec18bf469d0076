/*
 * Runs a multi-stage user-management login on a worker thread, blocking on each network step by
 * pairing a listener's doNotifyAll() with doWait() on this runnable. Stage 1 is done by the
 * subclass's doPrimaryLogin() with Basic authorization. Its tokens go into the shared auth
 * manager, and the client switches to Bearer to load profiles. Depending on the profiles, the
 * callback is asked to create a master profile, select a profile or enter a pin. Otherwise stage 2
 * runs for the single profile and success is reported. Every callback call is posted to the
 * handler rather than made on the worker thread.
 */
package bond.precious.runnable.login;

import android.os.Handler;

import zenvazo.log.Log;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondApiAuthManager;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.login.LogInCallback;
import bond.precious.model.SimpleLogin;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.UserMgmtLogin;
import bond.usermgmt.model.UserMgmtProfile;

import evdanix.awl.core.session.SimpleProfile;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

abstract class AbstractLogInRunnable extends PreciousRunnable<LogInCallback>
{
    /**
     * Created at the start of run() and shared with subclasses through getApiClient(); it is null
     * before run() starts.
     */
    private UserMgmtApiClient userMgmtApiClient;


    public AbstractLogInRunnable(BondProvider bondProvider, BondApiClientProvider bondApiClientProvider,
                                 LogInCallback preciousCallback, Handler handler)
    {
        super(bondProvider, bondApiClientProvider, preciousCallback, handler);
    }


    @Override
    public void run()
    {
        super.run();

        Log log = getLog();
        Handler handler = getHandler();

        log.v("Configuring for Basic authenticaiton.");
        // Stage 1 needs Basic authorization, so the client is created in that mode before
        // doPrimaryLogin() uses it.
        userMgmtApiClient = getBondApiClientProvider().newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC);

        log.v("Doing stage 1 of authentication.");
        // Subclasses return null when no login body was received or the wait was cut short; either
        // way a generic error is posted.
        UserMgmtLogin loginResponse = doPrimaryLogin();

        if (loginResponse == null)
        {
            log.e("Stage 1 authentication failed, aborting.");
            handler.post(new OnRequestErrorRunnable());
            return;
        }

        String jwt = loginResponse.accessToken;
        String refreshToken = loginResponse.refreshToken;

        log.v("Configuring for Bearer authenticaiton.");
        BondApiAuthManager bondApiAuthManager = getBondProvider().getApiAuthManager();
        // The stage-1 access and refresh tokens are stored in the shared auth manager before the
        // client switches to Bearer for the profile request.
        bondApiAuthManager.setAccessTokens(jwt, refreshToken);
        userMgmtApiClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER);

        log.v("Retrieving profiles.");
        // The listener is given this runnable so it can wake the doWait() below once the profiles
        // arrive or fail.
        LoadProfilesListener loadProfilesListener = new LoadProfilesListener(this, getHandler(), (PreciousCallback) getCallback());
        userMgmtApiClient.getProfiles(loadProfilesListener);

        // If the wait is cut short, run() ends without posting anything, so the callback gets no
        // result.
        if (!doWait())
            return;

        // isError is set only by the listener's failure path and reported as the generic log-in
        // error.
        if (loadProfilesListener.isError)
        {
            handler.post(new OnRequestErrorRunnable());
            return;
        }

        if (loadProfilesListener.profiles == null || loadProfilesListener.profiles.isEmpty())
        {
            log.w("No master profile, aborting.");
            // Having no profiles asks the callback to create a master profile. The tokens handed
            // over are kept by the runnable, but its run() does not use them.
            handler.post(new CreateMasterProfileRunnable(jwt, refreshToken));
            return;
        }

        List<SimpleProfile> simpleProfileList = new ArrayList<SimpleProfile>();
        for (UserMgmtProfile userMgmtProfile : loadProfilesListener.profiles)
            simpleProfileList.add(new SimpleProfile(userMgmtProfile));

        // The master login carries the stage-1 response and all profiles, with no selected profile
        // (null).
        SimpleLogin masterSimpleLogin = new SimpleLogin(loginResponse, null, loadProfilesListener.profiles);

        LogInCallback bondAuthManagerLoginCallback = getCallback();

        // With more than one profile the user must choose; for example, three profiles lead to
        // onSelectProfile with all three and no stage 2.
        if (simpleProfileList.size() > 1)
        {
            log.w("Profile selection required, aborting.");
            handler.post(new OnSelectProfileRunnable(masterSimpleLogin, simpleProfileList, bondAuthManagerLoginCallback));
            return;
        }

        // Exactly one profile remains at this point, since empty lists and lists of two or more
        // have returned above.
        SimpleProfile simpleProfile = simpleProfileList.get(0);

        if (simpleProfile.hasPin())
        {
            log.w("User must enter pin, aborting.");
            handler.post(new OnEnterPinRunnable(masterSimpleLogin, simpleProfileList, bondAuthManagerLoginCallback));
            return;
        }

        log.v("Doing stage 2 of authentication.");
        // Before stage 2 the access token is cleared while the master refresh token is kept.
        getBondProvider().getApiAuthManager().setAccessTokens(null, masterSimpleLogin.getRefresh());
        loginResponse = doStage2(simpleProfile.getId());

        if (loginResponse == null)
        {
            log.e("Stage 2 authentication failed.");
            handler.post(new OnRequestErrorRunnable());
            return;
        }

        log.v("Log in success, returning login and profile.");
        // The profile at index 0 is the single profile checked above, so it matches simpleProfile.
        SimpleLogin simpleLogin = new SimpleLogin(loginResponse, loadProfilesListener.profiles.get(0), loadProfilesListener.profiles);

        // The stage-2 tokens replace the ones in the auth manager before success is posted.
        bondApiAuthManager.setAccessTokens(simpleLogin.getJwt(), simpleLogin.getRefresh());

        handler.post(new OnRequestSuccessRunnable(simpleLogin, simpleProfileList, bondAuthManagerLoginCallback));
    }

    /**
     * Switches the client back to Basic and authorizes as the given profile id with a null second
     * argument, then blocks until the listener wakes it. It returns null if the thread was
     * interrupted; otherwise it returns the listener's login, which stays null when the request
     * failed.
     */
    private UserMgmtLogin doStage2(String userId)
    {
        JwtRefreshLoginListener jwtRefreshLoginListener =
            new JwtRefreshLoginListener(getHandler(), (PreciousCallback) getCallback());

        userMgmtApiClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BASIC);
        userMgmtApiClient.doAuthorization(userId, null, jwtRefreshLoginListener);

        doWait();

        // The doWait() result is ignored here; the interrupt flag is checked instead.
        if(Thread.currentThread().isInterrupted())
            return null;

        return jwtRefreshLoginListener.login;
    }



    /**
     * Returns null until run() has created the client, so subclasses may use it only from
     * doPrimaryLogin().
     */
    protected UserMgmtApiClient getApiClient()
    {
        return userMgmtApiClient;
    }


    /**
     * Called from run() on the worker thread after the client is set to Basic. Implementations
     * must block until stage 1 completes and return the login, or null on any failure.
     */
    abstract UserMgmtLogin doPrimaryLogin();








    /**
     * A stage-1 listener that subclasses may use; it stores the body whatever the status, then
     * wakes the waiting run().
     */
    protected class Stage1LogInListener extends PreciousNetworkRequestListener<UserMgmtLogin>
    {
        protected UserMgmtLogin login;

        protected Stage1LogInListener(Handler handler, PreciousCallback callback)
        {
            super(handler, callback);
        }

        @Override
        public void onSuccess(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response)
        {
            // Retrofit gives a null body for a non-2xx response, so an unsuccessful reply leaves
            // login null.
            login = response.body();
            doNotifyAll();
        }

        @Override
        public void onFailure(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response, Throwable t)
        {
            super.onFailure(call, response, t);
            doNotifyAll();
        }
    }

    /**
     * Used only by doStage2(); it holds the stage-2 login for the waiting thread to read after
     * being woken.
     */
    private class JwtRefreshLoginListener extends PreciousNetworkRequestListener<UserMgmtLogin>
    {
        private UserMgmtLogin login;

        private JwtRefreshLoginListener(Handler handler, PreciousCallback callback)
        {
            super(handler, callback);
        }

        @Override
        public void onSuccess(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response)
        {
            login = response.body();
            doNotifyAll();
        }

        @Override
        public void onFailure(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response, Throwable t)
        {
            super.onFailure(call, response, t);
            doNotifyAll();
        }
    }




    /**
     * Carries the login, the profile list and the callback into tasks posted to the handler. The
     * values are fixed when the task is built.
     */
    private static abstract class AbstractCallbackRunnable implements Runnable
    {
        private final SimpleLogin simpleLogin;
        private final List<SimpleProfile> simpleProfiles;
        private final LogInCallback logInCallback;

        private AbstractCallbackRunnable(SimpleLogin simpleLogin, List<SimpleProfile> simpleProfiles, LogInCallback logInCallback)
        {
            this.simpleLogin = simpleLogin;
            this.simpleProfiles = simpleProfiles;
            this.logInCallback = logInCallback;
        }


        SimpleLogin getSimpleLogin()
        {
            return simpleLogin;
        }

        List<SimpleProfile> getSimpleProfiles()
        {
            return simpleProfiles;
        }

        LogInCallback getLogInCallback()
        {
            return logInCallback;
        }
    }

    /**
     * Static, so it calls the callback it was built with rather than the runnable's getCallback().
     */
    private static class OnSelectProfileRunnable extends AbstractCallbackRunnable
    {
        private OnSelectProfileRunnable(SimpleLogin simpleLogin, List<SimpleProfile> simpleProfiles,
                                       LogInCallback logInCallback)
        {
            super(simpleLogin, simpleProfiles, logInCallback);
        }

        @Override
        public void run()
        {
            getLogInCallback().onSelectProfile(getSimpleProfiles());
        }
    }

    /**
     * Non-static, and it calls the outer getCallback() instead of the stored callback.
     */
    private class OnEnterPinRunnable extends AbstractCallbackRunnable
    {
        private OnEnterPinRunnable(SimpleLogin simpleLogin, List<SimpleProfile> simpleProfiles,
                                  LogInCallback logInCallback)
        {
            super(simpleLogin, simpleProfiles, logInCallback);
        }

        @Override
        public void run()
        {
            // Posted only when the list holds exactly one profile, so index 0 is that profile.
            getCallback().onEnterPin(getSimpleProfiles().get(0));
        }
    }

    /**
     * Asks the callback to start master-profile creation; the tokens it holds are not passed on.
     */
    private class CreateMasterProfileRunnable implements Runnable
    {
        final String jwt;
        final String refreshToken;

        private CreateMasterProfileRunnable(String jwt, String refreshToken)
        {
            this.jwt = jwt;
            this.refreshToken = refreshToken;
        }

        @Override
        public void run()
        {
            getCallback().onCreateMasterProfile();
        }
    }

    private class OnRequestSuccessRunnable extends AbstractCallbackRunnable
    {
        private OnRequestSuccessRunnable(SimpleLogin simpleLogin, List<SimpleProfile> simpleProfiles,
                                        LogInCallback logInCallback)
        {
            super(simpleLogin, simpleProfiles, logInCallback);
        }

        @Override
        public void run()
        {
            // Only the login is delivered; the profile list stored in this task is not used.
            getCallback().onRequestSuccess(getSimpleLogin());
        }
    }

    private class OnRequestErrorRunnable implements Runnable
    {
        @Override
        public void run()
        {
            // Every failure stage reports the same code 0 and message with no throwable, so the
            // callback cannot tell which stage failed.
            getCallback().onRequestError(0, "Log in error.", null);
        }
    }
}
