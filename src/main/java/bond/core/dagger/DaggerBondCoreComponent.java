/*
 * Wires the Bond core objects from a module and a set of configuration values gathered by a
 * builder. The builder collects URLs, auth settings, maps and a property-change callback,
 * validates the required ones in build(), and passes them to a private constructor. Each getter
 * then calls the matching module provide method with those stored values and fails with a
 * NullPointerException if the module returns null. Nothing is cached here, so getBondProvider and
 * getVideoEntitlementsManager each call getBondApiAuthManager again, and whether those calls yield
 * the same manager is decided by the module.
 */
package bond.core.dagger;

import bond.core.BondApiAuthManager;
import bond.core.BondNetworkConfigProvider;
import bond.core.BondProvider;
import bond.core.PropertyChangedEvent;
import bond.core.auth.VideoEntitlementsManager;

import dagger.internal.Preconditions;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DaggerBondCoreComponent implements BondCoreComponent {
  private final BondCoreModule bondCoreModule;

  private final DaggerBondCoreComponent bondCoreComponent = this;

  /**
   * These values are fixed at build time and passed unchanged to the module on every getter call.
   */
  private final String userMgmtUrl;

  private final String recoUrl;

  private final String capiUrl;

  private final String graphqlEndpoint;

  /**
   * The JWT, refresh and device id fields may be null, because their builder setters and build()
   * do not check them.
   */
  private final String authManagerJwt;

  private final String authManagerRefresh;

  private final String authManagerDeviceId;

  private final String authManagerDisplayLanguage;

  private final String authManagerPlaybackLanguage;

  private final String authManagerBasicAuthToken;

  private final Map<String, String> authManagerEntitlementMapping;

  private final Map<String, String> subscriptionMap;

  /**
   * Boxed Boolean because it is validated as an object in build(); it is always non-null by the
   * time it reaches this field.
   */
  private final Boolean setRepackagesBrand;

  /**
   * Callback forwarded to the module when the auth manager is created, for PropertyChangedEvent
   * notifications.
   */
  private final Function1<? super PropertyChangedEvent, Unit> onPropertyChangeDelegate;

  /**
   * Private so that instances come only from Builder.build(), which has already checked the
   * required values.
   */
  private DaggerBondCoreComponent(BondCoreModule bondCoreModuleParam, String userMgmtUrlParam,
      String recoUrlParam, String capiUrlParam, String graphqlEndpointParam,
      Function1<? super PropertyChangedEvent, Unit> onPropertyChangeDelegateParam,
      String authManagerJwtParam, String authManagerRefreshParam,
      String authManagerDeviceIdParam, String authManagerDisplayLanguageParam,
      String authManagerPlaybackLanguageParam, String authManagerBasicAuthTokenParam,
      Map<String, String> authManagerEntitlementMappingParam, Map<String, String> subscriptionMapParam,
      Boolean setRepackagesBrandParam) {
    this.bondCoreModule = bondCoreModuleParam;
    this.userMgmtUrl = userMgmtUrlParam;
    this.recoUrl = recoUrlParam;
    this.capiUrl = capiUrlParam;
    this.graphqlEndpoint = graphqlEndpointParam;
    this.authManagerJwt = authManagerJwtParam;
    this.authManagerRefresh = authManagerRefreshParam;
    this.authManagerDeviceId = authManagerDeviceIdParam;
    this.authManagerDisplayLanguage = authManagerDisplayLanguageParam;
    this.authManagerPlaybackLanguage = authManagerPlaybackLanguageParam;
    this.authManagerBasicAuthToken = authManagerBasicAuthTokenParam;
    this.authManagerEntitlementMapping = authManagerEntitlementMappingParam;
    this.subscriptionMap = subscriptionMapParam;
    this.setRepackagesBrand = setRepackagesBrandParam;
    this.onPropertyChangeDelegate = onPropertyChangeDelegateParam;
  }

  public static BondCoreComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public BondNetworkConfigProvider getBondNetworkConfigProvider() {
    // Reuses the factory's static method so that the null check on the module result stays in one
    // place.
    return BondCoreModule_ProvideBondNetworkConfigProviderFactory.provideBondNetworkConfigProvider(bondCoreModule, userMgmtUrl, recoUrl, capiUrl, graphqlEndpoint);
  }

  @Override
  public BondApiAuthManager getBondApiAuthManager() {
    // The arguments follow the module method's order, so this call must change with it if
    // parameters are added or reordered.
    return Preconditions.checkNotNullFromProvides(bondCoreModule.provideBondApiAuthManager(authManagerJwt, authManagerRefresh, authManagerDeviceId, authManagerDisplayLanguage, authManagerPlaybackLanguage, authManagerBasicAuthToken, authManagerEntitlementMapping, subscriptionMap, setRepackagesBrand, onPropertyChangeDelegate));
  }

  @Override
  public BondProvider getBondProvider() {
    // Builds the network config and the auth manager first and then hands both to the module.
    return Preconditions.checkNotNullFromProvides(bondCoreModule.provideBondProvider(getBondNetworkConfigProvider(), getBondApiAuthManager()));
  }

  @Override
  public VideoEntitlementsManager getVideoEntitlementsManager() {
    // Calls getBondApiAuthManager again rather than reusing the manager built for getBondProvider.
    return Preconditions.checkNotNullFromProvides(bondCoreModule.provideVideoEntitlementsManager(getBondApiAuthManager()));
  }

  /**
   * Mutable and unsynchronized, so it is meant to be filled and built on one thread.
   */
  private static final class Builder implements BondCoreComponent.Builder {
    private BondCoreModule bondCoreModule;

    private String userMgmtUrl;

    private String recoUrl;

    private String capiUrl;

    private String graphqlEndpoint;

    private Function1<? super PropertyChangedEvent, Unit> onPropertyChangeDelegate;

    private String authManagerJwt;

    private String authManagerRefresh;

    private String authManagerDeviceId;

    private String authManagerDisplayLanguage;

    private String authManagerPlaybackLanguage;

    private String authManagerBasicAuthToken;

    private Map<String, String> authManagerEntitlementMapping;

    private Map<String, String> subscriptionMap;

    private Boolean setRepackagesBrand;

    @Override
    public Builder userMgmtUrl(String value) {
      // Required setters such as this one throw NullPointerException at the call when given null,
      // rather than waiting for build().
      this.userMgmtUrl = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public Builder recoUrl(String value) {
      this.recoUrl = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public Builder capiUrl(String value) {
      this.capiUrl = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public Builder graphqlEndpoint(String value) {
      this.graphqlEndpoint = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public Builder onPropertyChangeDelegate(
        Function1<? super PropertyChangedEvent, Unit> propertyChangedEvent) {
      this.onPropertyChangeDelegate = Preconditions.checkNotNull(propertyChangedEvent);
      return this;
    }

    @Override
    public Builder authManagerJwt(String value) {
      // Stores the value as given, so null is accepted and reaches the module unchanged.
      this.authManagerJwt = value;
      return this;
    }

    @Override
    public Builder authManagerRefresh(String value) {
      this.authManagerRefresh = value;
      return this;
    }

    @Override
    public Builder authManagerDeviceId(String value) {
      this.authManagerDeviceId = value;
      return this;
    }

    @Override
    public Builder authManagerDisplayLanguage(String value) {
      this.authManagerDisplayLanguage = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public Builder authManagerPlaybackLanguage(String value) {
      this.authManagerPlaybackLanguage = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public Builder authManagerBasicAuthToken(String value) {
      this.authManagerBasicAuthToken = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public Builder authManagerEntitlementMapping(Map<String, String> value) {
      this.authManagerEntitlementMapping = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public Builder subscriptionMap(Map<String, String> value) {
      this.subscriptionMap = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public Builder setRepackagesBrand(boolean isRepackaged) {
      // The primitive argument is autoboxed into a Boolean, so the null check here always passes.
      this.setRepackagesBrand = Preconditions.checkNotNull(isRepackaged);
      return this;
    }

    @Override
    public Builder bondCoreModule(BondCoreModule value) {
      this.bondCoreModule = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public BondCoreComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type when a required
      // setter was never called; the JWT, refresh and device id values are not checked.
      Preconditions.checkBuilderRequirement(userMgmtUrl, String.class);
      Preconditions.checkBuilderRequirement(recoUrl, String.class);
      Preconditions.checkBuilderRequirement(capiUrl, String.class);
      Preconditions.checkBuilderRequirement(graphqlEndpoint, String.class);
      Preconditions.checkBuilderRequirement(onPropertyChangeDelegate, Function1.class);
      Preconditions.checkBuilderRequirement(authManagerDisplayLanguage, String.class);
      Preconditions.checkBuilderRequirement(authManagerPlaybackLanguage, String.class);
      Preconditions.checkBuilderRequirement(authManagerBasicAuthToken, String.class);
      Preconditions.checkBuilderRequirement(authManagerEntitlementMapping, Map.class);
      Preconditions.checkBuilderRequirement(subscriptionMap, Map.class);
      Preconditions.checkBuilderRequirement(setRepackagesBrand, Boolean.class);
      // A module is optional; without one a default module is created, and it is stored on the
      // builder so that a second build() reuses the same instance.
      if (bondCoreModule == null) {
        this.bondCoreModule = new BondCoreModule();
      }
      // The arguments must match the constructor's parameter order, where the delegate comes
      // before the auth values.
      return new DaggerBondCoreComponent(bondCoreModule, userMgmtUrl, recoUrl, capiUrl, graphqlEndpoint, onPropertyChangeDelegate, authManagerJwt, authManagerRefresh, authManagerDeviceId, authManagerDisplayLanguage, authManagerPlaybackLanguage, authManagerBasicAuthToken, authManagerEntitlementMapping, subscriptionMap, setRepackagesBrand);
    }
  }
}
