/*
 * Assembles NavigationViewModel objects for Dagger from six providers: the country,
 * update-country, state, register-vehicle and token use cases plus a DataStoreRepository. The
 * constructor and create only store the providers, and nothing is resolved until get runs. get
 * then pulls one value from each provider and passes all six to newInstance, which calls the view
 * model constructor in the same fixed order.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui;

import au.com.evvilin.syrenix.authentication_feature.domain.use_case.CountryUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.StateUseCase;
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.RegisterVehicleUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.UpdateCountryUseCase;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.navigation.GetTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  private final Provider<CountryUseCase> countryUseCaseProvider;

  private final Provider<UpdateCountryUseCase> updateCountryUseCaseProvider;

  private final Provider<StateUseCase> stateUseCaseProvider;

  private final Provider<RegisterVehicleUseCase> registerVehicleUseCaseProvider;

  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public NavigationViewModel_Factory(Provider<CountryUseCase> countryUseCaseProvider,
      Provider<UpdateCountryUseCase> updateCountryUseCaseProvider,
      Provider<StateUseCase> stateUseCaseProvider,
      Provider<RegisterVehicleUseCase> registerVehicleUseCaseProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.countryUseCaseProvider = countryUseCaseProvider;
    this.updateCountryUseCaseProvider = updateCountryUseCaseProvider;
    this.stateUseCaseProvider = stateUseCaseProvider;
    this.registerVehicleUseCaseProvider = registerVehicleUseCaseProvider;
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public NavigationViewModel get() {
    // Providers are queried left to right in constructor order, and a new view model is built on
    // each call, so every caller gets its own instance; a provider that throws stops the build
    // before the constructor runs.
    return newInstance(countryUseCaseProvider.get(), updateCountryUseCaseProvider.get(), stateUseCaseProvider.get(), registerVehicleUseCaseProvider.get(), getTokenUseCaseProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static NavigationViewModel_Factory create(Provider<CountryUseCase> countryUseCaseProvider,
      Provider<UpdateCountryUseCase> updateCountryUseCaseProvider,
      Provider<StateUseCase> stateUseCaseProvider,
      Provider<RegisterVehicleUseCase> registerVehicleUseCaseProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    // All six parameter types differ, so the compiler catches a misordered argument; adding a
    // dependency means updating this signature, the constructor, the fields and get together.
    return new NavigationViewModel_Factory(countryUseCaseProvider, updateCountryUseCaseProvider, stateUseCaseProvider, registerVehicleUseCaseProvider, getTokenUseCaseProvider, dataStoreRepositoryProvider);
  }

  public static NavigationViewModel newInstance(CountryUseCase countryUseCase,
      UpdateCountryUseCase updateCountryUseCase, StateUseCase stateUseCase,
      RegisterVehicleUseCase registerVehicleUseCase, GetTokenUseCase getTokenUseCase,
      DataStoreRepository dataStoreRepository) {
    // Lets a caller build the view model from ready instances and skip the providers; get
    // delegates here, so both routes share one construction path.
    return new NavigationViewModel(countryUseCase, updateCountryUseCase, stateUseCase, registerVehicleUseCase, getTokenUseCase, dataStoreRepository);
  }
}
