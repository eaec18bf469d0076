/*
 * Generic display ad component: it exposes a view model of type T and streams of ad data and
 * player-control visibility. It takes setters for the ad's request, loading state and error, and a
 * click handler.
 */
package ca.zenvazo.jasper.advertising

import org.reactivestreams.Publisher

interface JasperDisplayAdComponent<T> {
    val viewModel: T
    val adData: Publisher<JasperDisplayAdData>
    val arePlayerControlsVisible: Publisher<Boolean>
    fun setCurrentAdRequested(isRequested: Boolean)
    fun setCurrentAdLoadingState(state: JasperDisplayAdLoadingState)
    fun setCurrentAdError(code: String?, message: String?)
    fun onDisplayAdClick()
}
