/*
 * Wires the app's Hilt dependency graph. A Builder creates the singleton component, and each
 * component hands out builders for the scopes beneath it, passing every ancestor down. Singleton
 * objects are built lazily on first request by a numbered SwitchingProvider and then cached by
 * DoubleCheck. These are the Timber tree, Utils, the HTTP stack, the API service, the data store,
 * the zone database and the repository. ViewModels are found by class name: the activity component
 * publishes a key set and a ViewModelC builder, and the ViewModelC component maps each name to a
 * provider that builds a new ViewModel around the shared repository. Member injection does real
 * work only for the application (a Timber tree) and for SplashFragment (Utils).
 */
package au.com.evvilin.syrenix;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import au.com.evvilin.syrenix.authentication_feature.domain.use_case.ChangePasswordUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.CountryUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.ForgotPasswordUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LoginUserUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LogoutUserUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.RegisterCustomerUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.StateUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.ValidateEmailUseCase;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.TermsAndConditionFragment;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password.ForgotPasswordFragment;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password.ForgotPasswordViewModel;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password.ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginFragment;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginViewModel;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterFragment;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterViewModel;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.splash.SplashFragment;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.splash.SplashFragment_MembersInjector;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass.ChangeTempViewModel;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass.ChangeTempViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass.ChangeTemporaryPasswordFragment;
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils;
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi;
import au.com.evvilin.syrenix.core.di.AppModule;
import au.com.evvilin.syrenix.core.di.AppModule_ProvideDataStoreRepositoryFactory;
import au.com.evvilin.syrenix.core.di.AppModule_ProvideMyRepositoryFactory;
import au.com.evvilin.syrenix.core.di.AppModule_ProvideUserDatabaseFactory;
import au.com.evvilin.syrenix.core.di.AppModule_ProvideUtilsFactory;
import au.com.evvilin.syrenix.core.di.AppModule_ProvidesTimberTreeFactory;
import au.com.evvilin.syrenix.core.di.NetworkModule;
import au.com.evvilin.syrenix.core.di.NetworkModule_ProvideApiServiceFactory;
import au.com.evvilin.syrenix.core.di.NetworkModule_ProvideRetrofitBuilderFactory;
import au.com.evvilin.syrenix.core.di.NetworkModule_ProvidesHttpLoggingInterceptorFactory;
import au.com.evvilin.syrenix.core.di.NetworkModule_ProvidesOkHttpClientFactory;
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity;
import au.com.evvilin.syrenix.navigation_feature.data.database.cache.ZoneDatabase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.CalculateFeeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.CalculatePOEUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.CalculatePoeBarcodeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.DeleteFavoriteZoneUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.FindReservationUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.FindZoneByIdUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetActiveBeaconUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetActivePermitBeaconUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetAllReservationZoneCountryByIdUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetAllZoneCountryByIdUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetFavoriteZonesByZoneIdUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetFavoriteZonesUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetNearbyReservationZonesUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetNearbyZonesUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetSensorApiUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetUserVehicleUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.OpenGateUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.PayForPoeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.PayForTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.PeeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.RegisterVehicleUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ReservationFeeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ReservationReceiptUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.SaveFavoriteZoneUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartBeaconPermitTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartBeaconTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartGateCountsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopBeaconTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopGateCountsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopPermitBeaconTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.TrackByZoneAndVehicleUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.UpdateCountryUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ValidatePromoCodeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.GetAllAccessTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.GetPayAccessTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.GetTicketDetailsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.OverStayTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.PayAccessGatesEntryUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.PayAccessGatesExitUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.SendAccessTicketInvoiceUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode.CalculatePoeBarcodeFromPay;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode.TrackBarCodeFromPayUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode.TrackByBarCodeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking.AddReservationUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking.CancelReservationUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking.UpdateReservationUseCase;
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
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.navigation.GetTokenUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.reservation.GetFavoriteReservationZonesUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.CalculateByTicketIdUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.CouponCodePOEUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetActivePermitsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetActiveReservationsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetActiveTicketsUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetReservationStatusUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.ShowHideGateUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ticket.CalculateTopUpFeeUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ticket.StopMeterTicketUseCase;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.SyrenixAccessPopUpFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit.SyrenixAccessEnterFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit.SyrenixAccessExitFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.AccountFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.UserDetailsFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.payment.PaymentDetailsFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.payment.RegisterCreditCardFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle.AddVehicleFragment2;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle.UpdateVehicleFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle.VehicleFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.HelpFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.link.HelpWebviewFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial.AccessTutorialFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial.BookingTutorialFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial.GettingStartedFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial.PurchaseTutorialFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.HistoryFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.permit_history.HistoryPermitFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.permit_history.ViewPermitHistoryFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history.HistoryReservationFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history.ViewReservationHistoryFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.ticket_history.HistoryTicketFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.ticket_history.ViewTicketHistoryFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.permit.PermitFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.settings.SettingsFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.PayFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.BarcodeFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.BarcodeViewModel;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.BarcodeViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.SkipPayOnExitFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current.CurrentAccessTicketFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current.CurrentTicketFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.find.FindMyCarFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.OpenGateFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayAccessFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayOnExitFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all.AllZoneFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite.FavoriteZoneFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.map.MapZoneFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.vehicle.AddVehicleFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.GeneralFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.HoursFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.RatesFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.ZoneInfoFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.BookingFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.ZoneInfoBookingFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingViewModel;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.current.ViewCurrentReservationFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all.AllReservationZoneFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite.FavouriteReservationFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.map.MapReservationFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel_HiltModules_KeyModule_ProvideFactory;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_permit.CurrentSessionPermitFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_permit.ViewCurrentPermitFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation.CurrentSessionReservationFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation.PayReservationAccessFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation.ViewSessionCurrentReservationFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.CurrentSessionAccessFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.CurrentSessionTicketFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.FindMyCarSecondFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.OpenGateExitFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.TopUpFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.ViewCurrentIparkTicketFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.ViewCurrentTicketFragment;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.ViewSessionCurrentBeaconTicketFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * The raw Provider casts in getHiltViewModelMap and the (T) casts in the SwitchingProvider classes
 * would otherwise raise unchecked and rawtypes warnings. This single annotation covers every
 * nested class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSyrenixApplication_HiltComponents_SingletonC {
  // Never instantiated. The class only holds the static builder() entry point and the nested
  // component classes.
  private DaggerSyrenixApplication_HiltComponents_SingletonC() {
  }

  // Each Builder produces an independent graph. Calling build twice gives two SingletonCImpl
  // objects, each with its own DoubleCheck caches, so their "singletons" are separate instances.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances for the singleton component. Only ApplicationContextModule is
  // actually stored and read; the other setters just null-check their argument.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called. Every context-dependent singleton reads
     * the Context through this module: OkHttpClient, the data store, the database and the
     * repository.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // A null argument still throws NullPointerException here, although the instance is then
      // dropped. AppModule's provider methods are reached through static factory calls that take
      // no module instance.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once rather than at build time. Calling this setter twice keeps only the
      // last module passed in.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      // The null check is the only effect. Passing null fails here even though nothing reads this
      // module later.
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // NetworkModule's providers are reached through static factory calls in cases 3 to 6 of the
      // singleton SwitchingProvider. The instance given here is only checked for null and never
      // stored.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public SyrenixApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if its setter was never
      // called. The deprecated setters are optional and change nothing.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Constructing SingletonCImpl only creates the cached providers; no network client, data
      // store or database exists until something first calls get on them.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // The retained component needs no seed object. It takes only its parent singleton, so build can
  // be called directly without setters.
  private static final class ActivityRetainedCBuilder implements SyrenixApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public SyrenixApplication_HiltComponents.ActivityRetainedC build() {
      // Each build makes a fresh retained component with its own ActivityRetainedLifecycle cache.
      // Activity and ViewModel components created under it all point back to this one instance.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Builds activity components under a given retained component, which is fixed at construction by
  // ActivityRetainedCImpl.activityComponentBuilder.
  private static final class ActivityCBuilder implements SyrenixApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The only required input. It must be set through activity() before build is called.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected immediately with NullPointerException. The setter returns this builder so
      // calls can be chained.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SyrenixApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new component receives both ancestors, so it can build fragment, view and ViewModel
      // builders that still reach singleton and retained scope.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Created only by ActivityCImpl.fragmentComponentBuilder, which supplies all three ancestor
  // components.
  private static final class FragmentCBuilder implements SyrenixApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required seed; build refuses to run while it is still null.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fails here with NullPointerException rather than later in build.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SyrenixApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The resulting fragment component shares its activity's ancestors. Fragments under the same
      // activity therefore see the same singleton and retained objects.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds components for views created inside a fragment. It is created only by
  // FragmentCImpl.viewWithFragmentComponentBuilder, which passes its whole ancestor chain.
  private static final class ViewWithFragmentCBuilder implements SyrenixApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Required before build; set through view().
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null views are rejected with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SyrenixApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Unlike ViewCBuilder, this passes the fragment component too, so the view's parent is the
      // fragment rather than the activity.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds components for views attached directly to an activity. It is created by
  // ActivityCImpl.viewComponentBuilder.
  private static final class ViewCBuilder implements SyrenixApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required seed, checked in build.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null fails here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SyrenixApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view() was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Built under the retained component rather than the activity component. ViewModel bindings can
  // therefore reach singleton and retained scope but nothing activity-scoped.
  private static final class ViewModelCBuilder implements SyrenixApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles fail here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null lifecycles fail here with NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SyrenixApplication_HiltComponents.ViewModelC build() {
      // Both inputs are required. SavedStateHandle is checked first, so if both are missing the
      // IllegalStateException names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The handle and lifecycle are passed to the constructor, which forwards them to initialize.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Services attach straight to the singleton component and skip the retained and activity scopes
  // entirely.
  private static final class ServiceCBuilder implements SyrenixApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SyrenixApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds its whole ancestor chain but declares no bindings or inject methods of its own.
  private static final class ViewWithFragmentCImpl extends SyrenixApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Field initializers run before the constructor body, so this self reference is already set
     * when the constructor runs.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // One component per fragment instance. It delegates ViewModel factory work to its activity and
  // performs member injection for SplashFragment only.
  private static final class FragmentCImpl extends SyrenixApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Set before the constructor body runs. viewWithFragmentComponentBuilder passes it as the
     * parent of views created inside this fragment.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment's ViewModels come from the same key set
      // and ViewModelC builder arrangement as its host activity's. Each call builds a fresh
      // factory object.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder. Every view component built from it points back to this
      // fragment component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
      // Forwards to the private helper that fills the fragment's fields; the helper's return value
      // is discarded here.
      injectSplashFragment2(splashFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectAccessFragment(AccessFragment accessFragment) {
    }

    @Override
    public void injectSyrenixAccessEnterFragment(SyrenixAccessEnterFragment syrenixAccessEnterFragment) {
    }

    @Override
    public void injectSyrenixAccessExitFragment(SyrenixAccessExitFragment syrenixAccessExitFragment) {
    }

    @Override
    public void injectSyrenixAccessPopUpFragment(
        SyrenixAccessPopUpFragment syrenixAccessPopUpFragment) {
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
    }

    @Override
    public void injectPayFragment(PayFragment payFragment) {
    }

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {
    }

    @Override
    public void injectAllZoneFragment(AllZoneFragment allZoneFragment) {
    }

    @Override
    public void injectChangeTemporaryPasswordFragment(
        ChangeTemporaryPasswordFragment changeTemporaryPasswordFragment) {
    }

    @Override
    public void injectFavoriteZoneFragment(FavoriteZoneFragment favoriteZoneFragment) {
    }

    @Override
    public void injectMapZoneFragment(MapZoneFragment mapZoneFragment) {
    }

    /**
     * Empty like its neighbours; CurrentTicketFragment gets no field values from this component.
     */
    @Override
    public void injectCurrentTicketFragment(CurrentTicketFragment currentTicketFragment) {
    }

    @Override
    public void injectFindMyCarFragment(FindMyCarFragment findMyCarFragment) {
    }

    @Override
    public void injectTermsAndConditionFragment(
        TermsAndConditionFragment termsAndConditionFragment) {
    }

    @Override
    public void injectZoneInfoFragment(ZoneInfoFragment zoneInfoFragment) {
    }

    @Override
    public void injectPayTicketFragment(PayTicketFragment payTicketFragment) {
    }

    @Override
    public void injectBarcodeFragment(BarcodeFragment barcodeFragment) {
    }

    @Override
    public void injectSkipPayOnExitFragment(SkipPayOnExitFragment skipPayOnExitFragment) {
    }

    @Override
    public void injectHoursFragment(HoursFragment hoursFragment) {
    }

    @Override
    public void injectAddVehicleFragment(AddVehicleFragment addVehicleFragment) {
    }

    @Override
    public void injectAddVehicleFragment2(AddVehicleFragment2 addVehicleFragment2) {
    }

    @Override
    public void injectUserDetailsFragment(UserDetailsFragment userDetailsFragment) {
    }

    @Override
    public void injectPaymentDetailsFragment(PaymentDetailsFragment paymentDetailsFragment) {
    }

    @Override
    public void injectRegisterCreditCardFragment(
        RegisterCreditCardFragment registerCreditCardFragment) {
    }

    @Override
    public void injectPayOnExitFragment(PayOnExitFragment payOnExitFragment) {
    }

    @Override
    public void injectPayAccessFragment(PayAccessFragment payAccessFragment) {
    }

    @Override
    public void injectOpenGateFragment(OpenGateFragment openGateFragment) {
    }

    @Override
    public void injectOpenGateExitFragment(OpenGateExitFragment openGateExitFragment) {
    }

    @Override
    public void injectCurrentAccessTicketFragment(
        CurrentAccessTicketFragment currentAccessTicketFragment) {
    }

    @Override
    public void injectViewCurrentTicketFragment(ViewCurrentTicketFragment viewCurrentTicketFragment) {
    }

    @Override
    public void injectViewCurrentIparkTicketFragment(
        ViewCurrentIparkTicketFragment viewCurrentIparkTicketFragment) {
    }

    @Override
    public void injectFindMyCarSecondFragment(FindMyCarSecondFragment findMyCarSecondFragment) {
    }

    @Override
    public void injectTopUpFragment(TopUpFragment topUpFragment) {
    }

    @Override
    public void injectAllReservationZoneFragment(
        AllReservationZoneFragment allReservationZoneFragment) {
    }

    @Override
    public void injectBookingFragment(BookingFragment bookingFragment) {
    }

    @Override
    public void injectFavouriteReservationFragment(
        FavouriteReservationFragment favouriteReservationFragment) {
    }

    @Override
    public void injectMapReservationFragment(MapReservationFragment mapReservationFragment) {
    }

    @Override
    public void injectZoneInfoBookingFragment(ZoneInfoBookingFragment zoneInfoBookingFragment) {
    }

    @Override
    public void injectPayBookingFragment(PayBookingFragment payBookingFragment) {
    }

    @Override
    public void injectViewCurrentReservationFragment(
        ViewCurrentReservationFragment viewCurrentReservationFragment) {
    }

    /**
     * Empty: SessionFragment gets no field injection here.
     */
    @Override
    public void injectSessionFragment(SessionFragment sessionFragment) {
    }

    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
    }

    @Override
    public void injectAccessTutorialFragment(AccessTutorialFragment accessTutorialFragment) {
    }

    @Override
    public void injectBookingTutorialFragment(BookingTutorialFragment bookingTutorialFragment) {
    }

    @Override
    public void injectGettingStartedFragment(GettingStartedFragment gettingStartedFragment) {
    }

    @Override
    public void injectHelpFragment(HelpFragment helpFragment) {
    }

    @Override
    public void injectHelpWebviewFragment(HelpWebviewFragment helpWebviewFragment) {
    }

    @Override
    public void injectPurchaseTutorialFragment(PurchaseTutorialFragment purchaseTutorialFragment) {
    }

    @Override
    public void injectHistoryFragment(HistoryFragment historyFragment) {
    }

    @Override
    public void injectPermitFragment(PermitFragment permitFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectVehicleFragment(VehicleFragment vehicleFragment) {
    }

    @Override
    public void injectHistoryPermitFragment(HistoryPermitFragment historyPermitFragment) {
    }

    @Override
    public void injectHistoryReservationFragment(
        HistoryReservationFragment historyReservationFragment) {
    }

    @Override
    public void injectHistoryTicketFragment(HistoryTicketFragment historyTicketFragment) {
    }

    @Override
    public void injectViewPermitHistoryFragment(
        ViewPermitHistoryFragment viewPermitHistoryFragment) {
    }

    @Override
    public void injectViewReservationHistoryFragment(
        ViewReservationHistoryFragment viewReservationHistoryFragment) {
    }

    @Override
    public void injectViewTicketHistoryFragment(
        ViewTicketHistoryFragment viewTicketHistoryFragment) {
    }

    @Override
    public void injectUpdateVehicleFragment(UpdateVehicleFragment updateVehicleFragment) {
    }

    @Override
    public void injectCurrentSessionPermitFragment(
        CurrentSessionPermitFragment currentSessionPermitFragment) {
    }

    @Override
    public void injectViewCurrentPermitFragment(ViewCurrentPermitFragment viewCurrentPermitFragment) {
    }

    @Override
    public void injectCurrentSessionReservationFragment(
        CurrentSessionReservationFragment currentSessionReservationFragment) {
    }

    @Override
    public void injectPayReservationAccessFragment(
        PayReservationAccessFragment payReservationAccessFragment) {
    }

    @Override
    public void injectViewSessionCurrentReservationFragment(
        ViewSessionCurrentReservationFragment viewSessionCurrentReservationFragment) {
    }

    @Override
    public void injectCurrentSessionAccessFragment(
        CurrentSessionAccessFragment currentSessionAccessFragment) {
    }

    @Override
    public void injectCurrentSessionTicketFragment(
        CurrentSessionTicketFragment currentSessionTicketFragment) {
    }

    @Override
    public void injectViewSessionCurrentBeaconTicketFragment(
        ViewSessionCurrentBeaconTicketFragment viewSessionCurrentBeaconTicketFragment) {
    }

    @Override
    public void injectRatesFragment(RatesFragment ratesFragment) {
    }

    /**
     * The last of the empty fragment injectors; GeneralFragment likewise receives no fields.
     */
    @Override
    public void injectGeneralFragment(GeneralFragment generalFragment) {
    }

    /**
     * Fills SplashFragment's Utils field and hands back the same instance.
     */
    private SplashFragment injectSplashFragment2(SplashFragment instance) {
      // Reads Utils through the singleton's DoubleCheck provider. Every SplashFragment therefore
      // receives the same Utils object, built by AppModule on the first request.
      SplashFragment_MembersInjector.injectUtils(instance, singletonCImpl.provideUtilsProvider.get());
      return instance;
    }
  }

  // View component for views attached directly to an activity. Like ViewWithFragmentCImpl, it
  // keeps its ancestors and declares nothing else.
  private static final class ViewCImpl extends SyrenixApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // One component per activity instance. It supplies the ViewModel key set and factory, and
  // builders for fragment, view and ViewModel components.
  private static final class ActivityCImpl extends SyrenixApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed as the parent to the fragment and view builders below.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Neither activity receives member injection from this component, so this body and the next
     * stay empty.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectNavigationActivity(NavigationActivity navigationActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a fresh key set and a fresh ViewModelCBuilder. Hilt's factory uses the
      // builder to create a ViewModelC for any ViewModel whose class name is in the set.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Twelve keys, one for each ViewModel that ViewModelCImpl can build, in a builder pre-sized
      // to 12. A new ViewModel needs its key here and its provider in getHiltViewModelMap, under
      // the same fully qualified class name.
      return SetBuilder.<String>newSetBuilder(12).add(AccessViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BarcodeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangeTempViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MenuViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NavigationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PayBookingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PayTicketViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SessionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ZonesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // The same construction as in getHiltInternalFactoryFactory, but returned on its own. Every
      // call yields a new builder.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder on each call, carrying this activity and its ancestors.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // New builder on each call, for views whose parent is this activity rather than a fragment.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Hilt builds one of these for each ViewModel it creates. Its providers construct that ViewModel
  // together with the use cases it needs.
  private static final class ViewModelCImpl extends SyrenixApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to each SwitchingProvider so the provider can call the private use-case factory
     * methods of this component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of the twelve provider fields is a SwitchingProvider whose id selects the ViewModel
     * class to construct.
     */
    private Provider<AccessViewModel> accessViewModelProvider;

    private Provider<BarcodeViewModel> barcodeViewModelProvider;

    private Provider<ChangeTempViewModel> changeTempViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MenuViewModel> menuViewModelProvider;

    private Provider<NavigationViewModel> navigationViewModelProvider;

    private Provider<PayBookingViewModel> payBookingViewModelProvider;

    private Provider<PayTicketViewModel> payTicketViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<SessionViewModel> sessionViewModelProvider;

    private Provider<ZonesViewModel> zonesViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs inside the constructor, before getHiltViewModelMap can be called, so the map never
      // contains a null provider.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 11 follow the alphabetical order of the class names and must equal the case
      // labels in SwitchingProvider.get. A mismatched id would build the wrong ViewModel and fail
      // on the cast in the caller.
      this.accessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.barcodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.changeTempViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.menuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.navigationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.payBookingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.payTicketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.sessionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.zonesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Provider<AccessViewModel> is not a subtype of Provider<ViewModel>, so each provider is
      // cast raw to fit the map's type. Keys are fully qualified class names; a renamed or moved
      // ViewModel class needs its string changed here. The map is rebuilt on every call.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(12).put("au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel", ((Provider) accessViewModelProvider)).put("au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.BarcodeViewModel", ((Provider) barcodeViewModelProvider)).put("au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass.ChangeTempViewModel", ((Provider) changeTempViewModelProvider)).put("au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider)).put("au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel", ((Provider) menuViewModelProvider)).put("au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel", ((Provider) navigationViewModelProvider)).put("au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingViewModel", ((Provider) payBookingViewModelProvider)).put("au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel", ((Provider) payTicketViewModelProvider)).put("au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterViewModel", ((Provider) registerViewModelProvider)).put("au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel", ((Provider) sessionViewModelProvider)).put("au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel", ((Provider) zonesViewModelProvider)).build();
    }

    /**
     * This method and the ones after it build a new use case on every call. Each receives the one
     * shared SyrenixRepository from the singleton provider.
     */
    private GetActiveBeaconUseCase getActiveBeaconUseCase() {
      // Called by both case 0 and case 8. An AccessViewModel and a PayTicketViewModel therefore
      // each hold their own GetActiveBeaconUseCase.
      return new GetActiveBeaconUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private StartGateCountsUseCase startGateCountsUseCase() {
      // Used only by AccessViewModel, second among its arguments.
      return new StartGateCountsUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private StartBeaconTicketUseCase startBeaconTicketUseCase() {
      return new StartBeaconTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private StartBeaconPermitTicketUseCase startBeaconPermitTicketUseCase() {
      return new StartBeaconPermitTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetActivePermitBeaconUseCase getActivePermitBeaconUseCase() {
      return new GetActivePermitBeaconUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private StopGateCountsUseCase stopGateCountsUseCase() {
      return new StopGateCountsUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private OpenGateUseCase openGateUseCase() {
      return new OpenGateUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private StopBeaconTicketUseCase stopBeaconTicketUseCase() {
      return new StopBeaconTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private StopPermitBeaconTicketUseCase stopPermitBeaconTicketUseCase() {
      return new StopPermitBeaconTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private PayAccessGatesEntryUseCase payAccessGatesEntryUseCase() {
      // Entry and exit payment use cases both go only to AccessViewModel, as its tenth and
      // eleventh arguments.
      return new PayAccessGatesEntryUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private PayAccessGatesExitUseCase payAccessGatesExitUseCase() {
      return new PayAccessGatesExitUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetPayAccessTicketUseCase getPayAccessTicketUseCase() {
      return new GetPayAccessTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private SendAccessTicketInvoiceUseCase sendAccessTicketInvoiceUseCase() {
      return new SendAccessTicketInvoiceUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private OverStayTicketUseCase overStayTicketUseCase() {
      return new OverStayTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetAllAccessTicketUseCase getAllAccessTicketUseCase() {
      return new GetAllAccessTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetTicketDetailsUseCase getTicketDetailsUseCase() {
      return new GetTicketDetailsUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private TrackByBarCodeUseCase trackByBarCodeUseCase() {
      // Only BarcodeViewModel (case 1) uses this and the next method.
      return new TrackByBarCodeUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private CalculatePoeBarcodeFromPay calculatePoeBarcodeFromPay() {
      return new CalculatePoeBarcodeFromPay(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private LoginUserUseCase loginUserUseCase() {
      // Called by cases 2, 4 and 9. ChangeTempViewModel, LoginViewModel and RegisterViewModel each
      // receive a separate instance.
      return new LoginUserUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private LogoutUserUseCase logoutUserUseCase() {
      // Also shared by cases 2, 4 and 9, again as a new object per ViewModel.
      return new LogoutUserUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private ChangePasswordUseCase changePasswordUseCase() {
      // Used only by cases 2 and 4, as their third argument.
      return new ChangePasswordUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private ForgotPasswordUseCase forgotPasswordUseCase() {
      // The single dependency of ForgotPasswordViewModel (case 3).
      return new ForgotPasswordUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetTicketHistoryUseCase getTicketHistoryUseCase() {
      // This method and the following menu methods, through addCreditCardUseCase, feed
      // MenuViewModel (case 5) alone.
      return new GetTicketHistoryUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private ResendTicketUseCase resendTicketUseCase() {
      return new ResendTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetPermitHistoryUseCase getPermitHistoryUseCase() {
      return new GetPermitHistoryUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetReservationHistoryUseCase getReservationHistoryUseCase() {
      return new GetReservationHistoryUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private ResendReservationEmailUseCase resendReservationEmailUseCase() {
      return new ResendReservationEmailUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private UpdateCustomerUseCase updateCustomerUseCase() {
      return new UpdateCustomerUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private DeleteUserUseCase deleteUserUseCase() {
      return new DeleteUserUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private DeleteVehicleUseCase deleteVehicleUseCase() {
      return new DeleteVehicleUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private UpdateVehicleUseCase updateVehicleUseCase() {
      return new UpdateVehicleUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetPermitUseCase getPermitUseCase() {
      return new GetPermitUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private DeleteCreditCardUseCase deleteCreditCardUseCase() {
      return new DeleteCreditCardUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private LoadCustomerUseCase loadCustomerUseCase() {
      return new LoadCustomerUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private AddCreditCardUseCase addCreditCardUseCase() {
      return new AddCreditCardUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private PeeUseCase peeUseCase() {
      // Passed to MenuViewModel last, after the DataStoreRepository, making it the fifteenth
      // argument of case 5.
      return new PeeUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private CountryUseCase countryUseCase() {
      // Used by NavigationViewModel (case 6) and RegisterViewModel (case 9). Each gets its own
      // CountryUseCase.
      return new CountryUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private UpdateCountryUseCase updateCountryUseCase() {
      return new UpdateCountryUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private StateUseCase stateUseCase() {
      // Also used by cases 6 and 9, in third and fourth position respectively.
      return new StateUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private RegisterVehicleUseCase registerVehicleUseCase() {
      return new RegisterVehicleUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetTokenUseCase getTokenUseCase() {
      return new GetTokenUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private ReservationFeeUseCase reservationFeeUseCase() {
      // Reservation fee, receipt, add, find, cancel and update use cases go to PayBookingViewModel
      // (case 7), in that order.
      return new ReservationFeeUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private ReservationReceiptUseCase reservationReceiptUseCase() {
      return new ReservationReceiptUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private AddReservationUseCase addReservationUseCase() {
      return new AddReservationUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private FindReservationUseCase findReservationUseCase() {
      return new FindReservationUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private CancelReservationUseCase cancelReservationUseCase() {
      return new CancelReservationUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private UpdateReservationUseCase updateReservationUseCase() {
      return new UpdateReservationUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private SaveFavoriteZoneUseCase saveFavoriteZoneUseCase() {
      return new SaveFavoriteZoneUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private DeleteFavoriteZoneUseCase deleteFavoriteZoneUseCase() {
      return new DeleteFavoriteZoneUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetUserVehicleUseCase getUserVehicleUseCase() {
      return new GetUserVehicleUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private CalculateFeeUseCase calculateFeeUseCase() {
      // Part of the PayTicketViewModel set (case 8), fourth among its arguments.
      return new CalculateFeeUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private ValidatePromoCodeUseCase validatePromoCodeUseCase() {
      return new ValidatePromoCodeUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private PayForTicketUseCase payForTicketUseCase() {
      return new PayForTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private StartTicketUseCase startTicketUseCase() {
      return new StartTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private StopTicketUseCase stopTicketUseCase() {
      return new StopTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private CalculatePOEUseCase calculatePOEUseCase() {
      return new CalculatePOEUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private PayForPoeUseCase payForPoeUseCase() {
      return new PayForPoeUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private TrackByZoneAndVehicleUseCase trackByZoneAndVehicleUseCase() {
      return new TrackByZoneAndVehicleUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private CalculatePoeBarcodeUseCase calculatePoeBarcodeUseCase() {
      return new CalculatePoeBarcodeUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private CalculateTopUpFeeUseCase calculateTopUpFeeUseCase() {
      return new CalculateTopUpFeeUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private StopMeterTicketUseCase stopMeterTicketUseCase() {
      return new StopMeterTicketUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private ValidateEmailUseCase validateEmailUseCase() {
      // This and registerCustomerUseCase are used only by RegisterViewModel, as its fifth and
      // sixth arguments.
      return new ValidateEmailUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private RegisterCustomerUseCase registerCustomerUseCase() {
      return new RegisterCustomerUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetActiveTicketsUseCase getActiveTicketsUseCase() {
      // The seven session methods from here through getReservationStatusUseCase feed
      // SessionViewModel (case 10) in the same order.
      return new GetActiveTicketsUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetActivePermitsUseCase getActivePermitsUseCase() {
      return new GetActivePermitsUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private CouponCodePOEUseCase couponCodePOEUseCase() {
      return new CouponCodePOEUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private CalculateByTicketIdUseCase calculateByTicketIdUseCase() {
      return new CalculateByTicketIdUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private ShowHideGateUseCase showHideGateUseCase() {
      return new ShowHideGateUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetActiveReservationsUseCase getActiveReservationsUseCase() {
      return new GetActiveReservationsUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetReservationStatusUseCase getReservationStatusUseCase() {
      return new GetReservationStatusUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private FindZoneByIdUseCase findZoneByIdUseCase() {
      // First of the ten zone-related use cases handed to ZonesViewModel (case 11).
      return new FindZoneByIdUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetAllZoneCountryByIdUseCase getAllZoneCountryByIdUseCase() {
      return new GetAllZoneCountryByIdUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetFavoriteZonesUseCase getFavoriteZonesUseCase() {
      return new GetFavoriteZonesUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetNearbyZonesUseCase getNearbyZonesUseCase() {
      return new GetNearbyZonesUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetNearbyReservationZonesUseCase getNearbyReservationZonesUseCase() {
      return new GetNearbyReservationZonesUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetSensorApiUseCase getSensorApiUseCase() {
      return new GetSensorApiUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetAllReservationZoneCountryByIdUseCase getAllReservationZoneCountryByIdUseCase() {
      return new GetAllReservationZoneCountryByIdUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetFavoriteZonesByZoneIdUseCase getFavoriteZonesByZoneIdUseCase() {
      return new GetFavoriteZonesByZoneIdUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private GetFavoriteReservationZonesUseCase getFavoriteReservationZonesUseCase() {
      return new GetFavoriteReservationZonesUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    private TrackBarCodeFromPayUseCase trackBarCodeFromPayUseCase() {
      // Only ZonesViewModel uses this, as the tenth of its eleven arguments.
      return new TrackBarCodeFromPayUseCase(singletonCImpl.provideMyRepositoryProvider.get());
    }

    /**
     * One class serves all twelve ViewModel providers; the id fixed at construction chooses which
     * constructor runs in get.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Set once by initialize to a value from 0 to 11; any other value reaches the AssertionError
       * branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // These providers are not wrapped in DoubleCheck. Every get builds a new ViewModel and a
        // fresh set of use-case objects. Keeping one instance per screen is up to whatever stores
        // the returned ViewModel. Only the SyrenixRepository and DataStoreRepository passed in are
        // shared, since they come from singleton providers. For example, case 0 creates 16 new use
        // cases and case 8 creates 15.
        switch (id) {
          // Arguments are positional, so their order must match the AccessViewModel constructor
          // exactly. No DataStoreRepository is passed to this ViewModel.
          case 0: // au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel 
          return (T) new AccessViewModel(viewModelCImpl.getActiveBeaconUseCase(), viewModelCImpl.startGateCountsUseCase(), viewModelCImpl.startBeaconTicketUseCase(), viewModelCImpl.startBeaconPermitTicketUseCase(), viewModelCImpl.getActivePermitBeaconUseCase(), viewModelCImpl.stopGateCountsUseCase(), viewModelCImpl.openGateUseCase(), viewModelCImpl.stopBeaconTicketUseCase(), viewModelCImpl.stopPermitBeaconTicketUseCase(), viewModelCImpl.payAccessGatesEntryUseCase(), viewModelCImpl.payAccessGatesExitUseCase(), viewModelCImpl.getPayAccessTicketUseCase(), viewModelCImpl.sendAccessTicketInvoiceUseCase(), viewModelCImpl.overStayTicketUseCase(), viewModelCImpl.getAllAccessTicketUseCase(), viewModelCImpl.getTicketDetailsUseCase());

          // Two use cases and no data store.
          case 1: // au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.BarcodeViewModel 
          return (T) new BarcodeViewModel(viewModelCImpl.trackByBarCodeUseCase(), viewModelCImpl.calculatePoeBarcodeFromPay());

          // The same four arguments, in the same order, as case 4's LoginViewModel. Each call
          // still builds its own three use cases.
          case 2: // au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass.ChangeTempViewModel 
          return (T) new ChangeTempViewModel(viewModelCImpl.loginUserUseCase(), viewModelCImpl.logoutUserUseCase(), viewModelCImpl.changePasswordUseCase(), singletonCImpl.provideDataStoreRepositoryProvider.get());

          // Takes a single use case and nothing from the singleton scope besides the repository
          // inside it.
          case 3: // au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(viewModelCImpl.forgotPasswordUseCase());

          case 4: // au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.loginUserUseCase(), viewModelCImpl.logoutUserUseCase(), viewModelCImpl.changePasswordUseCase(), singletonCImpl.provideDataStoreRepositoryProvider.get());

          // The DataStoreRepository sits fourteenth, between addCreditCardUseCase and peeUseCase;
          // moving it breaks the positional match with the MenuViewModel constructor.
          case 5: // au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel 
          return (T) new MenuViewModel(viewModelCImpl.getTicketHistoryUseCase(), viewModelCImpl.resendTicketUseCase(), viewModelCImpl.getPermitHistoryUseCase(), viewModelCImpl.getReservationHistoryUseCase(), viewModelCImpl.resendReservationEmailUseCase(), viewModelCImpl.updateCustomerUseCase(), viewModelCImpl.deleteUserUseCase(), viewModelCImpl.deleteVehicleUseCase(), viewModelCImpl.updateVehicleUseCase(), viewModelCImpl.getPermitUseCase(), viewModelCImpl.deleteCreditCardUseCase(), viewModelCImpl.loadCustomerUseCase(), viewModelCImpl.addCreditCardUseCase(), singletonCImpl.provideDataStoreRepositoryProvider.get(), viewModelCImpl.peeUseCase());

          // Five use cases, then the data store last.
          case 6: // au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel 
          return (T) new NavigationViewModel(viewModelCImpl.countryUseCase(), viewModelCImpl.updateCountryUseCase(), viewModelCImpl.stateUseCase(), viewModelCImpl.registerVehicleUseCase(), viewModelCImpl.getTokenUseCase(), singletonCImpl.provideDataStoreRepositoryProvider.get());

          // Six reservation use cases, then the data store.
          case 7: // au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingViewModel 
          return (T) new PayBookingViewModel(viewModelCImpl.reservationFeeUseCase(), viewModelCImpl.reservationReceiptUseCase(), viewModelCImpl.addReservationUseCase(), viewModelCImpl.findReservationUseCase(), viewModelCImpl.cancelReservationUseCase(), viewModelCImpl.updateReservationUseCase(), singletonCImpl.provideDataStoreRepositoryProvider.get());

          // Sixteen arguments: the DataStoreRepository comes last, and getActiveBeaconUseCase is
          // eighth.
          case 8: // au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel 
          return (T) new PayTicketViewModel(viewModelCImpl.saveFavoriteZoneUseCase(), viewModelCImpl.deleteFavoriteZoneUseCase(), viewModelCImpl.getUserVehicleUseCase(), viewModelCImpl.calculateFeeUseCase(), viewModelCImpl.validatePromoCodeUseCase(), viewModelCImpl.payForTicketUseCase(), viewModelCImpl.startTicketUseCase(), viewModelCImpl.getActiveBeaconUseCase(), viewModelCImpl.stopTicketUseCase(), viewModelCImpl.calculatePOEUseCase(), viewModelCImpl.payForPoeUseCase(), viewModelCImpl.trackByZoneAndVehicleUseCase(), viewModelCImpl.calculatePoeBarcodeUseCase(), viewModelCImpl.calculateTopUpFeeUseCase(), viewModelCImpl.stopMeterTicketUseCase(), singletonCImpl.provideDataStoreRepositoryProvider.get());

          // Reuses use-case types from cases 2, 4 and 6, but builds a new instance of each for
          // this ViewModel.
          case 9: // au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterViewModel 
          return (T) new RegisterViewModel(viewModelCImpl.loginUserUseCase(), viewModelCImpl.logoutUserUseCase(), viewModelCImpl.countryUseCase(), viewModelCImpl.stateUseCase(), viewModelCImpl.validateEmailUseCase(), viewModelCImpl.registerCustomerUseCase(), singletonCImpl.provideDataStoreRepositoryProvider.get());

          // Seven session use cases and no DataStoreRepository.
          case 10: // au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel 
          return (T) new SessionViewModel(viewModelCImpl.getActiveTicketsUseCase(), viewModelCImpl.getActivePermitsUseCase(), viewModelCImpl.couponCodePOEUseCase(), viewModelCImpl.calculateByTicketIdUseCase(), viewModelCImpl.showHideGateUseCase(), viewModelCImpl.getActiveReservationsUseCase(), viewModelCImpl.getReservationStatusUseCase());

          // Ten zone use cases, then the data store as the eleventh argument.
          case 11: // au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel 
          return (T) new ZonesViewModel(viewModelCImpl.findZoneByIdUseCase(), viewModelCImpl.getAllZoneCountryByIdUseCase(), viewModelCImpl.getFavoriteZonesUseCase(), viewModelCImpl.getNearbyZonesUseCase(), viewModelCImpl.getNearbyReservationZonesUseCase(), viewModelCImpl.getSensorApiUseCase(), viewModelCImpl.getAllReservationZoneCountryByIdUseCase(), viewModelCImpl.getFavoriteZonesByZoneIdUseCase(), viewModelCImpl.getFavoriteReservationZonesUseCase(), viewModelCImpl.trackBarCodeFromPayUseCase(), singletonCImpl.provideDataStoreRepositoryProvider.get());

          // Reached only for an id outside 0 to 11. The AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component. It holds only the singleton and declares no bindings or inject methods of
  // its own.
  private static final class ServiceCImpl extends SyrenixApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root of the graph; it owns every application-wide cached object. Child components reach these
  // objects through the singletonCImpl reference they all carry.
  private static final class SingletonCImpl extends SyrenixApplication_HiltComponents.SingletonC {
    /**
     * Source of the application Context for cases 2, 5, 7 and 8 of the SwitchingProvider below.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Already set when initialize runs, because field initializers execute before the constructor
     * body.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below is filled once by initialize and then read by the
     * SwitchingProvider cases and by child components.
     */
    private Provider<Timber.Tree> providesTimberTreeProvider;

    private Provider<Utils> provideUtilsProvider;

    private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    private Provider<SyrenixApi> provideApiServiceProvider;

    private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

    private Provider<ZoneDatabase> provideUserDatabaseProvider;

    private Provider<SyrenixRepository> provideMyRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // All providers exist before the constructor returns, so no child component can observe a
      // null provider field.
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Every provider is DoubleCheck-wrapped, so the first successful get result is cached for
      // the life of this component. Assignment order is free, because each SwitchingProvider reads
      // its dependencies through singletonCImpl's fields only when get runs, after initialize has
      // finished.
      this.providesTimberTreeProvider = DoubleCheck.provider(new SwitchingProvider<Timber.Tree>(singletonCImpl, 0));
      this.provideUtilsProvider = DoubleCheck.provider(new SwitchingProvider<Utils>(singletonCImpl, 1));
      // Ids do not follow field order: 6 is the interceptor, 5 OkHttpClient, 4 Retrofit.Builder
      // and 3 the API. Each id must equal its case label in SwitchingProvider.get.
      this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 6));
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(singletonCImpl, 4));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<SyrenixApi>(singletonCImpl, 3));
      this.provideDataStoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreRepository>(singletonCImpl, 7));
      this.provideUserDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ZoneDatabase>(singletonCImpl, 8));
      // The repository has id 2. Its case pulls the API, the data store and the database through
      // the providers assigned above.
      this.provideMyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SyrenixRepository>(singletonCImpl, 2));
    }

    @Override
    public void injectSyrenixApplication(SyrenixApplication syrenixApplication) {
      // Forwards to the private helper; its return value is ignored.
      injectSyrenixApplication2(syrenixApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No module contributes this flag, so the set is empty and Hilt applies its default fragment
      // context behaviour.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // New builder on each call. Each retained component built from it starts with its own empty
      // lifecycle cache.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // New builder on each call; service components hang directly off this singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    private SyrenixApplication injectSyrenixApplication2(SyrenixApplication instance) {
      // Hands the application the one cached Timber tree. This method only sets the field; what
      // the application does with the tree is left to SyrenixApplication.
      SyrenixApplication_MembersInjector.injectTimberTree(instance, providesTimberTreeProvider.get());
      return instance;
    }

    /**
     * Lazy factory for the nine singleton types. DoubleCheck in initialize guarantees each case's
     * result is cached after its first success.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id picks the type. Cases reach their own dependencies back through singletonCImpl's
        // DoubleCheck providers, so shared inputs such as the interceptor are built once.
        switch (id) {
          case 0: // timber.log.Timber.Tree 
          // Static call with no module instance, so the AppModule passed to the Builder is never
          // needed.
          return (T) AppModule_ProvidesTimberTreeFactory.providesTimberTree();

          case 1: // au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils 
          // Built lazily the first time SplashFragment or another consumer asks for Utils.
          return (T) AppModule_ProvideUtilsFactory.provideUtils();

          case 2: // au.com.evvilin.syrenix.core.di.repository.SyrenixRepository 
          // Java evaluates arguments left to right. The first repository request therefore
          // completes, in order: the logging interceptor, OkHttpClient, Retrofit.Builder and
          // SyrenixApi, then reads the context, then builds the data store and the database. That is
          // six singletons before the repository itself. If any of them throws, the exception
          // leaves get and DoubleCheck caches nothing, so a later call tries again.
          return (T) AppModule_ProvideMyRepositoryFactory.provideMyRepository(singletonCImpl.provideApiServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDataStoreRepositoryProvider.get(), singletonCImpl.provideUserDatabaseProvider.get());

          case 3: // au.com.evvilin.syrenix.core.data.remote.SyrenixApi 
          // Pulls the cached Retrofit.Builder. Asking for the API first therefore builds the
          // Retrofit.Builder, the OkHttpClient and the interceptor beneath it.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitBuilderProvider.get());

          case 4: // retrofit2.Retrofit.Builder 
          // Depends only on the cached OkHttpClient.
          return (T) NetworkModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(singletonCImpl.providesOkHttpClientProvider.get());

          case 5: // okhttp3.OkHttpClient 
          // Reads the Context first, then the cached interceptor. The client is created once and
          // reused by the Retrofit.Builder.
          return (T) NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesHttpLoggingInterceptorProvider.get());

          case 6: // okhttp3.logging.HttpLoggingInterceptor 
          // Takes no inputs: this is the bottom of the network chain.
          return (T) NetworkModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor();

          case 7: // au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository 
          // Needs only the application Context. A thrown exception is not cached, so a later
          // request retries.
          return (T) AppModule_ProvideDataStoreRepositoryFactory.provideDataStoreRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // au.com.evvilin.syrenix.navigation_feature.data.database.cache.ZoneDatabase 
          // Same Context source as the data store. The database is opened once and then shared by
          // the repository.
          return (T) AppModule_ProvideUserDatabaseFactory.provideUserDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only for an id other than 0 to 8. The AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the singleton and the activity and ViewModel components; it owns one cached
  // ActivityRetainedLifecycle.
  private static final class ActivityRetainedCImpl extends SyrenixApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck-wrapped in initialize, so every lookup on this component returns the same
     * lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs before activityComponentBuilder or getActivityRetainedLifecycle can be called, so the
      // provider field is never null when read.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The only binding at this scope, id 0 in the SwitchingProvider below.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each new ActivityCBuilder receives this retained component, so every activity component
      // made from it has the same parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached instance for this component. Hilt uses this object to report when the
      // retained scope is cleared.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case counterpart of the other SwitchingProvider classes, kept so this component
     * follows the same lazy pattern.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Static factory call; the result is cached by the DoubleCheck wrapping set in
          // initialize.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is ever assigned, so this branch is reached only if that assignment changes.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
