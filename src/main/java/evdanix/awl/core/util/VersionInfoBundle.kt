/*
 * Process-wide mutable holder for one string, empty until something assigns it.
 */
package evdanix.awl.core.util

object VersionInfoBundle {
    var showPageContentId: String = ""
}
