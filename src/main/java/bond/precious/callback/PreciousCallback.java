package bond.precious.callback;

/**
 * <p>A callback interface used to get a response from a service call invoked using Precious.</p>
 */
public interface PreciousCallback<T> {

    /**
     * Returns the requested data.
     *
     * @param data the requested data
     */
    void onRequestSuccess(T data);

    /**
     * Informs on a request error and returns any additional error data.
     *
     * @param errorCode the error code
     * @param errorMessage the error message
     * @param error the error that occurred, if any
     */
    void onRequestError(int errorCode, String errorMessage, Throwable error);
}
