/*
 * Contract for entering picture-in-picture and setting its remote-action buttons.
 */
package ca.zenvazo.jasper.common.pip

import android.app.RemoteAction

public interface JasperPlayerPictureInPictureHandler {
    public fun startPictureInPicture(): Boolean
    public fun setPictureInPictureActions(remoteActions: List<RemoteAction>)
}
