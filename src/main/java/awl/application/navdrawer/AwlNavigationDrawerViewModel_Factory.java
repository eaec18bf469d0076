/*
 * Creates AwlNavigationDrawerViewModel objects from three providers: a lifecycle owner, a repo and
 * an activity. get() resolves each provider when it is called and passes the values to
 * newInstance, which calls the constructor. create() is the static entry the component uses to
 * plug in its providers.
 */
package awl.application.navdrawer;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwlNavigationDrawerViewModel_Factory implements Factory<AwlNavigationDrawerViewModel> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<AwlNavigationDrawerRepo> repoProvider;

  private final Provider<Activity> activityProvider;

  public AwlNavigationDrawerViewModel_Factory(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AwlNavigationDrawerRepo> repoProvider, Provider<Activity> activityProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.repoProvider = repoProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public AwlNavigationDrawerViewModel get() {
    // Each call builds a new view model and asks repoProvider for a repo. Single-instance
    // behaviour, including a shared repo, comes only from the DoubleCheck wrappers in the
    // component.
    return newInstance(lifecycleOwnerProvider.get(), repoProvider.get(), activityProvider.get());
  }

  public static AwlNavigationDrawerViewModel_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AwlNavigationDrawerRepo> repoProvider, Provider<Activity> activityProvider) {
    return new AwlNavigationDrawerViewModel_Factory(lifecycleOwnerProvider, repoProvider, activityProvider);
  }

  public static AwlNavigationDrawerViewModel newInstance(LifecycleOwner lifecycleOwner,
      AwlNavigationDrawerRepo repo, Activity activity) {
    return new AwlNavigationDrawerViewModel(lifecycleOwner, repo, activity);
  }
}
