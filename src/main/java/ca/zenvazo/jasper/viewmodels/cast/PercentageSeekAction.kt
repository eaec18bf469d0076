/*
 * Seeks to the given Long scaled by a fixed percentage, with a completion that does nothing.
 */
package ca.zenvazo.jasper.viewmodels.cast

internal class PercentageSeekAction constructor(
    private val percentage: Double,
    private val viewModel: JasperCastRemoteViewModelImpl
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // For example, 1000 × 0.25 gives 250; any fraction is truncated toward zero.
        val positionTarget = (it * percentage).toLong()
        viewModel.onSeek(positionTarget, PercentageSeekCompletion)
    }
}
