package evdanix.alexandria.cms.graphql.type

/** Represents content rating codes. */
@Suppress("EnumEntryName")
enum class RatingCode(
  val rawValue: String
) {
  L(rawValue = "L"),

  M(rawValue = "M"),

  N(rawValue = "N"),

  S(rawValue = "S"),

  V(rawValue = "V"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Single-letter codes are matched case-sensitively, so "l" yields UNKNOWN__, not L.
     */
    fun safeValueOf(rawValue: String): RatingCode {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
