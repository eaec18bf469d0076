/*
 * Dagger component that wires the app's session, auth and UI classes from the AwlCore, BondCore
 * and BondPrecious components plus BondModule. It exposes AuthManager, AuthConstraints and
 * SessionManager to dependent components such as FreeTrialComponent. It also opens ODL screen and
 * VLS subcomponents, and fills the @Inject fields of the activities, fragments, presenters and
 * views passed to its inject methods. It carries no scope annotation, so caching of the managers
 * is left to BondModule.
 */
package awl.application.v4.injection

import awl.application.AbstractAppActivity
import awl.application.AbstractAppFragment
import awl.application.AwlApplication
import awl.application.MainActivity
import awl.application.addtowatchlist.AddToWatchlistModel
import awl.application.brand.AuthConstraints
import awl.application.collections.CollectionFragment
import awl.application.collections.mixed.MixedCollectionsFragment
import awl.application.collections.presenter.VideoPresenter
import awl.application.content.ContentDetailFragment
import awl.application.content.ContentDetailsPresenter
import awl.application.filters.presenter.PosterFilterPresenter
import awl.application.onboarding.NoSubBlockingFragment
import awl.application.profile.login.chooser.ProfileChooserFragment
import awl.application.profile.login.chooser.ProfileChooserPresenter
import awl.application.profile.login.create.CreateProfileFragment
import awl.application.profile.login.create.CreateProfilePresenter
import awl.application.profile.login.passcode.EnterPasscodeFragment
import awl.application.profile.manage.EditProfileFragment
import awl.application.profile.manage.account.ManageAccountMenuItemView
import awl.application.profile.manage.language.EditLanguageFragment
import awl.application.profile.manage.nickname.ChangeNicknameFragment
import awl.application.profile.manage.nickname.ChangeNicknamePresenter
import awl.application.profile.manage.onboarding.OnboardingScreenFragment
import awl.application.profile.manage.passcode.EditPasscodeFragment
import awl.application.profile.manage.protect.ProtectMasterProfileFragment
import awl.application.row.carousel.PromoTeaserContentItemPresenter
import awl.application.row.continuewatching.ContinueWatchingContentItemPresenter
import awl.application.row.live.onair.LiveOnAirContentItemPresenter
import awl.application.screen.RotatorHomeScreenAdapter
import awl.application.screen.RotatorHomeScreenFragment
import awl.application.screen.RotatorHomeScreenPresenter
import awl.application.screen.live.RotatorLiveScreenAdapter
import awl.application.screen.live.RotatorLiveScreenFragment
import awl.application.session.ProfileLogin
import awl.application.util.PurchaseFlowWebView
import awl.application.v4.odl.action.OdlActionViewModel
import awl.application.v4.odl.screen.OdlScreenComponent
import awl.application.v4.odl.screen.OdlScreenModule
import awl.application.v4.session.AuthManager
import awl.application.v4.session.SessionManager
import awl.application.v4.vls.VlsComponent
import awl.application.v4.vls.VlsModule
import awl.application.widget.button.media.GetSubscriptionButton
import awl.application.widget.button.media.MediaContentButtonPresenter
import awl.application.widget.button.media.SubscriptionRequiredLayout
import awl.application.widget.playable.detail.ContentDetailTrailersAndExtrasLayout
import awl.application.widget.playable.series.EpisodeDetailItemLayout
import awl.application.widget.tab.NavTabController
import awl.core.dagger.AwlCoreComponent

import bond.core.dagger.BondCoreComponent
import bond.precious.dagger.BondPreciousComponent

import dagger.Component

/**
 * All three dependencies and BondModule must be set on the Builder before build; Dagger's
 * generated build throws if any of them is missing.
 */
@Component(
        dependencies = [AwlCoreComponent::class, BondCoreComponent::class, BondPreciousComponent::class],
        modules = [BondModule::class])
interface BondComponent {

    @Component.Builder
    interface Builder {

        fun bondCoreComponent(value: BondCoreComponent): Builder

        fun bondPreciousComponent(value: BondPreciousComponent): Builder

        fun awlCoreCompoent(coreComponent: AwlCoreComponent): Builder

        /**
         * BondModule takes a constructor argument, so Dagger cannot create it itself and the
         * caller must pass an instance here.
         */
        fun bondModule(bondModule: BondModule): Builder

        fun build(): BondComponent

    }

    /**
     * Dagger reads each withModule as a subcomponent factory. The returned child sees this
     * component's bindings plus the given module, and the two overloads differ only by parameter
     * type.
     */
    fun withModule(odlScreenModule: OdlScreenModule) : OdlScreenComponent

    fun withModule(module: VlsModule): VlsComponent

    /**
     * Provision properties. Components that depend on this one, like FreeTrialComponent, can use
     * only the bindings listed here, not everything inside BondModule.
     */
    val authManager: AuthManager

    val authConstraints: AuthConstraints

    val sessionManager: SessionManager

    fun injectNavTabController(target: NavTabController)
    fun injectAbstractAppActivity(target: AbstractAppActivity)
    fun injectAbstractAppFragment(target: AbstractAppFragment)
    fun injectAddToWatchlistModel(target: AddToWatchlistModel)
    fun injectChangeNicknameFragment(target: ChangeNicknameFragment)
    fun injectNicknamePresenter(target: ChangeNicknamePresenter)
    fun injectContentDetailTrailersAndExtrasLayout(target: ContentDetailTrailersAndExtrasLayout)
    fun injectCreateProfilePresenter(createProfilePresenter: CreateProfilePresenter)
    fun injectCreateProfileFragment(target: CreateProfileFragment)
    fun injectEditProfileFragment(target: EditProfileFragment)
    fun injectEditLanguageFragment(target: EditLanguageFragment)
    fun injectEditPasscodeFragment(target: EditPasscodeFragment)
    fun injectEnterPasscodeFragment(target: EnterPasscodeFragment)
    fun injectMediaContentButtonPresenter(target: MediaContentButtonPresenter)
    fun injectContentDetailsPresenter(contentDetailsPresenter: ContentDetailsPresenter)
    fun injectPosterFilterPresenter(contentDetailsPresenter: PosterFilterPresenter)
    fun injectProfileChooserFragment(target: ProfileChooserFragment)
    fun injectProfileChooserPresenter(target: ProfileChooserPresenter)
    fun injectPromoPresenter(target: PromoTeaserContentItemPresenter)
    fun injectManageAccountMenuItemView(target: ManageAccountMenuItemView)
    fun injectProtectMasterProfileFragment(target: ProtectMasterProfileFragment)
    fun injectRedirectionWebView(target: PurchaseFlowWebView)
    fun injectCollectionFragment(target: CollectionFragment)
    fun injectContinueWatchingContentItemPresenter(target: ContinueWatchingContentItemPresenter)
    fun injectSubscriptionRequiredLayout(target: SubscriptionRequiredLayout)
    fun injectContentDetailFragment(target: ContentDetailFragment)
    fun injectMixedCollectionsFragment(target: MixedCollectionsFragment)
    fun injectRotatorHomeScreenAdapter(target: RotatorHomeScreenAdapter)
    fun injectRotatorHomeScreenFragment(target: RotatorHomeScreenFragment)
    fun injectRotatorHomeScreenPresenter(target: RotatorHomeScreenPresenter)
    /**
     * Overload of injectRotatorHomeScreenFragment. Dagger picks it by its OnboardingScreenFragment
     * parameter, so it injects that fragment's fields.
     */
    fun injectRotatorHomeScreenFragment(target: OnboardingScreenFragment)
    fun injectGetSubscriptionButton(target: GetSubscriptionButton)
    fun injectEpisodeDetailItemLayout(target: EpisodeDetailItemLayout)
    fun injectRotatorLiveScreenFragment(target: RotatorLiveScreenFragment)
    fun injectRotatorLiveScreenAdapter(target: RotatorLiveScreenAdapter)
    fun injectNoSubBlockingFragment(target: NoSubBlockingFragment)
    @Deprecated("This is here for injecting SessionManager")
    fun injectOdlActionViewModel(target: OdlActionViewModel)
    fun injectProfileLogin(target: ProfileLogin)
    fun injectLiveOnAirContentItemPresenter(target: LiveOnAirContentItemPresenter)
    fun injectMainActivity(mainActivity: MainActivity)
    @Deprecated(message = "This is here for injecting the deprecated SessionManager")
    fun injectAwlApplication(target: AwlApplication)
    fun injectVideoPresenter(videoPresenter: VideoPresenter)
}
