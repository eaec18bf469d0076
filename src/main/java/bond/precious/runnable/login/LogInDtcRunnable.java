/*
 * Does stage 1 of the shared login flow with an email address and password; the base class handles
 * the later stages. Its listener treats one server error specially. When the error body's
 * "error_description" is "user is disabled", it asks the callback to start email validation
 * instead of running the normal failure handling.
 */
package bond.precious.runnable.login;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.login.LogInCallback;
import bond.usermgmt.model.UserMgmtLogin;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LogInDtcRunnable extends AbstractLogInRunnable
{
    /**
     * Both are sent unchanged in the email authentication request.
     */
    private final String email, password;

    public LogInDtcRunnable(String email, String password,
                            BondProvider bondProvider,
                            BondApiClientProvider bondApiClientProvider,
                            LogInCallback preciousCallback,
                            Handler handler)
    {
        super(bondProvider, bondApiClientProvider, preciousCallback, handler);

        this.email = email;
        this.password = password;
    }

    @Override
    UserMgmtLogin doPrimaryLogin()
    {
        LogInListener logInListener = new LogInListener(getHandler(), (PreciousCallback) getCallback());

        getLog().v("Logging in with email and password.");
        getApiClient().doEmailAuthentication(email, password, logInListener);

        // If the wait is cut short, null is returned and the base flow reports a log-in error.
        if (!doWait())
            return null;

        return logInListener.login;
    }

    private class LogInListener extends PreciousNetworkRequestListener<UserMgmtLogin>
    {
        private UserMgmtLogin login;

        private LogInListener(Handler handler,
                              PreciousCallback callback)
        {
            super(handler, callback);
        }

        @Override
        public void onSuccess(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response)
        {
            // Only a successful reply stores the body; any other status leaves login null.
            if (response.isSuccessful())
                login = response.body();

            doNotifyAll();
        }

        @Override
        public void onFailure(Call<UserMgmtLogin> call, Response<UserMgmtLogin> response, Throwable t)
        {
            // A null response means no HTTP reply was received, so there is no error body to
            // inspect.
            if (response == null)
            {
                super.onFailure(call, response, t);
                doNotifyAll();
            }
            else
            {
                ResponseBody responseBody = response.errorBody();
                if (responseBody != null)
                {
                    try
                    {
                        // The error body is read as a string and parsed as JSON; optString returns
                        // an empty string when "error_description" is absent, which falls through
                        // to normal failure handling.
                        JSONObject errorDescriptionObject = new JSONObject(responseBody.string());
                        String error = errorDescriptionObject.optString("error_description");

                        // The match ignores case. For an error response Retrofit's body() is null,
                        // so login stays null and the base flow also posts its generic error after
                        // this callback.
                        if ("user is disabled".equalsIgnoreCase(error))
                        {
                            login = response.body();
                            doEmailValidationRequired();
                            doNotifyAll();
                            // Returning skips super.onFailure() for the disabled-user case; the
                            // waiting thread has already been woken above.
                            return;
                        }
                    }
                    catch (JSONException | IOException e)
                    {
                        // A read or parse failure falls through to normal failure handling below.
                        e.printStackTrace();
                    }
                }

                // Reached when there is no error body, the description differs, or parsing failed.
                super.onFailure(call, response, t);
                doNotifyAll();
            }
        }

        private void doEmailValidationRequired()
        {
            // Posted to the handler so the callback runs on the handler's thread, like the other
            // callback calls.
            LogInDtcRunnable.this.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    LogInDtcRunnable.this.getCallback().onEmailValidationRequired();
                }
            });
        }
    }
}
