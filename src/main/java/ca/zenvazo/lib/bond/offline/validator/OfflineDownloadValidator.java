/*
 * Runs the pre-download checks on a new background thread, stopping at the first failure and
 * reporting the outcome to the Callback, either a manifest URL or an OfflineDownloadError. The
 * order is fixed: network connection, free disk space, root detection, JWT refresh, device
 * registration, then manifest lookup. The JWT and registration steps store a new access token and
 * device id, which the manifest step reads when it builds its request, so that step has to come
 * last. The check implementations are defaults created in the constructor and can be swapped
 * through the setters. Each path through the chain makes one callback call.
 */
package ca.zenvazo.lib.bond.offline.validator;

import android.content.Context;

import bond.core.BondProvider;

import ca.zenvazo.lib.bond.offline.OfflineDownload;
import ca.zenvazo.lib.bond.offline.OfflineDownloadError;
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider;
import ca.zenvazo.lib.bond.offline.validator.impl.ValidateDeviceRegistrationImpl;
import ca.zenvazo.lib.bond.offline.validator.impl.ValidateFreeDiskSpaceImpl;
import ca.zenvazo.lib.bond.offline.validator.impl.ValidateJwtImpl;
import ca.zenvazo.lib.bond.offline.validator.impl.ValidateManifestUrlImpl;
import ca.zenvazo.lib.bond.offline.validator.impl.ValidateRootDetectionImpl;

import java.util.Map;

/**
 * Validator entry point.
 */
public class OfflineDownloadValidator {
    /**
     * These keys must match the ones ValidateJwtImpl puts in its result map, or the lookups below
     * find nothing.
     */
    private final String VALID_JWT = "VALID_JWT";
    private final String DOWNLOAD_AVAILABLE = "DOWNLOAD_AVAILABLE";
    private final String SUBSCRIBED = "SUBSCRIBED";

    private Context context;
    private BondProvider bondProvider;

    private ValidateFreeDiskSpace validateFreeDiskSpace;
    private ValidateRootDetection validateRootDetection;
    private ValidateJwt validateJwt;
    private ValidateDeviceRegistration validateDeviceRegistration;
    private ValidateManifestUrl validateManifestUrl;

    public OfflineDownloadValidator(final Context context, final BondProvider bondProvider) {
        // Only the application context is kept, so a validator held past a screen's lifetime does
        // not retain that screen; it is passed to the JWT check and to root detection.
        this.context = context.getApplicationContext();
        this.bondProvider = bondProvider;

        // Defaults; any of them can be replaced through the setters below.
        this.validateFreeDiskSpace = new ValidateFreeDiskSpaceImpl();
        this.validateRootDetection = new ValidateRootDetectionImpl();
        this.validateJwt = new ValidateJwtImpl(this.context);
        this.validateDeviceRegistration = new ValidateDeviceRegistrationImpl();
        this.validateManifestUrl = new ValidateManifestUrlImpl();
    }

    /**
     * The validation thread reads these fields when it runs, so replacements must be set before
     * doValidation is called to take effect for that run.
     */
    public void setValidateFreeDiskSpace(final ValidateFreeDiskSpace validateFreeDiskSpace) {
        this.validateFreeDiskSpace = validateFreeDiskSpace;
    }

    public void setValidateRootDetection(final ValidateRootDetection validateRootDetection) {
        this.validateRootDetection = validateRootDetection;
    }

    public void setValidateJwt(final ValidateJwt validateJwt) {
        this.validateJwt = validateJwt;
    }

    public void setValidateDeviceRegistration(final ValidateDeviceRegistration validateDeviceRegistration) {
        this.validateDeviceRegistration = validateDeviceRegistration;
    }

    public void setValidateManifestUrl(final ValidateManifestUrl validateManifestUrl) {
        this.validateManifestUrl = validateManifestUrl;
    }

    /**
     * Returns at once; the Callback is invoked later on the new background thread, not on the
     * caller's thread, so callers that touch UI must switch threads themselves.
     */
    public void doValidation(final String destinationCode, final int contentId, final int contentPackageId,
                             final Callback callback) {
        // all checks happen in a thread in order to support synchronous (blocking) implementations
        new Thread(new Runnable() {
            @Override
            public void run() {
                // check network connection
                Boolean networkConnectivityResult = OfflineDownload.hasAppropriateConnection();
                // Only an explicit false fails; a null answer is treated as not known and the
                // checks continue.
                if (networkConnectivityResult != null && !networkConnectivityResult) {
                    OfflineDownload.LOGGER.w("No appropriate network connection.");
                    callback.onValidationError(OfflineDownloadError.VALIDATION_CELLULAR);
                } else {
                    OfflineDownload.LOGGER.v("Device has appropriate network connection.");

                    // check free disk space
                    OfflineDownload.LOGGER.v("Doing free disk space validation");
                    if (validateFreeDiskSpace.hasInsufficientFreeDiskSpace()) {
                        OfflineDownload.LOGGER.w("Device has insufficient free disk space, aborting.");
                        callback.onValidationError(OfflineDownloadError.VALIDATION_STORAGE);
                    } else {
                        OfflineDownload.LOGGER.v("Device has sufficient free disk space");

                        // check root detection
                        OfflineDownload.LOGGER.v("Doing root detection.");
                        if (validateRootDetection.isDeviceRooted(context)) {
                            OfflineDownload.LOGGER.w("Device is rooted, aborting.");
                            callback.onValidationError(OfflineDownloadError.VALIDATION_ROOT);
                        } else {
                            OfflineDownload.LOGGER.v("Device is not rooted.");

                            // check that jwt is valid
                            OfflineDownload.LOGGER.v("Doing JWT validation.");
                            Map<String, Boolean> jwtValidationResult = validateJwt.isJwtValid(bondProvider);
                            // Both VALID_JWT and DOWNLOAD_AVAILABLE must be true to continue;
                            // SUBSCRIBED is only read to choose the error below.
                            if (jwtValidationResult != null && jwtValidationResult.get(VALID_JWT) && jwtValidationResult.get(DOWNLOAD_AVAILABLE)) {
                                OfflineDownload.LOGGER.v("JWT is valid.");

                                // check device registration
                                OfflineDownload.LOGGER.v("Doing device registration check.");
                                // A null result means the device is registered, either already or
                                // by this call.
                                OfflineDownloadError deviceRegistrationError = validateDeviceRegistration.checkDeviceRegistration(bondProvider);

                                if (deviceRegistrationError != null) {
                                    OfflineDownload.LOGGER.w("Device registration failed: " + deviceRegistrationError + ", aborting.");
                                    callback.onValidationError(deviceRegistrationError);
                                } else {

                                    // The template comes from the global config, and the
                                    // implementation fills it with the ids given here plus the JWT
                                    // and device id stored by the two steps above.
                                    OfflineDownload.LOGGER.v("Validating manifest access.");
                                    // check manifest URL
                                    ValidateManifestUrl.Result manifestResult = validateManifestUrl.getManifestUrl(OfflineDownloadProvider.getConfig().getManifestTemplate(),
                                            bondProvider,
                                            destinationCode,
                                            contentId,
                                            contentPackageId);
                                    if (manifestResult.error != null) {
                                        OfflineDownload.LOGGER.w("Error getting manifest: " + manifestResult.error + ", aborting.");
                                        callback.onValidationError(manifestResult.error);

                                    } else {
                                        OfflineDownload.LOGGER.v("Retrieved manifest");
                                        callback.onValidationSuccess(manifestResult.url);
                                    }
                                }
                            } else {
                                // For example, if VALID_JWT is true, DOWNLOAD_AVAILABLE is false
                                // and SUBSCRIBED is false, the result is
                                // VALIDATION_SUBSCRIPTION_DOWNLOAD; with SUBSCRIBED true it
                                // becomes VALIDATION_JWT_DOWNLOAD.
                                if (jwtValidationResult == null || !jwtValidationResult.get(VALID_JWT)) {
                                    OfflineDownload.LOGGER.w("JWT is not valid, aborting.");
                                    callback.onValidationError(OfflineDownloadError.VALIDATION_JWT);
                                } else if (!jwtValidationResult.get(SUBSCRIBED)) {
                                    OfflineDownload.LOGGER.w("JWT indicate user not subscribed to Crave, aborting.");
                                    callback.onValidationError(OfflineDownloadError.VALIDATION_SUBSCRIPTION_DOWNLOAD);
                                } else {
                                    OfflineDownload.LOGGER.w("JWT indicate download not supported, aborting.");
                                    callback.onValidationError(OfflineDownloadError.VALIDATION_JWT_DOWNLOAD);
                                }
                            }
                        }
                    }
                }
            }
        }).start();
    }

    public void release() {

    }

    /**
     * Both methods run on the validation thread; the success argument is the manifest URL from the
     * last check.
     */
    public interface Callback {
        void onValidationSuccess(String downloadUrl);

        void onValidationError(final OfflineDownloadError error);
    }
}
