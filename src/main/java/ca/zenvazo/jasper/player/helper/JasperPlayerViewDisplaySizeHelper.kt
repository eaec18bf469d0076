/*
 * Maps the current platform and the player view's size to a display size category. TV platforms
 * always get LARGE and an uninitialized platform gets MEDIUM, whatever the size. Mobile and web
 * each use their own threshold ladder, checked from largest to smallest. A tier is chosen only
 * when both width and height reach its minimum.
 */
package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize

class JasperPlayerViewDisplaySizeHelper(
    private val platformInformation: JasperPlatformInformation
) {
    fun getPlayerViewDisplaySize(size: JasperPlayerViewSize): JasperPlayerViewDisplaySize {
        // The `when` has no else branch and covers every enum value, so adding a platform value
        // fails compilation here until it is mapped.
        return when (platformInformation.platform) {
            JasperPlatform.IOS, JasperPlatform.ANDROID, JasperPlatform.WEB_MOBILE -> getMobilePlayerViewDisplaySize(size)
            JasperPlatform.WEB -> getWebPlayerViewDisplaySize(size)
            JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV, JasperPlatform.TVOS -> JasperPlayerViewDisplaySize.LARGE
            JasperPlatform.UNINITIALIZED -> JasperPlayerViewDisplaySize.MEDIUM
        }
    }

    private fun getMobilePlayerViewDisplaySize(size: JasperPlayerViewSize): JasperPlayerViewDisplaySize {
        // Both dimensions must pass. For example, 1000x500 meets the LARGE width of 928 but misses
        // its height of 522, so it falls through to MEDIUM (640x360).
        return if (size.width >= 1280 && size.height >= 720) {
            JasperPlayerViewDisplaySize.XLARGE
        } else if (size.width >= 928 && size.height >= 522) {
            JasperPlayerViewDisplaySize.LARGE
        } else if (size.width >= 640 && size.height >= 360) {
            JasperPlayerViewDisplaySize.MEDIUM
        } else if (size.width >= 320 && size.height >= 180) {
            JasperPlayerViewDisplaySize.SMALL
        } else {
            // Reached when width is below 320 or height is below 180.
            JasperPlayerViewDisplaySize.MINI
        }
    }

    private fun getWebPlayerViewDisplaySize(size: JasperPlayerViewSize): JasperPlayerViewDisplaySize {
        // Web tiers are stricter than mobile ones. For example, 1920x900 misses the XLARGE height
        // of 1000 and becomes LARGE.
        return if (size.width >= 1920 && size.height >= 1000) {
            JasperPlayerViewDisplaySize.XLARGE
        } else if (size.width >= 1280 && size.height >= 720) {
            JasperPlayerViewDisplaySize.LARGE
        } else if (size.width >= 853 && size.height >= 480) {
            JasperPlayerViewDisplaySize.MEDIUM
        } else if (size.width >= 640 && size.height >= 360) {
            JasperPlayerViewDisplaySize.SMALL
        } else {
            JasperPlayerViewDisplaySize.MINI
        }
    }
}
