/*
 * Event categories with fixed integer codes; ScreenViewedEventData sends Navigation (1).
 */
package evdanix.shared.library.constants

enum class EventType(val value: Int) {
    Navigation(1),
    Location(2),
    Search(3),
    Transaction(4),
    UserContent(5),
    UserPreference(6),
    Social(7),
    Other(8)
}
