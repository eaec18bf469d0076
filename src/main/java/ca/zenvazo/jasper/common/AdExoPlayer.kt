/*
 * Builds an ExoPlayer tied to an IMA ads loader. Except on Android TV, init registers the loader
 * and the ad view provider on the media source factory. It then builds the player with that
 * factory and hands the player to the loader.
 */
package ca.zenvazo.jasper.common

import android.content.Context

import androidx.media3.common.AdViewProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import ca.zenvazo.jasper.common.ui.JasperPlayerViewInterface
import ca.zenvazo.jasper.common.utils.isAndroidTv

class AdExoPlayer(
    context: Context,
    val imaAdsLoader: ImaAdsLoader,
    private val jasperPlayerView: JasperPlayerViewInterface,
    playerBuilder: ExoPlayer.Builder
) {
    private val isAndroidTV = context.isAndroidTv()

    val adViewProvider =
        AdViewProvider {
            val playerAdView = jasperPlayerView.playerAdView

            // On Android TV the provider returns no ad view at all.
            return@AdViewProvider if (isAndroidTV) {
                null
            } else {
                playerAdView
            }
        }

    val mediaSourceFactory = DefaultMediaSourceFactory(context)
    val player: ExoPlayer

    init {
        if (!isAndroidTV) {
            mediaSourceFactory.setLocalAdInsertionComponents(
                { imaAdsLoader },
                adViewProvider
            )
        }

        player =
            playerBuilder
                .setMediaSourceFactory(mediaSourceFactory)
                .build()

        // Runs last because the player exists only after build.
        imaAdsLoader.setPlayer(player)
    }
}
