/*
 * Application contract for on-demand player configuration and a picture-in-picture flag.
 */
package evdanix.awl.player

interface AwlTVPlayerApplication {
    fun configurePlayerIfNeeded()
    val piPEnabled: Boolean
}
