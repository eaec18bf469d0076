/*
 * Adds retry with backoff to a publisher, retrying only on HTTP response errors with status 408,
 * 500, 502, 503 or 504. Each retryable failure asks the BackoffPolicy for its next step: a Next
 * waits on a timer and lets the source be retried, while a Stop re-emits the error. Retry can be
 * switched by a fixed flag or by streams, where the enabled flag and the policy are combined and
 * switched over.
 */
@file:JvmName("HttpRetryBackoffPublisherExtensionKt")

package ca.zenvazo.jasper.utils

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.retryWhen
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.backoff.Backoff
import com.dralanor.trikot.streams.reactive.backoff.BackoffPolicy
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import kotlin.jvm.JvmName
import org.reactivestreams.Publisher

fun <T> Publisher<T>.applyHttpRetryBackoff(
    backoffPolicyEnabled: Boolean,
    backoffPolicy: BackoffPolicy,
    timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
): Publisher<T> {
    return if (backoffPolicyEnabled) {
        httpRetryBackoff(backoffPolicy, timerFactory)
    } else {
        this
    }
}

/**
 * Each new enabled/policy pair makes switchMap move to a newly built stream, either the retrying
 * wrapper or the bare source.
 */
fun <T> Publisher<T>.applyHttpRetryBackoff(
    backoffPolicyEnabled: Publisher<Boolean>,
    backoffPolicy: Publisher<BackoffPolicy>,
    timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
): Publisher<T> {
    return backoffPolicyEnabled.safeCombine(backoffPolicy)
        .switchMap { (enabled, backoffPolicy) ->
            if (enabled) {
                httpRetryBackoff(backoffPolicy, timerFactory)
            } else {
                this
            }
        }
}

/**
 * One policy instance serves every failure of this publisher, so each error calls nextBackoff on
 * the same object.
 */
private fun <T> Publisher<T>.httpRetryBackoff(
    backoffPolicy: BackoffPolicy = LinearBackoffPolicy(),
    timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
): Publisher<T> {
    // Each upstream error goes through handleHttpBackoff: a timer emission allows a retry, and an
    // error stream ends the retrying.
    return this.retryWhen { error ->
        error.switchMap { handleHttpBackoff(backoffPolicy, timerFactory, it) }
    }
}

/**
 * Non-HTTP errors and non-retryable statuses are re-emitted without calling nextBackoff. For
 * example, a 404 fails at once, while a 503 waits for backoff.duration unless the policy returns
 * Stop.
 */
internal fun handleHttpBackoff(backoffPolicy: BackoffPolicy, timerFactory: TimerFactory, error: Throwable): Publisher<Long> {
    return when (error) {
        is HttpResponseException -> {
            if (error.httpResponse.statusCode.isRetryableHttpStatusCode()) {
                when (val backoff = backoffPolicy.nextBackoff()) {
                    is Backoff.Stop -> Publishers.error(error)
                    is Backoff.Next -> {
                        Publishers.timer(backoff.duration, timerFactory)
                    }
                }
            } else {
                Publishers.error(error)
            }
        }
        else ->
            Publishers.error(error)
    }
}

/**
 * Membership is exact, so other server errors such as 501 are not retried.
 */
private fun Int.isRetryableHttpStatusCode(): Boolean {
    // Request timeout, internal server error, bad gateway, service unavailable, gateway timeout
    val retryableHttpStatusCode = listOf(
        408,
        500,
        502,
        503,
        504,
    )

    return retryableHttpStatusCode.contains(this)
}
