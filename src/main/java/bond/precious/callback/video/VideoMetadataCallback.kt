package bond.precious.callback.video

import bond.precious.callback.PreciousCallback
import bond.raace.model.MobileAxisContent

/**
 * Listener that fetched video metadata
 */
interface VideoMetadataCallback: PreciousCallback<MobileAxisContent> {
}
