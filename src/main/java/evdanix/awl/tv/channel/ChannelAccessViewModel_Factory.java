/*
 * Builds ChannelAccessViewModel objects from a ChannelAccessModel and a MrBob, each taken from its
 * own Provider when get() runs. create() only wraps the providers. newInstance() calls the
 * constructor with objects the caller already has.
 */
package evdanix.awl.tv.channel;

import dagger.internal.Factory;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class ChannelAccessViewModel_Factory implements Factory<ChannelAccessViewModel> {
  private final Provider<ChannelAccessModel> modelProvider;

  private final Provider<MrBob> mrBobProvider;

  public ChannelAccessViewModel_Factory(Provider<ChannelAccessModel> modelProvider,
      Provider<MrBob> mrBobProvider) {
    this.modelProvider = modelProvider;
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public ChannelAccessViewModel get() {
    // The model provider is asked before the MrBob provider, and no result is cached, so every
    // call yields a new view model.
    return newInstance(modelProvider.get(), mrBobProvider.get());
  }

  public static ChannelAccessViewModel_Factory create(Provider<ChannelAccessModel> modelProvider,
      Provider<MrBob> mrBobProvider) {
    return new ChannelAccessViewModel_Factory(modelProvider, mrBobProvider);
  }

  public static ChannelAccessViewModel newInstance(ChannelAccessModel model, MrBob mrBob) {
    return new ChannelAccessViewModel(model, mrBob);
  }
}
