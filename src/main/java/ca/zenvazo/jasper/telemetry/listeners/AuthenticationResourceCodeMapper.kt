/*
 * Extracts the resource code from an authentication resource as a plain function value.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.api.capi.models.JasperCapiAuthentication

internal object AuthenticationResourceCodeMapper :
    Function1<JasperCapiAuthentication.Resource, CharSequence> by({ it.resourceCode })
