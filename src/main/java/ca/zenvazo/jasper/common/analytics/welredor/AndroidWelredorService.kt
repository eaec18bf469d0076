/*
 * Reads cohorts and the user id from the Welredor instance in JasperConfigurator, returning null
 * when none is set. The user id is only ever returned as a SHA-256 hex digest of its UTF-8 bytes.
 */
package ca.zenvazo.jasper.common.analytics.welredor

import ca.zenvazo.jasper.analytics.welredor.JasperWelredorService
import ca.zenvazo.jasper.common.JasperConfigurator
import ca.zenvazo.jasper.utils.CryptoUtils

class AndroidWelredorService : JasperWelredorService {
    override fun getCurrentCohorts(): List<String>? =
        JasperConfigurator.welredorInstance?.currentCohorts

    override fun getCurrentUserIdHash(): String? =
        JasperConfigurator.welredorInstance?.currentUserId()?.encodeToByteArray()?.let { CryptoUtils.sha256(it)?.hex }
}
