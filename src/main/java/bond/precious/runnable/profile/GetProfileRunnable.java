/*
 * Fetches one profile by id and posts either the converted SimpleProfile or an error to the
 * callback on the handler. Unlike the other runnables here, run does not call doWait. It returns
 * right after starting the request, and the listener posts the result itself.
 */
package bond.precious.runnable.profile;

import android.os.Handler;

import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.callback.profile.GetProfileCallback;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.UserMgmtProfile;

import evdanix.awl.core.session.SimpleProfile;

import retrofit2.Call;
import retrofit2.Response;

public class GetProfileRunnable extends AbstractProfileRunnable<GetProfileCallback> {

  /**
   * Passed unchanged to getProfile; no null or empty check is made here.
   */
  private final String profileId;

  public GetProfileRunnable(BondProvider bondProvider,
                            BondApiClientProvider bondApiClientProvider,
                            GetProfileCallback callback,
                            Handler handler,
                            String profileId) {
    super(bondProvider, bondApiClientProvider, callback, handler);
    this.profileId = profileId;
  }

  @Override
  public void run() {
    super.run();
    UserMgmtApiClient client = getApiClient();
    client.getProfile(profileId, new AbstractNetworkRequestListener<UserMgmtProfile>() {
      @Override
      public void onSuccess(Call<UserMgmtProfile> call, Response<UserMgmtProfile> response) {
        // A null response, a non-2xx status and an empty body all fall to the same error with code
        // 1.
        if (response != null && response.isSuccessful() && response.body() != null) {
          // Converted on the network callback, so only the finished object is handed to the
          // handler.
          final SimpleProfile simpleProfile = new SimpleProfile(response.body());
          getHandler().post(new Runnable() {
            @Override
            public void run() {
              getCallback().onRequestSuccess(simpleProfile);
            }
          });
        } else {
          getHandler().post(new Runnable() {
            @Override
            public void run() {
              getCallback().onRequestError(1, "Fail to get user profile", null);
            }
          });
        }
        doNotifyAll();
      }

      @Override
      public void onFailure(Call<UserMgmtProfile> call, Response<UserMgmtProfile> response, Throwable throwable) {
        // Neither the throwable nor the response reaches the callback. The error carries only code
        // 1 and the fixed message, and the parent's onFailure is not called.
        getHandler().post(new Runnable() {
          @Override
          public void run() {
            getCallback().onRequestError(1, "Fail to get user profile", null);
          }
        });
        doNotifyAll();
      }
    });
  }
}
