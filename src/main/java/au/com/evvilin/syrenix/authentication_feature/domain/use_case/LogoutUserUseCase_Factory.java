/*
 * Dagger Factory for LogoutUserUseCase. The provider given to create is read on each get(), and
 * its SyrenixRepository goes to newInstance.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUserUseCase_Factory implements Factory<LogoutUserUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public LogoutUserUseCase_Factory(Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutUserUseCase get() {
    // Each call yields a distinct LogoutUserUseCase. The repository is whatever
    // repositoryProvider.get() returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static LogoutUserUseCase_Factory create(Provider<SyrenixRepository> repositoryProvider) {
    return new LogoutUserUseCase_Factory(repositoryProvider);
  }

  public static LogoutUserUseCase newInstance(SyrenixRepository repository) {
    return new LogoutUserUseCase(repository);
  }
}
