/*
 * Lists the deep-link container kinds, each with a raw string equal to its name that rawValue()
 * returns.
 */
package bond.precious.model.deeplink

enum class ContainerType(private val rawValue: String) {
    GRID("GRID"),
    LANDINGPAGE("LANDINGPAGE"),
    KIDSPAGE("KIDSPAGE"),
    LIVE("LIVE"),
    HELP("HELP"),
    MY_CRAVINGS("MY_CRAVINGS"),
    UNKNOWN("UNKNOWN");

    fun rawValue(): String {
        return rawValue
    }
}
