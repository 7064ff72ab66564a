/*
 * Builds LoginViewModel objects for Dagger from four providers: the login, logout and
 * change-password use cases and a DataStoreRepository. The constructor only stores the providers.
 * Each get() asks every provider for a value at that moment and passes the results to newInstance,
 * which calls the LoginViewModel constructor. create is a static wrapper around the constructor.
 * newInstance can be called directly when the dependencies are already at hand.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.login;

import au.com.evvilin.syrenix.authentication_feature.domain.use_case.ChangePasswordUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LoginUserUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LogoutUserUseCase;
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Each field is read only in get(), so a provider is not queried until a view model is
   * requested.
   */
  private final Provider<LoginUserUseCase> loginUserUseCaseProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public LoginViewModel_Factory(Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.loginUserUseCaseProvider = loginUserUseCaseProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  /**
   * This returns a new LoginViewModel on every call. Java evaluates the arguments left to right,
   * so the providers are queried in the order login, logout, change password, data store. Whether
   * two calls share a use case depends on how each provider is scoped.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(loginUserUseCaseProvider.get(), logoutUserUseCaseProvider.get(), changePasswordUseCaseProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new LoginViewModel_Factory(loginUserUseCaseProvider, logoutUserUseCaseProvider, changePasswordUseCaseProvider, dataStoreRepositoryProvider);
  }

  /**
   * The parameter order mirrors the LoginViewModel constructor and the argument order in get(). If
   * the constructor changes, both places must change with it.
   */
  public static LoginViewModel newInstance(LoginUserUseCase loginUserUseCase,
      LogoutUserUseCase logoutUserUseCase, ChangePasswordUseCase changePasswordUseCase,
      DataStoreRepository dataStoreRepository) {
    return new LoginViewModel(loginUserUseCase, logoutUserUseCase, changePasswordUseCase, dataStoreRepository);
  }
}
