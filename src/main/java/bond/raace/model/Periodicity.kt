/*
 * Resolves a free-form periodicity tag to a constant by matching it case-insensitively against
 * four aliases per constant.
 */
package bond.raace.model

enum class Periodicity(private val tag1: String,
                       private val tag2: String,
                       private val tag3: String,
                       private val tag4: String) {
    MONTHLY("MONTHLY","1m", "MENSUEL", "MONTHLY"),
    ANNUAL("ANNUAL", "1y", "ANNUEL", "YEARLY");

    companion object {
        /**
         * Checks constants in declaration order and returns the first match, so "mensuel" or "1M"
         * gives MONTHLY; a tag no alias matches gives null.
         */
        fun by(tag: String): Periodicity? {
            Periodicity.values().forEach {
                if (it.tag1.equals(tag, true)
                    || it.tag2.equals(tag, true)
                    || it.tag3.equals(tag, true)
                    || it.tag4.equals(tag, true)
                ) return it
            }
            return null
        }
    }
}
