/*
 * Refreshes the JWT through Precious, blocks until the refresh callback notifies this instance,
 * and returns three flags keyed by name: whether the refresh succeeded, whether the user has
 * subscriptions, and whether the new token allows downloads. The flags live in fields so the
 * callback can set them, and they are cleared before each request, so a failed refresh returns all
 * three as false.
 */
package ca.zenvazo.lib.bond.offline.validator.impl;

import android.content.Context;

import bond.core.BondApiAuthManager;
import bond.core.BondProvider;
import bond.core.jwt.JwtPayload;
import bond.core.jwt.JwtUtil;
import bond.precious.Precious;
import bond.precious.callback.jwt.JwtRefreshCallback;
import bond.precious.model.jwt.SimpleJwt;

import ca.zenvazo.lib.bond.offline.OfflineDownload;
import ca.zenvazo.lib.bond.offline.validator.ThreadUtil;
import ca.zenvazo.lib.bond.offline.validator.ValidateJwt;

import java.util.HashMap;
import java.util.Map;

public class ValidateJwtImpl implements ValidateJwt {
    private final String VALID_JWT = "VALID_JWT";
    private final String DOWNLOAD_AVAILABLE = "DOWNLOAD_AVAILABLE";
    private final String SUBSCRIBED = "SUBSCRIBED";

    private boolean isJwtValid = false;
    private boolean downloadAvailable = false;
    private boolean subscribed = false;
    private Context context;

    public ValidateJwtImpl(Context context){
        this.context = context;
    }

    @Override
    public Map<String, Boolean> isJwtValid(final BondProvider bondProvider) {
        Precious precious = new Precious(bondProvider);

        // Without this reset, flags from an earlier successful call would survive a later failed
        // refresh.
        isJwtValid = false;
        subscribed = false;
        downloadAvailable = false;

        precious.doJwtRefresh(new JwtRefreshCallback() {
            @Override
            public void onRequestSuccess(final SimpleJwt response) {
                OfflineDownload.LOGGER.d("JWT refresh successful.");
                BondApiAuthManager bondApiAuthManager = bondProvider.getApiAuthManager();
                // The new tokens are saved before the flags are computed, so the later
                // registration and manifest steps use the refreshed JWT.
                bondApiAuthManager.setAccessTokens(response.getJwt(), response.getRefresh());
                JwtPayload newJwtPayload = JwtUtil.newJwtPayload(response.getJwt());

                isJwtValid = true;
                // Subscribed only means the auth manager has a non-null subscription list; an
                // empty list still counts.
                subscribed = bondApiAuthManager.getSubscriptions() != null;
                // Whether downloading is enabled is read from the new token's payload and depends
                // on whether the brand is repackaged.
                downloadAvailable = newJwtPayload.isDownloadingEnabled(bondApiAuthManager.isRepackagedBrand());

                ThreadUtil.doNotifyAll(ValidateJwtImpl.this);
            }

            @Override
            public void onRequestError(final int errorCode, final String responseString, final Throwable throwable) {
                OfflineDownload.LOGGER.w("JWT refresh error [errorCode=" + errorCode + ", message=" + responseString + ", throwable=" + throwable + "]");
                ThreadUtil.doNotifyAll(ValidateJwtImpl.this);
            }
        });

        // Null tells the validator the outcome is unknown, which it reports as VALIDATION_JWT.
        if (!ThreadUtil.doWait(ValidateJwtImpl.this)) {
            return null;
        }

        // Keys must stay in step with the constants in OfflineDownloadValidator.
        Map<String, Boolean> jwtResult = new HashMap<>();
        jwtResult.put(VALID_JWT, isJwtValid);
        jwtResult.put(SUBSCRIBED, subscribed);
        jwtResult.put(DOWNLOAD_AVAILABLE, downloadAvailable);

        return jwtResult;
    }

}
