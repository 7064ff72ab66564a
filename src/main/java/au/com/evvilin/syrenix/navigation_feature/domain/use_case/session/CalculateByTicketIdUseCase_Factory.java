/*
 * Supplies CalculateByTicketIdUseCase instances to Dagger by wrapping a SyrenixRepository
 * provider; get asks the provider for a repository and hands it to newInstance.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculateByTicketIdUseCase_Factory implements Factory<CalculateByTicketIdUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public CalculateByTicketIdUseCase_Factory(
      Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CalculateByTicketIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point matching the constructor, so a caller can build the factory from nothing
   * but the provider.
   */
  public static CalculateByTicketIdUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    return new CalculateByTicketIdUseCase_Factory(repositoryProvider);
  }

  public static CalculateByTicketIdUseCase newInstance(SyrenixRepository repository) {
    return new CalculateByTicketIdUseCase(repository);
  }
}
