/*
 * Singleton state for a download whose library state is ERROR.
 */
package awl.application.v4.odl

object OdlStateError : OdlState()
