package ca.zenvazo.lib.bond.offline.validator;

import bond.core.BondProvider;

import java.util.Map;

/**
 * Refreshes the JWT and reports whether it is valid and allows downloads (OfflineDownloadValidator
 * keys VALID_JWT and DOWNLOAD_AVAILABLE); null when the refresh could not be waited for.
 */
public interface ValidateJwt {
    Map<String, Boolean> isJwtValid(BondProvider bondProvider);
}
