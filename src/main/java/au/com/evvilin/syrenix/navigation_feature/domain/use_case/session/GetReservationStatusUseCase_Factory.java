/*
 * Builds GetReservationStatusUseCase objects for Dagger from a stored SyrenixRepository provider,
 * resolving the repository inside get and handing it to newInstance.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReservationStatusUseCase_Factory implements Factory<GetReservationStatusUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public GetReservationStatusUseCase_Factory(
      Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetReservationStatusUseCase get() {
    // No caching takes place: two get calls produce two separate use case objects, each built from
    // whatever the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetReservationStatusUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    return new GetReservationStatusUseCase_Factory(repositoryProvider);
  }

  public static GetReservationStatusUseCase newInstance(SyrenixRepository repository) {
    return new GetReservationStatusUseCase(repository);
  }
}
