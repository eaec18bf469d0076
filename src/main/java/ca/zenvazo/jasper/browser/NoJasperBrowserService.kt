/*
 * Opens nothing: every openUrl call yields a Promise already rejected with NotImplementedError.
 */
package ca.zenvazo.jasper.browser

import com.dralanor.trikot.streams.reactive.promise.Promise

class NoJasperBrowserService() : JasperBrowserService {
    override fun openUrl(url: String) =
        Promise.reject<Unit>(NotImplementedError())
}
