/*
 * Requests a magic link over bearer authorization and posts the response body as a success or
 * error to the callback on the handler. run returns straight after issuing the request, and
 * MagicCallback delivers the result.
 */
package bond.precious.runnable.magiclink;

import android.os.Handler;

import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.callback.magiclink.MagicLinkCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;

import retrofit2.Call;
import retrofit2.Response;

public class MagicLinkRunnable extends PreciousRunnable<MagicLinkCallback> {

  public MagicLinkRunnable(final BondProvider bondProvider,
                           final BondApiClientProvider apiClientProvider,
                           final MagicLinkCallback callback,
                           final Handler handler) {

    super(bondProvider, apiClientProvider, callback, handler);
  }

  @Override
  public void run() {
    super.run();
    getBondApiClientProvider().newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER).getMagicLink(new MagicCallback());
  }

  /**
   * Each handler posts exactly one callback, then calls doNotifyAll.
   */
  private class MagicCallback extends AbstractNetworkRequestListener<String> {
    private String link;

    @Override
    public void onSuccess(Call<String> call, final Response<String> response) {
      getHandler().post(new Runnable() {
        @Override
        public void run() {
          // A successful response with a null body still goes to onRequestSuccess as null.
          if (response != null && response.isSuccessful()) {
            getCallback().onRequestSuccess(response.body());
          }
          else {
            getCallback().onRequestError(ErrorCodes.GENERIC, "Unknow error", null);
          }
        }
      });
      doNotifyAll();
    }

    @Override
    public void onFailure(Call<String> call, final Response<String> response, final Throwable throwable) {
      getHandler().post(new Runnable() {
        @Override
        public void run() {
          // Reported as NETWORK_FAIL whatever response arrived with the failure.
          getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", throwable);
        }
      });
      doNotifyAll();
    }
  }
}
