/*
 * Builds GetFavoriteReservationZonesUseCase objects for Dagger by holding a SyrenixRepository
 * provider; each get call pulls a repository from it and passes it to newInstance, which runs the
 * use case constructor.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.reservation;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFavoriteReservationZonesUseCase_Factory implements Factory<GetFavoriteReservationZonesUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public GetFavoriteReservationZonesUseCase_Factory(
      Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFavoriteReservationZonesUseCase get() {
    // Every call makes a new use case, and the repository is fetched from the provider now, not
    // when the factory was built.
    return newInstance(repositoryProvider.get());
  }

  public static GetFavoriteReservationZonesUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    return new GetFavoriteReservationZonesUseCase_Factory(repositoryProvider);
  }

  public static GetFavoriteReservationZonesUseCase newInstance(SyrenixRepository repository) {
    return new GetFavoriteReservationZonesUseCase(repository);
  }
}
