/*
 * Creates MenuViewModel instances for Dagger from fifteen dependencies: fourteen use cases and a
 * DataStoreRepository. The providers are captured once, through create or the constructor, and
 * nothing is resolved at that point. Each get call asks every provider for an instance and hands
 * the results to newInstance, which calls the MenuViewModel constructor directly. newInstance can
 * also be called on its own with ready objects, which bypasses the providers. The parameter order
 * is the same in the constructor, create, get and newInstance, so adding or removing a dependency
 * means changing all four together.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module;

import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.PeeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.AddCreditCardUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.DeleteCreditCardUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.DeleteUserUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.DeleteVehicleUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.GetPermitHistoryUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.GetPermitUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.GetReservationHistoryUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.GetTicketHistoryUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.LoadCustomerUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.ResendReservationEmailUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.ResendTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.UpdateCustomerUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.UpdateVehicleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so its get method is what runs whenever a MenuViewModel is
 * requested through it. The class keeps no created view model and caches nothing.
 */
public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  /**
   * Each field holds a Provider rather than the object itself, so dependencies are looked up at
   * every get call and not while the factory is built. The fields are final and are set only in
   * the constructor.
   */
  private final Provider<GetTicketHistoryUseCase> getTicketHistoryUseCaseProvider;

  private final Provider<ResendTicketUseCase> resendTicketUseCaseProvider;

  private final Provider<GetPermitHistoryUseCase> getPermitHistoryUseCaseProvider;

  private final Provider<GetReservationHistoryUseCase> getReservationHistoryUseCaseProvider;

  /**
   * The field is named for resending a reservation, while its type is
   * ResendReservationEmailUseCase. The type, not the name, decides which binding fills it.
   */
  private final Provider<ResendReservationEmailUseCase> resendReservationUseCaseProvider;

  private final Provider<UpdateCustomerUseCase> updateCustomerUseCaseProvider;

  private final Provider<DeleteUserUseCase> deleteUserUseCaseProvider;

  private final Provider<DeleteVehicleUseCase> deleteVehicleUseCaseProvider;

  private final Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider;

  private final Provider<GetPermitUseCase> getPermitUseCaseProvider;

  private final Provider<DeleteCreditCardUseCase> deleteCreditCardUseCaseProvider;

  private final Provider<LoadCustomerUseCase> loadCustomerUseCaseProvider;

  private final Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  /**
   * Last of the providers; its value is passed as the final MenuViewModel constructor argument.
   */
  private final Provider<PeeUseCase> peeUseCaseProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider shows up
   * only when get later calls it.
   */
  public MenuViewModel_Factory(Provider<GetTicketHistoryUseCase> getTicketHistoryUseCaseProvider,
      Provider<ResendTicketUseCase> resendTicketUseCaseProvider,
      Provider<GetPermitHistoryUseCase> getPermitHistoryUseCaseProvider,
      Provider<GetReservationHistoryUseCase> getReservationHistoryUseCaseProvider,
      Provider<ResendReservationEmailUseCase> resendReservationUseCaseProvider,
      Provider<UpdateCustomerUseCase> updateCustomerUseCaseProvider,
      Provider<DeleteUserUseCase> deleteUserUseCaseProvider,
      Provider<DeleteVehicleUseCase> deleteVehicleUseCaseProvider,
      Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider,
      Provider<GetPermitUseCase> getPermitUseCaseProvider,
      Provider<DeleteCreditCardUseCase> deleteCreditCardUseCaseProvider,
      Provider<LoadCustomerUseCase> loadCustomerUseCaseProvider,
      Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<PeeUseCase> peeUseCaseProvider) {
    this.getTicketHistoryUseCaseProvider = getTicketHistoryUseCaseProvider;
    this.resendTicketUseCaseProvider = resendTicketUseCaseProvider;
    this.getPermitHistoryUseCaseProvider = getPermitHistoryUseCaseProvider;
    this.getReservationHistoryUseCaseProvider = getReservationHistoryUseCaseProvider;
    this.resendReservationUseCaseProvider = resendReservationUseCaseProvider;
    this.updateCustomerUseCaseProvider = updateCustomerUseCaseProvider;
    this.deleteUserUseCaseProvider = deleteUserUseCaseProvider;
    this.deleteVehicleUseCaseProvider = deleteVehicleUseCaseProvider;
    this.updateVehicleUseCaseProvider = updateVehicleUseCaseProvider;
    this.getPermitUseCaseProvider = getPermitUseCaseProvider;
    this.deleteCreditCardUseCaseProvider = deleteCreditCardUseCaseProvider;
    this.loadCustomerUseCaseProvider = loadCustomerUseCaseProvider;
    this.addCreditCardUseCaseProvider = addCreditCardUseCaseProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.peeUseCaseProvider = peeUseCaseProvider;
  }

  /**
   * Each call builds a new MenuViewModel. Whether the use cases inside it are shared with other
   * objects depends on how each provider behaves, which this class does not control.
   */
  @Override
  public MenuViewModel get() {
    // Java evaluates the provider calls left to right, so dependencies are obtained in parameter
    // order. If one provider throws, the later ones are never asked and no view model is created.
    // For example, a failure in getPermitUseCaseProvider, the tenth argument, leaves the last five
    // providers untouched.
    return newInstance(getTicketHistoryUseCaseProvider.get(), resendTicketUseCaseProvider.get(), getPermitHistoryUseCaseProvider.get(), getReservationHistoryUseCaseProvider.get(), resendReservationUseCaseProvider.get(), updateCustomerUseCaseProvider.get(), deleteUserUseCaseProvider.get(), deleteVehicleUseCaseProvider.get(), updateVehicleUseCaseProvider.get(), getPermitUseCaseProvider.get(), deleteCreditCardUseCaseProvider.get(), loadCustomerUseCaseProvider.get(), addCreditCardUseCaseProvider.get(), dataStoreRepositoryProvider.get(), peeUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, so callers can obtain a factory without
   * using new.
   */
  public static MenuViewModel_Factory create(
      Provider<GetTicketHistoryUseCase> getTicketHistoryUseCaseProvider,
      Provider<ResendTicketUseCase> resendTicketUseCaseProvider,
      Provider<GetPermitHistoryUseCase> getPermitHistoryUseCaseProvider,
      Provider<GetReservationHistoryUseCase> getReservationHistoryUseCaseProvider,
      Provider<ResendReservationEmailUseCase> resendReservationUseCaseProvider,
      Provider<UpdateCustomerUseCase> updateCustomerUseCaseProvider,
      Provider<DeleteUserUseCase> deleteUserUseCaseProvider,
      Provider<DeleteVehicleUseCase> deleteVehicleUseCaseProvider,
      Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider,
      Provider<GetPermitUseCase> getPermitUseCaseProvider,
      Provider<DeleteCreditCardUseCase> deleteCreditCardUseCaseProvider,
      Provider<LoadCustomerUseCase> loadCustomerUseCaseProvider,
      Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<PeeUseCase> peeUseCaseProvider) {
    return new MenuViewModel_Factory(getTicketHistoryUseCaseProvider, resendTicketUseCaseProvider, getPermitHistoryUseCaseProvider, getReservationHistoryUseCaseProvider, resendReservationUseCaseProvider, updateCustomerUseCaseProvider, deleteUserUseCaseProvider, deleteVehicleUseCaseProvider, updateVehicleUseCaseProvider, getPermitUseCaseProvider, deleteCreditCardUseCaseProvider, loadCustomerUseCaseProvider, addCreditCardUseCaseProvider, dataStoreRepositoryProvider, peeUseCaseProvider);
  }

  /**
   * Builds a MenuViewModel from objects that have already been obtained. The arguments are
   * forwarded in exactly the order of the MenuViewModel constructor, so that constructor and this
   * parameter list must change together.
   */
  public static MenuViewModel newInstance(GetTicketHistoryUseCase getTicketHistoryUseCase,
      ResendTicketUseCase resendTicketUseCase, GetPermitHistoryUseCase getPermitHistoryUseCase,
      GetReservationHistoryUseCase getReservationHistoryUseCase,
      ResendReservationEmailUseCase resendReservationUseCase,
      UpdateCustomerUseCase updateCustomerUseCase, DeleteUserUseCase deleteUserUseCase,
      DeleteVehicleUseCase deleteVehicleUseCase, UpdateVehicleUseCase updateVehicleUseCase,
      GetPermitUseCase getPermitUseCase, DeleteCreditCardUseCase deleteCreditCardUseCase,
      LoadCustomerUseCase loadCustomerUseCase, AddCreditCardUseCase addCreditCardUseCase,
      DataStoreRepository dataStoreRepository, PeeUseCase peeUseCase) {
    return new MenuViewModel(getTicketHistoryUseCase, resendTicketUseCase, getPermitHistoryUseCase, getReservationHistoryUseCase, resendReservationUseCase, updateCustomerUseCase, deleteUserUseCase, deleteVehicleUseCase, updateVehicleUseCase, getPermitUseCase, deleteCreditCardUseCase, loadCustomerUseCase, addCreditCardUseCase, dataStoreRepository, peeUseCase);
  }
}
