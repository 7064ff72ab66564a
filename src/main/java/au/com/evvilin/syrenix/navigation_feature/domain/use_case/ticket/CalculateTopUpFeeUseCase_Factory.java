/*
 * Creates CalculateTopUpFeeUseCase objects for Dagger: the factory keeps a SyrenixRepository
 * provider, and get resolves it and passes the repository to newInstance.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.ticket;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculateTopUpFeeUseCase_Factory implements Factory<CalculateTopUpFeeUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public CalculateTopUpFeeUseCase_Factory(
      Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CalculateTopUpFeeUseCase get() {
    // The provider is consulted on every call, so a new use case is produced each time get runs.
    return newInstance(repositoryProvider.get());
  }

  public static CalculateTopUpFeeUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    return new CalculateTopUpFeeUseCase_Factory(repositoryProvider);
  }

  public static CalculateTopUpFeeUseCase newInstance(SyrenixRepository repository) {
    return new CalculateTopUpFeeUseCase(repository);
  }
}
