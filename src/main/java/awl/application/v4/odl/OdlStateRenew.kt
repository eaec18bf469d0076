/*
 * Singleton OdlState value for a download that must be renewed.
 */
package awl.application.v4.odl

object OdlStateRenew: OdlState()
