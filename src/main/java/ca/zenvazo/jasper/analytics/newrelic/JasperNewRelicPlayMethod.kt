/*
 * Separates user-started from up-next-started playback, each with its snake_case reporting string.
 */
package ca.zenvazo.jasper.analytics.newrelic

enum class JasperNewRelicPlayMethod(val newRelicName: String) {
    UP_NEXT("up_next_triggered"),
    USER("user_triggered")
}
