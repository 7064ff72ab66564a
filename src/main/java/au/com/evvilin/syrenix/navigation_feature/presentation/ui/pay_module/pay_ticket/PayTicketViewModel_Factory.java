/*
 * Builds PayTicketViewModel instances for Dagger from sixteen dependency providers. The
 * constructor and create only store the providers, so nothing is resolved until get is called. get
 * then pulls one value from each provider and hands them to newInstance, which calls the view
 * model constructor. The argument order in get, newInstance and the constructor call must match
 * the PayTicketViewModel constructor parameters one for one. Each get call yields a new view
 * model; whether its dependencies are shared depends on how each provider is bound.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket;

import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.CalculateFeeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.CalculatePOEUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.CalculatePoeBarcodeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.DeleteFavoriteZoneUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetActiveBeaconUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetUserVehicleUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.PayForPoeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.PayForTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.SaveFavoriteZoneUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.TrackByZoneAndVehicleUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ValidatePromoCodeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ticket.CalculateTopUpFeeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ticket.StopMeterTicketUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayTicketViewModel_Factory implements Factory<PayTicketViewModel> {
  /**
   * Each field holds a Provider rather than the use case itself, so lookups are deferred to get
   * and repeated on every call; all sixteen fields are final, set once in the constructor and
   * never reassigned.
   */
  private final Provider<SaveFavoriteZoneUseCase> saveFavoriteZoneUseCaseProvider;

  private final Provider<DeleteFavoriteZoneUseCase> deleteFavoriteZoneUseCaseProvider;

  private final Provider<GetUserVehicleUseCase> getUserVehicleUseCaseProvider;

  private final Provider<CalculateFeeUseCase> calculateFeeUseCaseProvider;

  private final Provider<ValidatePromoCodeUseCase> validatePromoCodeUseCaseProvider;

  private final Provider<PayForTicketUseCase> payForTicketUseCaseProvider;

  private final Provider<StartTicketUseCase> startTicketUseCaseProvider;

  private final Provider<GetActiveBeaconUseCase> getActiveBeaconUseCaseProvider;

  private final Provider<StopTicketUseCase> stopTicketUseCaseProvider;

  private final Provider<CalculatePOEUseCase> calculatePOEUseCaseProvider;

  private final Provider<PayForPoeUseCase> payForPoeUseCaseProvider;

  private final Provider<TrackByZoneAndVehicleUseCase> trackByZoneAndVehicleUseCaseProvider;

  private final Provider<CalculatePoeBarcodeUseCase> calculatePoeBarcodeUseCaseProvider;

  private final Provider<CalculateTopUpFeeUseCase> calculateTopUpFeeUseCaseProvider;

  private final Provider<StopMeterTicketUseCase> stopMeterTicketUseCaseProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  /**
   * Parameters arrive in the same order as the view model constructor's arguments. No null checks
   * are made here, so a null provider only fails later, when get calls get on it and throws a
   * NullPointerException.
   */
  public PayTicketViewModel_Factory(Provider<SaveFavoriteZoneUseCase> saveFavoriteZoneUseCaseProvider,
      Provider<DeleteFavoriteZoneUseCase> deleteFavoriteZoneUseCaseProvider,
      Provider<GetUserVehicleUseCase> getUserVehicleUseCaseProvider,
      Provider<CalculateFeeUseCase> calculateFeeUseCaseProvider,
      Provider<ValidatePromoCodeUseCase> validatePromoCodeUseCaseProvider,
      Provider<PayForTicketUseCase> payForTicketUseCaseProvider,
      Provider<StartTicketUseCase> startTicketUseCaseProvider,
      Provider<GetActiveBeaconUseCase> getActiveBeaconUseCaseProvider,
      Provider<StopTicketUseCase> stopTicketUseCaseProvider,
      Provider<CalculatePOEUseCase> calculatePOEUseCaseProvider,
      Provider<PayForPoeUseCase> payForPoeUseCaseProvider,
      Provider<TrackByZoneAndVehicleUseCase> trackByZoneAndVehicleUseCaseProvider,
      Provider<CalculatePoeBarcodeUseCase> calculatePoeBarcodeUseCaseProvider,
      Provider<CalculateTopUpFeeUseCase> calculateTopUpFeeUseCaseProvider,
      Provider<StopMeterTicketUseCase> stopMeterTicketUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    // Plain field assignment with no validation; after this point the factory cannot change,
    // because every field is final.
    this.saveFavoriteZoneUseCaseProvider = saveFavoriteZoneUseCaseProvider;
    this.deleteFavoriteZoneUseCaseProvider = deleteFavoriteZoneUseCaseProvider;
    this.getUserVehicleUseCaseProvider = getUserVehicleUseCaseProvider;
    this.calculateFeeUseCaseProvider = calculateFeeUseCaseProvider;
    this.validatePromoCodeUseCaseProvider = validatePromoCodeUseCaseProvider;
    this.payForTicketUseCaseProvider = payForTicketUseCaseProvider;
    this.startTicketUseCaseProvider = startTicketUseCaseProvider;
    this.getActiveBeaconUseCaseProvider = getActiveBeaconUseCaseProvider;
    this.stopTicketUseCaseProvider = stopTicketUseCaseProvider;
    this.calculatePOEUseCaseProvider = calculatePOEUseCaseProvider;
    this.payForPoeUseCaseProvider = payForPoeUseCaseProvider;
    this.trackByZoneAndVehicleUseCaseProvider = trackByZoneAndVehicleUseCaseProvider;
    this.calculatePoeBarcodeUseCaseProvider = calculatePoeBarcodeUseCaseProvider;
    this.calculateTopUpFeeUseCaseProvider = calculateTopUpFeeUseCaseProvider;
    this.stopMeterTicketUseCaseProvider = stopMeterTicketUseCaseProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  /**
   * Each call resolves all sixteen providers and constructs a fresh view model, so two calls never
   * return the same PayTicketViewModel.
   */
  @Override
  public PayTicketViewModel get() {
    // Providers are called left to right in argument order, so if one throws, the providers after
    // it are not invoked and no view model is built. Because all sixteen parameter types differ,
    // putting an argument in the wrong slot is a type error rather than a silent swap of
    // dependencies.
    return newInstance(saveFavoriteZoneUseCaseProvider.get(), deleteFavoriteZoneUseCaseProvider.get(), getUserVehicleUseCaseProvider.get(), calculateFeeUseCaseProvider.get(), validatePromoCodeUseCaseProvider.get(), payForTicketUseCaseProvider.get(), startTicketUseCaseProvider.get(), getActiveBeaconUseCaseProvider.get(), stopTicketUseCaseProvider.get(), calculatePOEUseCaseProvider.get(), payForPoeUseCaseProvider.get(), trackByZoneAndVehicleUseCaseProvider.get(), calculatePoeBarcodeUseCaseProvider.get(), calculateTopUpFeeUseCaseProvider.get(), stopMeterTicketUseCaseProvider.get(), dataStoreRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor; it adds no caching, so each call
   * makes a separate factory holding the given providers.
   */
  public static PayTicketViewModel_Factory create(
      Provider<SaveFavoriteZoneUseCase> saveFavoriteZoneUseCaseProvider,
      Provider<DeleteFavoriteZoneUseCase> deleteFavoriteZoneUseCaseProvider,
      Provider<GetUserVehicleUseCase> getUserVehicleUseCaseProvider,
      Provider<CalculateFeeUseCase> calculateFeeUseCaseProvider,
      Provider<ValidatePromoCodeUseCase> validatePromoCodeUseCaseProvider,
      Provider<PayForTicketUseCase> payForTicketUseCaseProvider,
      Provider<StartTicketUseCase> startTicketUseCaseProvider,
      Provider<GetActiveBeaconUseCase> getActiveBeaconUseCaseProvider,
      Provider<StopTicketUseCase> stopTicketUseCaseProvider,
      Provider<CalculatePOEUseCase> calculatePOEUseCaseProvider,
      Provider<PayForPoeUseCase> payForPoeUseCaseProvider,
      Provider<TrackByZoneAndVehicleUseCase> trackByZoneAndVehicleUseCaseProvider,
      Provider<CalculatePoeBarcodeUseCase> calculatePoeBarcodeUseCaseProvider,
      Provider<CalculateTopUpFeeUseCase> calculateTopUpFeeUseCaseProvider,
      Provider<StopMeterTicketUseCase> stopMeterTicketUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    // Passes the providers through unchanged and in the same order the constructor expects.
    return new PayTicketViewModel_Factory(saveFavoriteZoneUseCaseProvider, deleteFavoriteZoneUseCaseProvider, getUserVehicleUseCaseProvider, calculateFeeUseCaseProvider, validatePromoCodeUseCaseProvider, payForTicketUseCaseProvider, startTicketUseCaseProvider, getActiveBeaconUseCaseProvider, stopTicketUseCaseProvider, calculatePOEUseCaseProvider, payForPoeUseCaseProvider, trackByZoneAndVehicleUseCaseProvider, calculatePoeBarcodeUseCaseProvider, calculateTopUpFeeUseCaseProvider, stopMeterTicketUseCaseProvider, dataStoreRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing the providers
   * entirely; get routes through here, so construction happens in one place.
   */
  public static PayTicketViewModel newInstance(SaveFavoriteZoneUseCase saveFavoriteZoneUseCase,
      DeleteFavoriteZoneUseCase deleteFavoriteZoneUseCase,
      GetUserVehicleUseCase getUserVehicleUseCase, CalculateFeeUseCase calculateFeeUseCase,
      ValidatePromoCodeUseCase validatePromoCodeUseCase,
      PayForTicketUseCase payForTicketUseCase, StartTicketUseCase startTicketUseCase,
      GetActiveBeaconUseCase getActiveBeaconUseCase, StopTicketUseCase stopTicketUseCase,
      CalculatePOEUseCase calculatePOEUseCase, PayForPoeUseCase payForPoeUseCase,
      TrackByZoneAndVehicleUseCase trackByZoneAndVehicleUseCase,
      CalculatePoeBarcodeUseCase calculatePoeBarcodeUseCase,
      CalculateTopUpFeeUseCase calculateTopUpFeeUseCase, StopMeterTicketUseCase stopMeterTicketUseCase,
      DataStoreRepository dataStoreRepository) {
    // This method adds no checks of its own, so any validation of the arguments is left to the
    // PayTicketViewModel constructor.
    return new PayTicketViewModel(saveFavoriteZoneUseCase, deleteFavoriteZoneUseCase, getUserVehicleUseCase, calculateFeeUseCase, validatePromoCodeUseCase, payForTicketUseCase, startTicketUseCase, getActiveBeaconUseCase, stopTicketUseCase, calculatePOEUseCase, payForPoeUseCase, trackByZoneAndVehicleUseCase, calculatePoeBarcodeUseCase, calculateTopUpFeeUseCase, stopMeterTicketUseCase, dataStoreRepository);
  }
}
