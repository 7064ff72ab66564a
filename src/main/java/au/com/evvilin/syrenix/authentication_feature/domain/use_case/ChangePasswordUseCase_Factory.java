/*
 * Dagger Factory for ChangePasswordUseCase. create stores a SyrenixRepository provider, and each
 * get() takes a repository from it and passes it to newInstance, which always builds a new use
 * case. Callers holding a repository can call newInstance directly and skip the provider.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public ChangePasswordUseCase_Factory(Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    return new ChangePasswordUseCase_Factory(repositoryProvider);
  }

  public static ChangePasswordUseCase newInstance(SyrenixRepository repository) {
    return new ChangePasswordUseCase(repository);
  }
}
