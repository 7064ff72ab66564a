/*
 * Builds PayBookingViewModel instances for Dagger from seven providers: fee, receipt, add, find,
 * cancel and update reservation use cases plus a DataStoreRepository. The constructor only stores
 * the providers, and nothing is resolved until get is called. get asks each provider for a value
 * in parameter order and passes the results to newInstance. create wraps the same seven providers,
 * and newInstance is the one place the view model constructor is called, so a change to that
 * constructor must be mirrored in all three parameter lists.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking;

import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.FindReservationUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ReservationFeeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ReservationReceiptUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking.AddReservationUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking.CancelReservationUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking.UpdateReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayBookingViewModel_Factory implements Factory<PayBookingViewModel> {
  /**
   * Providers are kept instead of values, so each get call obtains dependencies anew under
   * whatever scoping each provider applies.
   */
  private final Provider<ReservationFeeUseCase> reservationFeeUseCaseProvider;

  private final Provider<ReservationReceiptUseCase> reservationReceiptUseCaseProvider;

  private final Provider<AddReservationUseCase> addReservationUseCaseProvider;

  private final Provider<FindReservationUseCase> findReservationUseCaseProvider;

  private final Provider<CancelReservationUseCase> cancelReservationUseCaseProvider;

  private final Provider<UpdateReservationUseCase> updateReservationUseCaseProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency.
   */
  public PayBookingViewModel_Factory(
      Provider<ReservationFeeUseCase> reservationFeeUseCaseProvider,
      Provider<ReservationReceiptUseCase> reservationReceiptUseCaseProvider,
      Provider<AddReservationUseCase> addReservationUseCaseProvider,
      Provider<FindReservationUseCase> findReservationUseCaseProvider,
      Provider<CancelReservationUseCase> cancelReservationUseCaseProvider,
      Provider<UpdateReservationUseCase> updateReservationUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.reservationFeeUseCaseProvider = reservationFeeUseCaseProvider;
    this.reservationReceiptUseCaseProvider = reservationReceiptUseCaseProvider;
    this.addReservationUseCaseProvider = addReservationUseCaseProvider;
    this.findReservationUseCaseProvider = findReservationUseCaseProvider;
    this.cancelReservationUseCaseProvider = cancelReservationUseCaseProvider;
    this.updateReservationUseCaseProvider = updateReservationUseCaseProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public PayBookingViewModel get() {
    // Each call resolves all seven providers in the listed order and returns a new view model; if
    // any provider throws, no view model is created.
    return newInstance(reservationFeeUseCaseProvider.get(), reservationReceiptUseCaseProvider.get(), addReservationUseCaseProvider.get(), findReservationUseCaseProvider.get(), cancelReservationUseCaseProvider.get(), updateReservationUseCaseProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static PayBookingViewModel_Factory create(
      Provider<ReservationFeeUseCase> reservationFeeUseCaseProvider,
      Provider<ReservationReceiptUseCase> reservationReceiptUseCaseProvider,
      Provider<AddReservationUseCase> addReservationUseCaseProvider,
      Provider<FindReservationUseCase> findReservationUseCaseProvider,
      Provider<CancelReservationUseCase> cancelReservationUseCaseProvider,
      Provider<UpdateReservationUseCase> updateReservationUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    // Same as calling the constructor with the same seven providers.
    return new PayBookingViewModel_Factory(reservationFeeUseCaseProvider, reservationReceiptUseCaseProvider, addReservationUseCaseProvider, findReservationUseCaseProvider, cancelReservationUseCaseProvider, updateReservationUseCaseProvider, dataStoreRepositoryProvider);
  }

  public static PayBookingViewModel newInstance(ReservationFeeUseCase reservationFeeUseCase,
      ReservationReceiptUseCase reservationReceiptUseCase,
      AddReservationUseCase addReservationUseCase,
      FindReservationUseCase findReservationUseCase,
      CancelReservationUseCase cancelReservationUseCase,
      UpdateReservationUseCase updateReservationUseCase,
      DataStoreRepository dataStoreRepository) {
    // Passes dependencies straight through in constructor order, so it can also build the view
    // model from hand-made use cases such as test doubles.
    return new PayBookingViewModel(reservationFeeUseCase, reservationReceiptUseCase, addReservationUseCase, findReservationUseCase, cancelReservationUseCase, updateReservationUseCase, dataStoreRepository);
  }
}
