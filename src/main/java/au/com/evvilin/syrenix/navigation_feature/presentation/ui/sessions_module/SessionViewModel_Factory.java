/*
 * Builds SessionViewModel instances for Dagger from seven use-case providers. The constructor, or
 * the static create, stores the providers. Each get() call then pulls one value from every
 * provider and passes them, in constructor order, to newInstance, which calls the SessionViewModel
 * constructor directly. Whether those values are new objects or shared ones depends on each
 * provider's binding scope, not on this class.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module;

import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.CalculateByTicketIdUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.CouponCodePOEUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetActivePermitsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetActiveReservationsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetActiveTicketsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetReservationStatusUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.ShowHideGateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
  /**
   * Providers are kept rather than resolved, so each dependency is looked up at every get() and
   * not when the factory is built.
   */
  private final Provider<GetActiveTicketsUseCase> getActiveTicketsUseCaseProvider;

  private final Provider<GetActivePermitsUseCase> getActivePermitsUseCaseProvider;

  private final Provider<CouponCodePOEUseCase> couponCodePOEUseCaseProvider;

  private final Provider<CalculateByTicketIdUseCase> calculateByTicketIdUseCaseProvider;

  private final Provider<ShowHideGateUseCase> showHideGateUseCaseProvider;

  private final Provider<GetActiveReservationsUseCase> getActiveReservationsUseCaseProvider;

  private final Provider<GetReservationStatusUseCase> getReservationStatusUseCaseProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider fails only later, when
   * get() dereferences it.
   */
  public SessionViewModel_Factory(
      Provider<GetActiveTicketsUseCase> getActiveTicketsUseCaseProvider,
      Provider<GetActivePermitsUseCase> getActivePermitsUseCaseProvider,
      Provider<CouponCodePOEUseCase> couponCodePOEUseCaseProvider,
      Provider<CalculateByTicketIdUseCase> calculateByTicketIdUseCaseProvider,
      Provider<ShowHideGateUseCase> showHideGateUseCaseProvider,
      Provider<GetActiveReservationsUseCase> getActiveReservationsUseCaseProvider,
      Provider<GetReservationStatusUseCase> getReservationStatusUseCaseProvider) {
    // The fields are final and set only here, so a factory always resolves through the same seven
    // providers.
    this.getActiveTicketsUseCaseProvider = getActiveTicketsUseCaseProvider;
    this.getActivePermitsUseCaseProvider = getActivePermitsUseCaseProvider;
    this.couponCodePOEUseCaseProvider = couponCodePOEUseCaseProvider;
    this.calculateByTicketIdUseCaseProvider = calculateByTicketIdUseCaseProvider;
    this.showHideGateUseCaseProvider = showHideGateUseCaseProvider;
    this.getActiveReservationsUseCaseProvider = getActiveReservationsUseCaseProvider;
    this.getReservationStatusUseCaseProvider = getReservationStatusUseCaseProvider;
  }

  @Override
  public SessionViewModel get() {
    // The argument order must match the parameter order of newInstance and SessionViewModel. All
    // seven parameters have distinct types, so swapping two arguments would not compile. Each call
    // returns a separate SessionViewModel.
    return newInstance(getActiveTicketsUseCaseProvider.get(), getActivePermitsUseCaseProvider.get(), couponCodePOEUseCaseProvider.get(), calculateByTicketIdUseCaseProvider.get(), showHideGateUseCaseProvider.get(), getActiveReservationsUseCaseProvider.get(), getReservationStatusUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no caching, so two calls yield two
   * independent factories.
   */
  public static SessionViewModel_Factory create(
      Provider<GetActiveTicketsUseCase> getActiveTicketsUseCaseProvider,
      Provider<GetActivePermitsUseCase> getActivePermitsUseCaseProvider,
      Provider<CouponCodePOEUseCase> couponCodePOEUseCaseProvider,
      Provider<CalculateByTicketIdUseCase> calculateByTicketIdUseCaseProvider,
      Provider<ShowHideGateUseCase> showHideGateUseCaseProvider,
      Provider<GetActiveReservationsUseCase> getActiveReservationsUseCaseProvider,
      Provider<GetReservationStatusUseCase> getReservationStatusUseCaseProvider) {
    return new SessionViewModel_Factory(getActiveTicketsUseCaseProvider, getActivePermitsUseCaseProvider, couponCodePOEUseCaseProvider, calculateByTicketIdUseCaseProvider, showHideGateUseCaseProvider, getActiveReservationsUseCaseProvider, getReservationStatusUseCaseProvider);
  }

  /**
   * Builds the view model from use cases that are already resolved, so callers holding instances
   * rather than providers can skip the provider step.
   */
  public static SessionViewModel newInstance(GetActiveTicketsUseCase getActiveTicketsUseCase,
      GetActivePermitsUseCase getActivePermitsUseCase,
      CouponCodePOEUseCase couponCodePOEUseCase,
      CalculateByTicketIdUseCase calculateByTicketIdUseCase,
      ShowHideGateUseCase showHideGateUseCase,
      GetActiveReservationsUseCase getActiveReservationsUseCase,
      GetReservationStatusUseCase getReservationStatusUseCase) {
    return new SessionViewModel(getActiveTicketsUseCase, getActivePermitsUseCase, couponCodePOEUseCase, calculateByTicketIdUseCase, showHideGateUseCase, getActiveReservationsUseCase, getReservationStatusUseCase);
  }
}
