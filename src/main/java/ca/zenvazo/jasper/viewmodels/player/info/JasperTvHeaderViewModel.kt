/*
 * Declares the TV header contract: channel branding, title and schedule labels, and a tooltip. It
 * also includes accessibility data for platforms that need a separate hint and role.
 */
package ca.zenvazo.jasper.viewmodels.player.info

import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

public interface JasperTvHeaderViewModel: ViewModel {
    public val liveChannelLogo: ImageViewModel
    public val liveChannelName: LabelViewModel
    public val contentTitle: LabelViewModel
    public val contentMainTitle: LabelViewModel
    public val contentSeriesSubtitle: LabelViewModel
    public val schedule: LabelViewModel
    public val tooltip: LabelViewModel

    /**
     * In the implementation, this pairs the standard hint with a separately translated prefix
     * string.
     */
    public val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint>
    public val accessibilityRole: Publisher<String>
}
