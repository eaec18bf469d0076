/*
 * Deletes a profile by id. run starts the request and blocks in doWait until the listener records
 * the outcome in isSuccess and calls doNotifyAll. It then posts onRequestSuccess with null, or
 * onRequestError with code 0, on the handler.
 */
package bond.precious.runnable.profile;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.profile.ProfileDeleteCallback;
import bond.usermgmt.UserMgmtApiClient;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileDeleteRunnable extends AbstractProfileRunnable<ProfileDeleteCallback> {

    private final String profileId;
    /**
     * Written on the listener's callback and read by run only after doWait returns; it starts as
     * false.
     */
    private boolean isSuccess;

    public ProfileDeleteRunnable(String profileId, BondProvider bondProvider, BondApiClientProvider bondApiClientProvider,
                                 ProfileDeleteCallback callback, Handler handler) {
        super(bondProvider, bondApiClientProvider, callback, handler);
        this.profileId = profileId;
    }


    @Override
    public void run() {
        super.run();
        UserMgmtApiClient apiClient = getApiClient();
        apiClient.deleteProfile(profileId, new ProfileDeleteListener(getHandler(), getCallback()));
        if (!doWait()) {
            return;
        }
        // After a transport failure, the inherited onFailure has run and this error branch is
        // taken too.
        if (isSuccess) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    getCallback().onRequestSuccess(null);
                }
            });
        } else {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    getCallback().onRequestError(0, "Delete error", null);
                }
            });
        }
    }

    private class ProfileDeleteListener extends PreciousNetworkRequestListener<Void> {

        private ProfileDeleteListener(Handler handler, PreciousCallback callback) {
            super(handler, callback);
        }

        @Override
        public void onSuccess(Call<Void> call, Response<Void> response) {
            // Any 2xx status counts as success; the empty body is not checked.
            isSuccess = response.isSuccessful();
            doNotifyAll();
        }

        @Override
        public void onFailure(Call<Void> call, Response<Void> response, Throwable throwable) {
            super.onFailure(call, response, throwable);
            // Set explicitly so the outcome does not rest on the field's initial value.
            isSuccess = false;
            doNotifyAll();
        }
    }
}
