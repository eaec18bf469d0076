/*
 * Formats a numeric error code as dashed digit groups, e.g. 1234567 becomes "1-234-567"; returns
 * null when no match.
 */
package evdanix.mpp.core.response

interface Error {
    val code: Int
    val message: String

    fun codeToString(): String? {
        return try {
            val matchResult = "([0-9])([0-9]{3})([0-9]{3})".toRegex().find(this.code.toString())
            matchResult?.groupValues?.let {
                "${it[1]}-${it[2]}-${it[3]}"
            }
        } catch (e: Exception) {
            null
        }
    }
}
