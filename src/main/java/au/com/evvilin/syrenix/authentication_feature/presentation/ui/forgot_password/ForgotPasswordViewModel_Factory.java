/*
 * Builds ForgotPasswordViewModel instances from a provider of ForgotPasswordUseCase.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password;

import au.com.evvilin.syrenix.authentication_feature.domain.use_case.ForgotPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider;

  public ForgotPasswordViewModel_Factory(Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider) {
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Every get asks the provider again and constructs a new view model. Whether the use case
    // behind it is shared depends on how that provider is scoped.
    return newInstance(forgotPasswordUseCaseProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider) {
    return new ForgotPasswordViewModel_Factory(forgotPasswordUseCaseProvider);
  }

  public static ForgotPasswordViewModel newInstance(ForgotPasswordUseCase forgotPasswordUseCase) {
    return new ForgotPasswordViewModel(forgotPasswordUseCase);
  }
}
