/*
 * Base class for Retrofit-backed API clients that add an Authorization header and recover from
 * expired JWTs. The constructor gives the network builder an interceptor that sets the header from
 * the current AuthorizationMethod. It can also add one that retries 401 responses after trading
 * the stored refresh token for new tokens, then adds a logging interceptor set to log nothing. A
 * subclass turns that builder into its API type through buildApi. The refresh uses a separate
 * client built on the user-management config, and its flag, lock and result are static, so 401s
 * across all client instances share them.
 */
package bond;

import android.text.TextUtils;

import zenvazo.log.Log;
import zenvazo.network.Network;
import zenvazo.network.NetworkConfig;

import bond.core.BondApiAuthManager;
import bond.core.BondProvider;
import bond.usermgmt.model.UserMgmtLogin;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public abstract class SimpleBondApiClient<T> {

    private final Log log = Log.Companion.getInstance("Bond");

    private final BondProvider bondProvider;
    /**
     * Protected and reassignable; it supplies the JWT, basic token and refresh token that both
     * interceptors read.
     */
    protected BondApiAuthManager apiAuthManager;

    /**
     * This is always the provider's user-management config, not the constructor argument; the
     * refresh client and the refresh wait timeout both come from it.
     */
    private final NetworkConfig networkConfig;
    private final JwtRefreshApi authApi;

    private final T api;
    /**
     * AuthorizationInterceptor reads this on each request, so a change made through
     * setAuthorizationMethod applies to requests sent after it; it starts as NONE.
     */
    private AuthorizationMethod authorizationMethod;

    public SimpleBondApiClient(NetworkConfig networkConfig, BondProvider bondProvider) {
        this(networkConfig, bondProvider, true);
    }
    /**
     * The networkConfig argument only configures the subclass API; passing false leaves out 401
     * handling, so those clients get 401 responses back unchanged.
     */
    public SimpleBondApiClient(NetworkConfig networkConfig, BondProvider bondProvider, boolean enableJWTExpiredInterceptor) {
        this.bondProvider = bondProvider;
        apiAuthManager = bondProvider.getApiAuthManager();

        this.networkConfig = bondProvider.getNetworkConfigProvider().getUserMgmtNetworkConfig();
        // Built without any of this class's interceptors, so the refresh call never goes through
        // the 401 handling and cannot start a nested refresh.
        authApi = new Network.Builder(this.networkConfig).build().newRetrofitClient(JwtRefreshApi.class);

        Network.Builder builder = addDefaultInterceptor(networkConfig);
        if (enableJWTExpiredInterceptor) {
            addJwtExpiredInterceptorTo(builder);
        }

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(httpLoggingInterceptor);
        api = buildApi(builder);
        authorizationMethod = AuthorizationMethod.NONE;
    }

    private Network.Builder addDefaultInterceptor(NetworkConfig networkConfig){
        Network.Builder builder = new Network.Builder(networkConfig);
        builder.addInterceptor(new AuthorizationInterceptor());
        return builder;
    }

    protected void addJwtExpiredInterceptorTo(Network.Builder builder) {
        builder.addInterceptor(new JwtExpiredInterceptor(apiAuthManager, log, authApi, networkConfig));
    }

    /**
     * Called from the base constructor, before subclass field initializers run, so implementations
     * should rely only on the builder they are given.
     */
    protected abstract T buildApi(Network.Builder builder);

    protected T getApi() {
        return api;
    }

    protected BondProvider getBondProvider() {
        return bondProvider;
    }

    private class AuthorizationInterceptor implements Interceptor {

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            Request.Builder builder = original.newBuilder()
                    .method(original.method(), original.body());

            // Removing any existing header first means at most one Authorization value is sent;
            // with NONE the request goes out with none, even if the caller set one.
            builder.removeHeader("Authorization");
            if (authorizationMethod == AuthorizationMethod.BEARER) {
                builder.addHeader("Authorization", "Bearer " + apiAuthManager.getJwt());
            } else if (authorizationMethod == AuthorizationMethod.BASIC) {
                builder.addHeader("Authorization", "Basic " + apiAuthManager.getBasicToken());
            }

            Request request = builder.build();
            return chain.proceed(request);
        }
    }

    public enum AuthorizationMethod {
        NONE, BASIC, BEARER
    }

    public final void setAuthorizationMethod(AuthorizationMethod authorizationMethod) {
        this.authorizationMethod = authorizationMethod;
    }

    /**
     * Form-encoded POST with Basic auth to the versioned login route; here it is used only to
     * trade a refresh token for new tokens.
     */
    private interface JwtRefreshApi {
        @FormUrlEncoded
        @POST("login/" + BondApiVersion.UMGMT_LOGIN)
        Call<UserMgmtLogin> doJwtRefresh(@Header("Authorization") String authKey, @FieldMap HashMap<String, String> params);
    }

    private static class JwtExpiredInterceptor implements Interceptor {

        /**
         * The lock and the three static fields below are shared by every JwtExpiredInterceptor in
         * every client, so concurrent 401s coordinate through one refresh state.
         */
        private static final Object semaphore = new Object();

        private static volatile boolean isJwtRefreshInProgress = false;
        private static volatile UserMgmtLogin userMgmtLogin = null;
        /**
         * The last refresh reply, kept so the failure branch can read its status code and error
         * body.
         */
        private static volatile Response<UserMgmtLogin> jwtResponse = null;

        private final BondApiAuthManager apiAuthManager;

        private final Log log;
        private final JwtRefreshApi authApi;
        private final NetworkConfig networkConfig;

        private JwtExpiredInterceptor(BondApiAuthManager apiAuthManager, Log log, JwtRefreshApi api, NetworkConfig networkConfig) {
            this.apiAuthManager = apiAuthManager;

            this.log = log;
            this.authApi = api;
            this.networkConfig = networkConfig;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            okhttp3.Response response;

            // A transport exception becomes a synthetic response with code 777 whose body is the
            // exception text, so the caller gets a response instead of an IOException.
            try {
                response = chain.proceed(original);
            } catch (Exception e) {
                log.d("apiRequest failed with api: " + original.url());

                okhttp3.Response exceptionResponse = new okhttp3.Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(777)
                        .message("ERROR: Failed to proceed interceptor for API request: " + original.url())
                        .body(ResponseBody.Companion.create(e.toString(), null))
                        .build();

                return exceptionResponse;
            }

            // Only a 401 with a stored refresh token is handled here; any other status, or a 401
            // when no refresh token is stored, is returned as it is.
            if (response.code() != 401 || TextUtils.isEmpty(apiAuthManager.getRefresh())) {
                return response;
            }

            log.d("apiRequest failed with 401 api: " + original.url());

            // peekBody copies the body without consuming it, so the returned response stays
            // readable.
            SimpleError error = parseError(response.peekBody(Long.MAX_VALUE));

            // Login requests with a parsable 401 body are not retried: a wrong profile PIN is only
            // logged, and any other login 401 reports failure to listeners. A login 401 whose body
            // does not parse falls through to the refresh below.
            if (original.url().pathSegments().contains("login") == true) {
                if (error != null) {
                    if (error.isInvalidCredentials()) {
                        log.d("JWT Invalid pin entered");
                    } else {
                        log.d("JWT unauthorized access");
                        processJWTFailure(response.peekBody(Long.MAX_VALUE));
                    }
                    return response;
                } else {
                    log.d("JWT intercept, response error body is null");
                }
            }

            synchronized (semaphore) {
                // A thread that finds a refresh in progress waits for notifyAll for up to the
                // connect timeout (Object.wait reads it as milliseconds, and 0 waits until
                // notified). It then clears the flag in every case and uses the shared result.
                if (isJwtRefreshInProgress) {
                    try {
                        log.d("Waiting for JWT refresh.");
                        int timeout = networkConfig.getConnectTimeout();
                        log.d("Timeout after" + timeout);
                        semaphore.wait(timeout);
                    } catch (InterruptedException e) {
                        log.d("InterruptedException");
                        e.printStackTrace();
                    } finally {
                        log.d("finally");
                        isJwtRefreshInProgress = false;
                        log.d("isJwtRefreshInProgress reset to "+ " false");
                    }
                } else {
                    // The old result is cleared first, so a failed exchange leaves it null;
                    // Retrofit returns a null body() for non-2xx replies, which sends control to
                    // the failure branch.
                    log.d("Doing JWT refresh.");
                    isJwtRefreshInProgress = true;
                    log.d("isJwtRefreshInProgress set to "+ " true");
                    userMgmtLogin = null;
                    jwtResponse = doJwtRefresh();
                    userMgmtLogin = jwtResponse.body();
                    log.d("Received JWT response");
                    semaphore.notifyAll();
                    isJwtRefreshInProgress = false;
                }

                // With a result, store the new tokens and resend the original request with the new
                // bearer token.
                if(userMgmtLogin != null) {
                    log.d("JWT setting refresh success");
                    response = doJwtRefreshSuccess(chain, userMgmtLogin);
                } else {
                    log.d("JWT auto refresh failed");
                    if (jwtResponse != null) {
                        ResponseBody error_response = jwtResponse.errorBody();
                        int statusCode = jwtResponse.code();
                        log.d("JWT auto refresh failed" + statusCode);

                        // On refresh status 400, listeners are notified only for bdu_token_expired
                        // with bad credentials, or for invalid_grant. On 401 or 403 they are
                        // always notified. Any other status, such as 500, just returns the
                        // original 401 response.
                        switch (statusCode) {
                            case 400:
                                SimpleError simpleError = parseError(jwtResponse.errorBody());
                                if (simpleError != null) {
                                    log.d("JWT auto refresh failed hasBduTokenExpired or hasInvalidGrant");
                                    if (simpleError.hasBduTokenExpired() || simpleError.hasInvalidGrant()) {
                                        processJWTFailure(error_response);
                                    }
                                }
                                break;
                            case 401:
                            case 403:
                                log.d("JWT auto refresh failed 401, 403");
                                processJWTFailure(error_response);
                                break;
                        }
                    }
                }
            }

            return response;
        }

        /**
         * Reports a failed refresh to the auth manager's listeners, using the body text as the
         * message. A null or unreadable body gives an empty message, and listeners are notified
         * either way.
         */
        private void processJWTFailure(ResponseBody error_body) {
            String error_msg = "";
            if (error_body != null) {
                try {
                    error_msg = error_body.string();
                } catch (IOException e) {
                    // Dont do anything here.
                    // Just send empty string
                } finally {
                    apiAuthManager.notifyJwtRefreshListeners(false, error_msg);
                    log.e("Failed to authenticate: " + error_msg);
                }
            } else {
                apiAuthManager.notifyJwtRefreshListeners(false, error_msg);
                log.e("Failed to authenticate: " + error_msg);
            }
        }

        /**
         * Returns null for a null or empty body or for JSON that Gson cannot parse, so callers
         * must check for null; string() consumes the body it reads.
         */
        private SimpleError parseError(ResponseBody response) {
            SimpleError error = null;

            if (response != null) {
                try {
                    String json = response.string();
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        error = gson.fromJson(json, SimpleError.class);
                    }
                } catch (Exception e) {
                    log.d("fromJson exception is:"+e.getMessage());
                    // Dont do anything here.
                    // Just send null
                }
            }

            return error;
        }

        /**
         * A synchronous call on the current thread, made while the lock is held: the refresh token
         * goes in the form fields and the basic token in the header.
         */
        private retrofit2.Response<UserMgmtLogin> doJwtRefresh() throws IOException {
            HashMap<String, String> map = new HashMap<>();
            map.put("grant_type", "refresh_token");
            map.put("refresh_token", apiAuthManager.getRefresh());
            String basicAuth = "Basic " + apiAuthManager.getBasicToken();
            retrofit2.Response<UserMgmtLogin> execute = authApi.doJwtRefresh(basicAuth, map).execute();
            return execute;
        }

        /**
         * Both new tokens are saved in the auth manager before the retry, and the header is
         * replaced rather than added, so the retried request carries only the new bearer value.
         */
        private okhttp3.Response doJwtRefreshSuccess(Chain chain, UserMgmtLogin userMgmtLogin) throws IOException {
            apiAuthManager.setAccessTokens(userMgmtLogin.accessToken, userMgmtLogin.refreshToken);
            Request newRequest = chain.request().newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", "Bearer " + userMgmtLogin.accessToken)
                    .build();
            return chain.proceed(newRequest);
        }

        /**
         * Gson fills these three fields from the JSON keys of the same names; any key missing from
         * the JSON stays null.
         */
        private class SimpleError {
            private final String error = null;
            private final String error_description = null;
            private final String message = null;

            /**
             * True only when error equals invalid_token ignoring case and the lowercased
             * description contains "access token expired", e.g. INVALID_TOKEN with "Access Token
             * Expired".
             */
            private boolean hasJwtExpired() {
                if (error != null && error.equalsIgnoreCase("invalid_token") == true) {
                    if (error_description != null && error_description.toLowerCase().contains("access token expired")) {
                        return true;
                    }
                }

                return false;
            }

            /**
             * Requires both the bdu_token_expired code and "bad credentials" in the lowercased
             * description; the code alone returns false.
             */
            private boolean hasBduTokenExpired() {
                if (error != null && error.equalsIgnoreCase("bdu_token_expired") == true) {
                    if (error_description != null && error_description.toLowerCase().contains("bad credentials")) {
                        return true;
                    }
                }

                return false;
            }

            /**
             * Unlike the other checks, this one reads the message field and matches "password
             * changed" case-sensitively.
             */
            private boolean isUnauthorizedAccess() {
                if (error != null && error.equalsIgnoreCase("Unauthorized") == true) {
                    if (message != null && message.contains("password changed")) {
                        return true;
                    }
                }

                return false;
            }

            /**
             * Only the error code is checked here; the description is ignored.
             */
            private boolean hasInvalidGrant() {
                if (error != null && error.equalsIgnoreCase("invalid_grant") == true) {
                        return true;
                }

                return false;
            }

            /**
             * The description phrase is matched case-sensitively, so a recased server message
             * skips the invalid-PIN path and is treated as unauthorized access on login.
             */
            private boolean isInvalidCredentials() {
                if (error != null && error.equalsIgnoreCase("unauthorized_user") == true) {
                    if (error_description != null ) {
                        if(error_description.contains("Invalid profile_id or profile_pin provided"))
                            return true;
                    }
                }

                return false;
            }

        }
    }
}
