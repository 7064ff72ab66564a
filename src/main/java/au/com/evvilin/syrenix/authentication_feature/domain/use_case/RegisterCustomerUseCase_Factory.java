/*
 * Dagger Factory building RegisterCustomerUseCase. create and the constructor only store the
 * SyrenixRepository provider; no repository is requested until get() runs. get() then pulls one
 * and passes it to newInstance. newInstance constructs a fresh use case every time and can be
 * called without the factory.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterCustomerUseCase_Factory implements Factory<RegisterCustomerUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public RegisterCustomerUseCase_Factory(Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterCustomerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RegisterCustomerUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    return new RegisterCustomerUseCase_Factory(repositoryProvider);
  }

  public static RegisterCustomerUseCase newInstance(SyrenixRepository repository) {
    return new RegisterCustomerUseCase(repository);
  }
}
