package unnamed

/**
 * Alignment of the title/text within the popover
 */
public enum class JasperToastTextAlignment {
  /**
   * Text and message will be centered
   */
  CENTERED,

  /**
   * Text and message will be aligned to the left
   */
  LEFT,

  /**
   * Text and message will be aligned to the right
   */
  RIGHT
}
