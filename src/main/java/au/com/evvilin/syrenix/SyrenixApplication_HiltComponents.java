/*
 * Declares the Dagger component tree through which Hilt injects the application, its activities,
 * fragments, views, view models and services. SingletonC is the root. Each builder module names
 * one child in its subcomponents attribute and binds that child's Builder to the matching Hilt
 * builder interface, so the tree runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. A child sees every binding of its ancestors and none of its
 * siblings' bindings. The Hilt managers reach each builder through an entry-point interface
 * implemented by the parent, so a builder module and the entry point that reads it must sit on the
 * same component.
 */
package au.com.evvilin.syrenix;

import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity_GeneratedInjector;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.TermsAndConditionFragment_GeneratedInjector;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password.ForgotPasswordFragment_GeneratedInjector;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password.ForgotPasswordViewModel_HiltModules;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginFragment_GeneratedInjector;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginViewModel_HiltModules;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterFragment_GeneratedInjector;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterViewModel_HiltModules;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.splash.SplashFragment_GeneratedInjector;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass.ChangeTempViewModel_HiltModules;
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass.ChangeTemporaryPasswordFragment_GeneratedInjector;
import au.com.evvilin.syrenix.core.di.AppModule;
import au.com.evvilin.syrenix.core.di.NetworkModule;
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel_HiltModules;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel_HiltModules;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.SyrenixAccessPopUpFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit.SyrenixAccessEnterFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit.SyrenixAccessExitFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel_HiltModules;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.AccountFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.UserDetailsFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.payment.PaymentDetailsFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.payment.RegisterCreditCardFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle.AddVehicleFragment2_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle.UpdateVehicleFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle.VehicleFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.HelpFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.link.HelpWebviewFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial.AccessTutorialFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial.BookingTutorialFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial.GettingStartedFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial.PurchaseTutorialFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.HistoryFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.permit_history.HistoryPermitFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.permit_history.ViewPermitHistoryFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history.HistoryReservationFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history.ViewReservationHistoryFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.ticket_history.HistoryTicketFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.ticket_history.ViewTicketHistoryFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.permit.PermitFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.settings.SettingsFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.PayFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel_HiltModules;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.BarcodeFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.BarcodeViewModel_HiltModules;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.SkipPayOnExitFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current.CurrentAccessTicketFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current.CurrentTicketFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.find.FindMyCarFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.OpenGateFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayAccessFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayOnExitFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel_HiltModules;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all.AllZoneFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite.FavoriteZoneFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.map.MapZoneFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.vehicle.AddVehicleFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.GeneralFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.HoursFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.RatesFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.ZoneInfoFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.BookingFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.ZoneInfoBookingFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingViewModel_HiltModules;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.current.ViewCurrentReservationFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all.AllReservationZoneFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite.FavouriteReservationFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.map.MapReservationFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel_HiltModules;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_permit.CurrentSessionPermitFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_permit.ViewCurrentPermitFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation.CurrentSessionReservationFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation.PayReservationAccessFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation.ViewSessionCurrentReservationFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.CurrentSessionAccessFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.CurrentSessionTicketFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.FindMyCarSecondFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.OpenGateExitFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.TopUpFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.ViewCurrentIparkTicketFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.ViewCurrentTicketFragment_GeneratedInjector;
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.ViewSessionCurrentBeaconTicketFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only holds the nested component and module types, whose annotations Dagger reads; the class
 * itself carries no state or behaviour.
 */
public final class SyrenixApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; only the nested types are
   * ever used.
   */
  private SyrenixApplication_HiltComponents() {
  }

  @Component(
    modules = {
      AppModule.class,
      ApplicationContextModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      NetworkModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class
    }
  )
  @Singleton
  public abstract static class SingletonC implements SyrenixApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declares ActivityRetainedC as a child of whichever component installs this module, and here
   * that is SingletonC.
   */
  @dagger.Module(
    subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is created under an activity-retained
   * component and inherits its bindings and those of SingletonC.
   */
  @dagger.Module(
    subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs the ActivityComponentBuilderEntryPoint that ActivityRetainedC implements;
     * ActivityComponentManager asks that entry point for its builder, and this alias is what
     * answers.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than in ActivityC, which makes ViewModelC a sibling of
   * ActivityC. A view model can therefore use bindings from ActivityRetainedC and SingletonC, but
   * not bindings that exist only in ActivityC or FragmentC.
   */
  @dagger.Module(
    subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * ActivityC is also a child of ActivityRetainedC, so this builder binding can be seen from
     * ActivityC as well as from ActivityRetainedC itself.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each view created under an activity gets a ViewC whose parent is
   * that activity's component.
   */
  @dagger.Module(
    subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Supplies the builder behind the ViewComponentBuilderEntryPoint that ActivityC implements;
     * without it that entry point would have no binding.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC its child. A fragment therefore sees bindings
   * from its activity, from the activity-retained component and from the root.
   */
  @dagger.Module(
    subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Supplies the builder that FragmentComponentManager requests through the
     * FragmentComponentBuilderEntryPoint on ActivityC; without this alias that request would have
     * no binding and the graph would fail to build.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sits one level below a fragment's component,
   * unlike ViewC, which sits directly under ActivityC.
   */
  @dagger.Module(
    subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Supplies the builder reached through the ViewWithFragmentComponentBuilderEntryPoint that
     * FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC hangs directly off the root and never sees activity,
   * view-model or fragment bindings.
   */
  @dagger.Module(
    subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Supplies the builder that ServiceComponentManager requests through the
     * ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Activity-retained component and parent of ActivityC and ViewModelC through the two builder
   * modules in its list. Its KeyModule entries name the same twelve view-model prefixes as the
   * BindsModule entries in ViewModelC, so adding a view model means adding its KeyModule here and
   * its BindsModule there. HiltWrapper_ActivityRetainedComponentManager_LifecycleModule pairs with
   * the ActivityRetainedLifecycleEntryPoint it implements, and ActivityComponentBuilderEntryPoint
   * exposes the ActivityC builder.
   */
  @Subcomponent(
    modules = {
      AccessViewModel_HiltModules.KeyModule.class,
      BarcodeViewModel_HiltModules.KeyModule.class,
      ChangeTempViewModel_HiltModules.KeyModule.class,
      ForgotPasswordViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MenuViewModel_HiltModules.KeyModule.class,
      NavigationViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      PayBookingViewModel_HiltModules.KeyModule.class,
      PayTicketViewModel_HiltModules.KeyModule.class,
      RegisterViewModel_HiltModules.KeyModule.class,
      SessionViewModel_HiltModules.KeyModule.class,
      ZonesViewModel_HiltModules.KeyModule.class
    }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger supplies the implementation of this builder. ActivityRetainedCBuilderModule aliases
    // it to ActivityRetainedComponentBuilder, so it declares no methods of its own.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component; MainActivity and NavigationActivity are the two activities whose
   * injector interfaces it implements. HiltWrapper_DefaultViewModelFactories_ActivityModule pairs
   * with DefaultViewModelFactories.ActivityEntryPoint, and FragmentCBuilderModule and
   * ViewCBuilderModule back the fragment and view builder entry points. Each module and the entry
   * point that reads it must stay together on this component.
   */
  @Subcomponent(
    modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class
    }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      NavigationActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder that Dagger implements for ActivityC. ActivityCBuilderModule binds it, so
    // ActivityComponentManager can request it from ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component used while view models are built, and a child of ActivityRetainedC. Its BindsModule
   * entries mirror the KeyModule entries in ActivityRetainedC prefix for prefix.
   * HiltViewModelFactory reaches this component through the ViewModelFactoriesEntryPoint it
   * implements, with HiltWrapper_HiltViewModelFactory_ViewModelModule installed alongside. It
   * installs no builder module, so it has no children.
   */
  @Subcomponent(
    modules = {
      AccessViewModel_HiltModules.BindsModule.class,
      BarcodeViewModel_HiltModules.BindsModule.class,
      ChangeTempViewModel_HiltModules.BindsModule.class,
      ForgotPasswordViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      MenuViewModel_HiltModules.BindsModule.class,
      NavigationViewModel_HiltModules.BindsModule.class,
      PayBookingViewModel_HiltModules.BindsModule.class,
      PayTicketViewModel_HiltModules.BindsModule.class,
      RegisterViewModel_HiltModules.BindsModule.class,
      SessionViewModel_HiltModules.BindsModule.class,
      ZonesViewModel_HiltModules.BindsModule.class
    }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder that Dagger implements for ViewModelC, bound to ViewModelComponentBuilder by
    // ViewModelCBuilderModule in ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. It has no modules of its own, so it
   * offers only what ActivityC and its ancestors bind, and it has no children.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder bound to ViewComponentBuilder by ViewCBuilderModule and requested through the entry
     * point on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-fragment component and child of ActivityC. The long run of _GeneratedInjector interfaces,
   * one for each fragment class in the imports, gathers every fragment's injector into this one
   * component, so a new fragment's interface belongs in this list.
   * DefaultViewModelFactories.FragmentEntryPoint opens the view-model factory path for fragments.
   * The ViewWithFragmentComponentBuilderEntryPoint is backed by the single module installed here.
   */
  @Subcomponent(
    modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements TermsAndConditionFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      ChangeTemporaryPasswordFragment_GeneratedInjector,
      AccessFragment_GeneratedInjector,
      SyrenixAccessPopUpFragment_GeneratedInjector,
      SyrenixAccessEnterFragment_GeneratedInjector,
      SyrenixAccessExitFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      UserDetailsFragment_GeneratedInjector,
      PaymentDetailsFragment_GeneratedInjector,
      RegisterCreditCardFragment_GeneratedInjector,
      AddVehicleFragment2_GeneratedInjector,
      UpdateVehicleFragment_GeneratedInjector,
      VehicleFragment_GeneratedInjector,
      HelpFragment_GeneratedInjector,
      HelpWebviewFragment_GeneratedInjector,
      AccessTutorialFragment_GeneratedInjector,
      BookingTutorialFragment_GeneratedInjector,
      GettingStartedFragment_GeneratedInjector,
      PurchaseTutorialFragment_GeneratedInjector,
      HistoryFragment_GeneratedInjector,
      HistoryPermitFragment_GeneratedInjector,
      ViewPermitHistoryFragment_GeneratedInjector,
      HistoryReservationFragment_GeneratedInjector,
      ViewReservationHistoryFragment_GeneratedInjector,
      HistoryTicketFragment_GeneratedInjector,
      ViewTicketHistoryFragment_GeneratedInjector,
      PermitFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      PayFragment_GeneratedInjector,
      BarcodeFragment_GeneratedInjector,
      SkipPayOnExitFragment_GeneratedInjector,
      CurrentAccessTicketFragment_GeneratedInjector,
      CurrentTicketFragment_GeneratedInjector,
      FindMyCarFragment_GeneratedInjector,
      OpenGateFragment_GeneratedInjector,
      PayAccessFragment_GeneratedInjector,
      PayOnExitFragment_GeneratedInjector,
      PayTicketFragment_GeneratedInjector,
      AllZoneFragment_GeneratedInjector,
      FavoriteZoneFragment_GeneratedInjector,
      MapZoneFragment_GeneratedInjector,
      AddVehicleFragment_GeneratedInjector,
      GeneralFragment_GeneratedInjector,
      HoursFragment_GeneratedInjector,
      RatesFragment_GeneratedInjector,
      ZoneInfoFragment_GeneratedInjector,
      BookingFragment_GeneratedInjector,
      ZoneInfoBookingFragment_GeneratedInjector,
      PayBookingFragment_GeneratedInjector,
      ViewCurrentReservationFragment_GeneratedInjector,
      AllReservationZoneFragment_GeneratedInjector,
      FavouriteReservationFragment_GeneratedInjector,
      MapReservationFragment_GeneratedInjector,
      SessionFragment_GeneratedInjector,
      CurrentSessionPermitFragment_GeneratedInjector,
      ViewCurrentPermitFragment_GeneratedInjector,
      CurrentSessionReservationFragment_GeneratedInjector,
      PayReservationAccessFragment_GeneratedInjector,
      ViewSessionCurrentReservationFragment_GeneratedInjector,
      CurrentSessionAccessFragment_GeneratedInjector,
      CurrentSessionTicketFragment_GeneratedInjector,
      FindMyCarSecondFragment_GeneratedInjector,
      OpenGateExitFragment_GeneratedInjector,
      TopUpFragment_GeneratedInjector,
      ViewCurrentIparkTicketFragment_GeneratedInjector,
      ViewCurrentTicketFragment_GeneratedInjector,
      ViewSessionCurrentBeaconTicketFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for FragmentC, bound by FragmentCBuilderModule and requested by
    // FragmentComponentManager through ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views tied to a fragment. It declares no modules, so its bindings come only from
   * FragmentC, ActivityC, ActivityRetainedC and SingletonC, and it has no children.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule, which
     * lives in FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * No modules of its own. Services see only what SingletonC provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through ServiceComponentBuilder when ServiceComponentManager creates a service's
     * component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
