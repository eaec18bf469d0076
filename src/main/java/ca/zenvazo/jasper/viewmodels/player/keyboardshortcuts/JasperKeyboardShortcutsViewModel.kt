package ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts

import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Interface holding all the actions used by the keyboard shortcuts component
 */

interface JasperKeyboardShortcutsViewModel {

    /**
     * Exposes the up arrow action
     *
     * @return A [ViewModelAction] for the up arrow key
     */
    val upArrowAction: Publisher<ViewModelAction>

    /**
     * Exposes the down arrow action
     *
     * @return A [ViewModelAction] for the down arrow key
     */
    val downArrowAction: Publisher<ViewModelAction>

    /**
     * Exposes the left arrow action
     *
     * @return A [ViewModelAction] for the left arrow key
     */
    val leftArrowAction: Publisher<ViewModelAction>

    /**
     * Exposes the right arrow action
     *
     * @return A [ViewModelAction] for the right arrow key
     */
    val rightArrowAction: Publisher<ViewModelAction>

    /**
     * Exposes the enter key action
     *
     * @return A [ViewModelAction] for the enter key
     */
    val enterAction: Publisher<ViewModelAction>

    /**
     * Exposes the escape key action
     *
     * @return A [ViewModelAction] for the escape key
     */
    val escapeKeyAction: Publisher<ViewModelAction>

    /**
     * Exposes the spacebar key action
     *
     * @return A [ViewModelAction] for the Spacebar key
     */
    val spacebarAction: Publisher<ViewModelAction>

    /**
     * Exposes the M key action (mute/unmute)
     *
     * @return A [ViewModelAction] for the M key
     */
    val mKeyAction: Publisher<ViewModelAction>

    /**
     * Exposes the F key action (fullscreen)
     *
     * @return A [ViewModelAction] for the F key
     */
    val fKeyAction: Publisher<ViewModelAction>

    /**
     * Exposes the number keys action
     *
     * @return A [ViewModelAction] for the number keys
     */
    val numKeyAction: Publisher<ViewModelAction>

    /**
     * Exposes the C key action
     *
     * @return A [ViewModelAction] for the C key
     */
    val cKeyAction: Publisher<ViewModelAction>

    /**
     * Exposes the D key action(audio description)
     *
     * @return A [ViewModelAction] for the D key
     */
    val dKeyAction: Publisher<ViewModelAction>
}
