/*
 * Builds an OdlActionComponent bound to callbacks. Only the user-action listener is required; the
 * language-selection and download-error listeners default to null.
 */
package awl.application.v4.odl

import awl.application.v4.odl.action.OdlActionComponent
import awl.application.v4.odl.action.OdlActionModel

interface OdlComponentProvider {
    fun provideOdlActionComponent(
        onUserActionRequiredListener: OdlActionModel.OnUserActionRequiredListener,
        onLanguageSelectionListenerListener: OdlActionModel.OnLanguageSelectionListener? = null,
        onDownloadErrorListener: OdlActionModel.OnDownloadErrorListener? = null
    ): OdlActionComponent
}
