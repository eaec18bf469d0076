package unnamed

/**
 * Background of the message popover
 */
public enum class JasperToastBackground {
  /**
   * A semi-transparent background
   */
  SEMI_TRANSPARENT,

  /**
   * An opaque background
   */
  OPAQUE
}
