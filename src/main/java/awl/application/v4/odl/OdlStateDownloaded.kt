/*
 * Singleton state for a finished download, mapped from DOWNLOADED.
 */
package awl.application.v4.odl

object OdlStateDownloaded : OdlState()
