/*
 * Selects the output style for JasperDateFormatter.formatDate.
 */
package ca.zenvazo.jasper.utils

enum class JasperDateFormatterFormat {
    LONG,
    DAY_PART,
    MEDIUM,
    SHORT,
}
