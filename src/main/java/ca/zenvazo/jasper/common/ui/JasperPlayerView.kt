/*
 * Deprecated subclass of JasperMobilePlayerView that forwards constructor arguments and adds two
 * public string constants. @JvmOverloads gives Java callers defaults of null attrs and style 0.
 */
package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet

@Deprecated("Use the new JasperMobilePlayerView")
class JasperPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JasperMobilePlayerView(context, attrs, defStyle) {

    companion object {
        const val ACTION_PIP_MEDIA_CONTROL = "ca.zenvazo.jasperdemo.JasperPiPMediaControl"
        const val PIP_ACTION_ID = "PiP_Action_Id"
    }
}
