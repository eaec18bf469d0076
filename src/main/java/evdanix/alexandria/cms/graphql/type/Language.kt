package evdanix.alexandria.cms.graphql.type

/** Models language types used across AXIS. */
@Suppress("EnumEntryName")
enum class Language(
  val rawValue: String
) {
  FRENCH(rawValue = "FRENCH"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Only "FRENCH" matches; every other language string, lowercase included, becomes UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Language {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
