package ca.zenvazo.jasper.viewmodels.extensions

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * A button shown mainly by its text, so a view may bind it as a label as well as a button.
 */
interface JasperLabelButtonViewModel : ButtonViewModel, LabelViewModel
