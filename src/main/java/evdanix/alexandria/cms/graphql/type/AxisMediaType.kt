package evdanix.alexandria.cms.graphql.type

/** Represents the media types used in AXIS. */
@Suppress("EnumEntryName")
enum class AxisMediaType(
  val rawValue: String
) {
  CAMPAIGN(rawValue = "CAMPAIGN"),

  LINEAR(rawValue = "LINEAR"),

  MOVIE(rawValue = "MOVIE"),

  MUSIC(rawValue = "MUSIC"),

  NEWS(rawValue = "NEWS"),

  SERIES(rawValue = "SERIES"),

  SPECIAL(rawValue = "SPECIAL"),

  SPORTS(rawValue = "SPORTS"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Compares rawValue, not the constant name, so a rawValue that drifts from the server string
     * silently falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AxisMediaType {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
