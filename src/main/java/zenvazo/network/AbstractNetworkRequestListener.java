/*
 * Turns Retrofit's two callbacks into one success path and one failure path, and logs each
 * outcome. A non-successful HTTP response and a transport failure both reach the three-argument
 * onFailure, and whichever argument is null tells them apart.
 */
package zenvazo.network;

import zenvazo.log.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helper class that wraps a {@link Callback} listener with the intended callback responses logged.
 */
@Deprecated
public abstract class AbstractNetworkRequestListener<T> implements Callback<T>
{
    private static final Log LOG = Log.Companion.getInstance();

    @Override
    public final void onResponse(Call<T> call, final Response<T> response)
    {
        // isSuccessful is true only for codes 200 to 299, so a 404, for example, is routed as a
        // failure that carries the response.
        if (!response.isSuccessful())
        {
            LOG.v(call + " failure: " + response);
            onFailure(call, response, null);
        }
        else
        {
            LOG.v(call + " success.");
            onSuccess(call, response);
        }
    }

    @Override
    public final void onFailure(final Call<T> call, final Throwable throwable)
    {
        LOG.w("Network request failed: " + throwable.getMessage(), throwable);
        onFailure(call, null, throwable);
    }

    public abstract void onSuccess(final Call<T> call, final Response<T> response);

    public abstract void onFailure(final Call<T> call, final Response<T> response, final Throwable throwable);
}
