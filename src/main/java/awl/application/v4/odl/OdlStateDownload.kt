/*
 * Singleton state OdlMetadataDto assigns to any offline state it does not map elsewhere.
 */
package awl.application.v4.odl

object OdlStateDownload : OdlState()
