/*
 * Delivers ShowHideGateUseCase instances to Dagger; get pulls a SyrenixRepository from the held
 * provider and constructs the use case through newInstance.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowHideGateUseCase_Factory implements Factory<ShowHideGateUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public ShowHideGateUseCase_Factory(Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShowHideGateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ShowHideGateUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    // Same effect as the public constructor; it only wraps the provider and resolves nothing yet.
    return new ShowHideGateUseCase_Factory(repositoryProvider);
  }

  public static ShowHideGateUseCase newInstance(SyrenixRepository repository) {
    return new ShowHideGateUseCase(repository);
  }
}
