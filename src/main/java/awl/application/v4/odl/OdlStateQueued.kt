/*
 * Singleton OdlState value for a download waiting in the library's queue.
 */
package awl.application.v4.odl

object OdlStateQueued: OdlState()
