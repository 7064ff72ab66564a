/*
 * Dagger Factory producing CountryUseCase objects. The constructor or create stores a
 * SyrenixRepository provider. Every get() asks that provider for a repository and forwards it to
 * newInstance, so each call returns a new CountryUseCase. newInstance bypasses the provider
 * entirely.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryUseCase_Factory implements Factory<CountryUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public CountryUseCase_Factory(Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CountryUseCase_Factory create(Provider<SyrenixRepository> repositoryProvider) {
    return new CountryUseCase_Factory(repositoryProvider);
  }

  public static CountryUseCase newInstance(SyrenixRepository repository) {
    return new CountryUseCase(repository);
  }
}
