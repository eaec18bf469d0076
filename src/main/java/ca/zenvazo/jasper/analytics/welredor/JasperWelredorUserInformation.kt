/*
 * Groups nullable user attributes covering authentication, profile, subscription and languages;
 * any field may be null.
 */
package ca.zenvazo.jasper.analytics.welredor

data class JasperWelredorUserInformation(
    val authenticationID: String?,
    val authenticationBDU: String?,
    val authenticationStatus: String?,
    val profileType: String?,
    val subscriptionType: String?,
    val uiLanguage: String?,
    val playbackLanguage: String?
)
