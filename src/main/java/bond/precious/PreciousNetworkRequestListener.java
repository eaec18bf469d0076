package bond.precious;

import android.os.Handler;

import zenvazo.network.AbstractNetworkRequestListener;
import zenvazo.util.StringUtil;

import bond.precious.callback.PreciousCallback;

import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>An abstract implementation of a network request listener, used for making Precious service
 * requests.</p> <p>Service calls will default to invoking {@link PreciousCallback#onRequestError(int,
 * String, Throwable)}, so you are only required to implement {@link PreciousNetworkRequestListener#onResponse(Call, Response)}.</p>
 */

public abstract class PreciousNetworkRequestListener<T> extends AbstractNetworkRequestListener<T> {

    private final Handler handler;
    private final PreciousCallback callback;

    public PreciousNetworkRequestListener(Handler handler, PreciousCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<T> call, Response<T> response, final Throwable t) {
        final int statusCode;
        final String errorBody;
        // Without a response, the callback gets status 0 and an empty message, so 0 marks the
        // absence of an HTTP reply.
        if (response == null) {
            statusCode = 0;
            errorBody = "";
        } else {
            statusCode = response.code();
            ResponseBody body = response.errorBody();
            if (body != null) {
                // The error body is read fully on the calling thread before posting, so the stream
                // is consumed here and not on the handler thread.
                InputStream errorStream = body.byteStream();
                errorBody = StringUtil.inputStreamToString(errorStream);
            } else {
                errorBody = "";
            }

        }
        // The callback runs on the handler's thread, using the final values captured above.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRequestError(statusCode, errorBody, t);
            }
        });
    }

}
