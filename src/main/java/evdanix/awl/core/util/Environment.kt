/*
 * Maps an environment name onto its constant by comparing display values, ignoring case.
 */
package evdanix.awl.core.util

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
        /**
         * A null or unmatched name yields UNDEFINED; "staging" yields STAGING.
         */
        fun from(name: String?): Environment =
            entries.firstOrNull { it.value.equals(name, true) } ?: UNDEFINED
    }
}
