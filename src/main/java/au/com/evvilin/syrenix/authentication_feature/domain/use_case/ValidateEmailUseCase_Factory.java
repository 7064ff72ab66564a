/*
 * Dagger Factory for ValidateEmailUseCase. get() delays fetching the SyrenixRepository until a use
 * case is needed, then hands it to newInstance.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateEmailUseCase_Factory implements Factory<ValidateEmailUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public ValidateEmailUseCase_Factory(Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateEmailUseCase get() {
    // The provider is consulted on every call and a new ValidateEmailUseCase is built each time,
    // with no caching in this class.
    return newInstance(repositoryProvider.get());
  }

  public static ValidateEmailUseCase_Factory create(Provider<SyrenixRepository> repositoryProvider) {
    return new ValidateEmailUseCase_Factory(repositoryProvider);
  }

  public static ValidateEmailUseCase newInstance(SyrenixRepository repository) {
    return new ValidateEmailUseCase(repository);
  }
}
