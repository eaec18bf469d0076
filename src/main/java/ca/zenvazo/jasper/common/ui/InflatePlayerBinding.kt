/*
 * Inflates the TV player layout's view binding, using the given player view as the parent.
 */
package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.zenvazo.jasper.databinding.ViewJasperPlayerTvBinding

internal class InflatePlayerBinding(
    private val context: Context,
    private val view: JasperTvPlayerView
) : () -> ViewJasperPlayerTvBinding {

    /**
     * The cast requires JasperTvPlayerView to be a ViewGroup, or it throws ClassCastException when
     * invoked.
     */
    override fun invoke() =
        ViewJasperPlayerTvBinding.inflate(LayoutInflater.from(context), view as ViewGroup)
}
