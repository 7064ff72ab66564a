/*
 * Builds RegisterViewModel objects for Dagger from seven providers: the login, logout, country,
 * state, validate-email and register-customer use cases, plus a DataStoreRepository. The
 * constructor and create only store the providers. Each get() asks every provider for a value and
 * passes the results to newInstance, which calls the RegisterViewModel constructor. newInstance
 * can also be used on its own when all seven dependencies already exist.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register;

import au.com.evvilin.syrenix.authentication_feature.domain.use_case.CountryUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LoginUserUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LogoutUserUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.RegisterCustomerUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.StateUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.ValidateEmailUseCase;
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  /**
   * The providers are held unresolved. A use case is obtained only when get() runs, not when this
   * factory is built.
   */
  private final Provider<LoginUserUseCase> loginUserUseCaseProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  private final Provider<CountryUseCase> countryUseCaseProvider;

  private final Provider<StateUseCase> stateUseCaseProvider;

  private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  private final Provider<RegisterCustomerUseCase> registerCustomerUseCaseProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public RegisterViewModel_Factory(Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider, Provider<StateUseCase> stateUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<RegisterCustomerUseCase> registerCustomerUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.loginUserUseCaseProvider = loginUserUseCaseProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
    this.stateUseCaseProvider = stateUseCaseProvider;
    this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
    this.registerCustomerUseCaseProvider = registerCustomerUseCaseProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  /**
   * Each call constructs a new RegisterViewModel. Java evaluates the arguments left to right, so
   * the providers are asked in field order: login, logout, country, state, validate email,
   * register customer, data store. If a provider fails, this call fails and no view model is
   * returned.
   */
  @Override
  public RegisterViewModel get() {
    return newInstance(loginUserUseCaseProvider.get(), logoutUserUseCaseProvider.get(), countryUseCaseProvider.get(), stateUseCaseProvider.get(), validateEmailUseCaseProvider.get(), registerCustomerUseCaseProvider.get(), dataStoreRepositoryProvider.get());
  }

  /**
   * This static counterpart to the public constructor takes the same seven providers in the same
   * order.
   */
  public static RegisterViewModel_Factory create(
      Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider,
      Provider<StateUseCase> stateUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<RegisterCustomerUseCase> registerCustomerUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new RegisterViewModel_Factory(loginUserUseCaseProvider, logoutUserUseCaseProvider, countryUseCaseProvider, stateUseCaseProvider, validateEmailUseCaseProvider, registerCustomerUseCaseProvider, dataStoreRepositoryProvider);
  }

  /**
   * The parameter order must match the RegisterViewModel constructor and the argument order used
   * in get(). CountryUseCase and StateUseCase are distinct types, so swapping them is caught at
   * compile time. Adding a dependency means adding a field, a constructor parameter, create and
   * newInstance parameters, and a get() argument together.
   */
  public static RegisterViewModel newInstance(LoginUserUseCase loginUserUseCase,
      LogoutUserUseCase logoutUserUseCase, CountryUseCase countryUseCase,
      StateUseCase stateUseCase, ValidateEmailUseCase validateEmailUseCase,
      RegisterCustomerUseCase registerCustomerUseCase, DataStoreRepository dataStoreRepository) {
    return new RegisterViewModel(loginUserUseCase, logoutUserUseCase, countryUseCase, stateUseCase, validateEmailUseCase, registerCustomerUseCase, dataStoreRepository);
  }
}
