/*
 * Sealed root of the download states shown for offline content.
 */
package awl.application.v4.odl

sealed class OdlState
