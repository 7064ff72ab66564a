/*
 * Creates ZonesViewModel instances for the dependency graph. create() reaches the constructor,
 * which stores eleven use-case and repository providers. get() then pulls one instance from each
 * provider and hands them all to newInstance, which calls the ZonesViewModel constructor. A caller
 * that already holds the instances can call newInstance directly and skip the providers. The
 * constructor, create, newInstance and the final ZonesViewModel call all share one argument order,
 * so any change to ZonesViewModel's constructor must be matched in all four places.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module;

import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.FindZoneByIdUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetAllReservationZoneCountryByIdUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetAllZoneCountryByIdUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetFavoriteZonesByZoneIdUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetFavoriteZonesUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetNearbyReservationZonesUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetNearbyZonesUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetSensorApiUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode.TrackBarCodeFromPayUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.reservation.GetFavoriteReservationZonesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ZonesViewModel from eleven providers. It keeps providers rather than instances, so each
 * get() resolves the dependencies again, subject to each provider's own scoping.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZonesViewModel_Factory implements Factory<ZonesViewModel> {
  // One final provider per ZonesViewModel constructor parameter, kept in constructor order. They
  // are set once and never reassigned, so one factory instance can serve repeated get() calls.
  private final Provider<FindZoneByIdUseCase> findZoneByIdUseCaseProvider;

  private final Provider<GetAllZoneCountryByIdUseCase> getAllZoneCountryByIdUseCaseProvider;

  private final Provider<GetFavoriteZonesUseCase> getFavoriteZonesUseCaseProvider;

  private final Provider<GetNearbyZonesUseCase> getNearbyZonesUseCaseProvider;

  private final Provider<GetNearbyReservationZonesUseCase> getNearbyReservationZonesUseCaseProvider;

  private final Provider<GetSensorApiUseCase> sensorApiUseCaseProvider;

  private final Provider<GetAllReservationZoneCountryByIdUseCase> getAllReservationZoneCountryByIdUseCaseProvider;

  private final Provider<GetFavoriteZonesByZoneIdUseCase> getFavoriteZonesByZoneIdUseCaseProvider;

  private final Provider<GetFavoriteReservationZonesUseCase> getFavoriteReservationZonesProvider;

  private final Provider<TrackBarCodeFromPayUseCase> trackBarCodeFromPayUseCaseProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  // Stores the providers without calling them, so no dependency is resolved until get() runs. A
  // null provider is kept as is and only throws a NullPointerException later, when get()
  // dereferences it.
  public ZonesViewModel_Factory(Provider<FindZoneByIdUseCase> findZoneByIdUseCaseProvider,
      Provider<GetAllZoneCountryByIdUseCase> getAllZoneCountryByIdUseCaseProvider,
      Provider<GetFavoriteZonesUseCase> getFavoriteZonesUseCaseProvider,
      Provider<GetNearbyZonesUseCase> getNearbyZonesUseCaseProvider,
      Provider<GetNearbyReservationZonesUseCase> getNearbyReservationZonesUseCaseProvider,
      Provider<GetSensorApiUseCase> sensorApiUseCaseProvider,
      Provider<GetAllReservationZoneCountryByIdUseCase> getAllReservationZoneCountryByIdUseCaseProvider,
      Provider<GetFavoriteZonesByZoneIdUseCase> getFavoriteZonesByZoneIdUseCaseProvider,
      Provider<GetFavoriteReservationZonesUseCase> getFavoriteReservationZonesProvider,
      Provider<TrackBarCodeFromPayUseCase> trackBarCodeFromPayUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.findZoneByIdUseCaseProvider = findZoneByIdUseCaseProvider;
    this.getAllZoneCountryByIdUseCaseProvider = getAllZoneCountryByIdUseCaseProvider;
    this.getFavoriteZonesUseCaseProvider = getFavoriteZonesUseCaseProvider;
    this.getNearbyZonesUseCaseProvider = getNearbyZonesUseCaseProvider;
    this.getNearbyReservationZonesUseCaseProvider = getNearbyReservationZonesUseCaseProvider;
    this.sensorApiUseCaseProvider = sensorApiUseCaseProvider;
    this.getAllReservationZoneCountryByIdUseCaseProvider = getAllReservationZoneCountryByIdUseCaseProvider;
    this.getFavoriteZonesByZoneIdUseCaseProvider = getFavoriteZonesByZoneIdUseCaseProvider;
    this.getFavoriteReservationZonesProvider = getFavoriteReservationZonesProvider;
    this.trackBarCodeFromPayUseCaseProvider = trackBarCodeFromPayUseCaseProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  // Java evaluates arguments left to right, so the dependencies are resolved in the order listed.
  // If any provider throws, the providers after it are not called and no view model is built.
  @Override
  public ZonesViewModel get() {
    return newInstance(findZoneByIdUseCaseProvider.get(), getAllZoneCountryByIdUseCaseProvider.get(), getFavoriteZonesUseCaseProvider.get(), getNearbyZonesUseCaseProvider.get(), getNearbyReservationZonesUseCaseProvider.get(), sensorApiUseCaseProvider.get(), getAllReservationZoneCountryByIdUseCaseProvider.get(), getFavoriteZonesByZoneIdUseCaseProvider.get(), getFavoriteReservationZonesProvider.get(), trackBarCodeFromPayUseCaseProvider.get(), dataStoreRepositoryProvider.get());
  }

  // Static entry point that only calls the constructor. It returns a new factory on every call and
  // caches nothing.
  public static ZonesViewModel_Factory create(
      Provider<FindZoneByIdUseCase> findZoneByIdUseCaseProvider,
      Provider<GetAllZoneCountryByIdUseCase> getAllZoneCountryByIdUseCaseProvider,
      Provider<GetFavoriteZonesUseCase> getFavoriteZonesUseCaseProvider,
      Provider<GetNearbyZonesUseCase> getNearbyZonesUseCaseProvider,
      Provider<GetNearbyReservationZonesUseCase> getNearbyReservationZonesUseCaseProvider,
      Provider<GetSensorApiUseCase> sensorApiUseCaseProvider,
      Provider<GetAllReservationZoneCountryByIdUseCase> getAllReservationZoneCountryByIdUseCaseProvider,
      Provider<GetFavoriteZonesByZoneIdUseCase> getFavoriteZonesByZoneIdUseCaseProvider,
      Provider<GetFavoriteReservationZonesUseCase> getFavoriteReservationZonesProvider,
      Provider<TrackBarCodeFromPayUseCase> trackBarCodeFromPayUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new ZonesViewModel_Factory(findZoneByIdUseCaseProvider, getAllZoneCountryByIdUseCaseProvider, getFavoriteZonesUseCaseProvider, getNearbyZonesUseCaseProvider, getNearbyReservationZonesUseCaseProvider, sensorApiUseCaseProvider, getAllReservationZoneCountryByIdUseCaseProvider, getFavoriteZonesByZoneIdUseCaseProvider, getFavoriteReservationZonesProvider, trackBarCodeFromPayUseCaseProvider, dataStoreRepositoryProvider);
  }

  // Passes its eleven arguments straight to the ZonesViewModel constructor in the same positions,
  // with no null checks of its own. What happens with a null input is therefore decided by that
  // constructor.
  public static ZonesViewModel newInstance(FindZoneByIdUseCase findZoneByIdUseCase,
      GetAllZoneCountryByIdUseCase getAllZoneCountryByIdUseCase,
      GetFavoriteZonesUseCase getFavoriteZonesUseCase,
      GetNearbyZonesUseCase getNearbyZonesUseCase,
      GetNearbyReservationZonesUseCase getNearbyReservationZonesUseCase, GetSensorApiUseCase sensorApiUseCase,
      GetAllReservationZoneCountryByIdUseCase getAllReservationZoneCountryByIdUseCase,
      GetFavoriteZonesByZoneIdUseCase getFavoriteZonesByZoneIdUseCase,
      GetFavoriteReservationZonesUseCase getFavoriteReservationZones,
      TrackBarCodeFromPayUseCase trackBarCodeFromPayUseCase,
      DataStoreRepository dataStoreRepository) {
    return new ZonesViewModel(findZoneByIdUseCase, getAllZoneCountryByIdUseCase, getFavoriteZonesUseCase, getNearbyZonesUseCase, getNearbyReservationZonesUseCase, sensorApiUseCase, getAllReservationZoneCountryByIdUseCase, getFavoriteZonesByZoneIdUseCase, getFavoriteReservationZones, trackBarCodeFromPayUseCase, dataStoreRepository);
  }
}
