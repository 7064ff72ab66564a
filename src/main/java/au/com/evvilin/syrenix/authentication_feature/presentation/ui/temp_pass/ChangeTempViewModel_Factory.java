/*
 * Builds ChangeTempViewModel instances from four providers: the login, logout and password-change
 * use cases and the DataStoreRepository. create wraps the providers in a factory. get pulls one
 * value from each provider in constructor order and passes them to newInstance. newInstance calls
 * the constructor directly, so it also works without providers.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass;

import au.com.evvilin.syrenix.authentication_feature.domain.use_case.ChangePasswordUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LoginUserUseCase;
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LogoutUserUseCase;
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeTempViewModel_Factory implements Factory<ChangeTempViewModel> {
  // Queried on every get call. The factory caches nothing, so each get yields a new view model
  // built from whatever each provider returns at that moment.
  private final Provider<LoginUserUseCase> loginUserUseCaseProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public ChangeTempViewModel_Factory(Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.loginUserUseCaseProvider = loginUserUseCaseProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public ChangeTempViewModel get() {
    // Argument order must match newInstance and the ChangeTempViewModel constructor: login,
    // logout, change-password, data store. If an earlier provider throws, the later ones are never
    // asked.
    return newInstance(loginUserUseCaseProvider.get(), logoutUserUseCaseProvider.get(), changePasswordUseCaseProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static ChangeTempViewModel_Factory create(
      Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new ChangeTempViewModel_Factory(loginUserUseCaseProvider, logoutUserUseCaseProvider, changePasswordUseCaseProvider, dataStoreRepositoryProvider);
  }

  // Static path that needs no factory instance, for use when the four dependencies are already in
  // hand.
  public static ChangeTempViewModel newInstance(LoginUserUseCase loginUserUseCase,
      LogoutUserUseCase logoutUserUseCase, ChangePasswordUseCase changePasswordUseCase,
      DataStoreRepository dataStoreRepository) {
    return new ChangeTempViewModel(loginUserUseCase, logoutUserUseCase, changePasswordUseCase, dataStoreRepository);
  }
}
