package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * When to automatically hide the toast.
 */
public sealed class JasperToastAutoHide {
  public object Disabled : JasperToastAutoHide()

  public data class Enabled(
    private val delay: Duration = 3.seconds, // Default to 3 seconds
    public val hideCloseButton: Boolean = true
  ) : JasperToastAutoHide() {
    /**
     * Delays under one second are raised to one, so 500 ms becomes 1 s.
     */
    public val autoHideDelay: Duration =
      if (delay >= 1.seconds) {
        delay
      } else {
        1.seconds // Force at least a delay of 1 second
      }
    /**
     * Truncates, so 2.5 s gives 2.
     */
    public val autoHideDelayInSeconds: Long = autoHideDelay.inWholeSeconds
  }
}
