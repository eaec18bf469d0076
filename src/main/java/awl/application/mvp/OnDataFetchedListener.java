package awl.application.mvp;

import awl.application.network.error.ErrorMapping;

/**
 * Receives the result of a model's request.
 *
 * @param <T> the data type fetched
 */
public interface OnDataFetchedListener<T> {

    void onDataFetched(T data);

    void onDataFetchFail(ErrorMapping errorMapping);

    void onDataFetchFail(int code, String message, Throwable throwable);
}
