/*
 * Holds one choice in the video quality list, pairing display text with the integer saved as the
 * preferred quality.
 */
package awl.application.profile.manage.settings

import awl.application.widget.singleSelectList.SingleSelectableItem

data class VideoQualityDetail(
    val qualityName: String,
    val description: String,
    val qualityValue: Int,
    private var _selected: Boolean = false
) : SingleSelectableItem(qualityName, qualityName, _selected) {
    /**
     * Reads and writes the base class's itemSelected flag.
     */
    var selected: Boolean
        get() = itemSelected
        set(value) {
            itemSelected = value
        }
}
