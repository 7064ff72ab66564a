/*
 * Builds AccessViewModel instances for Dagger's Factory contract from sixteen use-case providers.
 * The constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() asks every provider for its instance once, in field order, and hands the results to
 * newInstance(), the one place that calls the AccessViewModel constructor. No field changes after
 * construction, so one factory can serve any number of get() calls, and each call produces a
 * separate view model.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module;

import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetActiveBeaconUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetActivePermitBeaconUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.OpenGateUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartBeaconPermitTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartBeaconTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartGateCountsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopBeaconTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopGateCountsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopPermitBeaconTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.GetAllAccessTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.GetPayAccessTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.GetTicketDetailsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.OverStayTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.PayAccessGatesEntryUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.PayAccessGatesExitUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.SendAccessTicketInvoiceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessViewModel_Factory implements Factory<AccessViewModel> {
  /**
   * Each of the sixteen final fields holds the provider for one AccessViewModel constructor
   * argument. It stays unresolved, so a use case is requested only when get() builds a view model,
   * never when the factory itself is built.
   */
  private final Provider<GetActiveBeaconUseCase> getActiveBeaconUseCaseProvider;

  private final Provider<StartGateCountsUseCase> startGateCountsUseCaseProvider;

  private final Provider<StartBeaconTicketUseCase> startBeaconTicketUseCaseProvider;

  private final Provider<StartBeaconPermitTicketUseCase> startBeaconPermitTicketUseCaseProvider;

  private final Provider<GetActivePermitBeaconUseCase> getActivePermitBeaconUseCaseProvider;

  private final Provider<StopGateCountsUseCase> stopGateCountsUseCaseProvider;

  private final Provider<OpenGateUseCase> openGateUseCaseProvider;

  private final Provider<StopBeaconTicketUseCase> stopBeaconTicketUseCaseProvider;

  private final Provider<StopPermitBeaconTicketUseCase> stopPermitBeaconTicketUseCaseProvider;

  private final Provider<PayAccessGatesEntryUseCase> payAccessGatesEntryUseCaseProvider;

  private final Provider<PayAccessGatesExitUseCase> payAccessGatesExitUseCaseProvider;

  private final Provider<GetPayAccessTicketUseCase> getPayAccessTicketUseCaseProvider;

  private final Provider<SendAccessTicketInvoiceUseCase> sendAccessTicketInvoiceUseCaseProvider;

  private final Provider<OverStayTicketUseCase> overStayTicketUseCaseProvider;

  private final Provider<GetAllAccessTicketUseCase> getAllAccessTicketUseCaseProvider;

  /**
   * Last field and last argument in every list; a provider appended after it must also be appended
   * at the end of the constructor, create(), get() and newInstance().
   */
  private final Provider<GetTicketDetailsUseCase> getTicketDetailsUseCaseProvider;

  /**
   * Stores the providers exactly as given, with no null check; a null provider is accepted here
   * and only fails later, as a NullPointerException, when get() calls it. The parameter order is
   * the same in create(), get() and newInstance(), so a new use case must be added at the same
   * position in all four places.
   */
  public AccessViewModel_Factory(Provider<GetActiveBeaconUseCase> getActiveBeaconUseCaseProvider,
      Provider<StartGateCountsUseCase> startGateCountsUseCaseProvider,
      Provider<StartBeaconTicketUseCase> startBeaconTicketUseCaseProvider,
      Provider<StartBeaconPermitTicketUseCase> startBeaconPermitTicketUseCaseProvider,
      Provider<GetActivePermitBeaconUseCase> getActivePermitBeaconUseCaseProvider,
      Provider<StopGateCountsUseCase> stopGateCountsUseCaseProvider,
      Provider<OpenGateUseCase> openGateUseCaseProvider,
      Provider<StopBeaconTicketUseCase> stopBeaconTicketUseCaseProvider,
      Provider<StopPermitBeaconTicketUseCase> stopPermitBeaconTicketUseCaseProvider,
      Provider<PayAccessGatesEntryUseCase> payAccessGatesEntryUseCaseProvider,
      Provider<PayAccessGatesExitUseCase> payAccessGatesExitUseCaseProvider,
      Provider<GetPayAccessTicketUseCase> getPayAccessTicketUseCaseProvider,
      Provider<SendAccessTicketInvoiceUseCase> sendAccessTicketInvoiceUseCaseProvider,
      Provider<OverStayTicketUseCase> overStayTicketUseCaseProvider,
      Provider<GetAllAccessTicketUseCase> getAllAccessTicketUseCaseProvider,
      Provider<GetTicketDetailsUseCase> getTicketDetailsUseCaseProvider) {
    // Plain field assignments that make no calls on the providers, so building the factory has no
    // effect on the use cases.
    this.getActiveBeaconUseCaseProvider = getActiveBeaconUseCaseProvider;
    this.startGateCountsUseCaseProvider = startGateCountsUseCaseProvider;
    this.startBeaconTicketUseCaseProvider = startBeaconTicketUseCaseProvider;
    this.startBeaconPermitTicketUseCaseProvider = startBeaconPermitTicketUseCaseProvider;
    this.getActivePermitBeaconUseCaseProvider = getActivePermitBeaconUseCaseProvider;
    this.stopGateCountsUseCaseProvider = stopGateCountsUseCaseProvider;
    this.openGateUseCaseProvider = openGateUseCaseProvider;
    this.stopBeaconTicketUseCaseProvider = stopBeaconTicketUseCaseProvider;
    this.stopPermitBeaconTicketUseCaseProvider = stopPermitBeaconTicketUseCaseProvider;
    this.payAccessGatesEntryUseCaseProvider = payAccessGatesEntryUseCaseProvider;
    this.payAccessGatesExitUseCaseProvider = payAccessGatesExitUseCaseProvider;
    this.getPayAccessTicketUseCaseProvider = getPayAccessTicketUseCaseProvider;
    this.sendAccessTicketInvoiceUseCaseProvider = sendAccessTicketInvoiceUseCaseProvider;
    this.overStayTicketUseCaseProvider = overStayTicketUseCaseProvider;
    this.getAllAccessTicketUseCaseProvider = getAllAccessTicketUseCaseProvider;
    this.getTicketDetailsUseCaseProvider = getTicketDetailsUseCaseProvider;
  }

  /**
   * Fulfils Provider<AccessViewModel>: every call resolves all sixteen providers afresh and
   * returns a new view model, so two view models share a use case only if the provider returns the
   * same instance.
   */
  @Override
  public AccessViewModel get() {
    // Providers are called left to right, first getActiveBeaconUseCaseProvider and last
    // getTicketDetailsUseCaseProvider; if one throws, the later ones are not called and no view
    // model is returned. The resolved values go straight to newInstance, so their order here must
    // match its parameter list. For example, the seventh value comes from openGateUseCaseProvider
    // and lands in the seventh parameter, openGateUseCase.
    return newInstance(getActiveBeaconUseCaseProvider.get(), startGateCountsUseCaseProvider.get(), startBeaconTicketUseCaseProvider.get(), startBeaconPermitTicketUseCaseProvider.get(), getActivePermitBeaconUseCaseProvider.get(), stopGateCountsUseCaseProvider.get(), openGateUseCaseProvider.get(), stopBeaconTicketUseCaseProvider.get(), stopPermitBeaconTicketUseCaseProvider.get(), payAccessGatesEntryUseCaseProvider.get(), payAccessGatesExitUseCaseProvider.get(), getPayAccessTicketUseCaseProvider.get(), sendAccessTicketInvoiceUseCaseProvider.get(), overStayTicketUseCaseProvider.get(), getAllAccessTicketUseCaseProvider.get(), getTicketDetailsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that forwards the same sixteen providers unchanged, so
   * callers can obtain a factory without naming the constructor.
   */
  public static AccessViewModel_Factory create(
      Provider<GetActiveBeaconUseCase> getActiveBeaconUseCaseProvider,
      Provider<StartGateCountsUseCase> startGateCountsUseCaseProvider,
      Provider<StartBeaconTicketUseCase> startBeaconTicketUseCaseProvider,
      Provider<StartBeaconPermitTicketUseCase> startBeaconPermitTicketUseCaseProvider,
      Provider<GetActivePermitBeaconUseCase> getActivePermitBeaconUseCaseProvider,
      Provider<StopGateCountsUseCase> stopGateCountsUseCaseProvider,
      Provider<OpenGateUseCase> openGateUseCaseProvider,
      Provider<StopBeaconTicketUseCase> stopBeaconTicketUseCaseProvider,
      Provider<StopPermitBeaconTicketUseCase> stopPermitBeaconTicketUseCaseProvider,
      Provider<PayAccessGatesEntryUseCase> payAccessGatesEntryUseCaseProvider,
      Provider<PayAccessGatesExitUseCase> payAccessGatesExitUseCaseProvider,
      Provider<GetPayAccessTicketUseCase> getPayAccessTicketUseCaseProvider,
      Provider<SendAccessTicketInvoiceUseCase> sendAccessTicketInvoiceUseCaseProvider,
      Provider<OverStayTicketUseCase> overStayTicketUseCaseProvider,
      Provider<GetAllAccessTicketUseCase> getAllAccessTicketUseCaseProvider,
      Provider<GetTicketDetailsUseCase> getTicketDetailsUseCaseProvider) {
    // Returns a new factory on every call, with nothing cached, unlike the shared instance
    // returned by the key factory for this view model.
    return new AccessViewModel_Factory(getActiveBeaconUseCaseProvider, startGateCountsUseCaseProvider, startBeaconTicketUseCaseProvider, startBeaconPermitTicketUseCaseProvider, getActivePermitBeaconUseCaseProvider, stopGateCountsUseCaseProvider, openGateUseCaseProvider, stopBeaconTicketUseCaseProvider, stopPermitBeaconTicketUseCaseProvider, payAccessGatesEntryUseCaseProvider, payAccessGatesExitUseCaseProvider, getPayAccessTicketUseCaseProvider, sendAccessTicketInvoiceUseCaseProvider, overStayTicketUseCaseProvider, getAllAccessTicketUseCaseProvider, getTicketDetailsUseCaseProvider);
  }

  /**
   * Builds the view model from use cases that are already resolved, bypassing the providers
   * entirely; get() is one caller, and any code that already holds the sixteen use cases can call
   * it directly.
   */
  public static AccessViewModel newInstance(GetActiveBeaconUseCase getActiveBeaconUseCase,
      StartGateCountsUseCase startGateCountsUseCase,
      StartBeaconTicketUseCase startBeaconTicketUseCase,
      StartBeaconPermitTicketUseCase startBeaconPermitTicketUseCase,
      GetActivePermitBeaconUseCase getActivePermitBeaconUseCase,
      StopGateCountsUseCase stopGateCountsUseCase, OpenGateUseCase openGateUseCase,
      StopBeaconTicketUseCase stopBeaconTicketUseCase,
      StopPermitBeaconTicketUseCase stopPermitBeaconTicketUseCase,
      PayAccessGatesEntryUseCase payAccessGatesEntryUseCase,
      PayAccessGatesExitUseCase payAccessGatesExitUseCase,
      GetPayAccessTicketUseCase getPayAccessTicketUseCase,
      SendAccessTicketInvoiceUseCase sendAccessTicketInvoiceUseCase,
      OverStayTicketUseCase overStayTicketUseCase,
      GetAllAccessTicketUseCase getAllAccessTicketUseCase,
      GetTicketDetailsUseCase getTicketDetailsUseCase) {
    // Passes the arguments through in the order declared here, which must match AccessViewModel's
    // constructor parameter order; no argument is checked for null before being handed over.
    return new AccessViewModel(getActiveBeaconUseCase, startGateCountsUseCase, startBeaconTicketUseCase, startBeaconPermitTicketUseCase, getActivePermitBeaconUseCase, stopGateCountsUseCase, openGateUseCase, stopBeaconTicketUseCase, stopPermitBeaconTicketUseCase, payAccessGatesEntryUseCase, payAccessGatesExitUseCase, getPayAccessTicketUseCase, sendAccessTicketInvoiceUseCase, overStayTicketUseCase, getAllAccessTicketUseCase, getTicketDetailsUseCase);
  }
}
