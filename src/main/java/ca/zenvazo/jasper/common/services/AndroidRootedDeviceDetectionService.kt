/*
 * Reports whether the device appears rooted, building a new RootBeer checker on every call and
 * returning its isRooted result.
 */
package ca.zenvazo.jasper.common.services

import android.content.ContextWrapper

import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionService

import com.scottyab.rootbeer.RootBeer

class AndroidRootedDeviceDetectionService(private val application: ContextWrapper) : JasperRootedDeviceDetectionService {
    override fun isRooted(): Boolean = RootBeer(application).isRooted
}
