package start.tv

import android.media.MediaFormat
import androidx.media3.common.MimeTypes
import backend.AndroidKeyStoreStandIn
import backend.BackendStandIn
import org.junit.rules.ExternalResource
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * What the device and the network give the TV app before it starts: the keystore, and the backend
 * stand-in (on a free port, or the one env/environments.json names) behind the TV's fixed URLs. A
 * test class's class rule, set up before the application is created, which reads the URLs and the keystore.
 */
class TvBackend(private val port: Int = 0) : ExternalResource() {
    lateinit var backend: BackendStandIn

    override fun before() {
        AndroidKeyStoreStandIn.install()
        backend = BackendStandIn.start(port).also { TvStart.pointTvAt(it.baseUrl) }
    }

    override fun after() = backend.stop()
}

object TvStart {
    /** The settings that point the TV's fixed URLs at the backend stand-in. */
    fun pointTvAt(baseUrl: String) {
        System.setProperty("awltv.remote_config_url", "$baseUrl/config/awltv/noovo/prod/v1.json/")
        System.setProperty("awltv.activation_config_url", "$baseUrl/config/awltv/noovo/prod/v1.json")
        System.setProperty("awltv.account_api_url", baseUrl)
        System.setProperty("jasper.remote_config_url", "$baseUrl/config/")
    }

    /** The device decodes AAC, as a TV does (Robolectric lists no codec; the player keeps what it found). */
    fun decodesAac() = ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.aac.decoder")
        .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_AAC, 48000, 2)).build()).build())
}
