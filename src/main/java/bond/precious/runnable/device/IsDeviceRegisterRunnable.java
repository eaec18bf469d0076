/*
 * Checks whether a device ID is registered through the user-management client with bearer
 * authorization. run() does not wait: it submits the request and returns. DevicesCallback then
 * posts the result to the outer runnable's Handler and callback. Status 200 counts as registered
 * and yields onRequestSuccess(true). Every other outcome becomes onRequestError, with a code from
 * ErrorCodes or, for some server errors, the raw status. Each listener method calls doNotifyAll
 * right after posting.
 */
package bond.precious.runnable.device;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.device.IsDeviceRegisterCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;

import retrofit2.Call;
import retrofit2.Response;

public class IsDeviceRegisterRunnable extends PreciousRunnable<IsDeviceRegisterCallback> {

    private final String deviceId;

    public IsDeviceRegisterRunnable(String deviceId, BondProvider bondProvider,
                                    BondApiClientProvider bondApiClientProvider, IsDeviceRegisterCallback callback,
                                    Handler handler) {

        super(bondProvider, bondApiClientProvider, callback, handler);

        this.deviceId = deviceId;
    }

    @Override
    public void run() {

        super.run();
        // Use UserMgmt with bearer authorization to check the device registration.
        UserMgmtApiClient mgmtApiClient = getBondApiClientProvider()
                .newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);


        final IsDeviceRegisterRunnable.DevicesCallback listener = new IsDeviceRegisterRunnable.DevicesCallback(getHandler(), getCallback());
        // run() returns right after this call, and the outcome reaches the caller only through the
        // posts that DevicesCallback makes.
        mgmtApiClient.isDeviceRegistered(deviceId, listener);
    }


    /**
     * Its methods post through the outer runnable's getHandler and getCallback rather than through
     * anything held by the listener itself.
     */
    private final class DevicesCallback extends PreciousNetworkRequestListener<Void> {

        DevicesCallback(Handler h, PreciousCallback callback) {

            super(h, callback);
        }

        @Override
        public void onSuccess(Call<Void> call, Response<Void> response) {
            IsDeviceRegisterRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // A null response is handled like an unsuccessful one and reported as
                    // NETWORK_FAIL with the message "Network fail".
                    if (response != null && response.isSuccessful() ) {
                        // Only exactly 200 counts as registered. Another successful status, such
                        // as 204, falls to the default below and gives NETWORK_FAIL with 204 in
                        // the message.
                        if (response.code() == 200) {
                            IsDeviceRegisterRunnable.this.getCallback().onRequestSuccess(true);
                        } else {
                            int errorCode = ErrorCodes.NETWORK_FAIL;

                            if(response != null) {
                                switch (response.code()) {
                                    case 403:
                                        errorCode = ErrorCodes.MAX_DEVICE_REACH;
                                        break;
                                    case 404:
                                        errorCode = ErrorCodes.UNAUTH;
                                        break;
                                    default: errorCode = ErrorCodes.NETWORK_FAIL;
                                }
                            }

                            // The raw status is included in the message, so a successful non-200
                            // reply can be told apart from a transport failure that shares the
                            // same error code.
                            IsDeviceRegisterRunnable.this.getCallback().onRequestError(errorCode, "Check device registration with error errorCode: " + response.code(), null);
                        }
                    } else {
                        IsDeviceRegisterRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Network fail", null);
                    }
                }
            });
            IsDeviceRegisterRunnable.this.doNotifyAll();
        }

        @Override
        public void onFailure(Call<Void> call, Response<Void> response, Throwable t) {
            IsDeviceRegisterRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Starts at NETWORK_FAIL so a failure with no response, such as a transport
                    // error, still carries a code.
                    int errorCode = ErrorCodes.NETWORK_FAIL;

                    if(response != null) {
                        switch (response.code()) {
                            case 403:
                                errorCode = ErrorCodes.MAX_DEVICE_REACH;
                                break;
                            case 404:
                                errorCode = ErrorCodes.UNAUTH;
                                break;
                            default:
                                // Both bounds are exclusive: 503 is passed through as the error
                                // code itself, while 500 and 599 map to NETWORK_FAIL.
                                if(response.code() > 500 && response.code() < 599) {
                                    errorCode = response.code();
                                } else {
                                    errorCode = ErrorCodes.NETWORK_FAIL;
                                }
                        }
                    }
                    // The throwable from the failed call is forwarded, whereas the success path
                    // always passes null.
                    IsDeviceRegisterRunnable.this.getCallback().onRequestError(errorCode, "Network fail", t);
                }
            });
            // Runs right after the Runnable is queued, without waiting for it to execute on the
            // Handler.
            IsDeviceRegisterRunnable.this.doNotifyAll();
        }
    }
}
