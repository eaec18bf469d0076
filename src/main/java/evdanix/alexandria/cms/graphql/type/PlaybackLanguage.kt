package evdanix.alexandria.cms.graphql.type

/** Defines supported playback languages. */
@Suppress("EnumEntryName")
enum class PlaybackLanguage(
  val rawValue: String
) {
  FRENCH(rawValue = "FRENCH"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Only "FRENCH" resolves to a real constant; anything else, including an empty string, gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PlaybackLanguage {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
