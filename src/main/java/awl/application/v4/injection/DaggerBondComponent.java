/*
 * Builds the app's dependency graph from four parts given to a builder: a BondModule and three
 * upstream components that already exist. It hands out the auth manager, session manager and auth
 * constraints, and it sets members on activities, fragments, presenters and views. Top-level
 * lookups run fresh on each call: they ask the upstream components or the module again, and no
 * resulting object is stored at this level. A few providers are built once during construction and
 * passed into the two child components that withModule creates. Those child components keep their
 * models for as long as each child instance lives. All four parts must reach the builder before
 * build(), and construction finishes before any getter, injector or withModule call can run.
 */
package awl.application.v4.injection;

import android.content.res.Resources;

import awl.application.AbstractAppActivity;
import awl.application.AbstractAppFragment;
import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.AbstractCastActivity_MembersInjector;
import awl.application.AwlApplication;
import awl.application.AwlApplication_MembersInjector;
import awl.application.MainActivity;
import awl.application.MainActivity_MembersInjector;
import awl.application.addtowatchlist.AddToWatchlistModel;
import awl.application.addtowatchlist.AddToWatchlistModel_MembersInjector;
import awl.application.analytics.BrazeAnalyticsComponent;
import awl.application.analytics.FacebookAnalyticsComponent;
import awl.application.analytics.MParticleAnalyticsComponent;
import awl.application.analytics.OmnitureAnalyticsComponent;
import awl.application.analytics.WelredorAnalyticsComponent;
import awl.application.brand.AuthConstraints;
import awl.application.collections.CollectionFragment;
import awl.application.collections.CollectionFragment_MembersInjector;
import awl.application.collections.mixed.MixedCollectionsFragment;
import awl.application.collections.presenter.VideoPresenter;
import awl.application.content.ContentDetailFragment;
import awl.application.content.ContentDetailFragment_MembersInjector;
import awl.application.content.ContentDetailsPresenter;
import awl.application.content.ContentDetailsPresenter_MembersInjector;
import awl.application.filters.presenter.PosterFilterPresenter;
import awl.application.locale.LocaleAwareCompatActivity_MembersInjector;
import awl.application.offlinedownload.OfflineVideoFactory;
import awl.application.onboarding.NoSubBlockingFragment;
import awl.application.onboarding.NoSubBlockingFragment_MembersInjector;
import awl.application.optin.OptInCheck;
import awl.application.profile.login.chooser.ProfileChooserFragment;
import awl.application.profile.login.chooser.ProfileChooserFragment_MembersInjector;
import awl.application.profile.login.chooser.ProfileChooserPresenter;
import awl.application.profile.login.chooser.ProfileChooserPresenter_MembersInjector;
import awl.application.profile.login.create.CreateProfileFragment;
import awl.application.profile.login.create.CreateProfileFragment_MembersInjector;
import awl.application.profile.login.create.CreateProfilePresenter;
import awl.application.profile.login.create.CreateProfilePresenter_MembersInjector;
import awl.application.profile.login.passcode.EnterPasscodeFragment;
import awl.application.profile.login.passcode.EnterPasscodeFragment_MembersInjector;
import awl.application.profile.manage.EditProfileFragment;
import awl.application.profile.manage.EditProfileFragment_MembersInjector;
import awl.application.profile.manage.account.ManageAccountMenuItemView;
import awl.application.profile.manage.account.ManageAccountMenuItemView_MembersInjector;
import awl.application.profile.manage.language.EditLanguageFragment;
import awl.application.profile.manage.language.EditLanguageFragment_MembersInjector;
import awl.application.profile.manage.nickname.ChangeNicknameFragment;
import awl.application.profile.manage.nickname.ChangeNicknameFragment_MembersInjector;
import awl.application.profile.manage.nickname.ChangeNicknamePresenter;
import awl.application.profile.manage.onboarding.OnboardingScreenFragment;
import awl.application.profile.manage.passcode.EditPasscodeFragment;
import awl.application.profile.manage.passcode.EditPasscodeFragment_MembersInjector;
import awl.application.profile.manage.protect.ProtectMasterProfileFragment;
import awl.application.profile.manage.protect.ProtectMasterProfileFragment_MembersInjector;
import awl.application.row.carousel.PromoTeaserContentItemPresenter;
import awl.application.row.carousel.PromoTeaserContentItemPresenter_MembersInjector;
import awl.application.row.continuewatching.ContinueWatchingContentItemPresenter;
import awl.application.row.continuewatching.ContinueWatchingContentItemPresenter_MembersInjector;
import awl.application.row.live.onair.LiveOnAirContentItemPresenter;
import awl.application.row.live.onair.LiveOnAirContentItemPresenter_MembersInjector;
import awl.application.screen.RotatorHomeScreenAdapter;
import awl.application.screen.RotatorHomeScreenAdapter_MembersInjector;
import awl.application.screen.RotatorHomeScreenFragment;
import awl.application.screen.RotatorHomeScreenFragment_MembersInjector;
import awl.application.screen.RotatorHomeScreenPresenter;
import awl.application.screen.RotatorHomeScreenPresenter_MembersInjector;
import awl.application.screen.live.RotatorLiveScreenAdapter;
import awl.application.screen.live.RotatorLiveScreenAdapter_MembersInjector;
import awl.application.screen.live.RotatorLiveScreenFragment;
import awl.application.screen.live.RotatorLiveScreenFragment_MembersInjector;
import awl.application.session.ProfileLogin;
import awl.application.session.ProfileLogin_MembersInjector;
import awl.application.util.PurchaseFlowWebView;
import awl.application.util.PurchaseFlowWebView_MembersInjector;
import awl.application.v4.odl.action.OdlActionViewModel;
import awl.application.v4.odl.action.OdlActionViewModel_MembersInjector;
import awl.application.v4.odl.screen.OdlFragmentProvider;
import awl.application.v4.odl.screen.OdlScreenComponent;
import awl.application.v4.odl.screen.OdlScreenModel;
import awl.application.v4.odl.screen.OdlScreenModule;
import awl.application.v4.odl.screen.OdlScreenModule_ProvideOdlFragmentProviderFactory;
import awl.application.v4.odl.screen.OdlScreenModule_ProvideOdlViewModelFactory;
import awl.application.v4.session.AuthManager;
import awl.application.v4.session.SessionManager;
import awl.application.v4.vls.VlsActivity;
import awl.application.v4.vls.VlsComponent;
import awl.application.v4.vls.VlsModel;
import awl.application.v4.vls.VlsModule;
import awl.application.v4.vls.VlsModule_ProvideVlsModelFactory;
import awl.application.v4.vls.VlsViewModel;
import awl.application.v4.vls.VlsViewModel_MembersInjector;
import awl.application.widget.button.media.GetSubscriptionButton;
import awl.application.widget.button.media.GetSubscriptionButton_MembersInjector;
import awl.application.widget.button.media.MediaContentButtonPresenter;
import awl.application.widget.button.media.MediaContentButtonPresenter_MembersInjector;
import awl.application.widget.button.media.SubscriptionRequiredLayout;
import awl.application.widget.button.media.SubscriptionRequiredLayout_MembersInjector;
import awl.application.widget.playable.detail.ContentDetailTrailersAndExtrasLayout;
import awl.application.widget.playable.detail.ContentDetailTrailersAndExtrasLayout_MembersInjector;
import awl.application.widget.playable.series.EpisodeDetailItemLayout;
import awl.application.widget.playable.series.EpisodeDetailItemLayout_MembersInjector;
import awl.application.widget.tab.NavTabController;
import awl.application.widget.tab.NavTabController_MembersInjector;
import awl.core.LanguageManager;
import awl.core.application.AppData;
import awl.core.dagger.AwlCoreComponent;

import zenvazo.log.Log;

import bond.core.BondApiAuthManager;
import bond.core.dagger.BondCoreComponent;
import bond.precious.Precious;
import bond.precious.dagger.BondPreciousComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The root component behind BondComponent. It holds the four parts it was built from and reads
 * them again on every request. The private injectXxx2 helpers do the real member setting, and the
 * public interface methods forward to them and discard the returned instance. Base-class members
 * are always set before the members declared on the subclass.
 */
@SuppressWarnings("unchecked")
public final class DaggerBondComponent implements BondComponent {
    /**
     * Source of context, display, language manager, brand configuration, app data and log. Each
     * use goes through checkNotNullFromComponent, so a null from this component fails at the point
     * of use, not at build time.
     */
    private final AwlCoreComponent awlCoreComponent;
    /**
     * Module whose provide methods build Resources, the auth manager, the session manager and the
     * auth constraints. It is passed into every one of those calls.
     */
    private final BondModule bondModule;
    /**
     * Source of the video entitlements manager and the BondApiAuthManager. Both are read again at
     * each use.
     */
    private final BondCoreComponent bondCoreComponent;
    /**
     * Source of the Precious instance that most injectors set. Every injection reads it again from
     * here and does not use getPreciousProvider.
     */
    private final BondPreciousComponent bondPreciousComponent;
    /**
     * Points to this same object. It is the reference that withModule passes to the child
     * components so they can reach the providers and awlCoreComponent below.
     */
    private final DaggerBondComponent bondComponent = this;
    /**
     * Feeds only provideAuthManagerProvider. No top-level method reads it directly.
     */
    private Provider<AppData> getAppDataProvider;
    /**
     * Used twice: as an input to provideAuthManagerProvider, and by the ODL child component to
     * build its fragment provider.
     */
    private Provider<BondApiAuthManager> getBondApiAuthManagerProvider;
    /**
     * Handed to the VLS child component for building its model. Top-level injectors call
     * bondPreciousComponent directly and skip this provider.
     */
    private Provider<Precious> getPreciousProvider;
    /**
     * Shared by provideAuthManagerProvider and the VLS model factory. Each get() asks
     * awlCoreComponent again.
     */
    private Provider<LanguageManager> getLanguageManagerProvider;
    /**
     * Not wrapped in DoubleCheck, so every get() runs the module's auth-manager method again with
     * fresh inputs. Only the child components use it; top-level code calls getAuthManager()
     * instead.
     */
    private Provider<AuthManager> provideAuthManagerProvider;
    /**
     * Used only by the VLS child component as an input to its model factory.
     */
    private Provider<Log> getLogProvider;

    /**
     * Reached only through Builder.build(), which has already rejected any missing part. The four
     * fields are assigned before initialize runs, although initialize reads only its parameters.
     */
    private DaggerBondComponent(
            BondModule bondModuleParam,
            AwlCoreComponent awlCoreCompoentParam,
            BondCoreComponent bondCoreComponentParam,
            BondPreciousComponent bondPreciousComponentParam) {
        this.bondModule = bondModuleParam;
        this.awlCoreComponent = awlCoreCompoentParam;
        this.bondCoreComponent = bondCoreComponentParam;
        this.bondPreciousComponent = bondPreciousComponentParam;
        // Builds the providers that child components need. It must run inside the constructor so
        // that those fields are set before withModule can be called.
        initialize(bondModuleParam, awlCoreCompoentParam, bondCoreComponentParam, bondPreciousComponentParam);
    }

    /**
     * Callers chain the four setters and then call build(). Leaving any setter out makes build()
     * throw.
     */
    public static BondComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds Resources from the upstream context through the module on each call. Its only caller
     * is getAuthConstraints.
     */
    private Resources resources() {
        return BondModule_ProvideResourceFactory.provideResource(bondModule, Preconditions.checkNotNullFromComponent(awlCoreComponent.getContext()));
    }

    /**
     * Builds a new analytics object on each call. Each one gets its own getAuthManager() result
     * and a fresh lookup of context, display and entitlements. If the context or display is null,
     * checkNotNullFromComponent throws before the constructor runs.
     */
    private WelredorAnalyticsComponent welredorAnalyticsComponent() {
        return new WelredorAnalyticsComponent(Preconditions.checkNotNullFromComponent(awlCoreComponent.getContext()), Preconditions.checkNotNullFromComponent(awlCoreComponent.getDisplay()), getAuthManager(), Preconditions.checkNotNullFromComponent(bondCoreComponent.getVideoEntitlementsManager()));
    }

    /**
     * Takes the same four inputs as the Welredor object but passes them in a different order,
     * display first and context second. Keep that order if the constructor signature changes.
     */
    private FacebookAnalyticsComponent facebookAnalyticsComponent() {
        return new FacebookAnalyticsComponent(Preconditions.checkNotNullFromComponent(awlCoreComponent.getDisplay()), Preconditions.checkNotNullFromComponent(awlCoreComponent.getContext()), getAuthManager(), Preconditions.checkNotNullFromComponent(bondCoreComponent.getVideoEntitlementsManager()));
    }

    /**
     * The only analytics object here built without a context: it takes display, auth manager and
     * entitlements.
     */
    private OmnitureAnalyticsComponent omnitureAnalyticsComponent() {
        return new OmnitureAnalyticsComponent(Preconditions.checkNotNullFromComponent(awlCoreComponent.getDisplay()), getAuthManager(), Preconditions.checkNotNullFromComponent(bondCoreComponent.getVideoEntitlementsManager()));
    }

    /**
     * Argument order is context, display, auth manager, entitlements, the same as the Welredor and
     * MParticle objects.
     */
    private BrazeAnalyticsComponent brazeAnalyticsComponent() {
        return new BrazeAnalyticsComponent(Preconditions.checkNotNullFromComponent(awlCoreComponent.getContext()), Preconditions.checkNotNullFromComponent(awlCoreComponent.getDisplay()), getAuthManager(), Preconditions.checkNotNullFromComponent(bondCoreComponent.getVideoEntitlementsManager()));
    }

    /**
     * Used once, as the last analytics object set during application injection.
     */
    private MParticleAnalyticsComponent mParticleAnalyticsComponent() {
        return new MParticleAnalyticsComponent(Preconditions.checkNotNullFromComponent(awlCoreComponent.getContext()), Preconditions.checkNotNullFromComponent(awlCoreComponent.getDisplay()), getAuthManager(), Preconditions.checkNotNullFromComponent(bondCoreComponent.getVideoEntitlementsManager()));
    }

    /**
     * Builds a new factory from the brand configuration on each call. ContentDetailFragment and
     * EpisodeDetailItemLayout therefore each receive their own instance.
     */
    private OfflineVideoFactory offlineVideoFactory() {
        return new OfflineVideoFactory(Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
    }

    /**
     * Takes language manager, brand configuration and a fresh auth manager. Only MainActivity
     * injection calls it, and it does so once per injection.
     */
    private OptInCheck optInCheck() {
        return new OptInCheck(Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()), Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()), getAuthManager());
    }

    @SuppressWarnings("unchecked")
    private void initialize(BondModule bondModuleParam, AwlCoreComponent awlCoreCompoentParam, BondCoreComponent bondCoreComponentParam, BondPreciousComponent bondPreciousComponentParam) {
        // Each provider here wraps an upstream component and reads it again on each get(), so
        // changes in what upstream returns show up in later gets.
        this.getLanguageManagerProvider = new LanguageManagerProvider(awlCoreCompoentParam);
        this.getPreciousProvider = new PreciousProvider(bondPreciousComponentParam);
        this.getAppDataProvider = new AppDataProvider(awlCoreCompoentParam);
        this.getBondApiAuthManagerProvider = new BondApiAuthManagerProvider(bondCoreComponentParam);
        // Has to come after the three provider assignments above it, because create stores the
        // provider references it receives at this moment. Moving it earlier would capture nulls,
        // and the first get() would then fail.
        this.provideAuthManagerProvider = BondModule_ProvideAuthManagerFactory.create(bondModuleParam, getAppDataProvider, getBondApiAuthManagerProvider, getLanguageManagerProvider);
        // Listed last because nothing inside initialize depends on it. Only the VLS model factory
        // reads it.
        this.getLogProvider = new LogProvider(awlCoreCompoentParam);
    }

    /**
     * Runs the module's auth-manager method on every call, with app data, the API auth manager and
     * the language manager read again from upstream. No result is kept here, so whether two calls
     * share one object depends only on BondModule. A null from any upstream getter throws a
     * NullPointerException before the module is called.
     */
    @Override
    public AuthManager getAuthManager() {
        return BondModule_ProvideAuthManagerFactory.provideAuthManager(bondModule, Preconditions.checkNotNullFromComponent(awlCoreComponent.getAppData()), Preconditions.checkNotNullFromComponent(bondCoreComponent.getBondApiAuthManager()), Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
    }

    /**
     * Builds its session manager through the module from entitlements, a fresh getAuthManager()
     * result and the language manager. Application and fragment injections call this once per
     * target.
     */
    @Override
    public SessionManager getSessionManager() {
        return BondModule_ProvideSessionManagerFactory.provideSessionManager(bondModule, Preconditions.checkNotNullFromComponent(bondCoreComponent.getVideoEntitlementsManager()), getAuthManager(), Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
    }

    /**
     * Combines Resources, an auth manager, entitlements and the language manager. Each call goes
     * through resources() and getAuthManager(), so every upstream lookup runs again.
     */
    @Override
    public AuthConstraints getAuthConstraints() {
        return BondModule_ProvideAuthUIConstraintsFactory.provideAuthUIConstraints(bondModule, resources(), getAuthManager(), Preconditions.checkNotNullFromComponent(bondCoreComponent.getVideoEntitlementsManager()), Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
    }

    /**
     * Sets the session manager and five analytics objects on the application; the order is given
     * in injectAwlApplication2.
     */
    @Override
    public void injectAwlApplication(AwlApplication target) {
        injectAwlApplication2(target);
    }

    /**
     * Gives the view model only an auth manager, obtained fresh through getAuthManager().
     */
    @Override
    public void injectOdlActionViewModel(OdlActionViewModel odlActionViewModel) {
        injectOdlActionViewModel2(odlActionViewModel);
    }

    /**
     * Works on the base activity type, so it sets only the language manager that the locale-aware
     * activity declares.
     */
    @Override
    public void injectAbstractAppActivity(AbstractAppActivity target) {
        injectAbstractAppActivity2(target);
    }

    /**
     * Sets the two base-fragment members, Precious and the session manager. Subclasses with
     * members of their own need their own injector method.
     */
    @Override
    public void injectAbstractAppFragment(AbstractAppFragment target) {
        injectAbstractAppFragment2(target);
    }

    /**
     * Sets the base-fragment members first, then the home fragment's own Precious, brand
     * configuration and auth manager.
     */
    @Override
    public void injectRotatorHomeScreenFragment(RotatorHomeScreenFragment rotatorHomeScreenFragment) {
        injectRotatorHomeScreenFragment2(rotatorHomeScreenFragment);
    }

    /**
     * Shares its name with the method above but accepts OnboardingScreenFragment. Overload
     * resolution uses the argument's static type, and this target gets only the base-fragment
     * members.
     */
    @Override
    public void injectRotatorHomeScreenFragment(OnboardingScreenFragment onboardingScreenFragment) {
        injectOnboardingScreenFragment(onboardingScreenFragment);
    }

    /**
     * Sets only Precious on the adapter.
     */
    @Override
    public void injectRotatorHomeScreenAdapter(RotatorHomeScreenAdapter rotatorHomeScreenAdapter) {
        injectRotatorHomeScreenAdapter2(rotatorHomeScreenAdapter);
    }

    /**
     * Sets only Precious on the presenter.
     */
    @Override
    public void injectRotatorHomeScreenPresenter(RotatorHomeScreenPresenter rotatorHomeScreenPresenter) {
        injectRotatorHomeScreenPresenter2(rotatorHomeScreenPresenter);
    }

    /**
     * Sets the base-fragment members, then the live fragment's own Precious and an auth manager.
     * Unlike the home fragment, it gets no brand configuration.
     */
    @Override
    public void injectRotatorLiveScreenFragment(RotatorLiveScreenFragment rotatorLiveScreenFragment) {
        injectRotatorLiveScreenFragment2(rotatorLiveScreenFragment);
    }

    /**
     * Sets only Precious on the live adapter.
     */
    @Override
    public void injectRotatorLiveScreenAdapter(RotatorLiveScreenAdapter rotatorLiveScreenAdapter) {
        injectRotatorLiveScreenAdapter2(rotatorLiveScreenAdapter);
    }

    /**
     * Base-fragment members plus brand configuration.
     */
    @Override
    public void injectCollectionFragment(CollectionFragment collectionFragment) {
        injectCollectionFragment2(collectionFragment);
    }

    /**
     * Only the base-fragment members; this fragment declares no extra injected members here.
     */
    @Override
    public void injectMixedCollectionsFragment(MixedCollectionsFragment mixedCollectionsFragment) {
        injectMixedCollectionsFragment2(mixedCollectionsFragment);
    }

    @Override
    public void injectVideoPresenter(VideoPresenter videoPresenter) {
        // no-op
    }

    @Override
    public void injectPosterFilterPresenter(PosterFilterPresenter posterFilterPresenter) {
        // no-op
    }

    /**
     * Sets Precious on the watchlist model.
     */
    @Override
    public void injectAddToWatchlistModel(AddToWatchlistModel addToWatchlistModel) {
        injectAddToWatchlistModel2(addToWatchlistModel);
    }

    /**
     * Sets six members in total; the details are in injectContentDetailFragment2.
     */
    @Override
    public void injectContentDetailFragment(ContentDetailFragment target) {
        injectContentDetailFragment2(target);
    }

    /**
     * Base-fragment members, then brand configuration and language manager.
     */
    @Override
    public void injectCreateProfileFragment(CreateProfileFragment target) {
        injectCreateProfileFragment2(target);
    }

    /**
     * Precious and a fresh session manager, set through the presenter's own injector.
     */
    @Override
    public void injectCreateProfilePresenter(CreateProfilePresenter target) {
        injectCreateProfilePresenter2(target);
    }

    /**
     * Base-fragment members, then brand configuration and language manager, the same set as
     * profile creation.
     */
    @Override
    public void injectEditProfileFragment(EditProfileFragment target) {
        injectEditProfileFragment2(target);
    }

    @Override
    public void injectNicknamePresenter(ChangeNicknamePresenter target) {
        // no-op
    }

    /**
     * The view gets Precious only.
     */
    @Override
    public void injectManageAccountMenuItemView(ManageAccountMenuItemView target) {
        injectManageAccountMenuItemView2(target);
    }

    /**
     * The presenter gets Precious only.
     */
    @Override
    public void injectProfileChooserPresenter(ProfileChooserPresenter profileChooserPresenter) {
        injectProfileChooserPresenter2(profileChooserPresenter);
    }

    /**
     * The login object gets Precious only.
     */
    @Override
    public void injectProfileLogin(ProfileLogin profileLogin) {
        injectProfileLogin2(profileLogin);
    }

    /**
     * The interface name differs from the helper it calls. The target is a PurchaseFlowWebView,
     * which gets a language manager through the locale-aware activity injector and then Precious.
     */
    @Override
    public void injectRedirectionWebView(PurchaseFlowWebView target) {
        injectPurchaseFlowWebView(target);
    }

    /**
     * Sets members declared on two base activity types before MainActivity's own members.
     */
    @Override
    public void injectMainActivity(MainActivity target) {
        injectMainActivity2(target);
    }

    /**
     * Base-fragment members, then language manager and brand configuration.
     */
    @Override
    public void injectEditLanguageFragment(EditLanguageFragment target) {
        injectEditLanguageFragment2(target);
    }

    /**
     * Base-fragment members, then the fragment's own Precious, read again from upstream.
     */
    @Override
    public void injectChangeNicknameFragment(ChangeNicknameFragment target) {
        injectChangeNicknameFragment2(target);
    }

    /**
     * Sets Precious on the details presenter.
     */
    @Override
    public void injectContentDetailsPresenter(ContentDetailsPresenter target) {
        injectContentDetailsPresenter2(target);
    }

    /**
     * Sets brand configuration, language manager and Precious on the layout.
     */
    @Override
    public void injectContentDetailTrailersAndExtrasLayout(ContentDetailTrailersAndExtrasLayout target) {
        injectContentDetailTrailersAndExtrasLayout2(target);
    }

    /**
     * Sets Precious on the continue-watching presenter.
     */
    @Override
    public void injectContinueWatchingContentItemPresenter(ContinueWatchingContentItemPresenter target) {
        injectContinueWatchingContentItemPresenter2(target);
    }

    /**
     * Base-fragment members, then the fragment's own Precious.
     */
    @Override
    public void injectEditPasscodeFragment(EditPasscodeFragment target) {
        injectEditPasscodeFragment2(target);
    }

    /**
     * Base-fragment members, then the fragment's own Precious.
     */
    @Override
    public void injectEnterPasscodeFragment(EnterPasscodeFragment target) {
        injectEnterPasscodeFragment2(target);
    }

    /**
     * Gives the layout a new OfflineVideoFactory on each injection.
     */
    @Override
    public void injectEpisodeDetailItemLayout(EpisodeDetailItemLayout target) {
        injectEpisodeDetailItemLayout2(target);
    }

    /**
     * Sets Precious on the button.
     */
    @Override
    public void injectGetSubscriptionButton(GetSubscriptionButton target) {
        injectGetSubscriptionButton2(target);
    }

    /**
     * Sets Precious on the live-on-air presenter.
     */
    @Override
    public void injectLiveOnAirContentItemPresenter(LiveOnAirContentItemPresenter target) {
        injectLiveOnAirContentItemPresenter2(target);
    }

    /**
     * Sets Precious and brand configuration on the button presenter.
     */
    @Override
    public void injectMediaContentButtonPresenter(MediaContentButtonPresenter target) {
        injectMediaContentButtonPresenter2(target);
    }

    /**
     * Sets Precious on the tab controller.
     */
    @Override
    public void injectNavTabController(NavTabController target) {
        injectNavTabController2(target);
    }

    /**
     * Sets four members: the two base-fragment members, then the same two types again through the
     * fragment's own injector.
     */
    @Override
    public void injectNoSubBlockingFragment(NoSubBlockingFragment target) {
        injectNoSubBlockingFragment2(target);
    }

    /**
     * Base-fragment members, then the fragment's own Precious.
     */
    @Override
    public void injectProfileChooserFragment(ProfileChooserFragment target) {
        injectProfileChooserFragment2(target);
    }

    /**
     * Base-fragment members, then the fragment's own Precious.
     */
    @Override
    public void injectProtectMasterProfileFragment(ProtectMasterProfileFragment target) {
        injectProtectMasterProfileFragment2(target);
    }

    /**
     * Sets Precious on the layout.
     */
    @Override
    public void injectSubscriptionRequiredLayout(SubscriptionRequiredLayout target) {
        injectSubscriptionRequiredLayout2(target);
    }

    /**
     * Forwards to the promo teaser helper, which sets Precious only.
     */
    @Override
    public void injectPromoPresenter(PromoTeaserContentItemPresenter target) {
        injectPromoTeaserContentItemPresenter(target);
    }

    /**
     * Sets members in a fixed order: session manager first, then Welredor, Facebook, Omniture,
     * Braze and MParticle. Each analytics object is newly built and calls getAuthManager() itself,
     * so one application injection runs the module's auth-manager method six times. That count is
     * one for the session manager plus one for each of the five analytics objects.
     */
    private AwlApplication injectAwlApplication2(AwlApplication instance) {
        AwlApplication_MembersInjector.injectSessionManager(instance, getSessionManager());
        AwlApplication_MembersInjector.injectWelredorAnalyticsComponent(instance, welredorAnalyticsComponent());
        AwlApplication_MembersInjector.injectFacebookAnalyticsComponent(instance, facebookAnalyticsComponent());
        AwlApplication_MembersInjector.injectOmnitureAnalyticsComponent(instance, omnitureAnalyticsComponent());
        AwlApplication_MembersInjector.injectBrazeAnalyticsComponent(instance, brazeAnalyticsComponent());
        AwlApplication_MembersInjector.injectMParticleAnalyticsComponent(instance, mParticleAnalyticsComponent());
        return instance;
    }

    /**
     * The auth manager comes from getAuthManager() and is not taken from
     * provideAuthManagerProvider.
     */
    private OdlActionViewModel injectOdlActionViewModel2(OdlActionViewModel instance) {
        OdlActionViewModel_MembersInjector.injectAuthManager(instance, getAuthManager());
        return instance;
    }

    /**
     * Only the member declared on the locale-aware activity is set, because the static type here
     * is the abstract activity.
     */
    private AbstractAppActivity injectAbstractAppActivity2(AbstractAppActivity instance) {
        LocaleAwareCompatActivity_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
        return instance;
    }

    /**
     * The same two base calls start every fragment injector in this class except the ones for
     * fragment types with no base members.
     */
    private AbstractAppFragment injectAbstractAppFragment2(AbstractAppFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        return instance;
    }

    /**
     * Reads Precious from upstream once for this target.
     */
    private AddToWatchlistModel injectAddToWatchlistModel2(AddToWatchlistModel instance) {
        AddToWatchlistModel_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * The base-fragment calls run before the fragment's own brand configuration is set.
     */
    private CollectionFragment injectCollectionFragment2(CollectionFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        CollectionFragment_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
        return instance;
    }

    /**
     * Precious is looked up twice: once for the base-fragment member and once for this fragment's
     * own member. The two lookups are separate calls to the upstream component. The offline
     * factory is built new for this fragment alone.
     */
    private ContentDetailFragment injectContentDetailFragment2(ContentDetailFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        ContentDetailFragment_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
        ContentDetailFragment_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
        ContentDetailFragment_MembersInjector.injectOfflineVideoFactory(instance, offlineVideoFactory());
        ContentDetailFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * After the base members, brand configuration and language manager are read from
     * awlCoreComponent, each with its own null check.
     */
    private CreateProfileFragment injectCreateProfileFragment2(CreateProfileFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        CreateProfileFragment_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
        CreateProfileFragment_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
        return instance;
    }

    /**
     * Uses the presenter's own injector for both members, and the session manager comes from a
     * fresh getSessionManager() call.
     */
    private CreateProfilePresenter injectCreateProfilePresenter2(CreateProfilePresenter instance) {
        CreateProfilePresenter_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        CreateProfilePresenter_MembersInjector.injectSManager(instance, getSessionManager());
        return instance;
    }

    private EditProfileFragment injectEditProfileFragment2(EditProfileFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        EditProfileFragment_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
        EditProfileFragment_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
        return instance;
    }

    /**
     * Precious is the only member set on the view.
     */
    private ManageAccountMenuItemView injectManageAccountMenuItemView2(ManageAccountMenuItemView instance) {
        ManageAccountMenuItemView_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * One member, Precious.
     */
    private ProfileChooserPresenter injectProfileChooserPresenter2(ProfileChooserPresenter instance) {
        ProfileChooserPresenter_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * One member, Precious.
     */
    private ProfileLogin injectProfileLogin2(ProfileLogin instance) {
        ProfileLogin_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * The language-manager call goes through the locale-aware activity injector, so the target has
     * to be usable as that activity type. Precious is set after it.
     */
    private PurchaseFlowWebView injectPurchaseFlowWebView(PurchaseFlowWebView instance) {
        LocaleAwareCompatActivity_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
        PurchaseFlowWebView_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * The order follows the class chain: the locale-aware activity member, then Precious for the
     * cast activity, then MainActivity's opt-in check (built new) and app data.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
        LocaleAwareCompatActivity_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
        AbstractCastActivity_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        MainActivity_MembersInjector.injectOptInCheck(instance, optInCheck());
        MainActivity_MembersInjector.injectAppData(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getAppData()));
        return instance;
    }

    /**
     * The language manager is set before brand configuration here, while profile creation and
     * editing set brand configuration first.
     */
    private EditLanguageFragment injectEditLanguageFragment2(EditLanguageFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        EditLanguageFragment_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
        EditLanguageFragment_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
        return instance;
    }

    /**
     * The fragment's own Precious is set after the base-fragment Precious, using a second upstream
     * lookup.
     */
    private ChangeNicknameFragment injectChangeNicknameFragment2(ChangeNicknameFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        ChangeNicknameFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * One member, Precious.
     */
    private ContentDetailsPresenter injectContentDetailsPresenter2(ContentDetailsPresenter instance) {
        ContentDetailsPresenter_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * Three upstream lookups, one for each member, each with its own null check.
     */
    private ContentDetailTrailersAndExtrasLayout injectContentDetailTrailersAndExtrasLayout2(ContentDetailTrailersAndExtrasLayout instance) {
        ContentDetailTrailersAndExtrasLayout_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
        ContentDetailTrailersAndExtrasLayout_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
        ContentDetailTrailersAndExtrasLayout_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * One member, Precious.
     */
    private ContinueWatchingContentItemPresenter injectContinueWatchingContentItemPresenter2(ContinueWatchingContentItemPresenter instance) {
        ContinueWatchingContentItemPresenter_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * Base-fragment members, then the fragment's own Precious.
     */
    private EditPasscodeFragment injectEditPasscodeFragment2(EditPasscodeFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        EditPasscodeFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * Base-fragment members, then the fragment's own Precious.
     */
    private EnterPasscodeFragment injectEnterPasscodeFragment2(EnterPasscodeFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        EnterPasscodeFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * The only injector that sets nothing but an offline factory.
     */
    private EpisodeDetailItemLayout injectEpisodeDetailItemLayout2(EpisodeDetailItemLayout instance) {
        EpisodeDetailItemLayout_MembersInjector.injectOfflineVideoFactory(instance, offlineVideoFactory());
        return instance;
    }

    /**
     * One member, Precious.
     */
    private GetSubscriptionButton injectGetSubscriptionButton2(GetSubscriptionButton instance) {
        GetSubscriptionButton_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * One member, Precious.
     */
    private LiveOnAirContentItemPresenter injectLiveOnAirContentItemPresenter2(LiveOnAirContentItemPresenter instance) {
        LiveOnAirContentItemPresenter_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * Precious is set first, then brand configuration.
     */
    private MediaContentButtonPresenter injectMediaContentButtonPresenter2(MediaContentButtonPresenter instance) {
        MediaContentButtonPresenter_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        MediaContentButtonPresenter_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
        return instance;
    }

    /**
     * Only the two base-fragment members.
     */
    private MixedCollectionsFragment injectMixedCollectionsFragment2(MixedCollectionsFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        return instance;
    }

    /**
     * One member, Precious.
     */
    private NavTabController injectNavTabController2(NavTabController instance) {
        NavTabController_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * getSessionManager() runs twice here, once for each injector, so the module's session-manager
     * method is called twice for a single fragment.
     */
    private NoSubBlockingFragment injectNoSubBlockingFragment2(NoSubBlockingFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        NoSubBlockingFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        NoSubBlockingFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        return instance;
    }

    /**
     * Base-fragment members, then the fragment's own Precious.
     */
    private ProfileChooserFragment injectProfileChooserFragment2(ProfileChooserFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        ProfileChooserFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * Base-fragment members, then the fragment's own Precious.
     */
    private ProtectMasterProfileFragment injectProtectMasterProfileFragment2(ProtectMasterProfileFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        ProtectMasterProfileFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * One member, Precious.
     */
    private RotatorHomeScreenPresenter injectRotatorHomeScreenPresenter2(RotatorHomeScreenPresenter instance) {
        RotatorHomeScreenPresenter_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * One member, Precious.
     */
    private RotatorHomeScreenAdapter injectRotatorHomeScreenAdapter2(RotatorHomeScreenAdapter instance) {
        RotatorHomeScreenAdapter_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * Five members. The auth manager is the last one set, and getAuthManager() runs once for it.
     */
    private RotatorHomeScreenFragment injectRotatorHomeScreenFragment2(RotatorHomeScreenFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        RotatorHomeScreenFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        RotatorHomeScreenFragment_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
        RotatorHomeScreenFragment_MembersInjector.injectAuthManager(instance, getAuthManager());
        return instance;
    }

    /**
     * Reached through the OnboardingScreenFragment overload of injectRotatorHomeScreenFragment. It
     * sets only the base-fragment members.
     */
    private OnboardingScreenFragment injectOnboardingScreenFragment(OnboardingScreenFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        return instance;
    }

    /**
     * One member, Precious.
     */
    private RotatorLiveScreenAdapter injectRotatorLiveScreenAdapter2(RotatorLiveScreenAdapter instance) {
        RotatorLiveScreenAdapter_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * The auth manager is set after both Precious members. Each of the two Precious values comes
     * from its own upstream lookup.
     */
    private RotatorLiveScreenFragment injectRotatorLiveScreenFragment2(RotatorLiveScreenFragment instance) {
        AbstractAppFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        AbstractAppFragment_MembersInjector.injectSessionManager(instance, getSessionManager());
        RotatorLiveScreenFragment_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        RotatorLiveScreenFragment_MembersInjector.injectAuthManager(instance, getAuthManager());
        return instance;
    }

    /**
     * One member, Precious.
     */
    private SubscriptionRequiredLayout injectSubscriptionRequiredLayout2(SubscriptionRequiredLayout instance) {
        SubscriptionRequiredLayout_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * One member, Precious.
     */
    private PromoTeaserContentItemPresenter injectPromoTeaserContentItemPresenter(PromoTeaserContentItemPresenter instance) {
        PromoTeaserContentItemPresenter_MembersInjector.injectPrecious(instance, Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious()));
        return instance;
    }

    /**
     * A null module throws here, before any child component is built. Each call returns a new
     * child with its own cached VLS model. Two calls therefore give two separate models, while
     * injections through one child share a single model.
     */
    @Override
    public VlsComponent withModule(VlsModule vlsModule) {
        Preconditions.checkNotNull(vlsModule);
        return new VlsComponentImpl(bondComponent, vlsModule);
    }

    /**
     * A null module throws before construction. Each call makes a new ODL child, and its fragment
     * provider and screen model are kept for that child only.
     */
    @Override
    public OdlScreenComponent withModule(OdlScreenModule odlScreenModule) {
        Preconditions.checkNotNull(odlScreenModule);
        return new OdlScreenComponentImpl(bondComponent, odlScreenModule);
    }

    /**
     * Adapts the upstream getter to Provider so that factories can ask for the language manager
     * when they need it. Nothing is stored between get() calls.
     */
    private static final class LanguageManagerProvider implements Provider<LanguageManager> {
        private final AwlCoreComponent awlCoreComponent;

        LanguageManagerProvider(AwlCoreComponent awlCoreComponent) {
            this.awlCoreComponent = awlCoreComponent;
        }

        @Override
        public LanguageManager get() {
            return Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager());
        }
    }

    /**
     * Reads Precious from the upstream component on every get(), with no caching.
     */
    private static final class PreciousProvider implements Provider<Precious> {
        private final BondPreciousComponent bondPreciousComponent;

        PreciousProvider(BondPreciousComponent bondPreciousComponent) {
            this.bondPreciousComponent = bondPreciousComponent;
        }

        @Override
        public Precious get() {
            return Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious());
        }
    }

    /**
     * Reads app data on every get(). Its only reader is the auth-manager factory.
     */
    private static final class AppDataProvider implements Provider<AppData> {
        private final AwlCoreComponent awlCoreComponent;

        AppDataProvider(AwlCoreComponent awlCoreComponent) {
            this.awlCoreComponent = awlCoreComponent;
        }

        @Override
        public AppData get() {
            return Preconditions.checkNotNullFromComponent(awlCoreComponent.getAppData());
        }
    }

    /**
     * Reads the API auth manager on every get(). The root auth-manager factory and the ODL
     * fragment-provider factory both use it.
     */
    private static final class BondApiAuthManagerProvider implements Provider<BondApiAuthManager> {
        private final BondCoreComponent bondCoreComponent;

        BondApiAuthManagerProvider(BondCoreComponent bondCoreComponent) {
            this.bondCoreComponent = bondCoreComponent;
        }

        @Override
        public BondApiAuthManager get() {
            return Preconditions.checkNotNullFromComponent(bondCoreComponent.getBondApiAuthManager());
        }
    }

    /**
     * Reads the log on every get(). Only the VLS model factory receives it.
     */
    private static final class LogProvider implements Provider<Log> {
        private final AwlCoreComponent awlCoreComponent;

        LogProvider(AwlCoreComponent awlCoreComponent) {
            this.awlCoreComponent = awlCoreComponent;
        }

        @Override
        public Log get() {
            return Preconditions.checkNotNullFromComponent(awlCoreComponent.getLog());
        }
    }

    /**
     * Child component for the VLS screen. It reaches back into the root through bondComponent for
     * its providers and for awlCoreComponent. Its own state is a single cached model provider.
     */
    private static final class VlsComponentImpl implements VlsComponent {
        private final VlsComponentImpl vlsComponentImpl = this;
        private final DaggerBondComponent bondComponent;
        private Provider<VlsModel> provideVlsModelProvider;

        private VlsComponentImpl(DaggerBondComponent bondComponent, VlsModule vlsModule) {
            this.bondComponent = bondComponent;
            initialize(vlsModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
                VlsModule vlsModule) {
            // DoubleCheck wraps the factory, so the first get() builds the model and every later
            // get() on this child returns that same object, even when calls come from different
            // threads. The inputs are passed as providers rather than finished objects.
            this.provideVlsModelProvider = DoubleCheck.provider(VlsModule_ProvideVlsModelFactory.create(vlsModule, bondComponent.getLanguageManagerProvider, bondComponent.getPreciousProvider, bondComponent.provideAuthManagerProvider, bondComponent.getLogProvider));
        }

        /**
         * Sets the cached model on the view model. A second VlsViewModel injected through this
         * same child gets the same model.
         */
        @Override
        public void inject(VlsViewModel vlsViewModel) {
            injectVlsViewModel(vlsViewModel);
        }

        /**
         * The activity gets only the language manager, read from the root's awlCoreComponent.
         */
        @Override
        public void inject(VlsActivity vlsActivity) {
            injectVlsActivity(vlsActivity);
        }

        @Override
        public void inject(VlsModel vlsModel) {
            // no-op
        }

        /**
         * Reads the language manager directly from awlCoreComponent and does not use
         * getLanguageManagerProvider.
         */
        private VlsActivity injectVlsActivity(VlsActivity instance) {
            LocaleAwareCompatActivity_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(bondComponent.awlCoreComponent.getLanguageManager()));
            return instance;
        }

        /**
         * The first injection through this child triggers the model's construction through
         * provideVlsModelProvider.
         */
        private VlsViewModel injectVlsViewModel(VlsViewModel instance) {
            VlsViewModel_MembersInjector.injectModel(instance, provideVlsModelProvider.get());
            return instance;
        }
    }

    /**
     * Child component for the ODL screen. It holds two cached providers built from the root's
     * providers and the module it was given.
     */
    private static final class OdlScreenComponentImpl implements OdlScreenComponent {
        private final OdlScreenComponentImpl odlScreenComponentImpl = this;
        private final DaggerBondComponent bondComponent;
        private Provider<OdlFragmentProvider> provideOdlFragmentProvider;
        private Provider<OdlScreenModel> provideOdlViewModelProvider;

        private OdlScreenComponentImpl(DaggerBondComponent bondComponent, OdlScreenModule odlScreenModule) {
            this.bondComponent = bondComponent;
            initialize(odlScreenModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
                OdlScreenModule odlScreenModule) {
            // The fragment provider is built from the API auth manager provider, and the screen
            // model from the root auth-manager provider. Each is built once, on its first get().
            this.provideOdlFragmentProvider = DoubleCheck.provider(OdlScreenModule_ProvideOdlFragmentProviderFactory.create(odlScreenModule, bondComponent.getBondApiAuthManagerProvider));
            this.provideOdlViewModelProvider = DoubleCheck.provider(OdlScreenModule_ProvideOdlViewModelFactory.create(odlScreenModule, bondComponent.provideAuthManagerProvider));
        }

        /**
         * Repeated calls on one child return the same fragment provider object.
         */
        @Override
        public OdlFragmentProvider getOdlFragmentProvider() {
            return provideOdlFragmentProvider.get();
        }

        /**
         * Repeated calls on one child return the same screen model. A new child from withModule
         * builds a new one.
         */
        @Override
        public OdlScreenModel getOdlScreenModel() {
            return provideOdlViewModelProvider.get();
        }
    }

    /**
     * Holds the four parts until build(). Setters reject null right away, and build() rejects any
     * part that was never set.
     */
    private static final class Builder implements BondComponent.Builder {
        private BondModule bondModule;

        private AwlCoreComponent awlCoreComponent;

        private BondCoreComponent bondCoreComponent;

        private BondPreciousComponent bondPreciousComponent;

        @Override
        public Builder bondModule(BondModule module) {
            // checkNotNull throws on null, so the field is either unset or non-null.
            this.bondModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder awlCoreCompoent(AwlCoreComponent awlCoreComponent) {
            // The method name matches the builder interface and must stay as it is for the
            // override to compile.
            this.awlCoreComponent = Preconditions.checkNotNull(awlCoreComponent);
            return this;
        }

        @Override
        public Builder bondCoreComponent(BondCoreComponent bondCoreComponent) {
            this.bondCoreComponent = Preconditions.checkNotNull(bondCoreComponent);
            return this;
        }

        @Override
        public Builder bondPreciousComponent(BondPreciousComponent bondPreciousComponent) {
            this.bondPreciousComponent = Preconditions.checkNotNull(bondPreciousComponent);
            return this;
        }

        @Override
        public BondComponent build() {
            // Each requirement check throws IllegalStateException naming the missing type. The
            // checks run in field order, so with two parts missing, the first one in this list is
            // the one reported.
            Preconditions.checkBuilderRequirement(bondModule, BondModule.class);
            Preconditions.checkBuilderRequirement(awlCoreComponent, AwlCoreComponent.class);
            Preconditions.checkBuilderRequirement(bondCoreComponent, BondCoreComponent.class);
            Preconditions.checkBuilderRequirement(bondPreciousComponent, BondPreciousComponent.class);
            // Passes the parts in the constructor's parameter order: module, core, bond core,
            // precious.
            return new DaggerBondComponent(bondModule,
                    awlCoreComponent,
                    bondCoreComponent,
                    bondPreciousComponent);
        }
    }
}
