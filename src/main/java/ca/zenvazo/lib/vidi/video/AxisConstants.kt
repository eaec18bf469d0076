/*
 * Holds compile-time defaults for a license server address, kept as a separate scheme and path.
 */
package ca.zenvazo.lib.vidi.video

object AxisConstants
{
    const val DEFAULT_LICENSE_SERVER_SCHEME = "https"
    const val DEFAULT_LICENSE_SERVER_PATH = "license.media-provider.example/widevine"
}
