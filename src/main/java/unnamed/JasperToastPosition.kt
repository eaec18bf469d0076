package unnamed

/**
 * Position of the popover within the screen
 */
public enum class JasperToastPosition {
  /**
   * Popover will appear at the top of the screen
   */
  TOP,

  /**
   * Popover will appear at the bottom of the screen
   */
  BOTTOM
}
