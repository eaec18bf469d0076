/*
 * Builds OdlActionModel objects from values the caller hands to a builder plus two services read
 * from an AwlCoreComponent. The nested Builder collects the values in any order, build() checks
 * that the three required ones were set, and the private constructor stores them for the
 * component's lifetime. Each getOdlActionModel call then makes a new model, asking the core
 * component for its language manager and brand configuration at that moment rather than at build
 * time.
 */
package awl.application.v4.odl.action;

import awl.application.offlinedownload.OfflineVideoFactory;
import awl.core.dagger.AwlCoreComponent;

import dagger.internal.Preconditions;

public final class DaggerOdlActionComponent implements OdlActionComponent {
  private final AwlCoreComponent awlCoreComponent;
  private final OfflineVideoFactory offlineVideoFactory;
  private final OdlActionModel.OnLanguageSelectionListener onLanguageSelectionListenerListener;
  private final OdlActionModel.OnDownloadErrorListener onDownloadErrorListener;
  private final OdlActionModel.OnUserActionRequiredListener onUserActionRequiredListener;
  private final DaggerOdlActionComponent odlActionComponent = this;
  private DaggerOdlActionComponent(
      AwlCoreComponent awlCoreComponentParam,
      OdlActionModel.OnUserActionRequiredListener onUserActionRequiredListenerParam,
      OfflineVideoFactory offlineVideoFactoryParam,
      OdlActionModel.OnLanguageSelectionListener onLanguageSelectionListenerListenerParam,
      OdlActionModel.OnDownloadErrorListener onDownloadErrorListenerParam) {
    this.awlCoreComponent = awlCoreComponentParam;
    this.offlineVideoFactory = offlineVideoFactoryParam;
    this.onLanguageSelectionListenerListener = onLanguageSelectionListenerListenerParam;
    this.onDownloadErrorListener = onDownloadErrorListenerParam;
    this.onUserActionRequiredListener = onUserActionRequiredListenerParam;
  }

  public static OdlActionComponent.Builder builder() {
    return new DaggerOdlActionComponent.Builder();
  }

  @Override
  public OdlActionModel getOdlActionModel() {
    // Each call returns a new model and nothing is cached, so two calls give two separate models
    // that share the same listeners and factory. checkNotNullFromComponent throws a
    // NullPointerException if the core component returns null for either service. The
    // language-selection and download-error listeners can still be null here, because the builder
    // never requires them.
    return new OdlActionModel(Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()), offlineVideoFactory, onLanguageSelectionListenerListener, onDownloadErrorListener, onUserActionRequiredListener, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
  }

  /**
   * Setters return this so calls can be chained, and they can come in any order; only build()
   * checks that the required values are present.
   */
  private static final class Builder implements OdlActionComponent.Builder {
    private OdlActionModel.OnUserActionRequiredListener onUserActionRequiredListener;

    private OfflineVideoFactory offlineVideoFactory;

    private OdlActionModel.OnLanguageSelectionListener onLanguageSelectionListenerListener;

    private OdlActionModel.OnDownloadErrorListener onDownloadErrorListener;

    private AwlCoreComponent awlCoreComponent;

    @Override
    public DaggerOdlActionComponent.Builder onUserActionRequiredListener(OdlActionModel.OnUserActionRequiredListener value) {
      // checkNotNull rejects a null listener with a NullPointerException right here, at the setter
      // rather than at build().
      this.onUserActionRequiredListener = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public DaggerOdlActionComponent.Builder offlineVideoFactory(OfflineVideoFactory value) {
      this.offlineVideoFactory = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public DaggerOdlActionComponent.Builder onLanguageSelectionListenerListener(OdlActionModel.OnLanguageSelectionListener value) {
      // There is no null check here and no requirement in build(), so leaving this unset passes
      // null into every model.
      this.onLanguageSelectionListenerListener = value;
      return this;
    }

    @Override
    public DaggerOdlActionComponent.Builder onDownloadErrorListener(OdlActionModel.OnDownloadErrorListener value) {
      this.onDownloadErrorListener = value;
      return this;
    }

    @Override
    public DaggerOdlActionComponent.Builder awlComponent(AwlCoreComponent value) {
      this.awlCoreComponent = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public OdlActionComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing type if its
      // setter was never called. Only these three values are mandatory.
      Preconditions.checkBuilderRequirement(onUserActionRequiredListener, OdlActionModel.OnUserActionRequiredListener.class);
      Preconditions.checkBuilderRequirement(offlineVideoFactory, OfflineVideoFactory.class);
      Preconditions.checkBuilderRequirement(awlCoreComponent, AwlCoreComponent.class);
      // The arguments follow the constructor's parameter order, which differs from the field
      // order, so a reordering on either side must be mirrored here.
      return new DaggerOdlActionComponent(awlCoreComponent, onUserActionRequiredListener, offlineVideoFactory, onLanguageSelectionListenerListener, onDownloadErrorListener);
    }
  }
}
