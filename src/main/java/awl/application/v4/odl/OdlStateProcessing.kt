/*
 * Singleton OdlState value for a download being prepared or submitted.
 */
package awl.application.v4.odl

object OdlStateProcessing: OdlState()
