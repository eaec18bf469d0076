/*
 * Holds one metadata row's values; isChecked decides whether the lock can show.
 */
package awl.application.widget.playable.detail

class MetaDataViewModel(
    var isChecked: Boolean,
    var subscriptionName: String?,
    var subText: String?,
    val languages: Array<String>?,
    val subscriptionLock: Boolean
)
