/*
 * Paused download state keeping the progress reached before pausing.
 */
package awl.application.v4.odl

class OdlStatePaused(val progress: Int) : OdlState()
