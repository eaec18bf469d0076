/*
 * Registers a UserMgmtDevice through the user-management client with bearer authorization and
 * reports the outcome on the Handler. run() only submits the request. DeviceCallback posts
 * onRequestSuccess with the returned device, or onRequestError, to the outer runnable's callback,
 * and then calls doNotifyAll. On the failure path, statuses 403 and 404 become MAX_DEVICE_REACH
 * and UNAUTH, and anything else becomes NETWORK_FAIL.
 */
package bond.precious.runnable.device;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.device.RegisterDeviceCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.UserMgmtDevice;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterDeviceRunnable extends PreciousRunnable<RegisterDeviceCallback> {

    private final UserMgmtDevice userMgmtDevice;

    public RegisterDeviceRunnable(UserMgmtDevice userMgmtDevice, BondProvider bondProvider,
                                  BondApiClientProvider bondApiClientProvider, RegisterDeviceCallback callback,
                                  Handler handler) {

        super(bondProvider, bondApiClientProvider, callback, handler);

        this.userMgmtDevice = userMgmtDevice;
    }

    @Override
    public void run() {

        super.run();

        // Use UserMgmt with bearer authorization to register the device.
        UserMgmtApiClient mgmtApiClient = getBondApiClientProvider()
                .newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);


        // Submit the request.
        final DeviceCallback listener = new DeviceCallback(getHandler(), getCallback());
        // No doWait follows, so run() returns as soon as the request is handed to the client.
        mgmtApiClient.registerDevice(userMgmtDevice, listener);
    }


    private class DeviceCallback extends PreciousNetworkRequestListener<UserMgmtDevice> {

        DeviceCallback(Handler h, PreciousCallback callback) {

            super(h, callback);
        }

        @Override
        public void onSuccess(Call<UserMgmtDevice> call, Response<UserMgmtDevice> response) {
            RegisterDeviceRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Success is decided by the status alone, so a successful reply with no body
                    // is passed on as onRequestSuccess(null).
                    if (response != null && response.isSuccessful()) {
                        RegisterDeviceRunnable.this.getCallback().onRequestSuccess(response.body());
                    } else {
                        // Any unsuccessful or null response that reaches onSuccess is reported as
                        // NETWORK_FAIL, with no status-specific code.
                        RegisterDeviceRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Fail to register device", null);
                    }
                }
            });

            RegisterDeviceRunnable.this.doNotifyAll();
        }

        @Override
        public void onFailure(Call<UserMgmtDevice> call, Response<UserMgmtDevice> response, Throwable t) {
            RegisterDeviceRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {

                    int errorCode = ErrorCodes.NETWORK_FAIL;

                    // With no response, as on a transport error, the code stays NETWORK_FAIL. For
                    // example, a 403 reply becomes MAX_DEVICE_REACH and a 500 reply becomes
                    // NETWORK_FAIL.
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

                    // The throwable is forwarded so the caller can tell a transport error from a
                    // status-based failure.
                    RegisterDeviceRunnable.this.getCallback().onRequestError(errorCode, "Error with errorCode", t);
                }
            });

            // Called after the Runnable is queued, not after it runs.
            RegisterDeviceRunnable.this.doNotifyAll();
        }
    }
}
