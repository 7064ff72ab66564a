/*
 * Dagger Factory for StateUseCase. It keeps a SyrenixRepository provider and, on each get(), calls
 * it once and wraps the result in a new StateUseCase via newInstance. The static newInstance takes
 * the repository directly.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateUseCase_Factory implements Factory<StateUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public StateUseCase_Factory(Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static StateUseCase_Factory create(Provider<SyrenixRepository> repositoryProvider) {
    return new StateUseCase_Factory(repositoryProvider);
  }

  public static StateUseCase newInstance(SyrenixRepository repository) {
    return new StateUseCase(repository);
  }
}
