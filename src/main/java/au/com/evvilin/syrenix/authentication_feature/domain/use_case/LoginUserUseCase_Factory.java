/*
 * Dagger Factory for LoginUserUseCase. get() fetches a SyrenixRepository from the stored provider
 * and builds the use case through newInstance.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUserUseCase_Factory implements Factory<LoginUserUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public LoginUserUseCase_Factory(Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginUserUseCase get() {
    // Nothing is cached here, so a second get() builds a second LoginUserUseCase. Whether both
    // share one repository depends only on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static LoginUserUseCase_Factory create(Provider<SyrenixRepository> repositoryProvider) {
    return new LoginUserUseCase_Factory(repositoryProvider);
  }

  public static LoginUserUseCase newInstance(SyrenixRepository repository) {
    return new LoginUserUseCase(repository);
  }
}
