/*
 * Error raised when a content id has no content packages, with that id in its message.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

internal class ContentPackageNotFoundError(contentId: String) :
    Throwable("Can't find ContentPackages for contentId $contentId")
