/*
 * Builds an OnboardingViewModel in the usual Dagger factory way. get() takes an OnboardingModel
 * from the stored provider each time it is called and passes it to newInstance, which calls the
 * constructor. The static create is the entry point that wraps a provider.
 */
package awl.application.profile.manage.onboarding;

import bond.raace.model.OnboardingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<OnboardingModel> onboardingModelProvider;

  public OnboardingViewModel_Factory(Provider<OnboardingModel> onboardingModelProvider) {
    this.onboardingModelProvider = onboardingModelProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The provider is asked again on every call, so whether callers share one model depends on how
    // that provider is scoped.
    return newInstance(onboardingModelProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<OnboardingModel> onboardingModelProvider) {
    return new OnboardingViewModel_Factory(onboardingModelProvider);
  }

  public static OnboardingViewModel newInstance(OnboardingModel onboardingModel) {
    return new OnboardingViewModel(onboardingModel);
  }
}
