/*
 * Bundles the session manager and MrBob with three optional API clients, any of which may be null,
 * so callers must check before use.
 */
package evdanix.alexandria

import evdanix.alexandria.cms.CmsApiClient
import evdanix.alexandria.core.session.SessionManager
import evdanix.alexandria.reco.RecoApiClient
import evdanix.alexandria.um.UserMgmtApiClient
import evdanix.mpp.core.log.MrBob

class Alexandria(
    val sessionManager: SessionManager,

    val userMgmt: UserMgmtApiClient? = null,

    val reco: RecoApiClient? = null,

    val cms: CmsApiClient? = null,

    val mrBob: MrBob
)
