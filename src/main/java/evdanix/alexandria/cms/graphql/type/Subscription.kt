/*
 * Maps raw subscription strings to enum constants, with UNKNOWN__ for any unlisted string.
 */
package evdanix.alexandria.cms.graphql.type

/** Defines subscription types. */
@Suppress("EnumEntryName")
enum class Subscription(
  val rawValue: String
) {
  CANAL_D(rawValue = "CANAL_D"),

  CANAL_VIE(rawValue = "CANAL_VIE"),

  CINEPOP(rawValue = "CINEPOP"),

  INVESTIGATION(rawValue = "INVESTIGATION"),

  NOOVO(rawValue = "NOOVO"),

  VRAK(rawValue = "VRAK"),

  Z(rawValue = "Z"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Subscription {
      // Scans values() in declaration order and returns the first equal rawValue, using up to
      // eight comparisons. "CINEPOP" gives CINEPOP, while "Cinepop" gives UNKNOWN__.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
