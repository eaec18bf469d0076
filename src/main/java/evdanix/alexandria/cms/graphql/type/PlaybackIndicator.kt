package evdanix.alexandria.cms.graphql.type

/** Provides indicators for playback features. */
@Suppress("EnumEntryName")
enum class PlaybackIndicator(
  val rawValue: String
) {
  CLOSED_CAPTIONS(rawValue = "CLOSED_CAPTIONS"),

  DESCRIBED_VIDEO(rawValue = "DESCRIBED_VIDEO"),

  UH_DEFINITION(rawValue = "UH_DEFINITION"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PlaybackIndicator {
      // Raw values are matched exactly; any indicator not listed above resolves to UNKNOWN__
      // without throwing.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
