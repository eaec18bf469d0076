package awl.core.config.dagger

import android.os.Handler
import android.os.Looper
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AwlRemoteConfigModule {

    /**
     * There is one Retrofit per component. Retrofit throws at build time unless baseUrl ends with
     * "/".
     */
    @AwlRemoteConfigScope
    @Provides
    fun provideRetroFit(@Named("AwlRemoteConfigBaseUrl") baseUrl: String): Retrofit =
            Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    // callers set LiveData values in the callbacks, so they run on the main thread
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .build()

}
