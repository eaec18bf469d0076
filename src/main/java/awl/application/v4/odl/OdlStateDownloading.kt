/*
 * Active download state carrying the offline video's download progress.
 */
package awl.application.v4.odl

class OdlStateDownloading(val progress: Int) : OdlState()
