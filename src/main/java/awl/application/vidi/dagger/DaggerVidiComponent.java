/*
 * Dagger component for the video module, built from three parent components through a builder that
 * demands all three. The builder is private and reached only through builder(), typed as
 * VidiComponent.Builder.
 */
package awl.application.vidi.dagger;

import awl.application.v4.injection.BondComponent;
import awl.core.dagger.AwlCoreComponent;

import bond.precious.dagger.BondPreciousComponent;

import dagger.internal.Preconditions;

public final class DaggerVidiComponent implements VidiComponent {
  private final DaggerVidiComponent vidiComponent = this;

  /**
   * The constructor keeps none of its arguments, so the component holds no state beyond its self
   * reference.
   */
  private DaggerVidiComponent(AwlCoreComponent awlCoreComponent, BondPreciousComponent bondPreciousComponent, BondComponent bondComponent) {


  }

  public static VidiComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements VidiComponent.Builder {
    private AwlCoreComponent awlCoreComponent;

    private BondPreciousComponent bondPreciousComponent;

    private BondComponent bondComponent;

    @Override
    public Builder awlCoreComponent(AwlCoreComponent awlCoreComponent) {
      // Each setter rejects null at once, because Preconditions.checkNotNull throws
      // NullPointerException.
      this.awlCoreComponent = Preconditions.checkNotNull(awlCoreComponent);
      return this;
    }

    @Override
    public Builder bondPreciousComponent(BondPreciousComponent bondPreciousComponent) {
      this.bondPreciousComponent = Preconditions.checkNotNull(bondPreciousComponent);
      return this;
    }

    @Override
    public Builder bondComponent(BondComponent bondComponent) {
      this.bondComponent = Preconditions.checkNotNull(bondComponent);
      return this;
    }

    @Override
    public VidiComponent build() {
      // A setter that was never called leaves its field null, and checkBuilderRequirement then
      // throws IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(awlCoreComponent, AwlCoreComponent.class);
      Preconditions.checkBuilderRequirement(bondPreciousComponent, BondPreciousComponent.class);
      Preconditions.checkBuilderRequirement(bondComponent, BondComponent.class);
      return new DaggerVidiComponent(awlCoreComponent, bondPreciousComponent, bondComponent);
    }
  }
}
