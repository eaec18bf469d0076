/*
 * Deletes a device by its physical ID through the user-management client with bearer
 * authorization, then reports the outcome on the given Handler. run() submits the request with a
 * RemoveDeviceCallback, calls doWait, and reads the listener's result field only after doWait
 * returns true. The listener stores the body on success and calls doNotifyAll on both outcomes. A
 * null result is reported as error code 0, whether it comes from a failed call, an unsuccessful
 * status or an empty body.
 */
package bond.precious.runnable.device;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.device.DeleteDeviceCallback;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteDeviceRunnable extends PreciousRunnable<DeleteDeviceCallback> {

    private final String physicalId;

    public DeleteDeviceRunnable(String physicalId, BondProvider bondProvider,
                                BondApiClientProvider bondApiClientProvider, DeleteDeviceCallback callback,
                                Handler handler) {

        super(bondProvider, bondApiClientProvider, callback, handler);

        this.physicalId = physicalId;
    }

    @Override
    public void run() {

        super.run();


        // Use UserMgmt with bearer authorization to delete the device.
        UserMgmtApiClient mgmtApiClient = getBondApiClientProvider()
                .newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);


        // Submit the request.
        final Handler h = getHandler();
        final DeleteDeviceCallback callback = getCallback();
        final RemoveDeviceCallback listener = new RemoveDeviceCallback(h, callback);

        // The request goes out before doWait, so result is read only after one of the listener's
        // methods has called doNotifyAll.
        mgmtApiClient.deleteDeviceById(physicalId, listener);

        if (!doWait()) {
            // Stop if waiting for the response failed.
            return;
        }

        // Notify the request result
        if (listener.result == null) {
            // Error code 0 and the message "Error" are fixed here, and no status or throwable is
            // passed along.
            h.post(() -> callback.onRequestError(0, "Error", null));
        } else {

            h.post(() -> callback.onRequestSuccess(listener.result));
        }
    }

    private class RemoveDeviceCallback extends PreciousNetworkRequestListener<String> {

        /**
         * Stays null unless the response was successful, and a successful response without a body
         * also leaves it null.
         */
        String result;

        RemoveDeviceCallback(Handler h, PreciousCallback callback) {

            super(h, callback);
        }

        @Override
        public void onSuccess(Call<String> call, Response<String> response) {

            if (response.isSuccessful()) {
                result = response.body();
            }
            // Called whether or not the status was successful, so the wait in run() ends either
            // way.
            DeleteDeviceRunnable.this.doNotifyAll();
        }

        @Override
        public void onFailure(Call<String> call, Response<String> response, Throwable t) {

            super.onFailure(call, response, t);
            DeleteDeviceRunnable.this.doNotifyAll();
        }
    }
}
