/*
 * Dagger component for the remote-config graph. Its builder collects base URL, brand and
 * environment strings plus an optional module, and the constructor wires the providers once. The
 * strings become constant providers. The Retrofit and repo providers are wrapped in DoubleCheck,
 * so each object is created lazily on first use and then reused for the life of the component.
 * getRepo is the single entry point and always returns that one repo.
 */
package awl.core.config.dagger;

import awl.core.config.AwlRemoteConfigRepo;
import awl.core.config.AwlRemoteConfigRepo_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAwlRemoteConfigComponent implements AwlRemoteConfigComponent {
  private Provider<String> baseUrlProvider;

  private Provider<String> brandProvider;

  private Provider<String> environmentProvider;

  private Provider<Retrofit> provideRetroFitProvider;

  private Provider<AwlRemoteConfigRepo> awlRemoteConfigRepoProvider;

  private final DaggerAwlRemoteConfigComponent awlRemoteConfigComponent =
      this;

  private DaggerAwlRemoteConfigComponent(
      AwlRemoteConfigModule awlRemoteConfigModuleParam,
      String baseUrlParam,
      String brandParam,
      String environmentParam) {

    initialize(awlRemoteConfigModuleParam, baseUrlParam, brandParam, environmentParam);
  }

  public static AwlRemoteConfigComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AwlRemoteConfigModule awlRemoteConfigModuleParam,
      final String baseUrlParam,
      final String brandParam,
      final String environmentParam) {
    this.baseUrlProvider = InstanceFactory.create(baseUrlParam);
    // DoubleCheck keeps the first Retrofit built, so the module's provideRetroFit runs at most
    // once per component.
    this.provideRetroFitProvider =
        DoubleCheck.provider(
            AwlRemoteConfigModule_ProvideRetroFitFactory.create(
                awlRemoteConfigModuleParam, baseUrlProvider));
    this.brandProvider = InstanceFactory.create(brandParam);
    this.environmentProvider = InstanceFactory.create(environmentParam);
    // Wired after the Retrofit provider because it takes that provider as an argument. The repo is
    // likewise built once, on the first getRepo call.
    this.awlRemoteConfigRepoProvider =
        DoubleCheck.provider(
            AwlRemoteConfigRepo_Factory.create(
                provideRetroFitProvider, brandProvider, environmentProvider));
  }

  @Override
  public AwlRemoteConfigRepo getRepo() {
    return awlRemoteConfigRepoProvider.get();
  }

  private static final class Builder implements AwlRemoteConfigComponent.Builder {
    private String baseUrl;

    private String brand;

    private String environment;

    private AwlRemoteConfigModule awlRemoteConfigModule;

    @Override
    public Builder baseUrl(String baseUrlParam) {
      this.baseUrl = Preconditions.checkNotNull(baseUrlParam);
      return this;
    }

    @Override
    public Builder brand(String brandParam) {
      this.brand = Preconditions.checkNotNull(brandParam);
      return this;
    }

    @Override
    public Builder environment(String environmentParam) {
      this.environment = Preconditions.checkNotNull(environmentParam);
      return this;
    }

    @Override
    public Builder remoteConfigModule(AwlRemoteConfigModule remoteConfigModuleParam) {
      this.awlRemoteConfigModule = Preconditions.checkNotNull(remoteConfigModuleParam);
      return this;
    }

    @Override
    public AwlRemoteConfigComponent build() {
      // build throws IllegalStateException if any of the three strings was never set; the setters
      // already reject null arguments.
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      Preconditions.checkBuilderRequirement(brand, String.class);
      Preconditions.checkBuilderRequirement(environment, String.class);
      // The module is optional; a default AwlRemoteConfigModule is created when the caller
      // supplied none.
      if (awlRemoteConfigModule == null) {
        this.awlRemoteConfigModule = new AwlRemoteConfigModule();
      }
      return new DaggerAwlRemoteConfigComponent(awlRemoteConfigModule, baseUrl, brand, environment);
    }
  }
}
