// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive;

import org.reactivestreams.Publisher;

/**
 * A publisher that is fed by hand and gives a new subscriber the last value. Setting the value to
 * null clears it without emitting; setting an error or completing ends it.
 */
public interface BehaviorSubject<T> extends Publisher<T> {
    T getValue();

    void setValue(T value);

    Throwable getError();

    void setError(Throwable error);

    void complete();
}
