package ca.zenvazo.jasper.viewmodels.cast

/**
 * Completion passed for percentage seeks; it does nothing when called.
 */
internal object JasperCastRemoteViewModelImplSeekToPercentage11 : () -> Unit {
    override fun invoke() = Unit
}
