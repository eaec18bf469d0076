/*
 * Logs a profile in with its profile id and PIN over Basic authorization. It then switches the
 * same user management client to bearer tokens, fetches account details and the profile list,
 * clears the GraphQL cache, and posts a combined login result. run blocks on doWait after each
 * asynchronous step, and the listeners wake it with doNotifyAll, handing results back through
 * their fields. Account details are not awaited: GetAccountListener reports them separately. Every
 * callback call is posted to the handler rather than made on the worker thread.
 */
package bond.precious.runnable.login;

import android.os.Handler;

import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.login.LogInSecondStageCallback;
import bond.precious.model.SimpleLogin;
import bond.precious.model.account.SimpleAccountDetails;
import bond.precious.runnable.PreciousRunnable;
import bond.shoeql.ShoeQl;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.UserMgmtGetAccountResponsePayload;
import bond.usermgmt.model.UserMgmtLogin;
import bond.usermgmt.model.UserMgmtProfile;

import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;

import retrofit2.Call;
import retrofit2.Response;

public class LogInSecondStageRunnable extends PreciousRunnable<LogInSecondStageCallback> {

  /**
   * Set only when a fetched profile id equals profileId; with no match it stays null and
   * SimpleLogin receives null.
   */
  private UserMgmtProfile userMgmtProfile;

  private final String profileId;
  private final String pin;

  public LogInSecondStageRunnable(String profileId,
                                  String pin,
                                  BondProvider bondProvider,
                                  BondApiClientProvider apiClientProvider,
                                  LogInSecondStageCallback callback,
                                  Handler handler) {
    super(bondProvider, apiClientProvider, callback, handler);
    this.profileId = profileId;
    this.pin = pin;
  }

  /**
   * Executes the second login stage as follows:
   * 1. After successfully logging in using Basic auth the LogInCallback is used to retrieve
   * the accessToken
   * 2. With the accessToken the account details are fetched, they have no relation with the profiles
   * 3. With the accessToken the profiles are fetched, and using the profileId, the
   * userMgmtProfile is selected.
   */
  @Override
  public void run() {
    super.run();

    final UserMgmtApiClient usermgmtClient = getBondApiClientProvider().newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC);
    final LogInCallback logInCallback = new LogInCallback(getHandler(), getCallback());
    usermgmtClient.doAuthorization(profileId, pin, logInCallback);
    // When doWait returns false, run returns without posting any callback, and the same holds at
    // each later wait.
    if (!doWait()) {
      return;
    }

    final android.os.Handler handler = getHandler();
    final LogInSecondStageCallback callback = getCallback();

    // login is null both when the response was unsuccessful and when the request failed. Only a
    // 401 with a non-null pin sets isBadCredentials and asks for the PIN again; anything else
    // posts error code 0.
    if (logInCallback.login == null) {
      handler.post(() -> {
        if (logInCallback.isBadCredentials) {
          callback.onReEnterPin();
        } else {
          callback.onRequestError(0, "Error", null);
        }
      });
      return;
    }

    // Tokens are stored before the client switches to bearer authorization, which the two
    // following requests use.
    getBondProvider().getApiAuthManager().setAccessTokens(logInCallback.login.accessToken, logInCallback.login.refreshToken);
    usermgmtClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER);

    // Not waited on, so onAccountDetailsFetched may arrive before or after onRequestSuccess.
    usermgmtClient.getAccountDetails(new GetAccountListener());

    final LoadProfilesListener listener = new LoadProfilesListener(this, handler, callback);
    usermgmtClient.getProfiles(listener);
    if (!doWait()) {
      return;
    }

    // A null profile list after the wait is reported as the same generic error code 0 as a failed
    // login.
    if (listener.profiles == null) {
      handler.post(() -> callback.onRequestError(0, "Error", null));
      return;
    }

    // Linear scan in which the first profile whose id matches wins.
    for (final UserMgmtProfile profile : listener.profiles) {
      if (profileId.equals(profile.id)) {
        userMgmtProfile = profile;
        break;
      }
    }

    // Both outcomes wake the wait, so the login still completes when clearing the cache fails.
    ShoeQl.clearCache(new com.apollographql.apollo.cache.normalized.ApolloStoreOperation.Callback<Boolean>() {
      @Override
      public void onSuccess(Boolean result) {
        doNotifyAll();
      }

      @Override
      public void onFailure(Throwable t) {
        t.printStackTrace();
        doNotifyAll();
      }
    });

    if (!doWait()) {
      return;
    }

    handler.post(() -> callback.onRequestSuccess(new SimpleLogin(logInCallback.login, userMgmtProfile, listener.profiles)));
  }

  /**
   * Posts details, or null for a missing, unsuccessful or bodyless response. onFailure posts
   * nothing, so a transport failure never reaches onAccountDetailsFetched.
   */
  private class GetAccountListener extends AbstractNetworkRequestListener<UserMgmtGetAccountResponsePayload> {

    @Override
    public void onSuccess(Call<UserMgmtGetAccountResponsePayload> call, Response<UserMgmtGetAccountResponsePayload> response) {
      getHandler().post(() -> {
        if (null != response && response.isSuccessful() && null != response.body()) {
          SimpleAccountDetails details = new SimpleAccountDetails(response.body());
          getCallback().onAccountDetailsFetched(details);
        } else {
          getCallback().onAccountDetailsFetched(null);
        }
      });
    }

    @Override
    public void onFailure(Call<UserMgmtGetAccountResponsePayload> call, Response<UserMgmtGetAccountResponsePayload> response, Throwable t) {
      // Failures are ignored here
    }

  }

  private class LogInCallback extends PreciousNetworkRequestListener<UserMgmtLogin> {

    private UserMgmtLogin login;
    private boolean isBadCredentials;

    private LogInCallback(Handler handler, PreciousCallback callback) {
      super(handler, callback);
    }

    @Override
    public void onSuccess(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response) {
      if (response.isSuccessful()) {
        login = response.body();
      }
      doNotifyAll();
    }

    @Override
    public void onFailure(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response, Throwable t) {
      if (null != response) {
        // The pin null check keeps a 401 from being treated as a wrong PIN when no PIN was given.
        if (response.code() == 401 && null != pin) {
          isBadCredentials = true;
        }
      }
      doNotifyAll();
    }
  }

}
