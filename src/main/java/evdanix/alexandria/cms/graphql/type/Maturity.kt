package evdanix.alexandria.cms.graphql.type

/** Describes audience maturity rating categories. */
@Suppress("EnumEntryName")
enum class Maturity(
  val rawValue: String
) {
  ADULT(rawValue = "ADULT"),

  OLDER_KID(rawValue = "OLDER_KID"),

  PRE_SCHOOL(rawValue = "PRE_SCHOOL"),

  TEEN(rawValue = "TEEN"),

  YOUNGER_KID(rawValue = "YOUNGER_KID"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Returns UNKNOWN__ instead of throwing, so any exhaustive branching on maturity must include
     * that case.
     */
    fun safeValueOf(rawValue: String): Maturity {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
