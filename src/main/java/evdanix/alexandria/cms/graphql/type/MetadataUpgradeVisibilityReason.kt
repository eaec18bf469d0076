package evdanix.alexandria.cms.graphql.type

/** Describes various states of availability for media. */
@Suppress("EnumEntryName")
enum class MetadataUpgradeVisibilityReason(
  val rawValue: String
) {
  COMING_SOON(rawValue = "COMING_SOON"),

  COMING_SOON_SEASON_CONTENT(rawValue = "COMING_SOON_SEASON_CONTENT"),

  EXTENDED_WINDOW(rawValue = "EXTENDED_WINDOW"),

  IN_WINDOW(rawValue = "IN_WINDOW"),

  NOT_AVAILABLE(rawValue = "NOT_AVAILABLE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Comparison is exact, so "in_window" or " IN_WINDOW" both map to UNKNOWN__, not IN_WINDOW.
     * Callers receive UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String): MetadataUpgradeVisibilityReason {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
