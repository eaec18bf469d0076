/*
 * Deletes a device by its physical id through the user-management client, using bearer
 * authorization. run() starts the request, then blocks in doWait until the listener calls
 * doNotifyAll. It then posts either success or an error to the callback on the handler. The
 * listener's result field is written on the network callback and read on the waiting thread once
 * the wait ends.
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

public class DeleteDeviceRunnaable extends PreciousRunnable<DeleteDeviceCallback> {

    private final String physicalId;

    public DeleteDeviceRunnaable(final String physicalId, final BondProvider bondProvider, final BondApiClientProvider apiClientProvider, final DeleteDeviceCallback callback, final Handler handler) {
        super(bondProvider, apiClientProvider, callback, handler);
        this.physicalId = physicalId;
    }

    @Override
    public void run() {
        super.run();
        final UserMgmtApiClient userMgmtApiClient = getBondApiClientProvider().newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);
        final RemoveDeviceCallback removeDeviceCallback = new RemoveDeviceCallback(getHandler(), getCallback());
        userMgmtApiClient.deleteDeviceById(physicalId, removeDeviceCallback);
        // When doWait returns false, this method posts nothing to the callback.
        if (!doWait()) return;
        final Handler handler = getHandler();
        final DeleteDeviceCallback deviceCallback = getCallback();
        // A null result covers both a failed call and a successful response with a null body; both
        // are reported as code 0 with "Error".
        if (removeDeviceCallback.result == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deviceCallback.onRequestError(0, "Error", null);
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deviceCallback.onRequestSuccess(removeDeviceCallback.result);
                }
            });
        }
    }

    private class RemoveDeviceCallback extends PreciousNetworkRequestListener<String> {

        /**
         * Set only when the response is successful; it stays null in every other case.
         */
        String result;

        RemoveDeviceCallback(final Handler handler, final PreciousCallback callback) {
            super(handler, callback);
        }

        @Override
        public void onSuccess(final Call<String> call, final Response<String> response) {
            if (response.isSuccessful()) {
                result = response.body();
            }
            // Notifies even for an unsuccessful response, so the waiting thread is released in
            // either case.
            DeleteDeviceRunnaable.this.doNotifyAll();
        }

        @Override
        public void onFailure(final Call<String> call, final Response<String> response, final Throwable exception) {
            super.onFailure(call, response, exception);
            // The base listener handles the failure first, and then the waiting thread is
            // released.
            DeleteDeviceRunnaable.this.doNotifyAll();
        }
    }
}
