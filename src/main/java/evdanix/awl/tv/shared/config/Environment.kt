/*
 * Lists environments with their display values. The from function matches a name
 * case-insensitively against these values and returns UNDEFINED when none match, e.g. "staging"
 * gives STAGING and "prod" gives UNDEFINED.
 */
package evdanix.awl.tv.shared.config

enum class Environment(val value: String) {
    PRODUCTION("Production"),
    STAGING("Staging"),
    DEVELOPMENT("Development"),
    PRE_PRODUCTION("Pre-Production"),
    QA("QA"),
    SANDBOX("Sandbox"),
    APPLICATION("Application"),
    UNDEFINED("");

    companion object {
        fun from(name: String): Environment {
            return values().firstOrNull {
                it.value.equals(name, true)
            } ?: UNDEFINED
        }
    }
}
