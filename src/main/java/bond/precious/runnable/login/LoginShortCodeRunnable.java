/*
 * Supplies AbstractLogInRunnable's primary login for a device short-code flow. It requests a short
 * code, posts its value and URL to the callback, then polls short-code authentication a fixed
 * number of times, sleeping before each attempt. Each network step blocks on doWait until a
 * listener calls doNotifyAll, and the short code comes back through the shortCode field. The
 * result is the first login an attempt yields, or null after an error, an interruption or
 * exhausted attempts.
 */
package bond.precious.runnable.login;

import android.os.Handler;

import zenvazo.network.AbstractNetworkRequestListener;
import zenvazo.util.ApplicationUtil;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.login.LogInShortCodeCallback;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.UserMgmtLogin;
import bond.usermgmt.model.UserMgmtShortCode;

import retrofit2.Call;
import retrofit2.Response;

public class LoginShortCodeRunnable extends AbstractLogInRunnable {

  private final LogInShortCodeCallback callback;

  /**
   * The body is stored even for an unsuccessful response, where Retrofit's body() is null, which
   * leads to the null check after the wait.
   */
  private final AbstractNetworkRequestListener<UserMgmtShortCode> shortCodeListener = new AbstractNetworkRequestListener<UserMgmtShortCode>() {
    @Override
    public void onSuccess(Call<UserMgmtShortCode> call, Response<UserMgmtShortCode> response) {
      shortCode = response.body();
      doNotifyAll();
    }

    @Override
    public void onFailure(Call<UserMgmtShortCode> call, Response<UserMgmtShortCode> response, Throwable t) {
      doNotifyAll();
    }
  };

  private final RetryConfiguration retryConfiguration;
  private UserMgmtShortCode shortCode;

  public LoginShortCodeRunnable(final RetryConfiguration retryConfiguration,
                                final BondProvider bondProvider,
                                final BondApiClientProvider apiClientProvider,
                                final LogInShortCodeCallback callback,
                                final Handler handler) {
    super(bondProvider, apiClientProvider, callback, handler);

    this.retryConfiguration = retryConfiguration;
    this.callback = callback;
  }

  @Override
  /* package */ UserMgmtLogin doPrimaryLogin() {
    getLog().v("Getting short errorCode.");

    final UserMgmtApiClient apiClient = getApiClient();
    apiClient.getShortCode(shortCodeListener);
    // The wait's result is ignored; only whether shortCode was set decides the outcome.
    doWait();

    if (null == shortCode) {
      getLog().e("Error retrieving short errorCode.");
      return null;
    }

    final Handler handler = getHandler();
    handler.post(() -> callback.onShortCodeReceived(shortCode.value, shortCode.url));

    // For example, attempts 5 and interval 2000 give up to five polls, each after a 2 s sleep,
    // before timing out. Zero or negative attempts skip polling and time out at once.
    for (int i = retryConfiguration.attempts; i > 0; i--) {
      getLog().v("Waiting for retry interval to expire.");
      try {
        Thread.sleep(retryConfiguration.interval);
      } catch (InterruptedException e) {
        // Restores the interrupt flag and gives up without posting onShortCodeTimeout.
        Thread.currentThread().interrupt();
        return null;
      }

      getLog().v("Attempting short errorCode log in.");
      // A failed poll only wakes the wait without reporting an error, so the loop moves on to the
      // next attempt.
      final Stage1LogInListener loginListener = new Stage1LogInListener(handler, (PreciousCallback) getCallback()) {
        @Override
        public void onFailure(final Call<UserMgmtLogin> call,
                              final Response<UserMgmtLogin> response,
                              final Throwable t) {

          doNotifyAll();
        }
      };

      apiClient.doShortCodeAuthentication(shortCode.id, loginListener);

      // A false wait or a null login still uses up this attempt.
      if (doWait()) {
        if (null != loginListener.login) {
          return loginListener.login;
        }
      }
    }

    // Posted through ApplicationUtil rather than the handler, and only after every attempt has
    // been used.
    ApplicationUtil.runOnUiThread(() -> callback.onShortCodeTimeout());

    return null;
  }

  /**
   * interval is in milliseconds, as passed to Thread.sleep; attempts is the number of
   * authentication polls.
   */
  public static class RetryConfiguration {
    final long interval;
    final int attempts;

    public RetryConfiguration(final long interval,
                              final int attempts) {
      this.interval = interval;
      this.attempts = attempts;
    }
  }
}
