/*
 * Builds the player's debug overlay as one fixed list of rows, each a text or button view model
 * fed by its own stream of display strings. Player properties, ad use cases, interaction and ad
 * logs, and player state are mapped into localized lines through i18N. Most status lines start
 * with a placeholder so a row has text before its source emits. Button rows pair a visible label
 * stream with an infoText stream that the shared clipboard and toast use cases act on. The private
 * stream fields must be initialized before elements, which builds the list once during
 * construction, and the close button hands dismissal back to the caller through onClose.
 */
package ca.zenvazo.jasper.viewmodels.player.debug

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteractionMonitor
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.player.debug.impl.JasperCopyInstanceSnapshotButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.debug.impl.JasperDebugInfoButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.debug.impl.JasperDebugInfoTextViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.debug.impl.JasperOpenConfigurationExplorerButtonViewModelImpl

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlinx.datetime.Instant
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.reactivestreams.Publisher

/**
 * Parameters without val exist only while properties initialize, except onClose, which the close
 * button's action captures. i18N, clipboardUseCase, toastUseCase, configurationExplorerUseCase and
 * playerConfiguration are kept as fields because getAdvertisingInformation and
 * getConfigInformation are member functions and cannot see constructor parameters.
 */
class JasperDebugOverlayViewModelImpl(
    korePlayerProperties: JasperKorePlayerProperties,
    jasperVersionName: String,
    instanceSnapshotVersion: String,
    private val i18N: I18N,
    private val clipboardUseCase: JasperClipboardUseCase,
    private val toastUseCase: JasperToastUseCase,
    val encodedInstanceSnapshot: Publisher<String>,
    displayAdsUseCase: JasperDisplayAdsUseCase,
    adsUseCase: JasperAdsUseCase,
    private val configurationExplorerUseCase: JasperConfigurationExplorerUseCase,
    private val playerConfiguration: JasperPlayerConfiguration,
    userInteractionMonitor: JasperUserInteractionMonitor,
    userInteractionLog: Publisher<List<Pair<Instant, JasperUserInteraction>>>,
    adEventLog: Publisher<List<Pair<Instant, JasperAdEvent>>>,
    playerState: Publisher<JasperPlayerState>,
    onClose: () -> Unit
) : MutableViewModel(), JasperDebugOverlayViewModel {

    /**
     * Both URL fields come from capiMetadata, and only emissions that pass filterValue reach the
     * map. Neither has a startWith, so their button rows get no placeholder text before metadata
     * arrives.
     */
    private val manifestUrl =
        korePlayerProperties.capiMetadata.filterValue().map { it.manifestUrl }
    private val capiManifestUrl =
        korePlayerProperties.capiMetadata.filterValue().map { it.capiManifestUrl }
    /**
     * distinctUntilChanged stops a repeated bitrate from emitting the same line again. For
     * example, 3000, 3000, 4500 becomes "undefined", "3000", "4500" after withDefaultValue.
     */
    private val bitrate = korePlayerProperties.bitrate.distinctUntilChanged().withDefaultValue()
    /**
     * There is no distinctUntilChanged here, so every emitted count becomes a new line, even one
     * equal to the previous count.
     */
    private val droppedFrameCount = korePlayerProperties.droppedFrameCount.withDefaultValue()
    /**
     * Read once at construction, and getConfigInformation uses it to decide whether the JSON
     * appears inline in the labels.
     */
    private val platform = korePlayerProperties.platformInformation.platform
    /**
     * Used directly for the JSON snapshot below and passed to both display-ad data streams.
     */
    private val brandConfiguration = korePlayerProperties.brandConfiguration
    /**
     * Items of this stream may be null, and the video ad unit row in getAdvertisingInformation
     * handles that case.
     */
    private val imaParameters = korePlayerProperties.currentIMAParameters
    /**
     * prettyPrint makes the output multi-line and indented, and that text is both shown inline and
     * copied.
     */
    private val prettyJson: Json = Json { prettyPrint = true }
    /**
     * Encoded once to a String at construction, so the configuration rows show the configuration
     * as it was when the overlay was built and do not follow later changes.
     */
    private val brandConfigurationJson =
        prettyJson.encodeToString(brandConfiguration)
    /**
     * The same snapshot rule applies to the override info: it is encoded once here and never
     * refreshed.
     */
    private val configurationOverridesJson =
        prettyJson.encodeToString(korePlayerProperties.configurationOverrideInfo)
    /**
     * The pause and banner data streams are built from the same content metadata and brand
     * configuration. Each is mapped several times in getAdvertisingInformation, into the ad unit,
     * custom params and size rows.
     */
    private val pauseAdData =
        displayAdsUseCase.pauseAdData(
            korePlayerProperties.contentMetadata,
            brandConfiguration
        )
    private val bannerAdData =
        displayAdsUseCase.bannerAdData(
            korePlayerProperties.contentMetadata,
            brandConfiguration
        )
    /**
     * A present event becomes the error template filled with its message and, when non-null, its
     * code in parentheses. For example, message "Timeout" with code 402 gives "Timeout (402)". An
     * empty value falls back to the no-value text. startWith emits that same fallback first, so
     * the row is never blank before the first ad error.
     */
    private val videoAdError = adsUseCase.videoAdError.map {
        val message = it.value?.let { event ->
            val code =
                if (event.properties.code == null) "" else "(${event.properties.code})"
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_AD_ERROR,
                "message" to "${event.properties.message} $code"
            )
        }
        message ?: i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_AD_ERROR,
            "message" to i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)
        )
    }.startWith(
        i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_AD_ERROR,
            "message" to i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)
        )
    )

    /**
     * This follows the videoAdError shape, reading pauseAdError and using the pause-ad template.
     * The five ad status fields all repeat this map-then-startWith pattern, so a change to one
     * usually belongs in all of them.
     */
    private val pauseAdError = displayAdsUseCase.pauseAdError.map {
        val message = it.value?.let { event ->
            val code =
                if (event.properties.code == null) "" else "(${event.properties.code})"
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_ERROR,
                "message" to "${event.properties.message} $code"
            )
        }
        message ?: i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_ERROR,
            "message" to i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)
        )
    }.startWith(
        i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_ERROR,
            "message" to i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)
        )
    )

    /**
     * The requested flag is rendered with toString, so the template receives "true" or "false".
     * When there is no event value, it receives the no-value text instead.
     */
    private val pauseAdRequested = displayAdsUseCase.isPauseAdRequested.map {
        val message = it.value?.let { event ->
            val isRequested = event.properties.isRequested
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_REQUESTED,
                "message" to isRequested.toString()
            )
        }
        message ?: i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_REQUESTED,
            "message" to i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)
        )
    }.startWith(
        i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_REQUESTED,
            "message" to i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)
        )
    )

    /**
     * This is the banner counterpart of pauseAdError, with the same optional code and the same
     * fallback.
     */
    private val bannerAdError = displayAdsUseCase.bannerAdError.map {
        val message = it.value?.let { event ->
            val code =
                if (event.properties.code == null) "" else "(${event.properties.code})"
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_ERROR,
                "message" to "${event.properties.message} $code"
            )
        }
        message ?: i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_ERROR,
            "message" to i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)
        )
    }.startWith(
        i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_ERROR,
            "message" to i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)
        )
    )

    /**
     * This is the banner counterpart of pauseAdRequested, so the flag again shows as "true" or
     * "false".
     */
    private val bannerAdRequested = displayAdsUseCase.isBannerAdRequested.map {
        val message = it.value?.let { event ->
            val isRequested = event.properties.isRequested
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_REQUESTED,
                "message" to isRequested.toString()
            )
        }
        message ?: i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_REQUESTED,
            "message" to i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)
        )
    }.startWith(
        i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_REQUESTED,
            "message" to i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)
        )
    )

    /**
     * elements emits one fixed list, and rows update through their own streams rather than by
     * re-emitting the list. The list is built in order: base rows, then advertising rows, then
     * configuration rows. The helper functions read fields declared above, so moving this property
     * above them would make the helpers see uninitialized fields. Interaction and ad event labels
     * show the latest type, starting at "None", while their copied text joins the whole log one
     * entry per line as the Instant, a colon and the type.
     */
    override val elements: Publisher<List<ListItemViewModel>> = (
        listOf<ListItemViewModel>(
            JasperDebugInfoTextViewModelImpl(
                "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_VERSION_LABEL)}: $jasperVersionName".just()
            ),
            JasperDebugInfoTextViewModelImpl(bitrate.map { "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_BITRATE_LABEL)}: $it" }),
            JasperDebugInfoTextViewModelImpl(droppedFrameCount.map {
                "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_DROPPED_FRAMES_LABEL)}: $it"
            }),
            JasperDebugInfoTextViewModelImpl(korePlayerProperties.playerViewSize.map {
                // Width and height are passed as named template arguments, so the translation
                // decides their order and separators.
                i18N.t(
                    JasperKWordTranslation.DEBUG_OVERLAY_PLAYER_SIZE,
                    "width" to it.width.toString(),
                    "height" to it.height.toString()
                )
            }),
            JasperDebugInfoTextViewModelImpl(playerState.map {
                // The state is shown by its toString, inside the player-state template.
                i18N.t(
                    JasperKWordTranslation.DEBUG_OVERLAY_PLAYER_STATE,
                    "state" to it.toString()
                )
            }),
            JasperDebugInfoButtonViewModelImpl(
                i18N = i18N,
                label = capiManifestUrl.map {
                    "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_CAPI_MANIFEST_URL_LABEL)}: $it"
                },
                infoText = capiManifestUrl,
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase
            ),
            JasperDebugInfoButtonViewModelImpl(
                i18N = i18N,
                label = manifestUrl.map { "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_MANIFEST_URL_LABEL)}: $it" },
                infoText = manifestUrl,
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase
            ),
            JasperDebugInfoTextViewModelImpl(korePlayerProperties.isClosedCaptionsAvailable.map {
                "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_IS_CLOSED_CAPTIONS_AVAILABLE)}: $it"
            }.startWith("${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_IS_CLOSED_CAPTIONS_AVAILABLE)}: ${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)}")),
            JasperDebugInfoTextViewModelImpl(korePlayerProperties.isThumbnailOverridden.map {
                "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_THUMBNAIL_OVERRIDDEN)}: $it"
            }),
            JasperDebugInfoTextViewModelImpl("${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_INSTANCE_SNAPSHOT_VERSION_LABEL)}: $instanceSnapshotVersion".just()),
            JasperCopyInstanceSnapshotButtonViewModelImpl(
                i18N = i18N,
                label = "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_INSTANCE_SNAPSHOT_LABEL)}: ",
                encodedInstanceSnapshot = this@JasperDebugOverlayViewModelImpl.encodedInstanceSnapshot,
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase
            ),
            JasperDebugInfoButtonViewModelImpl(
                i18N = i18N,
                label = userInteractionMonitor.userInteractionPublisher.map {
                    "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_PLAYER_CONTROL_LABEL)}: ${it.type}"
                }.startWith("${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_PLAYER_CONTROL_LABEL)}: None"),
                infoText = userInteractionLog.map { log ->
                    log.joinToString("\n") { (instant, interaction) -> "$instant: ${interaction.type}" }
                },
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                buttonLabel = JasperKWordTranslation.DEBUG_OVERLAY_COPY_LOGS_LABEL
            ),
            JasperDebugInfoButtonViewModelImpl(
                i18N = i18N,
                label = korePlayerProperties.adEvent.map {
                    "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_AD_EVENT_LABEL)}: ${it.type}"
                }.startWith("${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_AD_EVENT_LABEL)}: None"),
                infoText = adEventLog.map { log ->
                    log.joinToString("\n") { (instant, adEvent) -> "$instant: ${adEvent.type}" }
                },
                clipboardUseCase = clipboardUseCase,
                toastUseCase = toastUseCase,
                buttonLabel = JasperKWordTranslation.DEBUG_OVERLAY_COPY_LOGS_LABEL
            )
        ) + getAdvertisingInformation() + getConfigInformation()
    ).just()

    /**
     * The button only delegates to onClose, and this view model does nothing itself to hide or
     * release the overlay.
     */
    override val closeButton: MutableButtonViewModel = button {
        accessibilityLabel =
            i18N.get(JasperKWordTranslation.ACCESSIBILITY_DEBUG_OVERLAY_CLOSE_BUTTON).just()
        // StateSelector pairs the normal close image with the one used in the highlighted state.
        imageResource = StateSelector(
            JasperImageResource.CLOSE_SETTINGS_BUTTON,
            JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED
        ).just()
        action = ViewModelAction {
            onClose()
        }.just()
    }

    /**
     * Each ad row pairs a label that starts with a no-value placeholder with an infoText holding
     * the raw value to copy. For the IMA row, a null parameter set shows the no-value text but
     * copies an empty string. Error rows use the same stream for label and infoText, so the copied
     * text is the whole localized line. The pause and banner infoText streams have nothing until
     * their data streams emit.
     */
    private fun getAdvertisingInformation(): List<ListItemViewModel> = listOf(
        JasperDebugInfoButtonViewModelImpl(
            i18N = i18N,
            label = imaParameters.map {
                "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_AD_UNIT)}: ${it?.adTag ?: i18N.get(
                    JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE
                )}"
            }.startWith("${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_VIDEO_AD_UNIT)}: ${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)}"),
            infoText = imaParameters.map { it?.adTag.orEmpty() },
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase
        ),
        JasperDebugInfoButtonViewModelImpl(
            i18N = i18N,
            label = videoAdError,
            infoText = videoAdError,
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase
        ),
        JasperDebugInfoButtonViewModelImpl(
            i18N = i18N,
            label = pauseAdData.map { "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT)}: ${it.adParameters.adUnit}" }
                .startWith("${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT)}: ${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)}"),
            infoText = pauseAdData.map { it.adParameters.adUnit.toString() },
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase
        ),
        JasperDebugInfoButtonViewModelImpl(
            i18N = i18N,
            label = pauseAdData.map { "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT_CUSTOM_PARAMS)}: ${it.adParameters.customParams}" }
                .startWith("${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT_CUSTOM_PARAMS)}: ${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)}"),
            infoText = pauseAdData.map { it.adParameters.customParams.toString() },
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase
        ),
        JasperDebugInfoTextViewModelImpl(pauseAdData.map {
            // Until pause ad data arrives, the placeholder is the size template filled with 0 by
            // 0, followed by ": " and the no-value text. After that, it shows the real width and
            // height.
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT_SIZE,
                "width" to it.adSize.width.toString(),
                "height" to it.adSize.height.toString()
            )
        }.startWith("${i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_PAUSE_AD_UNIT_SIZE,
            "width" to "0",
            "height" to "0"
        )}: ${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)}")),
        JasperDebugInfoTextViewModelImpl(pauseAdRequested),
        JasperDebugInfoButtonViewModelImpl(
            i18N = i18N,
            label = pauseAdError,
            infoText = pauseAdError,
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase
        ),
        JasperDebugInfoButtonViewModelImpl(
            i18N = i18N,
            label = bannerAdData.map { "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT)}: ${it.adParameters.adUnit}" }
                .startWith("${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT)}: ${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)}"),
            infoText = bannerAdData.map { it.adParameters.adUnit.toString() },
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase
        ),
        JasperDebugInfoButtonViewModelImpl(
            i18N = i18N,
            label = bannerAdData.map { "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT_CUSTOM_PARAMS)}: ${it.adParameters.customParams}" }
                .startWith("${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT_CUSTOM_PARAMS)}: ${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)}"),
            infoText = bannerAdData.map { it.adParameters.customParams.toString() },
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase
        ),
        JasperDebugInfoTextViewModelImpl(bannerAdData.map {
            // The banner size row follows the same placeholder rule as the pause ad size row.
            i18N.t(
                JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT_SIZE,
                "width" to it.adSize.width.toString(),
                "height" to it.adSize.height.toString()
            )
        }.startWith("${i18N.t(
            JasperKWordTranslation.DEBUG_OVERLAY_BANNER_AD_UNIT_SIZE,
            "width" to "0",
            "height" to "0"
        )}: ${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_NO_VALUE)}")),
        JasperDebugInfoTextViewModelImpl(bannerAdRequested),
        JasperDebugInfoButtonViewModelImpl(
            i18N = i18N,
            label = bannerAdError,
            infoText = bannerAdError,
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase
        )
    )

    // The configuration JSON is only shown inline on TV; every platform can copy it.
    private fun getConfigInformation(): List<ListItemViewModel> = listOf(
        JasperDebugInfoButtonViewModelImpl(
            i18N = i18N,
            label = "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_CONFIGURATION_LABEL)}: ${if (platform.isTv()) brandConfigurationJson else ""}".just(),
            infoText = brandConfigurationJson.just(),
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase
        ),
        JasperDebugInfoButtonViewModelImpl(
            i18N = i18N,
            label = "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_CONFIGURATION_OVERRIDE_LABEL)}: ${if (platform.isTv()) configurationOverridesJson else ""}".just(),
            infoText = configurationOverridesJson.just(),
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase
        ),
        JasperOpenConfigurationExplorerButtonViewModelImpl(
            i18N = i18N,
            label = "${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_CONFIGURATION_EXPLORER_LABEL)}: ".just(),
            configurationExplorerUseCase = configurationExplorerUseCase,
            toastUseCase = toastUseCase,
            playerConfiguration = playerConfiguration,
        )
    )

    /**
     * Converts every item of any stream to text with toString and emits defaultValue first. For
     * example, a dropped-frame stream emitting 0 then 2 becomes "undefined", "0", "2".
     */
    private fun <T> Publisher<T>.withDefaultValue(defaultValue: String = "undefined"): Publisher<String> =
        map { it.toString() }.startWith(defaultValue)
}
