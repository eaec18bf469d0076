package evdanix.alexandria.cms.graphql.type

/** Represents types of media actions such as sharing or downloading. */
@Suppress("EnumEntryName")
enum class MediaActionType(
  val rawValue: String
) {
  CASTING(rawValue = "CASTING"),

  CONTEST(rawValue = "CONTEST"),

  DOWNLOAD(rawValue = "DOWNLOAD"),

  LANGUAGE(rawValue = "LANGUAGE"),

  MY_LIST(rawValue = "MY_LIST"),

  PODCAST(rawValue = "PODCAST"),

  RECIPE(rawValue = "RECIPE"),

  SCHEDULE(rawValue = "SCHEDULE"),

  SHARE(rawValue = "SHARE"),

  TICKET(rawValue = "TICKET"),

  TRAILER(rawValue = "TRAILER"),

  VOTE(rawValue = "VOTE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Lookup cost grows with the entry count because each call copies values() and scans it; an
     * unmatched raw value returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): MediaActionType {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
