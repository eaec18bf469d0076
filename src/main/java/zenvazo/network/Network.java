/*
 * Creates Retrofit service clients backed by OkHttp, configured from a NetworkConfig gathered by
 * the nested Builder. Builder.build builds the config and passes its converter factories,
 * interceptors and optional AuthProvider to the constructor, which adds auth and logging
 * interceptors around the caller's ones. Each newRetrofitClient call then builds a fresh
 * OkHttpClient with headers, cache, cookie jar, timeouts, optional trust setup and its own thread
 * pools. It stores that client and its cookie jar in fields that getCookies, release, equals and
 * hashCode read, so those methods reflect only the latest call.
 */
package zenvazo.network;

import android.net.Uri;

import zenvazo.log.Log;
import zenvazo.util.DefensiveUtil;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds Retrofit clients backed by an OkHttp client set up from a {@link NetworkConfig}.
 */
@Deprecated
public class Network
{
    /**
     * JSON body media type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Form-encoded body media type.
     */
    private static final MediaType DEFAULT = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static final Log LOG = Log.Companion.getInstance();

    /**
     * The base URI, headers, cookies, timeouts and cache settings.
     */
    private NetworkConfig networkConfig;

    /**
     * Replaced on every newRetrofitClient call, and null until the first call.
     */
    private OkHttpClient okHttpClient;

    private SimpleCookieJar cookieJar;

    private List<Interceptor> interceptors;

    /**
     * Holds the builder's own list, not a copy, so factories added to the Builder later still
     * reach later newRetrofitClient calls.
     */
    private List<Converter.Factory> converters;

    /**
     * The interceptor list is copied, so these additions stay out of the builder's list.
     */
    private Network(NetworkConfig config, List<Converter.Factory> converters, List<Interceptor> interceptors, AuthProvider authProvider)
    {
        this.networkConfig = config;
        this.interceptors = new ArrayList<>(interceptors);
        this.converters = converters;

        // Index 0 makes the auth interceptor run before any caller-supplied interceptor.
        if (authProvider != null) // Prepend another interceptor
            this.interceptors.add(0, new AuthProviderInterceptor(authProvider));

        // Appended last, so NetworkLoggingInterceptor gets each request after every other
        // interceptor in this list has changed it.
        this.interceptors.add(new NetworkLoggingInterceptor());
    }

    public <T> T newRetrofitClient(final Class<T> service)
    {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        retrofitBuilder.baseUrl(networkConfig.getBaseUri().toString());
        // One thread with an unbounded queue runs Retrofit callbacks one at a time in submission
        // order, instead of on the Android main thread Retrofit uses by default. The core timeout
        // lets that thread end after 60 idle seconds.
        final ThreadPoolExecutor callbackExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        callbackExecutor.allowCoreThreadTimeOut(true);
        retrofitBuilder.callbackExecutor(callbackExecutor);


        setUpConverterFactories(retrofitBuilder);
        setUpInterceptors(okHttpBuilder);
        setUpCache(okHttpBuilder);
        setUpCookieJar(okHttpBuilder);

        if (networkConfig.isSslDisabled()) applySslCertificates(okHttpBuilder);

        // Each client gets its own cached pool for network calls.
        okHttpBuilder.dispatcher(new Dispatcher(Executors.newCachedThreadPool()));

        okHttpClient = okHttpBuilder.build();

        retrofitBuilder.client(okHttpClient);

        return retrofitBuilder.build().create(service);
    }

    private void setUpCache(OkHttpClient.Builder okHttpBuilder)
    {
        final File cacheDirectory = networkConfig.getCacheDirectory();
        final int cacheSize = networkConfig.getCacheSize();

        // A null directory, or a size of 0 or less, leaves the client without an HTTP cache;
        // otherwise the size becomes the Cache's byte limit.
        if (cacheDirectory != null && cacheSize > 0)
        {
            // If the directory is missing and cannot be created, newRetrofitClient fails with
            // IllegalArgumentException.
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs())
                throw new IllegalArgumentException("could not create " + cacheDirectory);

            okHttpBuilder.cache(new Cache(cacheDirectory, cacheSize));
        }
    }

    private void setUpCookieJar(OkHttpClient.Builder okHttpBuilder)
    {
        // Each client gets a new jar that starts from the config's global cookies, so cookies
        // saved under an earlier client are not carried over.
        cookieJar = new SimpleCookieJar(networkConfig.getGlobalCookies());

        okHttpBuilder.connectTimeout(networkConfig.getConnectTimeout(), networkConfig.getConnectTimeUnit())
                .readTimeout(networkConfig.getReadTimeout(), networkConfig.getReadTimeUnit())
                .writeTimeout(networkConfig.getWriteTimeout(), networkConfig.getWriteTimeUnit())
                .cookieJar(cookieJar);
    }

    private void setUpConverterFactories(Retrofit.Builder retrofitBuilder)
    {
        if (this.converters != null)
        {
            // Retrofit asks factories in this order and uses the first that can convert a type, so
            // the default list puts scalars before Gson, which accepts any type.
            for (Converter.Factory converter : this.converters)
            {
                retrofitBuilder.addConverterFactory(converter);
            }
        }
    }

    private void setUpInterceptors(OkHttpClient.Builder okHttpBuilder)
    {
        // When required headers exist, their interceptor is added first, so the final order is
        // required headers, auth provider, caller interceptors, then logging.
        Set<NetworkHeader> requiredHeaders = this.networkConfig.getRequiredHeaders();

        if (!requiredHeaders.isEmpty())
        {
            okHttpBuilder.addInterceptor(new RequestHeaderInterceptor(requiredHeaders));
        }

        if (this.interceptors != null)
        {
            for (Interceptor interceptor : this.interceptors)
            {
                okHttpBuilder.addInterceptor(interceptor);
            }
        }
    }

    public NetworkConfig getConfig()
    {
        return this.networkConfig;
    }

    public List<NetworkCookie> getCookies()
    {
        List<NetworkCookie> cookies = new ArrayList<>();

        final SimpleCookieJar jar = this.cookieJar;

        // Locking the jar matches its synchronized methods, so a response saving cookies cannot
        // change the list during this loop.
        if (jar != null)
            synchronized (jar)
            {
                // Null entries come from global cookies that Cookie.parse could not read; they are
                // skipped here as in loadForRequest.
                for (Cookie cookie : jar.cookies)
                    if (cookie != null)
                        cookies.add(new NetworkCookie(cookie.name(), cookie.value()));
            }

        return cookies;
    }

    public void release()
    {
        // Needs a prior newRetrofitClient call, since okHttpClient is null before it; only the
        // latest client's dispatcher pool is shut down.
        this.okHttpClient.dispatcher().executorService().shutdown();
    }

    @Override
    public String toString()
    {
        return "Network{" + "networkConfig=" + networkConfig + '}';
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final Network network1 = (Network) o;

        // Equality and hash follow the current okHttpClient's own equals and hashCode, and both
        // need newRetrofitClient to have run.
        return okHttpClient.equals(network1.okHttpClient);
    }

    @Override
    public int hashCode()
    {
        return okHttpClient.hashCode();
    }

    /**
     * Sets up the client with the platform's default trust store and host name checks; only applied when SSL is
     * disabled in the config.
     */
    private void applySslCertificates(OkHttpClient.Builder okHttpBuilder)
    {
        try
        {
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);

            X509TrustManager trustManager = null;

            // Takes the first X509TrustManager; without one the method returns and the builder
            // keeps OkHttp's own socket setup.
            for (TrustManager tm : tmf.getTrustManagers())
            {
                if (tm instanceof X509TrustManager)
                {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }

            if (trustManager == null)
                return;

            final SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[] { trustManager }, new SecureRandom());

            okHttpBuilder.sslSocketFactory(sc.getSocketFactory(), trustManager);
        }
        catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e)
        {
            // A setup failure is only printed, and the client is built without these socket
            // settings.
            e.printStackTrace();
        }
    }

    /**
     * Sets the config's required headers on every request.
     */
    private static class RequestHeaderInterceptor implements Interceptor
    {
        private final Set<NetworkHeader> networkHeaders;

        private RequestHeaderInterceptor(final Set<NetworkHeader> networkHeaders)
        {
            this.networkHeaders = DefensiveUtil.copySet(networkHeaders);
        }

        @Override
        public Response intercept(Chain chain) throws IOException
        {
            Request.Builder builder = chain.request().newBuilder();

            for (NetworkHeader header : this.networkHeaders)
            {
                // header() replaces any value of the same name already on the request, so required
                // headers override ones set through the service interface.
                builder.header(header.getName(), header.getValue());
            }

            final Request request = OkHttp3Instrumentation.build(builder);

            return chain.proceed(request);
        }
    }

    private static class SimpleCookieJar implements CookieJar
    {
        private final List<Cookie> cookies;

        private SimpleCookieJar(Set<NetworkCookie> args)
        {
            cookies = new ArrayList<>();

            // Global cookies are parsed against this fixed URL, so each takes its host as the
            // domain. Cookie.parse returns null for text it cannot read, which is how null entries
            // get into the list.
            final HttpUrl urlDefault = HttpUrl.parse("http://www.cookie-host.example");

            for (NetworkCookie arg : args)
                cookies.add(Cookie.parse(urlDefault, arg.getName() + "=" + arg.getValue()));
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies)
        {
            // Each cookie a response sets replaces any stored cookie of the same name, including
            // the global ones from the config.
            for (Cookie cookie : cookies)
            {
                // Walks backwards so remove(i) does not shift entries not yet checked. Example:
                // stored a=1 and b=2 with a response setting b=3 leaves a=1 and b=3. Matching is
                // by name only, and two same-named cookies in one response are both kept.
                for (int i = this.cookies.size() - 1; i >= 0; i--)
                {
                    final Cookie stored = this.cookies.get(i);
                    if (stored != null && stored.name().equals(cookie.name()))
                        this.cookies.remove(i);
                }
            }
            this.cookies.addAll(cookies);
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url)
        {
            // The url is ignored, so every stored non-null cookie goes with every request,
            // whatever its host; a new list is returned so OkHttp never holds the guarded list.
            List<Cookie> sessionCookies = new ArrayList<>();

            for (Cookie cookie : cookies)
            {
                if (cookie != null)
                    sessionCookies.add(cookie);
            }

            return sessionCookies;
        }
    }

    private static class AuthProviderInterceptor implements Interceptor
    {
        private final AuthProvider authProvider;

        private AuthProviderInterceptor (final AuthProvider authProvider)
        {
            this.authProvider = authProvider;
        }

        @Override
        public okhttp3.Response intercept (final Chain chain) throws IOException
        {
            // Both results start null. A provider method that is not overridden throws
            // UnsupportedOperationException, and that part is then skipped.
            Uri.Builder uriBuilder = null;
            NetworkConfig networkConfig = null;

            try
            {
                // Called for every request with the request's current URL as an Android Uri
                // builder; the returned builder's string becomes the new URL.
                uriBuilder = this.authProvider.getUriBuilder(Uri.parse(chain.request().url().toString()).buildUpon());
            }
            catch (UnsupportedOperationException e)
            {
                // We don't care
            }

            try
            {
                // The provider receives null rather than a builder, so it must return a non-null
                // builder of its own; the global cookies of that config are read below.
                networkConfig = this.authProvider.getNetworkConfigBuilder(null).build();
            }
            catch (UnsupportedOperationException e)
            {
                // We don't care
            }

            final Request.Builder newRequestBuilder = chain.request().newBuilder();

            if (uriBuilder != null)
            {
                newRequestBuilder.url(uriBuilder.toString());
            }

            if (networkConfig != null)
            {
                for (NetworkCookie networkCookie : networkConfig.getGlobalCookies())
                {
                    // addHeader appends, so each global cookie is sent as a header named after the
                    // cookie, alongside any header of that name already present.
                    newRequestBuilder.addHeader(networkCookie.getName(), networkCookie.getValue());
                }
            }

            Request request = OkHttp3Instrumentation.build(newRequestBuilder);

            return chain.proceed(request);
        }
    }

    public static class Builder
    {
        private final NetworkConfig.Builder networkConfigBuilder;

        /**
         * The Network constructor copies this list, so interceptors added after build() do not
         * reach that Network.
         */
        private final List<Interceptor> interceptors = new ArrayList<>();

        private final List<Converter.Factory> converterFactories = new ArrayList<>();

        private Converter.Factory scalarConverterFactory = ScalarsConverterFactory.create();

        private Converter.Factory gsonConverterFactory = GsonConverterFactory.create();

        private AuthProvider authProvider;

        public Builder(NetworkConfig config)
        {
            if (config == null)
                throw new IllegalArgumentException("network config can not be null.");

            this.networkConfigBuilder = new NetworkConfig.Builder(config);

            // Default order is scalars at index 0, then Gson at index 1, then any factories added
            // later.
            this.converterFactories.add(this.scalarConverterFactory);
            this.converterFactories.add(this.gsonConverterFactory);
        }


        /**
         * Keeps the caller's builder itself, so changes made to it before build() are used.
         */
        public Builder(NetworkConfig.Builder builder)
        {
            if (builder == null)
                throw new IllegalArgumentException("network config builder can not be null.");

            this.networkConfigBuilder = builder;

            this.converterFactories.add(this.scalarConverterFactory);
            this.converterFactories.add(this.gsonConverterFactory);
        }

        public Builder addConverterFactory(Converter.Factory converterFactory)
        {
            this.converterFactories.add(converterFactory);
            return this;
        }

        public Builder setScalarConverterEnabled(boolean enabled)
        {
            if (enabled)
            {
                if (this.scalarConverterFactory == null)
                {
                    this.scalarConverterFactory = ScalarsConverterFactory.create();
                    this.converterFactories.add(0, scalarConverterFactory);
                }
            }
            else
            {
                if (scalarConverterFactory != null)
                {
                    // Removes the held instance; disabling twice does nothing more, because the
                    // field is then null.
                    converterFactories.remove(scalarConverterFactory);
                }
                this.scalarConverterFactory = null;
            }
            return this;
        }

        public Builder setGsonConverterEnabled(boolean enabled)
        {
            if (enabled)
            {
                if (this.gsonConverterFactory == null)
                {
                    this.gsonConverterFactory = GsonConverterFactory.create();
                    // Index min(1, size) puts Gson right after scalars when the list starts with
                    // them, and at 0 when the list is empty. With scalars off and custom factories
                    // present, for example [custom], it lands at index 1, after that first custom
                    // factory.
                    this.converterFactories.add(Math.min(1, converterFactories.size()), gsonConverterFactory);
                }
            }
            else
            {
                if (gsonConverterFactory != null)
                {
                    converterFactories.remove(gsonConverterFactory);
                }
                this.gsonConverterFactory = null;
            }
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor)
        {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder setAuthProvider(AuthProvider authProvider)
        {
            this.authProvider = authProvider;
            return this;
        }

        public Network build()
        {
            final NetworkConfig config = this.networkConfigBuilder.build();

            final Network network = new Network(config, converterFactories, interceptors, authProvider);

            LOG.v("Network.Builder completed building " + network.toString());

            return network;
        }
    }
}
