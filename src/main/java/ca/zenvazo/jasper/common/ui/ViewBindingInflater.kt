/*
 * Inflates the player layout with the player view as its parent and returns the generated binding,
 * which gives access to the layout's child views.
 */
package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.zenvazo.jasper.databinding.ViewJasperPlayerBinding

private class ViewBindingInflater(private val context: Context, private val view: JasperMobilePlayerView) : () -> ViewJasperPlayerBinding {
    override fun invoke(): ViewJasperPlayerBinding {
        return ViewJasperPlayerBinding.inflate(LayoutInflater.from(context), view as ViewGroup)
    }
}
