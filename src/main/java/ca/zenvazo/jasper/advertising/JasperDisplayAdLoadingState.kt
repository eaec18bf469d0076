/*
 * Loading states of a display ad: pending, success or failure.
 */
package ca.zenvazo.jasper.advertising

enum class JasperDisplayAdLoadingState {
    PENDING,
    SUCCESS,
    FAILURE,
}
