/*
 * A mutable button whose style is set at construction and is a val.
 */
package ca.zenvazo.jasper.viewmodels.player.buttons

import ca.zenvazo.jasper.JasperButtonStyles

import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

class JasperStyledButtonViewModelImpl(override val style: JasperButtonStyles) : MutableButtonViewModel(), JasperStyledButtonViewModel {}
