/*
 * Turns the asynchronous Precious device calls into a blocking check that returns null when the
 * device is registered and an OfflineDownloadError otherwise. With no stored device id it
 * registers straight away; with one, it asks whether that id is registered and registers only when
 * the answer is no. Each request is followed by a wait on this instance, and the inner callbacks
 * record their error and then notify the same instance to end that wait.
 */
package ca.zenvazo.lib.bond.offline.validator.impl;

import bond.core.BondApiAuthManager;
import bond.core.BondProvider;
import bond.precious.Precious;
import bond.precious.callback.device.IsDeviceRegisterCallback;
import bond.precious.callback.device.RegisterDeviceCallback;
import bond.precious.model.ErrorCodes;
import bond.usermgmt.model.UserMgmtDevice;

import ca.zenvazo.lib.bond.offline.OfflineDownload;
import ca.zenvazo.lib.bond.offline.OfflineDownloadError;
import ca.zenvazo.lib.bond.offline.validator.ThreadUtil;
import ca.zenvazo.lib.bond.offline.validator.ValidateDeviceRegistration;

public class ValidateDeviceRegistrationImpl implements ValidateDeviceRegistration {
    private Precious precious;
    private BondApiAuthManager bondApiAuthManager;

    @Override
    public OfflineDownloadError checkDeviceRegistration(final BondProvider bondProvider) {
        // Set on every call because registerDevice and the register callback read these fields
        // rather than taking them as arguments.
        this.precious = new Precious(bondProvider);
        bondApiAuthManager = bondProvider.getApiAuthManager();

        String deviceId = bondProvider.getApiAuthManager().getDeviceId();
        if (deviceId == null) {
            // device id is missing -> has not been registered yet, registering
            OfflineDownload.LOGGER.v("No device id found, registering.");
            return registerDevice();

        } else {
            // device id is present, do check call
            SimpleIsDeviceRegisterCallback callback = new SimpleIsDeviceRegisterCallback();
            precious.isDeviceRegistered(deviceId, callback);
            // A failed wait leaves the callback result unknown, so UNKNOWN is returned instead of
            // reading it.
            if (!ThreadUtil.doWait(this)) {
                // wait failed, return unknown error
                return OfflineDownloadError.UNKNOWN;
            } else {
                if (callback.error == null) {
                    // registered, return null
                    return null;

                } else {
                    // Only VALIDATION_REGISTRATION from the check leads to a registration attempt.
                    // A false answer maps to VALIDATION_REGISTRATION; a network failure maps to
                    // VALIDATION_NETWORK_FAIL and is returned without registering.
                    if (callback.error == OfflineDownloadError.VALIDATION_REGISTRATION) {
                        return registerDevice();
                    } else {
                        return callback.error;
                    }
                }
            }
        }
    }

    /**
     * Sends a new UserMgmtDevice and blocks until the callback answers; the error field stays null
     * on success, so a successful registration returns null.
     */
    private OfflineDownloadError registerDevice() {
        SimpleRegisterDeviceCallback callback = new SimpleRegisterDeviceCallback();
        precious.registerDevice(new UserMgmtDevice(), callback);
        if (!ThreadUtil.doWait(this)) {
            // wait failed, return unknown error
            return OfflineDownloadError.UNKNOWN;
        } else {
            return callback.error;
        }
    }

    private class SimpleRegisterDeviceCallback implements RegisterDeviceCallback {
        private OfflineDownloadError error;

        @Override
        public void onRequestSuccess(final UserMgmtDevice response) {
            OfflineDownload.LOGGER.v("Device registration successful.");
            // Storing the new id means later checks take the "id present" path, and the manifest
            // request can include it.
            bondApiAuthManager.setDeviceId(response.id);
            ThreadUtil.doNotifyAll(ValidateDeviceRegistrationImpl.this);
        }

        @Override
        public void onRequestError(final int errorCode, final String responseString, final Throwable throwable) {
            OfflineDownload.LOGGER.w("Device registration failed.");
            // Network failures and the device limit get their own errors so the user sees a
            // specific reason; any other code becomes a generic registration error.
            if (errorCode == ErrorCodes.NETWORK_FAIL) {
                error = OfflineDownloadError.VALIDATION_NETWORK_FAIL;
            } else if (errorCode == ErrorCodes.MAX_DEVICE_REACH) {
                error = OfflineDownloadError.VALIDATION_REGISTRATION_TOO_MANY_DEVICE;
            } else {
                error = OfflineDownloadError.VALIDATION_REGISTRATION;
            }
            ThreadUtil.doNotifyAll(ValidateDeviceRegistrationImpl.this);
        }
    }

    private class SimpleIsDeviceRegisterCallback implements IsDeviceRegisterCallback {
        private OfflineDownloadError error;

        @Override
        public void onRequestSuccess(final Boolean response) {
            // A false answer is reported as VALIDATION_REGISTRATION.
            error = response ? null : OfflineDownloadError.VALIDATION_REGISTRATION;

            if (response) {
                OfflineDownload.LOGGER.v("Device registration check successful.");
            } else {
                OfflineDownload.LOGGER.w("Device registration check failed.");
            }

            ThreadUtil.doNotifyAll(ValidateDeviceRegistrationImpl.this);
        }

        @Override
        public void onRequestError(final int errorCode, final String responseString, final Throwable throwable) {
            // Any non-network error counts as "not registered", which makes
            // checkDeviceRegistration attempt a registration.
            error = errorCode == ErrorCodes.NETWORK_FAIL ? OfflineDownloadError.VALIDATION_NETWORK_FAIL : OfflineDownloadError.VALIDATION_REGISTRATION;
            OfflineDownload.LOGGER.w("Device registration check failed.");
            ThreadUtil.doNotifyAll(ValidateDeviceRegistrationImpl.this);
        }
    }
}
