/*
 * Feeds GetActiveReservationsUseCase objects to Dagger: get resolves a SyrenixRepository from the
 * held provider and passes it to newInstance, which constructs the use case.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveReservationsUseCase_Factory implements Factory<GetActiveReservationsUseCase> {
  /**
   * Kept as a provider rather than a repository, so the lookup is put off until get runs, and is
   * repeated for each use case built.
   */
  private final Provider<SyrenixRepository> repositoryProvider;

  public GetActiveReservationsUseCase_Factory(
      Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActiveReservationsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetActiveReservationsUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    return new GetActiveReservationsUseCase_Factory(repositoryProvider);
  }

  public static GetActiveReservationsUseCase newInstance(SyrenixRepository repository) {
    return new GetActiveReservationsUseCase(repository);
  }
}
