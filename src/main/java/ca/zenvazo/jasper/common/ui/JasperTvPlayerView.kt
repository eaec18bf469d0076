/*
 * Hosts the TV video player and its overlays, with one player view model controller at a time.
 * setup asks the entry point to prepare the player; its callbacks launch a loader on the main
 * scope with this view and all the setup arguments. createVideoPlayer releases any previous
 * player, builds the new player and controller, makes this view their navigation and focus
 * delegate, and binds every overlay to the controller's view model. Remote keys arrive through
 * onKeyDown, player events fan out to the host's listeners, and errors go either to the host's
 * error listener or to the error overlay. destroy releases everything and cancels the scope.
 */
package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.common.AndroidPlayerWrapperFactory
import ca.zenvazo.jasper.common.analytics.AndroidAnalyticsProvider
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.common.ui.binding.JasperDebugInfoListItemViewModelAdapter
import ca.zenvazo.jasper.common.ui.overlay.TvPanelView
import ca.zenvazo.jasper.common.utils.slideInTvPanel
import ca.zenvazo.jasper.common.utils.slideOutTvPanel
import ca.zenvazo.jasper.databinding.ViewJasperPlayerTvBinding
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperKorePlayerEntryPoint
import ca.zenvazo.jasper.player.JasperKorePlayerEntryPointDelegate
import ca.zenvazo.jasper.player.JasperKorePlayerFactory
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerErrorListener
import ca.zenvazo.jasper.player.JasperPlayerEventListener
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.playbackRequest
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.player.factory.PlayerViewModelControllerFactory
import ca.zenvazo.jasper.player.helper.ThumbnailHelper
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.provider.impl.DefaultKorePlayerDependencyProvider
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.viewmodels.base.JasperFocusDelegate
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.base.JasperTvRemoteAction
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerViewModel
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerViewModelController
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerViewModelNavigationDelegate
import ca.zenvazo.jasper.viewmodels.player.popup.JasperPopUpType
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The TV player: the video, and over it the TV overlays (controls with the remote-driven seek
 * bar, info header and panel buttons, loading, error, blackout, end screen, up next, skip breaks,
 * ads, side panels). setup fetches the brand configuration, builds the player and its view model
 * controller, and binds every overlay. The host forwards the remote's keys through onKeyDown.
 */
class JasperTvPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    JasperPlayerViewInterface,
    JasperPlayerViewModelNavigationDelegate,
    JasperFocusDelegate,
    JasperTvOverlayFocusDelegate {

    /**
     * The layout is inflated on first access; releasePlayer also reads it.
     */
    internal val binding: ViewJasperPlayerTvBinding by lazy { InflatePlayerBinding(context, this).invoke() }

    /**
     * This is the main-thread scope the loaders run in. destroy cancels it, so no loader runs
     * after destroy.
     */
    private val scope = MainScope()
    /**
     * createVideoPlayer sets this. The panels and the pause ad are bound with it and do nothing
     * while it is null.
     */
    private var lifecycleOwnerWrapper: LifecycleOwnerWrapper? = null
    private var korePlayer: JasperKorePlayer? = null
    private var viewModelController: JasperPlayerViewModelController? = null
    private var errorListener: JasperPlayerErrorListener? = null
    /**
     * Listeners are kept in the order added, without duplicates.
     */
    private val playerEventListeners = mutableListOf<JasperPlayerEventListener>()
    /**
     * This is the panel shown by showTvPanel, so hideTvPanel slides out that same view. It is null
     * while none is shown.
     */
    private var openedTvPanel: TvPanelView? = null

    override var latestLiveChannelSwitcherFocusedView: View? = null
        private set

    /**
     * Searches the bottom controls depth first, skipping the container itself. It returns
     * View.NO_ID when the controls are hidden or hold no visible focusable child with an id.
     */
    override val firstVisibleControlButtonViewId: Int
        get() = firstVisibleFocusableId(binding.playerOverlay.bottomControlsOverlay)

    //region Setup

    /**
     * Fetches the brand configuration (merged with configurationOverride), then builds and binds
     * the player for playbackRequest. completion runs once the player exists.
     */
    fun setup(
        playbackRequest: JasperPlaybackRequest,
        lifecycleOwner: LifecycleOwner,
        configuration: JasperPlayerConfiguration,
        configurationOverride: JasperBrandConfiguration? = null,
        analyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        customMetadataOverride: JasperCustomMetadata? = null,
        drmLevel: JasperDrmLevel = JasperDrmLevel.L3,
        completion: () -> Unit = {}
    ) {
        // The loaders take a list of requests; this view always passes exactly one.
        val playbackRequests = listOf(playbackRequest)
        // Both outcomes launch on the main scope, so the player is built on the main thread
        // whatever thread the entry point calls back on.
        val load: (JasperBrandConfiguration, Throwable?) -> Unit = { brandConfiguration, error ->
            scope.launch {
                // A configuration error still leads to a player, through the error loader, which
                // also carries the error.
                if (error == null) {
                    KorePlayerLoader(
                        this@JasperTvPlayerView, playbackRequests, lifecycleOwner, configuration, brandConfiguration,
                        configurationOverride, analyticsInformation, customMetadataOverride, drmLevel, completion
                    ).load()
                } else {
                    KorePlayerErrorLoader(
                        this@JasperTvPlayerView, playbackRequests, lifecycleOwner, configuration, brandConfiguration,
                        configurationOverride, analyticsInformation, customMetadataOverride, drmLevel, error, completion
                    ).load()
                }
            }
        }
        // Without an override, notConfigured is passed to the entry point.
        JasperKorePlayerEntryPoint.preparePlayer(
            playerConfig = configuration,
            // The TV player has no preview: a preview request starts the video player as well.
            entryPointDelegate = JasperKorePlayerEntryPointDelegate(
                createVideoPlayer = load,
                createPreviewPlayer = { brandConfiguration -> load(brandConfiguration, null) }
            ),
            brandConfigurationOverride = configurationOverride ?: JasperBrandConfiguration.notConfigured
        )
    }

    /**
     * Builds the player and its view model controller, then binds the overlays. An initialization
     * error builds a player that shows it.
     */
    @Suppress("LongParameterList", "UNUSED_PARAMETER", "RedundantSuspendModifier")
    internal suspend fun createVideoPlayer(
        playbackRequests: List<JasperPlaybackRequest>,
        lifecycleOwner: LifecycleOwner,
        playerConfig: JasperPlayerConfiguration,
        brandConfiguration: JasperBrandConfiguration,
        brandConfigurationOverride: JasperBrandConfiguration?,
        analyticsInformation: JasperHostApplicationAnalyticsInformation?,
        customMetadataOverride: JasperCustomMetadata?,
        drmLevel: JasperDrmLevel?,
        initializationError: Throwable?,
        completion: () -> Unit
    ) {
        // Releasing first means a second setup never leaves two players bound to the same views.
        releasePlayer()
        // An initialization error becomes a SETUP error carrying its message; without one, this is
        // null.
        val setupError = initializationError?.let {
            JasperPlayerError(type = JasperPlayerErrorType.SETUP, message = it.message)
        }
        val player = JasperKorePlayerFactory.createVideoPlayer(
            platformPlayerFactory = AndroidPlayerWrapperFactory(this, drmLevel),
            playerConfig = playerConfig,
            playbackRequests = playbackRequests,
            platformAnalyticsProvider = AndroidAnalyticsProvider(context),
            brandConfiguration = brandConfiguration,
            hostApplicationAnalyticsInformation = analyticsInformation,
            brandConfigurationOverride = brandConfigurationOverride ?: JasperBrandConfiguration.notConfigured,
            initializationError = setupError
        )
        // The thumbnail URL is computed once, here, from the current session's request and the
        // metadata.
        val controller = PlayerViewModelControllerFactory(
            DefaultKorePlayerDependencyProvider(playerConfiguration = playerConfig, brandConfiguration = brandConfiguration)
        ).buildPlayerViewModelController(
            player = player,
            playerConfiguration = playerConfig,
            brandConfiguration = brandConfiguration,
            currentBlackout = player.currentBlackout,
            currentThumbnailImageUrl = ThumbnailHelper(player.dependencyProvider.contentImageUseCase, player.isThumbnailOverridden)
                .currentThumbnailImageUrl(player.currentPlaybackSession.playbackRequest(), player.capiMetadata)
        )
        // The player and controller are stored before the delegates are set, the overlays are
        // bound and onPresented is called. Delegate callbacks made during those steps, such as
        // handleError, therefore find the controller.
        korePlayer = player
        // This is the view's current size, which is 0 by 0 before layout; onSizeChanged keeps it
        // up to date afterwards.
        player.playerViewSize.value = JasperPlayerViewSize(width, height)
        viewModelController = controller
        controller.navigationDelegate = this
        controller.focusDelegate = this
        // A new wrapper is made for each player and kept, so that the panels and the pause ad
        // bound later use it.
        val wrapper = LifecycleOwnerWrapper(lifecycleOwner)
        lifecycleOwnerWrapper = wrapper
        bindViewModel(controller.viewModel, wrapper)
        // onPresented is called only after the delegates and every overlay binding are in place.
        controller.onPresented()
        // The player met this error before its overlays existed.
        setupError?.let { controller.viewModel.errorOverlayComponent.showError(it) }
        // completion runs only after the player exists and is bound and presented.
        completion()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before createVideoPlayer there is no player; the size is picked up there instead.
        korePlayer?.playerViewSize?.value = JasperPlayerViewSize(w, h)
    }

    //endregion

    //region Binding

    private fun bindViewModel(viewModel: JasperPlayerViewModel, wrapper: LifecycleOwnerWrapper) {
        binding.playerOverlay.overlayContainer.focusDelegate = this

        // The loading and end-screen overlays fade over FADE_DURATION_IN_MS, which is 300 ms.
        binding.tvLoadingOverlay.bind(viewModel.loadingOverlayComponent.viewModel, wrapper, FADE_DURATION_IN_MS)
        binding.tvErrorOverlay.bind(viewModel.errorOverlayComponent.viewModel, wrapper)
        binding.tvBlackoutOverlay.bind(viewModel.blackoutOverlayComponent.tvViewModel, wrapper)
        binding.tvEndScreenOverlay.bind(viewModel.endScreenOverlayComponent.tvViewModel, wrapper, FADE_DURATION_IN_MS)
        binding.upNextOverlay.bind(viewModel.upNextOverlayComponent.viewModel, wrapper)
        binding.skipBreaksOverlay.bind(viewModel.skipBreaksComponent.tvViewModel, wrapper)
        binding.playerAdOverlay.bind(viewModel.controlOverlayComponent.tvAdOverlayViewModel, wrapper)
        binding.bufferingSpinner.bindViewModel(viewModel.bufferingIndicatorViewModel, wrapper)
        bindControls(viewModel, wrapper)
        bindDebugOverlay(viewModel, wrapper)
    }

    private fun bindControls(viewModel: JasperPlayerViewModel, wrapper: LifecycleOwnerWrapper) {
        val controls = viewModel.controlOverlayComponent.tvViewModel
        val overlay = binding.playerOverlay
        // The overlay root and its gradient background are bound to the same controls view model.
        overlay.root.bindViewModel(controls, wrapper)
        binding.controlsOverlayGradientBackground.bindViewModel(controls, wrapper)
        overlay.seekBar.bind(controls.tvSeekBar, controls, wrapper)
        overlay.infoHeader.bind(controls.headerTvViewModel, wrapper)
        overlay.bottomControlsOverlay.bind(controls, wrapper, emptyMap())
        ButtonViewModelBinder.bind(overlay.goToLiveButton, controls.tvGoToLiveButton, wrapper)
        overlay.liveChannelSwitcherOverlay.bind(
            viewModel.liveChannelSwitcherOverlayComponent.viewModel,
            wrapper,
            LiveChannelSwitcherCallback(controls.useExpandedButtonStyle, this)
        )
        val skipBreaks = viewModel.skipBreaksComponent.tvViewModel
        // The skip button gets both its view model and its label text, and the button's layout
        // root follows the skip breaks view model.
        overlay.skipBreaksButtonLayout.skipBreaksButton.bindViewModel(skipBreaks.skipButton, wrapper)
        LabelViewModelBinder.bind(overlay.skipBreaksButtonLayout.skipBreaksButton, skipBreaks.skipButton.label, wrapper)
        overlay.skipBreaksButtonLayout.root.bindViewModel(skipBreaks, wrapper)
    }

    private fun bindDebugOverlay(viewModel: JasperPlayerViewModel, wrapper: LifecycleOwnerWrapper) {
        val debugViewModel = viewModel.debugOverlayComponent.viewModel
        val debugBinding = binding.debugOverlay
        // The debug layout uses data binding variables; giving it the lifecycle owner lets the
        // bound values update.
        debugBinding.setVariable(BR.viewModel, debugViewModel)
        debugBinding.setVariable(BR.lifecycleOwnerWrapper, wrapper)
        debugBinding.lifecycleOwner = wrapper.lifecycleOwner
        val adapter = JasperDebugInfoListItemViewModelAdapter(wrapper.lifecycleOwner)
        debugBinding.debugInfoRecyclerView.layoutManager = LinearLayoutManager(context)
        debugBinding.debugInfoRecyclerView.adapter = adapter
        // Each emitted list replaces the adapter's list.
        debugViewModel.elements.observe(wrapper.lifecycleOwner) { adapter.submitList(it) }
    }

    /**
     * Moves the controls up while the live channel switcher shows under them, by margin dp.
     */
    internal fun updateControlsBottomSectionContainerPosition(isLiveChannelSwitcherVisible: Boolean, margin: Int) {
        val overlay = binding.playerOverlay
        // The controls' bottom section and the switcher are children of the overlay's container.
        val root = overlay.overlayContainer
        // Example: a margin of 16 at density 2.0 gives 32 px; fractions are truncated toward zero.
        val marginInPx = (margin * resources.displayMetrics.density).toInt()
        ConstraintSet().apply {
            // The set is cloned from the live layout, so only the bottom constraint of the section
            // changes.
            clone(root)
            // The old bottom link is cleared first, whichever one it was, before the new one is
            // connected.
            clear(overlay.bottomSectionContainer.id, ConstraintSet.BOTTOM)
            if (isLiveChannelSwitcherVisible) {
                // The bottom of the controls then sits margin above the top of the switcher.
                connect(overlay.bottomSectionContainer.id, ConstraintSet.BOTTOM, overlay.liveChannelSwitcherOverlay.id, ConstraintSet.TOP, marginInPx)
            } else {
                connect(overlay.bottomSectionContainer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginInPx)
            }
            applyTo(root)
        }
    }

    //endregion

    //region Host API

    fun setErrorListener(listener: JasperPlayerErrorListener) {
        errorListener = listener
    }

    fun removeErrorListener() {
        errorListener = null
    }

    fun addPlayerEventListener(listener: JasperPlayerEventListener) {
        // Adding the same listener twice keeps a single entry.
        if (listener !in playerEventListeners) playerEventListeners.add(listener)
    }

    fun removePlayerEventListener(listener: JasperPlayerEventListener) {
        playerEventListeners.remove(listener)
    }

    /**
     * The remote's keys go first to the overlay that shows on top (error, blackout, loading, end
     * screen, up next, skip breaks, ads), then to the player's remote handling. Returns false for
     * a key nothing handled, e.g. BACK with nothing to close, so the host can leave.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Order matters: the first visible overlay in this list that handles the key ends the
        // search.
        val subviews = listOf(
            binding.tvErrorOverlay, binding.tvBlackoutOverlay, binding.tvLoadingOverlay,
            binding.tvEndScreenOverlay, binding.upNextOverlay, binding.skipBreaksOverlay, binding.playerAdOverlay
        )
        if (subviews.any { it.visibility == View.VISIBLE && it.tryToHandleKeyEvent(event) }) return true
        // The end screen covers the player: its other keys move the focus between its buttons (or press one), as on any screen.
        if (binding.tvEndScreenOverlay.visibility == View.VISIBLE) return super.onKeyDown(keyCode, event)
        // Until a player exists, keys that no overlay handled return false without reaching the
        // superclass.
        val viewModel = viewModelController?.viewModel ?: return false
        // Arrow keys and BACK carry whether the controls are hidden, so the view model can act
        // differently in each case.
        val isOverlayHidden = binding.playerOverlay.root.visibility != View.VISIBLE
        // Keys outside this table go straight to the superclass.
        val action = when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_REWIND -> JasperTvRemoteAction.REWIND
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> JasperTvRemoteAction.FORWARD
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> JasperTvRemoteAction.PLAY_PAUSE
            KeyEvent.KEYCODE_MEDIA_PLAY -> JasperTvRemoteAction.PLAY
            KeyEvent.KEYCODE_MEDIA_PAUSE -> JasperTvRemoteAction.PAUSE
            KeyEvent.KEYCODE_MEDIA_STOP -> JasperTvRemoteAction.STOP
            KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD, KeyEvent.KEYCODE_MEDIA_NEXT -> JasperTvRemoteAction.SKIP_FORWARD
            KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD, KeyEvent.KEYCODE_MEDIA_PREVIOUS -> JasperTvRemoteAction.SKIP_BACKWARD
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> JasperTvRemoteAction.SELECT
            KeyEvent.KEYCODE_DPAD_UP -> JasperTvRemoteAction.UP(isOverlayHidden)
            KeyEvent.KEYCODE_DPAD_DOWN -> JasperTvRemoteAction.DOWN(isOverlayHidden)
            KeyEvent.KEYCODE_DPAD_LEFT -> JasperTvRemoteAction.LEFT(isOverlayHidden)
            KeyEvent.KEYCODE_DPAD_RIGHT -> JasperTvRemoteAction.RIGHT(isOverlayHidden)
            KeyEvent.KEYCODE_BACK -> JasperTvRemoteAction.BACK(isOverlayHidden)
            else -> null
        } ?: return super.onKeyDown(keyCode, event)
        // A key the view model does not handle goes on to the superclass, for example for default
        // focus movement.
        return viewModel.tvRemoteAction.execute(action) || super.onKeyDown(keyCode, event)
    }

    override fun play() {
        korePlayer?.play()
    }

    override fun pause() {
        korePlayer?.pause()
    }

    /**
     * Stops playback and lets go of the player and its view model controller.
     */
    fun destroy() {
        // After destroy, the listeners are gone and the cancelled scope runs no further loader.
        releasePlayer()
        errorListener = null
        playerEventListeners.clear()
        scope.cancel()
    }

    private fun releasePlayer() {
        // The delegates are cleared before cancelling, so callbacks raised during cancellation no
        // longer reach this view.
        viewModelController?.navigationDelegate = null
        viewModelController?.focusDelegate = null
        viewModelController?.cancellableManager?.cancel()
        viewModelController = null
        // The player is destroyed after the controller's subscriptions have been cancelled.
        korePlayer?.destroy()
        korePlayer = null
        // This detaches the ExoPlayer from the PlayerView.
        binding.playerView.player = null
    }

    //endregion

    //region JasperPlayerViewInterface

    override val playerViewContext: Context
        get() = context

    override val playerView: PlayerView
        get() = binding.playerView

    override val playerAdView: ViewGroup
        get() = binding.playerAdOverlay

    override fun setPlayer(player: ExoPlayer) {
        binding.playerView.player = player
        // The built-in controls are turned off; the TV overlays provide the controls instead.
        binding.playerView.useController = false
    }

    override fun onPlayerPositionChanged(positionInSeconds: Int) {
        // Each event goes to a copy of the list, so a listener may add or remove listeners while
        // it is being called.
        playerEventListeners.toList().forEach { it.onPlayerPositionChanged(positionInSeconds) }
    }

    override fun onPlayerStateChanged(state: JasperPlayerState) {
        // Playback going again (e.g. after the error overlay's retry) takes the error away.
        if (state == JasperPlayerState.PLAYING) viewModelController?.viewModel?.errorOverlayComponent?.clearError()
        playerEventListeners.toList().forEach { it.onPlayerStateChanged(state) }
    }

    override fun onAdEvent(event: JasperAdEvent) {
        playerEventListeners.toList().forEach { it.onAdEvent(event) }
    }

    override fun onPlayerItemChanged(contentMetadata: JasperContentMetadata) {
        playerEventListeners.toList().forEach { it.onPlayerItemChanged(contentMetadata) }
    }

    override fun onPlayerPlaybackSessionEnded() {
        playerEventListeners.toList().forEach { it.onPlayerPlaybackSessionEnded() }
    }

    override fun onUserInteraction(userInteraction: JasperUserInteraction) {
        playerEventListeners.toList().forEach { it.onUserInteraction(userInteraction) }
    }

    override fun handleNavigationToSignIn() {
        playerEventListeners.toList().forEach { it.handleNavigationToSignIn() }
    }

    override fun handleNavigationToSignInForUpNext(context: JasperUpNextContext) {
        playerEventListeners.toList().forEach { it.handleNavigationToSignInForUpNext(context) }
    }

    /**
     * The host's error listener goes first; an error it leaves to the player (false) shows in the
     * error overlay.
     */
    override fun handleError(error: JasperPlayerError): Boolean {
        // A missing listener counts as not handled.
        if (errorListener?.handleError(error) != true) {
            viewModelController?.viewModel?.errorOverlayComponent?.showError(error)
        }
        // The result is true whether the host or the overlay took the error.
        return true
    }

    override fun navigateBack() {
        playerEventListeners.toList().forEach { it.navigateBack() }
    }

    override fun openMultiplex() {
        playerEventListeners.toList().forEach { it.openMultiplex() }
    }

    /**
     * Picture-in-picture is always refused here.
     */
    override fun startPictureInPicture(): Boolean = false

    override fun showOrHideAdOverlay() = Unit

    /**
     * The controls overlay and the ad overlay are declared to IMA as video controls, so their
     * covering the video is not held against the ad's viewability.
     */
    override fun registerFriendlyObstructions(adDisplayContainer: AdDisplayContainer, imaSdkFactory: ImaSdkFactory) {
        adDisplayContainer.registerFriendlyObstruction(
            imaSdkFactory.createFriendlyObstruction(binding.playerOverlay.root, FriendlyObstructionPurpose.VIDEO_CONTROLS, "controls")
        )
        adDisplayContainer.registerFriendlyObstruction(
            imaSdkFactory.createFriendlyObstruction(binding.playerAdOverlay, FriendlyObstructionPurpose.VIDEO_CONTROLS, "ad overlay")
        )
    }

    //endregion

    //region JasperPlayerViewModelNavigationDelegate

    override fun showAudioLanguageSelectorTvPanel() = showTvPanel { it.audioTracksPanel }

    /**
     * The three TV panels share one panel view; closing any of them slides out whichever one is
     * open.
     */
    override fun closeAudioTvPanel(onAnimationEnd: () -> Unit) = hideTvPanel(onAnimationEnd)

    override fun showClosedCaptionsLanguageSelectorTvPanel() = showTvPanel { it.textTracksPanel }

    override fun closeClosedCaptionsTvPanel(onAnimationEnd: () -> Unit) = hideTvPanel(onAnimationEnd)

    override fun showPlaybackSpeedSelectorTvPanel() = showTvPanel { it.playbackSpeedPanel }

    override fun closePlaybackSpeedTvPanel(onAnimationEnd: () -> Unit) = hideTvPanel(onAnimationEnd)

    override fun showInfoPanel() {
        // This does nothing until a player and its wrapper exist.
        val viewModel = viewModelController?.viewModel ?: return
        val wrapper = lifecycleOwnerWrapper ?: return
        binding.tvInfoOverlay.bind(viewModel.infoOverlayComponent.viewModel, wrapper)
        binding.tvInfoOverlay.slideInTvPanel {
            // Focus moves into the panel only once the slide-in has ended.
            binding.tvInfoOverlay.requestFocusOnContentCharacteristicsView()
        }
    }

    override fun closeInfoPanel(onAnimationEnd: () -> Unit) {
        binding.tvInfoOverlay.slideOutTvPanel {
            // The panel is unbound only after its slide-out, so its content stays visible while it
            // animates.
            binding.tvInfoOverlay.unbind()
            onAnimationEnd()
        }
    }

    // The TV player has no language, episode or settings side panels, no captions styling modal
    // and no popups: each request completes at once.
    override fun showLanguageSelectorPanel() = Unit

    /**
     * Each close request runs its callback at once, so callers waiting on an animation carry on.
     */
    override fun closeLanguagePanel(onAnimationEnd: () -> Unit) = onAnimationEnd()

    override fun showEpisodeSelectorPanel() = Unit

    override fun closeEpisodePanel(onAnimationEnd: () -> Unit) = onAnimationEnd()

    override fun openSettingsPanel(tab: JasperSettingsTab?) = Unit

    override fun closeSettingsPanel(onAnimationEnd: () -> Unit) = onAnimationEnd()

    override fun openClosedCaptionsStylingModal() = Unit

    override fun closeClosedCaptionsStylingModal(onAnimationEnd: () -> Unit) = onAnimationEnd()

    override fun showConfirmationPopup(type: JasperPopUpType, acceptBlock: (() -> Unit)?, declineBlock: (() -> Unit)?) = Unit

    override fun hideConfirmationPopup() = Unit

    /**
     * The pause ad's overlay shows as its view model says: paused, the controls hidden and its ad loaded.
     */
    override fun preparePauseAd(adData: JasperDisplayAdData) {
        // The view model decides when the overlay shows; adData is not read here.
        val viewModel = viewModelController?.viewModel ?: return
        val wrapper = lifecycleOwnerWrapper ?: return
        binding.pauseAdOverlayTv.root.bindViewModel(viewModel.pauseAdOverlayComponent.viewModel, wrapper)
    }

    override fun closePauseAd() {
        // The overlay is hidden directly, with no animation.
        binding.pauseAdOverlayTv.root.visibility = View.GONE
    }

    override fun prepareBannerAd(adData: JasperDisplayAdData) = Unit

    override fun closeBannerAd(onAnimationEnd: () -> Unit) = onAnimationEnd()

    override fun navigateToWifiOnlySetting() {
        // The request is passed to every player event listener, in the order they were added.
        playerEventListeners.toList().forEach { it.handleNavigationToWifiOnlySetting() }
    }

    override fun showToast() = Unit

    override fun hideToast(onAnimationEnd: () -> Unit) = onAnimationEnd()

    private fun showTvPanel(panel: (ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelsViewModel) -> JasperTvPanelOverlayViewModel) {
        val viewModel = viewModelController?.viewModel ?: return
        val wrapper = lifecycleOwnerWrapper ?: return
        val panelView = binding.tvPanelOverlay
        // The selector picks the audio, text or speed panel view model from the panels view model.
        panelView.bind(panel(viewModel.tvPanelsComponent.viewModel), wrapper)
        openedTvPanel = panelView
        // The panel keeps the focus only while it has none inside it; see the completion below.
        panelView.visibility = View.VISIBLE
        // The panel focuses its current option once its list is laid out; until then it holds the focus itself.
        panelView.slideInTvPanel(ShowTvPanelCompletion { if (!panelView.hasFocus()) panelView.requestFocus() })
    }

    private fun hideTvPanel(onAnimationEnd: () -> Unit) {
        // When no panel is recorded, this falls back to the shared panel view, so a close request
        // still animates and calls back.
        val panelView = openedTvPanel ?: binding.tvPanelOverlay
        openedTvPanel = null
        // The panel is unbound when its slide-out ends, and onAnimationEnd runs after that.
        panelView.slideOutTvPanel(HideTvPanelCompletion {
            panelView.unbind()
            onAnimationEnd()
        })
    }

    //endregion

    //region Focus

    override fun forceFocusUpdate(controlToFocus: JasperTvControl) {
        val overlay = binding.playerOverlay
        val controls = viewModelController?.viewModel?.controlOverlayComponent?.tvViewModel
        // Only the three panel controls map to a button view model; every other control gets null.
        val panelButton = when (controlToFocus) {
            JasperTvControl.AUDIO_BUTTON -> controls?.audioTvPanelButton
            JasperTvControl.CLOSED_CAPTIONS_BUTTON -> controls?.closedCaptionsTvPanelButton
            JasperTvControl.PLAYBACK_SPEED_BUTTON -> controls?.playbackSpeedTvPanelButton
            else -> null
        }
        when {
            // The seek bar and play/pause both send focus to the seek bar.
            controlToFocus == JasperTvControl.SEEKBAR || controlToFocus == JasperTvControl.PLAY_PAUSE -> overlay.seekBar.requestFocus()
            // When focusButton returns false, focus goes to the bottom controls container instead.
            panelButton != null && overlay.bottomControlsOverlay.focusButton(panelButton) -> Unit
            else -> overlay.bottomControlsOverlay.requestFocus()
        }
    }

    private fun firstVisibleFocusableId(view: View): Int {
        // A hidden branch returns NO_ID at once, so none of its children count.
        if (view.visibility != View.VISIBLE) return View.NO_ID
        // The first visible focusable view with an id wins, in child order. The bottom controls
        // container itself is never returned, only its descendants.
        if (view.isFocusable && view.id != View.NO_ID && view !== binding.playerOverlay.bottomControlsOverlay) return view.id
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val id = firstVisibleFocusableId(view.getChildAt(index))
                if (id != View.NO_ID) return id
            }
        }
        return View.NO_ID
    }

    //endregion

    private companion object {
        const val FADE_DURATION_IN_MS = 300L
    }
}
