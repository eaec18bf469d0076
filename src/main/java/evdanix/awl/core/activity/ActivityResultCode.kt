/*
 * Lists distinct integer result codes that screens can return, kept in the interface's companion.
 */
package evdanix.awl.core.activity

interface ActivityResultCode {
  companion object {
    const val LOGIN_SUCCESS = 1
    const val REFRESH_BOOKMARKS = 2
    const val PLAY_CONTENT = 3
    const val DISMISS_POPUP = 4
    const val SELECTED_FILTER = 5
    const val OPEN_LOGIN_ACTIVITY = 6
    const val OPEN_SETTINGS = 7
  }
}
