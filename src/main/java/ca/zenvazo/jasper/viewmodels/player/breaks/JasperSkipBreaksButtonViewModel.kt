package ca.zenvazo.jasper.viewmodels.player.breaks

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * The skip-breaks button: its label names the break to skip.
 */
interface JasperSkipBreaksButtonViewModel : ViewModel {
    val label: LabelViewModel
}
